/*
 * Drives the explore screen: a map of nearby bus stops and live buses, a sliding bottom panel that
 * lists them, and a tabbed search field that hands off to a suggestion list. Startup binds views,
 * builds the tabs, requests the map asynchronously and checks location permission. The first
 * location fix calls ExplorePresenter.fetchNearbyEntities, and so does the map becoming ready
 * after a fix; results return through onSuccess with request code 100 and are drawn by
 * addMarkerAndBottomCard. Tapping a bus marker asks the presenter for that bus's stops, which
 * return with code 700 and replace the panel with its upcoming stops. Panning the map once the
 * two-second settle window has passed re-centres the shared location in ApplicationClass and
 * fetches again. Search state sits in static fields and is also written to the instance bundle.
 */
package com.raltebex.best.bestapplication.ui.home.explore;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.BusStopwithETA;
import com.raltebex.best.bestapplication.data.pojo.NearestBus;
import com.raltebex.best.bestapplication.data.pojo.NearestBusStop;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.response.responsedata.ETAVehicleWiseResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.NearestEntityResponse;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.busroute.BusRouteActivity;
import com.raltebex.best.bestapplication.ui.busstopdetail.BusStopDetailsActivity;
import com.raltebex.best.bestapplication.ui.customview.CustomTextInputLayout;
import com.raltebex.best.bestapplication.ui.suggestionlist.SuggestionListActivity;
import com.raltebex.best.bestapplication.ui.trackbus.TrackBusActivity;
import com.raltebex.best.bestapplication.utils.AppConstants;
import com.raltebex.best.bestapplication.utils.LocSettingsActivity;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.LocationCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;
import com.raltebex.best.bestapplication.utils.permissions.PermissionCallback;
import com.raltebex.best.bestapplication.utils.permissions.PermissionManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for clicks, location fixes, permission results, map readiness, marker
 * taps and list-item taps, and as the view the presenter reports to through onSuccess, onError,
 * the progress methods and the network-dialog callbacks.
 */
public class ExploreFragment extends Fragment implements View.OnClickListener, LocationCallback, PermissionCallback, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, OnItemClickListener,ExploreMvpView, ErrorCallback {
    private SlidingUpPanelLayout mSidingUpPanelLayout;
    private EditText mSearchEt;
    private ImageView mPlusLeft, mPlusRight;
    private ImageView mSearchIcon;
    private TabLayout mTabLayout,tabs;
    private TextView mHeaderEditText, mBottomHeaderText, mBusSource, mBusDestination, mBusRouteName,mNoDataStripText;
    private RecyclerView mBottomRv;
    private LinearLayout mDragView;
    private ImageView mBusType, mBusRightArrow,mRefreshButton;
    private RelativeLayout mBusRouteDetail,mNoDataStrip;

    private GoogleMap mGoogleMap;
    private SupportMapFragment mMapFragment;
    private CustomTextInputLayout mSearchLayout;
    /**
     * Static, so the last chosen search type outlives this fragment instance; onViewCreated reads
     * it to decide whether an incoming suggestion is a destination or a route number.
     */
    private static AppConstants.SuggestionConstants.SEARCH_TYPE searchtype;
    /**
     * The chosen destination and route-number suggestions; static like searchtype, and reset to
     * null only by clearFields.
     */
    private static Suggestion destination=null, routeNo=null;
    /**
     * User position kept by setCurrentLocation or by showMap when there is no map yet;
     * addMarkerAndBottomCard redraws the user marker here, and a zero in either coordinate means
     * no marker.
     */
    double mBaseLatitude,mBaseLongitude;
    private NearbySectionAdapter mNearbyAdapter;

    /**
     * Filled from code-100 results; marker tags and mNearestBusPos are indexes into these lists,
     * so the lists must not change without a redraw.
     */
    private List<NearestBus> mNearestBusList;
    private List<NearestBusStop> mNearestBusStopList;
    /**
     * Index of the bus whose stops were last requested, and the tab to select on restore; both
     * static, so they outlive the view.
     */
    private static int mNearestBusPos,tabPos;
    /**
     * mBusStopList holds every stop returned for the tapped bus; mUpcomingList is the copied tail
     * that starts at its first upcoming stop.
     */
    private List<BusStopwithETA> mUpcomingList;
    private List<BusStopwithETA> mBusStopList;
    /**
     * Gates onGettingLocation so that only the first non-null fix places the map and triggers a
     * fetch.
     */
    private boolean isLocationReceived = false;
    /**
     * False while the camera is being moved by code; enabledGoogleMapMove sets it true two seconds
     * later, and only after that do camera-idle events count as user pans that refetch.
     */
    private boolean isCameraIdeal = false;
    private ExplorePresenter mPresenter;
    private ProgressDialog mProgressDialog;

    //creating tabs
    private void createTabs() {
        // Tab 0 is built with the selected style (semibold, light blue) and tab 1 with the
        // unselected style (regular, dark gray). The listener below applies the same styles, but
        // it is attached after the first tab is added and selected, so it never styles that first
        // selection.
        TabLayout.Tab tabLayout = mTabLayout.newTab().setCustomView(R.layout.tab_view);
        ((TextView) tabLayout.getCustomView().findViewById(R.id.tv_tablayout)).setText(getString(R.string.tv_tab1));
        ((TextView) tabLayout.getCustomView().findViewById(R.id.tv_tablayout)).setTypeface(ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.worksans_semibold));
        ((TextView) tabLayout.getCustomView().findViewById(R.id.tv_tablayout)).setTextColor(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.colorLightBlue));
        mTabLayout.addTab(tabLayout);
        // Hint and header for tab 0 are set here directly, because no selection event fires for
        // the initial tab.
        mSearchEt.setHint(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.hint_search_destination));
        mHeaderEditText.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.et_header_tab1));
        tabLayout = mTabLayout.newTab().setCustomView(R.layout.tab_view);
        ((TextView) tabLayout.getCustomView().findViewById(R.id.tv_tablayout)).setText(getString(R.string.tv_tab2));
        ((TextView) tabLayout.getCustomView().findViewById(R.id.tv_tablayout)).setTypeface(ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.worksans_regular));
        ((TextView) tabLayout.getCustomView().findViewById(R.id.tv_tablayout)).setTextColor(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.colorDarkGray));
        mTabLayout.addTab(tabLayout);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tablayout)).setTypeface(ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.worksans_semibold));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tablayout)).setTextColor(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.colorLightBlue));
                // Switching tabs clears the typed text and any error and swaps the hint and
                // header; the static destination and routeNo values are left untouched.
                switch (tab.getPosition()) {
                    case 0:
                        mSearchEt.setText("");
                        mSearchEt.setHint(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.et_search_tab1));
                        mHeaderEditText.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.et_header_tab1));
                        resetError();
                        break;

                    case 1:
                        mSearchEt.setText("");
                        mSearchEt.setHint(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.et_search_tab2));
                        mHeaderEditText.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.et_header_tab2));
                        resetError();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tablayout)).setTypeface(ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.worksans_regular));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tablayout)).setTextColor(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.colorDarkGray));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }//end of createTabs

    //adding listeners
    private void setListener() {
        // Clicks on these views go to onClick(View), which branches on the view id.
        mSearchEt.setOnClickListener(this);
        mSearchIcon.setOnClickListener(this);
        mBusRightArrow.setOnClickListener(this);
        // Any movement of the panel clears the search error.
        mSidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                resetError();
                Log.d("Home Screen", "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.d("Home Screen", "onPanelStateChanged " + newState);
                // The state is compared by its name text; the plus icons show only in COLLAPSED
                // and are hidden in every other state, including EXPANDED and HIDDEN.
                if (newState.toString().trim().equals("COLLAPSED")) {
                    mPlusLeft.setVisibility(View.VISIBLE);
                    mPlusRight.setVisibility(View.VISIBLE);
                } else {
                    mPlusLeft.setVisibility(View.INVISIBLE);
                    mPlusRight.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Tapping the faded area over the map while the panel is open collapses it.
        mSidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }//end of setListener


   /**
    * With the permission granted, the location request starts at once. Otherwise the current
    * activity, which must be a BaseActivity, asks for it with request code 100 and the rationale
    * string, and reports a grant through onPermissionGranted. This 100 belongs to the permission
    * flow and is separate from the 100 that onSuccess receives.
    */
   private void checkingLocationPermissions() {
        if (ContextCompat.checkSelfPermission(ApplicationClass.getInstance().getCurrentActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            gettingLocationData();
        } else {
            ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).setCallBack(this);
            ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).requestAppPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100, R.string.msg_location_settings);
        }
    }//end of checkingLocationPermission

    //getting location details
    private void gettingLocationData() {
        ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).setmLocationCallback(this);
        ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).getLocationInformation();
    }//end of gettingLocationData

    //building a suggestion from the current location
    private Suggestion getCurrentLocation() {
        // Coordinates come from the app-wide values. A zero in either one is treated as unknown,
        // so no address lookup is tried and the name stays unset, while the latitude and longitude
        // strings are still filled, e.g. "0.0".
        Suggestion suggestion = new Suggestion();
        double latitude = ApplicationClass.getInstance().getmLatitude();
        double longitude = ApplicationClass.getInstance().getmLongitude();
        if (latitude != 0 && longitude != 0) {
            // The current activity must be a LocSettingsActivity here; an empty address leaves the
            // name unset.
            String locationAddress = ((LocSettingsActivity) ApplicationClass.getInstance().getCurrentActivity()).getLocationAddress(latitude, longitude);
            if (!TextUtils.isEmpty(locationAddress)) {
                suggestion.setLocationName(locationAddress);
            }
        }
        suggestion.setLatitude(String.valueOf(latitude));
        suggestion.setLongitude(String.valueOf(longitude));
        return suggestion;
    }//end of getCurrentLocation

    /**
     * A null fix is ignored. Every fix updates the app-wide coordinates, but only the first one
     * places the map and starts a fetch; later fixes just overwrite the shared values.
     */
    @Override
    public void onGettingLocation(Location location) {
        if (location != null) {
            ApplicationClass.getInstance().setmLatitude(location.getLatitude());
            ApplicationClass.getInstance().setmLongitude(location.getLongitude());
            if (!isLocationReceived) {
                // the map may not be ready yet; onMapReady then places the location itself
                if (mGoogleMap != null) {
                    setCurrentLocation();
                    mGoogleMap.setOnMarkerClickListener(this);
                }
                // Fetches around the current location (null means no destination) even when the
                // map is not ready yet; onMapReady repeats the fetch once a map exists.
                mPresenter.fetchNearbyEntities(null);
                isLocationReceived = true;
            }
        }
    }

    //setting current location on Map
    private void setCurrentLocation() {
        // Closes the settle window so the camera animation below is not taken for a user pan.
        isCameraIdeal=false;
        mBaseLatitude = ApplicationClass.getInstance().getmLatitude();
        mBaseLongitude = ApplicationClass.getInstance().getmLongitude();
        // A zero in either coordinate is treated as no fix. The camera then goes to a fixed
        // fallback position at the same zoom of 18, and no user marker is added.
        if (mBaseLatitude != 0 && mBaseLongitude != 0) {
            LatLng latLng = new LatLng(mBaseLatitude, mBaseLongitude);
            mGoogleMap.addMarker(new MarkerOptions().position(latLng).title("Current Location")
                    .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(R.drawable.ic_user_marker, 60, 60))));
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        } else {
            LatLng fallbackPosition = new LatLng(18.9695441, 72.8171403);
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(fallbackPosition, 18));
        }
        enabledGoogleMapMove();
    }//end of setCurrentLocation

    /**
     * currentZoom follows every camera move. LastZoom is the zoom seen at the previous idle event
     * and starts at 18, the zoom that every programmatic camera move in this class uses.
     */
    double currentZoom,LastZoom=18;

    //storing the base location while the map is not ready
    private void showMap() {
        // Without a map nothing can be drawn, so only the base coordinates are kept for
        // addMarkerAndBottomCard to use once the map exists.
        if (mGoogleMap == null) {
            mBaseLatitude = ApplicationClass.getInstance().getmLatitude();
            mBaseLongitude = ApplicationClass.getInstance().getmLongitude();
        }
    }//end of showMap



    //updating Nearest Bus Stop card if google map is ready
    @Override
    public void onResume() {
        // Before the first code-100 result the stop list is null and nothing is redrawn. After
        // that, the panel is collapsed when stops exist and the markers are redrawn, which also
        // restarts the two-second settle window.
        super.onResume();
        if (mNearestBusStopList != null) {
            if (mNearestBusStopList.size() > 0) {
                mSidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            addMarkerAndBottomCard();
        }
    }

    /**
     * Camera placement and the marker listener are set up first, then any data that arrived before
     * the map is drawn.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        setCurrentLocation();
        mGoogleMap.setOnMarkerClickListener(this);

        if (mNearestBusList != null && mNearestBusStopList != null) {
            addMarkerAndBottomCard();
        }

        // When the location fix arrived before the map, onGettingLocation could not place it, so
        // this fetches again now that markers can be shown.
        if(isLocationReceived) {
            mPresenter.fetchNearbyEntities(null);
        }

        // An idle event triggers a refetch only when the zoom is unchanged since the previous idle
        // and the settle window is open. Example: after a programmatic move to 18, currentZoom 18
        // equals LastZoom 18 but isCameraIdeal is false, so nothing happens. A pinch to 16 then
        // gives 16 != 18, so LastZoom becomes 16 and there is no fetch. A later pan at 16 gives 16
        // == 16 with the window open, so the map centre is fetched around.
        mGoogleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                double centerLat =  mGoogleMap.getCameraPosition().target.latitude;
                double centerlon = mGoogleMap.getCameraPosition().target.longitude;
                Log.d("Explore centerLat ", centerLat+"");
                Log.d("Explore center Lon ", centerlon+"");
                if (LastZoom == currentZoom){
                    if(isCameraIdeal){
                        // The map centre overwrites the app-wide location, so getCurrentLocation
                        // and route searches then use the panned point rather than the device fix.
                        ApplicationClass.getInstance().setmLatitude(centerLat);
                        ApplicationClass.getInstance().setmLongitude(centerlon);
                        mGoogleMap.setOnMarkerClickListener(ExploreFragment.this);
                        mPresenter.fetchNearbyEntities(null);
                    }
                }else{
                    LastZoom = currentZoom;
                }
            }
        });

        // Only records the zoom; the idle listener makes the decision.
        mGoogleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                CameraPosition position = mGoogleMap.getCameraPosition();
                Log.d("zoom=================>",position.zoom+"");
                currentZoom = position.zoom;

            }
        });
    }

    //decoding the marker icon; width and height are not applied
    public Bitmap resizeMapIcons(int resBgId, int width, int height) {
        Bitmap imageBg = BitmapFactory.decodeResource(ApplicationClass.getInstance().getCurrentActivity().getResources(), resBgId);
        return imageBg;
    }//end of resizeMapIcons

    //returns the bus icon unchanged
    public Bitmap resizeBusIcons(Bitmap imageBg, int w, int h) {
        return imageBg;
    }//end of resizeIcons

    //adding marker on map and customized card on bottom to listing bus stops
    private void addMarkerAndBottomCard() {
        // Closes the settle window for the redraw and camera jump. enabledGoogleMapMove at the end
        // reopens it two seconds later, even when drawing throws.
        isCameraIdeal=false;
        try {
            if (mGoogleMap != null) {
                // Clearing removes every marker, the user marker included, so all markers are
                // rebuilt from the current lists.
                mGoogleMap.clear();
                if (mNearestBusStopList != null && mNearestBusStopList.size() > 0) {
                    // The header uses the singular string only for exactly one stop, e.g. "1 "
                    // with the singular text or "3 " with the plural text.
                    if (mNearestBusStopList.size() == 1) {
                        mBottomHeaderText.setText(mNearestBusStopList.size() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.button_nearby_bus_stop));
                    } else {
                        mBottomHeaderText.setText(mNearestBusStopList.size() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.button_nearby_bus_stops));
                    }
                    setNearestBusStopCard();
                    for (int i = 0; i < mNearestBusStopList.size(); i++) {
                        Double latitude = mNearestBusStopList.get(i).getLatitude();
                        Double longitude = mNearestBusStopList.get(i).getLongitude();
                        if (latitude != null && longitude != null) {
                            // The tag is the index into mNearestBusStopList, and onMarkerClick
                            // uses the "Bus stop" title to know which list it indexes. A stop with
                            // a null coordinate gets no marker but keeps its index.
                            mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title("Bus stop")
                                    .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(R.drawable.ic_bus_stop_marker, 100, 100)))).setTag(i);
                        }
                    }
                }
                if (mNearestBusList != null && mNearestBusList.size() > 0) {
                    for (int i = 0; i < mNearestBusList.size(); i++) {
                        String busLatitude = mNearestBusList.get(i).getBusLatitude();
                        String busLongitude = mNearestBusList.get(i).getBusLongitude();
                        if (!TextUtils.isEmpty(busLatitude) && !TextUtils.isEmpty(busLongitude)) {
                            // Each bus marker is a new mutable bitmap sized from integer
                            // resources. The marker drawable is painted at its origin, and the
                            // route display name is drawn over it in black bold text.
                            Bitmap.Config conf = Bitmap.Config.ARGB_8888;
                            Bitmap bmp = Bitmap.createBitmap(ApplicationClass.getInstance().getCurrentActivity().getResources().getInteger(R.integer.bmp_bus_width),
                                    ApplicationClass.getInstance().getCurrentActivity().getResources().getInteger(R.integer.bmp_bus_height), conf); // this creates a MUTABLE bitmap
                            Canvas canvas = new Canvas(bmp);
                            Paint paint = new Paint();
                            paint.setTextSize(ApplicationClass.getInstance().getCurrentActivity().getResources().getInteger(R.integer.text_size_bus_stop_marker));
                            paint.setColor(Color.BLACK);
                            paint.setTypeface(ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.worksans_bold));
                            // routeType is a local set to the empty string, so here busImg stays
                            // the generic bus drawable and the second pair of text offsets is
                            // used.
                            String routeType = "";
                            int busImg = R.drawable.ic_bus_map_marker;
                            if (!TextUtils.isEmpty(routeType)) {
                                busImg = getImageByRouteType("");
                            }

                            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), busImg), 0, 0, paint);
                            if (mNearestBusList.get(i).getRouteDisplayName() != null) {
                                if (!TextUtils.isEmpty(routeType)) {
                                    canvas.drawText(mNearestBusList.get(i).getRouteDisplayName(), ApplicationClass.getInstance().getCurrentActivity().getResources().getInteger(R.integer.bmp_bus_width_margin_one), ApplicationClass.getInstance().getCurrentActivity().getResources().getInteger(R.integer.bmp_bus_height_margin_one), paint);
                                } else {
                                    canvas.drawText(mNearestBusList.get(i).getRouteDisplayName(), ApplicationClass.getInstance().getCurrentActivity().getResources().getInteger(R.integer.bmp_bus_width_margin_two), ApplicationClass.getInstance().getCurrentActivity().getResources().getInteger(R.integer.bmp_bus_height_margin_two), paint);
                                }

                            }
                            // Bus coordinates arrive as strings. A value that does not parse
                            // throws NumberFormatException, which the catch below absorbs, so
                            // later bus markers, the camera move and the user marker are skipped.
                            // The tag is the index into mNearestBusList.
                            mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(busLatitude), Double.parseDouble(busLongitude))).title("Bus")
                            .icon(BitmapDescriptorFactory.fromBitmap(resizeBusIcons(bmp, 20, 20)))).setTag(i);
                        }
                    }
                }
                // With no stops (a response of buses only) the camera stays where it is.
                if (mNearestBusStopList != null && mNearestBusStopList.size() > 0) {
                    // The camera jumps without animation to the first stop in the list, at zoom
                    // 18, the value LastZoom starts with.
                    LatLng nearBusPosition = new LatLng(mNearestBusStopList.get(0).getLatitude(), mNearestBusStopList.get(0).getLongitude());
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(nearBusPosition, 18));
                }
                // This marker is titled "User Location". onMarkerClick acts on neither that title
                // nor "Current Location", so tapping it only clears the error.
                if (mBaseLatitude != 0 && mBaseLongitude != 0) {
                    LatLng latLng = new LatLng(mBaseLatitude, mBaseLongitude);
                    mGoogleMap.addMarker(new MarkerOptions().position(latLng).title("User Location")
                            .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(R.drawable.ic_user_marker, 60, 60))));
                }
            } else {
                // Map not ready: only the base coordinates are kept, and onMapReady draws the
                // lists later.
                showMap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        enabledGoogleMapMove();
    }//end of addingMarkerAndBottomCard



    /**
     * Returning true consumes the tap for every marker, so the map's default info window and
     * camera centring on the marker do not happen.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        resetError();
        if (marker.getTitle().equals("Bus stop")) {
            // The tag set in addMarkerAndBottomCard is an Integer index. The bounds check skips a
            // stale index if the list shrank after drawing.
            int pos = (int) marker.getTag();
            if (mNearestBusStopList != null && pos < mNearestBusStopList.size()) {
                NearestBusStop nearestBusStop = mNearestBusStopList.get(pos);
                Intent busStopDetail = new Intent(ApplicationClass.getInstance().getCurrentActivity(), BusStopDetailsActivity.class);
                busStopDetail.putExtra("bus_stop_details", nearestBusStop);
                ApplicationClass.getInstance().getCurrentActivity().startActivity(busStopDetail);
            }
        } else if (marker.getTitle().equals("Bus")) {
            fetchUpcomingStops((int) marker.getTag());
        }
        return true;
    }//end of onMarkerClick

    //fetching upcoming stops
    private void fetchUpcomingStops(int pos) {
        // Stored before the bounds check so that retryOnGettingNetwork can re-request the same bus
        // with code 700; an index past the end of the list requests nothing.
        mNearestBusPos = pos;
        if (mNearestBusPos < mNearestBusList.size()) {
            NearestBus nearestBus = mNearestBusList.get(mNearestBusPos);
            mPresenter.fetchUpcomingStops(nearestBus);
        }
    }//end of fetchUpcoming stops

    //setting custom cards on bottom listing Bus Stop
    private void setNearestBusStopCard() {
        // Mode 1 of the adapter lists the nearby stops. It is given both lists, and item taps come
        // back to this fragment through onClick(int, Object, View).
        mBottomRv.setVisibility(View.VISIBLE);
        mNoDataStrip.setVisibility(View.GONE);
        // The stops replace a bus's upcoming stops, so that bus's header and track arrow go too:
        // the stored bus position indexes the old bus list.
        mBusRouteDetail.setVisibility(View.GONE);
        mNearbyAdapter = new NearbySectionAdapter(getActivity(), 1, mUpcomingList, mNearestBusStopList);
        mNearbyAdapter.setOnItemClickListener(this);
        mBottomRv.setAdapter(mNearbyAdapter);
    }

    /**
     * Skips to the first stop flagged isUpcoming == 1 and copies the list from there. Example:
     * flags 0,0,1,1,1 give i = 2 and a three-stop upcoming list. Flags that are all 0 leave i
     * equal to the size, which shows the code-700 no-data strip.
     */
    private void setUpcomingStops() {
        int i = 0;
        while (i < mBusStopList.size() && mBusStopList.get(i).getIsUpcoming() != 1) {
            i++;
        }
        if (i < mBusStopList.size()) {
            mUpcomingList = new ArrayList<>(mBusStopList.subList(i, mBusStopList.size()));
            mBusRouteDetail.setVisibility(View.VISIBLE);
            mNoDataStrip.setVisibility(View.GONE);
            mBottomRv.setVisibility(View.VISIBLE);
            mBusRouteName.setText(mNearestBusList.get(mNearestBusPos).getRouteDisplayName());
            // Source and destination come from the ends of the full route list, not from the
            // upcoming slice.
            mBusSource.setText(mBusStopList.get(0).getStoppageName());
            mBusDestination.setText(mBusStopList.get(mBusStopList.size() - 1).getStoppageName());
            mBottomRv.setBackgroundColor(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.colorWhite));
            mBottomHeaderText.setText(ApplicationClass.getInstance().getResources().getString(R.string.text_upcoming_stops));
            mPlusLeft.setVisibility(View.INVISIBLE);
            mPlusRight.setVisibility(View.INVISIBLE);
            // Opens the panel fully so the upcoming stops are visible, with the plus icons already
            // hidden.
            mSidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            mNearbyAdapter = new NearbySectionAdapter(getActivity(), 2, mUpcomingList, mNearestBusStopList);
            mBottomRv.setAdapter(mNearbyAdapter);
        }else{
            showNoDataLayout(700);
        }
    }//end of setUpcomingStops



    @Override
    public void onClick(int pos, Object object, View view) {
        // Only the mode-1 adapter registers this listener, so the item is cast to NearestBusStop
        // and opened in BusStopDetailsActivity, as a stop-marker tap is.
        NearestBusStop busStop = (NearestBusStop) object;
        Intent busStopDetail = new Intent(ApplicationClass.getInstance().getCurrentActivity(), BusStopDetailsActivity.class);
        busStopDetail.putExtra("bus_stop_details", busStop);
        ApplicationClass.getInstance().getCurrentActivity().startActivity(busStopDetail);
    }

    /**
     * The request code is ignored; any grant goes on to the location request.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        gettingLocationData();
    }

    @Override
    public void onClick(View v) {
        // search_et accepts no typing (input type TYPE_NULL), so a tap opens
        // SuggestionListActivity for result 1003. It is a destination search on tab 0 and a
        // route-number search otherwise, and the current text is passed as the starting query.
        switch (v.getId()) {
            case R.id.search_et:
                resetError();
                if(mTabLayout.getSelectedTabPosition()==0){
                    searchtype = AppConstants.SuggestionConstants.SEARCH_TYPE.DESTINATION;
                    Intent destinationIntent = createIntent(searchtype, mSearchEt.getText().toString().trim());
                    ApplicationClass.getInstance().getCurrentActivity().startActivityForResult(destinationIntent, 1003);
                }else{
                    searchtype = AppConstants.SuggestionConstants.SEARCH_TYPE.ROUTE_NO;
                    Intent routeNoIntent = createIntent(searchtype, mSearchEt.getText().toString().trim());
                    ApplicationClass.getInstance().getCurrentActivity().startActivityForResult(routeNoIntent, 1003);
                }
                break;
            // Retry fetches again around the chosen destination when there is one, and around the
            // current location otherwise.
            case R.id.btn_try_again:
                if (destination != null) {
                    mPresenter.fetchNearbyEntities(destination);
                }else{
                    mPresenter.fetchNearbyEntities(null);
                }
                break;
            // iv_btn_close is bound as mBusRightArrow on the bus route header; it opens live
            // tracking for the bus whose stops are shown.
            case R.id.iv_btn_close:
                resetError();
                navigatetoTrackbus();
                break;
        }
    }

    /**
     * Clears the message and turns off the error area of the search layout; most user actions in
     * this class call it first.
     */
    private void resetError(){
        mSearchLayout.setError(null);
        mSearchLayout.setErrorEnabled(false);
    }

    /**
     * Tells SuggestionListActivity that it was opened for search, which kind of entity to suggest,
     * and the text to start from.
     */
    private Intent createIntent(AppConstants.SuggestionConstants.SEARCH_TYPE type, String entityName) {
        Intent intent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), SuggestionListActivity.class);
        intent.putExtra("invoke_by_type", AppConstants.SuggestionConstants.INVOKE_TYPE.SEARCH);
        intent.putExtra("search_by_type", type);
        intent.putExtra("suggestion_text",entityName);
        return intent;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the reads in onViewCreated, including the "detination" spelling.
        // The static fields already last for the life of the process, and the bundle carries them
        // when the process is recreated.
        outState.putSerializable("search_by_type", searchtype);
        outState.putSerializable("detination", destination);
        outState.putSerializable("route_no", routeNo);
        outState.putInt("nearest_bus_position", mNearestBusPos);
        outState.putInt("tab_position", mTabLayout.getSelectedTabPosition());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TYPE_NULL keeps the soft keyboard away, so the field acts as a button into the
        // suggestion list.
        mSearchEt.setInputType(InputType.TYPE_NULL);
        setListener();
        // Arguments take priority over saved state. A suggestion passed in is filed as a
        // destination or a route number according to the static searchtype left by the last
        // search; with neither type set it is dropped.
        if(getArguments()!=null){
            Suggestion suggestion = (Suggestion) getArguments().getSerializable("suggestion_item_selected");

            if (suggestion != null) {
                if(searchtype==AppConstants.SuggestionConstants.SEARCH_TYPE.DESTINATION) {
                    destination = suggestion;
                    mSearchEt.setText(destination.getLocationName());
                }else if(searchtype==AppConstants.SuggestionConstants.SEARCH_TYPE.ROUTE_NO){
                    routeNo = suggestion;
                    mSearchEt.setText(routeNo.getDisplayName());
                }
            }
        }else if(savedInstanceState!=null){
            // Restores the values written in onSaveInstanceState; tabPos takes effect in setValues
            // below.
            searchtype = (AppConstants.SuggestionConstants.SEARCH_TYPE) savedInstanceState.get("search_by_type");
            destination = (Suggestion) savedInstanceState.getSerializable("detination");
            routeNo = (Suggestion) savedInstanceState.getSerializable("route_no");
            mNearestBusPos = savedInstanceState.getInt("nearest_bus_position");
            tabPos = savedInstanceState.getInt("tab_position");
        }
        // Runs after both branches, so the tab and the search text reflect whichever source
        // supplied them.
        setValues();
        showMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before createTabs runs, because it writes to mSearchEt and
        // mHeaderEditText.
        View rootView = inflater.inflate(R.layout.fragment_explore, container, false);
        mTabLayout = rootView.findViewById(R.id.tab_layout);
        mSearchEt = rootView.findViewById(R.id.search_et);
        mSearchLayout =rootView.findViewById(R.id.search_layout);
        mHeaderEditText = rootView.findViewById(R.id.tv_header_edit);
        mPlusLeft = rootView.findViewById(R.id.iv_plus_left);
        mPlusRight = rootView.findViewById(R.id.iv_plus_right);
        mBottomRv = rootView.findViewById(R.id.recycler_view);
        mSidingUpPanelLayout = rootView.findViewById(R.id.sliding_layout);
        mBusRouteDetail = rootView.findViewById(R.id.ll_bus_route_details);
        mBottomHeaderText = rootView.findViewById(R.id.tv_nearby_bus_stop);
        mSearchIcon = rootView.findViewById(R.id.search_icon);
        mDragView = rootView.findViewById(R.id.dragView);
        mBusType = rootView.findViewById(R.id.bus_type);
        mBusSource = rootView.findViewById(R.id.tv_bus_source);
        mBusDestination = rootView.findViewById(R.id.tv_bus_destination);
        mBusRouteName = rootView.findViewById(R.id.tv_bus_name);
        mBusRightArrow = rootView.findViewById(R.id.iv_btn_close);
        mNoDataStrip = rootView.findViewById(R.id.no_data_strip);
        mNoDataStripText = rootView.findViewById(R.id.no_data_strip_text);
        mRefreshButton = rootView.findViewById(R.id.btn_try_again);
        mRefreshButton.setOnClickListener(this);

        createTabs();
        // The map is delivered later to onMapReady; until then, incoming data is only stored.
        mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mMapFragment.getMapAsync(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBottomRv.setLayoutManager(layoutManager);
        // The presenter is attached before the permission check, because an already-granted
        // permission leads straight to a location request whose callback calls mPresenter.
        mPresenter = new ExplorePresenter();
        mPresenter.attachView(this);
        checkingLocationPermissions();

        return rootView;
    }



    private void setValues() {
        // tabPos defaults to 0. Selecting a different tab fires the tab listener, which clears the
        // search text, so the text is written only after the selection.
        TabLayout.Tab tab = mTabLayout.getTabAt(tabPos);
        if (tab != null) {
            tab.select();
        }
        // Shows the stored name for the current search type; with no type set the field is left as
        // it is.
        if(searchtype==AppConstants.SuggestionConstants.SEARCH_TYPE.DESTINATION) {
            if (destination != null) {
                mSearchEt.setText(destination.getLocationName());
            }
        }else if(searchtype==AppConstants.SuggestionConstants.SEARCH_TYPE.ROUTE_NO){
            if (routeNo != null) {
                mSearchEt.setText(routeNo.getDisplayName());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // The presenter exists only after onCreateView, hence the null check.
        if(mPresenter !=null){
            mPresenter.detachView(this);
        }

        super.onDestroy();
    }

    @Override
    public void showProgress(String message) {
        try {
            ApplicationClass.getInstance().setCurrentActivity(ApplicationClass.getInstance().getCurrentActivity());

            // Each call builds a new non-cancelable dialog whose indeterminate spinner is tinted
            // colorProgressbar. mutate() keeps that tint from reaching other users of the same
            // drawable. Any exception while building or showing is printed and ignored.
            mProgressDialog = new ProgressDialog(getActivity(), R.style.ProgressThemeCustom);
            ProgressBar progressBar = new ProgressBar(ApplicationClass.getInstance().getCurrentActivity());
            Drawable mDrawable = progressBar.getIndeterminateDrawable().mutate();
            mDrawable.setColorFilter(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.colorProgressbar), PorterDuff.Mode.SRC_IN);
            mProgressDialog.setIndeterminateDrawable(mDrawable);

            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        // The dialog is nulled after dismissal so the next showProgress starts fresh; a dialog
        // that is no longer showing is left alone.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onSuccess(Object object, Integer requestCode) {
        // Code 100 carries a NearestEntityResponse and code 700 an ETAVehicleWiseResponse; any
        // other code is ignored.
        switch (requestCode){
            case 100:
            {

                if(object!=null) {
                    // Both lists are reset first, so an empty part of the response clears that
                    // layer of markers instead of keeping the old ones.
                    mNearestBusList = new ArrayList<>();
                    mNearestBusStopList = new ArrayList<>();

                    NearestEntityResponse nearestEntityResponse = (NearestEntityResponse) object;
                    // With no stops the no-data strip is shown, yet buses are still drawn.
                    // addMarkerAndBottomCard builds the stop card only when stops exist, so the
                    // strip stays visible.
                    if(nearestEntityResponse.getBusStopDetailList()==null || nearestEntityResponse.getBusStopDetailList().size()<=0){
                        showNoDataLayout(requestCode);
                    }else {
                        mNearestBusStopList = nearestEntityResponse.getBusStopDetailList();
                    }
                    if (nearestEntityResponse.getNearestBusesList()!= null && nearestEntityResponse.getNearestBusesList().size() > 0) {
                        mNearestBusList = nearestEntityResponse.getNearestBusesList();
                    }
                    addMarkerAndBottomCard();
                    // mNearestBusStopList cannot be null here, since it was reset above.
                    if (mNearestBusStopList.size() > 0) {
                        mSidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                }else{
                    // A null response keeps the base coordinates and shows the nearby-entities
                    // no-data message.
                    showMap();
                    showNoDataLayout(requestCode);
                }

                break;
            }
            case 700:
            {
                if(object!=null){
                    // A null or empty stop list for the bus shows the vehicle-wise no-data
                    // message, and setUpcomingStops shows it too when no stop is flagged upcoming.
                    mBusStopList = new ArrayList<>();
                    ETAVehicleWiseResponse vehicleWiseResponse = (ETAVehicleWiseResponse) object;
                    mBusStopList = vehicleWiseResponse.getStoppageDtlList();
                    if (mBusStopList != null && mBusStopList.size() > 0) {
                        setUpcomingStops();
                    }else{
                        showNoDataLayout(requestCode);
                    }
                }else{
                    showNoDataLayout(requestCode);
                }
                break;
            }

        }
    }

    /**
     * Hides the whole panel and the route header and shows the strip. Codes other than 100 and 700
     * leave the strip with whatever text it had before.
     */
    private void showNoDataLayout(Integer requestCode){
        mSidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        mNoDataStrip.setVisibility(View.VISIBLE);
        mBottomRv.setVisibility(View.GONE);
        mBusRouteDetail.setVisibility(View.GONE);
        switch (requestCode){
            case 100:{
                mNoDataStripText.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.text_error_nearbyentities));
                break;
            }
            case 700:{
                mNoDataStripText.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.text_error_vehiclewise));
                break;
            }

        }
    }

    /**
     * Any failure is handled the same way as an empty result for the same request code.
     */
    @Override
    public void onError(Object object, Integer requestCode) {
        showMap();
        showNoDataLayout(requestCode);
    }

    /**
     * Retries only while the presenter still has this view. Code 100 fetches around the current
     * location and drops any chosen destination; code 700 re-requests the bus at the stored
     * position.
     */
    @Override
    public void retryOnGettingNetwork(int requestCode) {
        if(mPresenter.isViewAttached()){
            switch (requestCode){
                case 100:{
                    mPresenter.fetchNearbyEntities(null);
                    break;
                }
                case 700:{
                    fetchUpcomingStops(mNearestBusPos);
                    break;
                }

            }
        }
    }

    /**
     * The current activity must be a PermissionManager; it receives this fragment as the error
     * callback together with the request code.
     */
    @Override
    public void showNetworkDialog(int requestCode) {
        ((PermissionManager) ApplicationClass.getInstance().getCurrentActivity()).openCommonErrorDialog(2, this, requestCode);
    }


    /**
     * Only results from the suggestion list (1003) that come back with RESULT_OK are handled, and
     * searchtype decides how the pick is used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Suggestion suggestion = (Suggestion) data.getExtras().getSerializable("suggestion_item_selected");
                // A destination result fetches around it; a route-number result shows the route, as
                // the Plan tab's route-number pick does.
                if (suggestion != null && searchtype==AppConstants.SuggestionConstants.SEARCH_TYPE.DESTINATION) {
                    destination = suggestion;
                    mSearchEt.setText(destination.getLocationName());
                    // The check reads the field after it is set, so a destination with an empty
                    // name shows the select-destination error instead of fetching.
                    if (TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                        mSearchLayout.setError(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.msg_select_destination));
                    } else {
                        mPresenter.fetchNearbyEntities(destination);
                    }
                } else if (suggestion != null && searchtype==AppConstants.SuggestionConstants.SEARCH_TYPE.ROUTE_NO) {
                    routeNo = suggestion;
                    mSearchEt.setText(routeNo.getDisplayName());
                    if (TextUtils.isEmpty(routeNo.getDisplayName())) {
                        mSearchLayout.setError(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.error_route_no));
                    } else {
                        // The route screen receives the app-wide coordinates wrapped in a
                        // Suggestion, and these may be a panned map centre rather than the device
                        // fix.
                        Suggestion current = new Suggestion();
                        current.setLatitude(String.valueOf(ApplicationClass.getInstance().getmLatitude()));
                        current.setLongitude(String.valueOf(ApplicationClass.getInstance().getmLongitude()));
                        Intent intent = new Intent(getActivity(), BusRouteActivity.class);
                        intent.putExtra("current_location", current);
                        intent.putExtra("route_no", routeNo);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Needs a loaded bus stop list, and does nothing without one. The first and last stop names
     * become the route ends, and the bus at mNearestBusPos supplies the route and bus details; the
     * stop IDs stay null and the route ID empty.
     */
    private void navigatetoTrackbus(){
        TrackBus trackBus = new TrackBus();
        if(mBusStopList!=null){
            trackBus.setSource(mBusStopList.get(0).getStoppageName());
            trackBus.setSourceId(null);
            trackBus.setDestination(mBusStopList.get(mBusStopList.size()-1).getStoppageName());
            trackBus.setDestinationId(null);
            trackBus.setRouteName(mNearestBusList.get(mNearestBusPos).getRouteName());
            trackBus.setRouteDisplayName(mNearestBusList.get(mNearestBusPos).getRouteDisplayName());
            trackBus.setBusType(mNearestBusList.get(mNearestBusPos).getBusType());
            trackBus.setBusNo(mNearestBusList.get(mNearestBusPos).getBusNo());
            trackBus.setRouteId("");

            Intent trackBusIntent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), TrackBusActivity.class);
            trackBusIntent.putExtra("TRACK_BUS", trackBus);
            trackBusIntent.putExtra("INVOKED_BY_PARAM", "INVOKED_BY_EXPLORE");
            startActivity(trackBusIntent);
        }
    }

    /**
     * Maps a route type label to its marker drawable; any unlisted label, the empty string
     * included, gets the generic bus marker.
     */
    public int getImageByRouteType(String routeDisplayName) {
        int resource = 0;
        switch (routeDisplayName) {
            case "AC Express":
                resource = R.drawable.ic_ac_express;
                break;
            case "Express":
                resource = R.drawable.ic_express;
                break;
            case "AS":
                resource = R.drawable.ic_as_bus;
                break;
            case "Limited":
                resource = R.drawable.ic_limited;
                break;
            default:
                resource = R.drawable.ic_bus_map_marker;
        }
        return resource;
    }

    /**
     * Callers set isCameraIdeal to false before calling; this only reopens the window. The
     * no-argument Handler binds to the calling thread's looper, the main thread for these callers,
     * so the flag changes on the UI thread.
     */
    private void  enabledGoogleMapMove(){
        Handler h = new Handler();
        long delayInMilliseconds = 2000;

        h.postDelayed(new Runnable() {
            public void run() {
                isCameraIdeal=true;
            }
        }, delayInMilliseconds);
    }


    /**
     * Public so the host can reset the search; the null check lets it run before the view exists.
     * searchtype and the selected tab are left unchanged.
     */
    public void clearFields(){
        resetError();
        destination=null;
        routeNo=null;
        if(mSearchEt!=null){
            mSearchEt.setText("");
        }
    }
}
