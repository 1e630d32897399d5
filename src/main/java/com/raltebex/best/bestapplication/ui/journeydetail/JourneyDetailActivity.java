/*
 * Shows one planned journey: an origin and destination header, a horizontal strip of route
 * segments, a vertical list of stops, and a map with the route line and markers. onCreate binds
 * views, reads the intent extras in init, requests the map, registers the ETA receiver and asks
 * the presenter for the journey path under request code 102. onSuccess turns that path into
 * mainList and a per-route map of intermediate stops in setRoute, and whichever of onSuccess or
 * onMapReady runs second draws the route. It then saves the first bus's stop and route in
 * SharedPreferenceManager and starts TrackJourneyBusService, whose ETA broadcast adds a bus marker
 * and stops the service. Tapping a row's track icon builds a TrackBus, fetches the bus
 * registration number under request code 500 when it is not already known, and opens
 * TrackBusActivity.
 */
package com.raltebex.best.bestapplication.ui.journeydetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.pojo.AlarmInfo;
import com.raltebex.best.bestapplication.data.pojo.Journey;
import com.raltebex.best.bestapplication.data.pojo.RouteDetail;
import com.raltebex.best.bestapplication.data.pojo.RoutePointsList;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.pojo.TripBusStopsList;
import com.raltebex.best.bestapplication.data.pojo.TripPlanedPath;
import com.raltebex.best.bestapplication.data.pojo.VehicleCurrentLocation;
import com.raltebex.best.bestapplication.data.pojo.ViaPoint;
import com.raltebex.best.bestapplication.data.response.responsedata.BusRegNoResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.ETAVehicleWiseResponse;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.customview.NonScrollListView;
import com.raltebex.best.bestapplication.ui.trackbus.TrackBusActivity;
import com.raltebex.best.bestapplication.utils.TrackJourneyBusService;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Journey details of using selected filter in journey plan module.
 *
 */
public class JourneyDetailActivity extends BaseActivity implements OnMapReadyCallback, JourneyDetailMvpView, ErrorCallback  {

    SupportMapFragment mMapFragment;
    Suggestion origin;
    Suggestion destination;
    /**
     * Origin and destination coordinates as strings from the extras, passed unchanged to every
     * journey request, including the retry.
     */
    String originLat;
    String originLong;
    String destLat;
    String destLong;
    @BindView(R.id.rv_route_detail_points)
    RecyclerView rvRouteDetail;
    @BindView(R.id.rv_routes)
    RecyclerView rvRoute;
    @BindView(R.id.tv_journey_detail_destination)
    TextView tvDestination;
    @BindView(R.id.tv_journey_detail_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_journey_fare)
    TextView tvFare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_travel_time)
    TextView tvTravelTime;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSidingUpPanelLayout;
    @BindView(R.id.dragView)
    LinearLayout mDragView;
    @BindView(R.id.tv_journey_detail_time_interval)
    TextView tvTimeInterval;
    @BindView(R.id.top_header_layout)
    RelativeLayout topHeadLayout;
    /**
     * Route segments from the extras. They feed the horizontal strip, setRoute copies their time
     * strings onto mainList rows, and the layout type of the last segment decides whether a
     * destination row is added.
     */
    private List<RouteDetail> routeDetailList;
    /**
     * Rows of the vertical stop list, built by setRoute: layout type 0 for a change-point bus
     * stop, 1 for a walking leg, 2 for the destination. The adapter keeps this same list, and the
     * receiver, onSuccess and the retry index into it by adapter position.
     */
    private List<TripBusStopsList> mainList;
    /**
     * Every stop on the planned path, in order. setRoute splits it into mainList and per-route
     * intermediate stops, and addLocationMarkers puts a marker on each stop.
     */
    private List<TripBusStopsList> mTripBusStopList;
    /**
     * Null until a journey request succeeds, so onMapReady uses it to tell whether there is a
     * route to draw yet.
     */
    private List<RoutePointsList> routePointsList;
    /**
     * Maps route id to bus registration number. setRoute fills at most the first route's entry
     * from the busRegNo extra. A hit lets a track tap skip the registration request.
     */
    private HashMap<String, String> routeBusNoHash = new HashMap<>();
    private MenuItem favouriteMenuItem;
    private GoogleMap mGoogleMap;
    private JourneyDetailPresenter presenter;
    private List<ViaPoint> viaPointList;
    private String userSourceWalkTime;
    private String userDestWalkTime;
    private String busRegNo;
    private int etaFirstBus;
    private String routeName;
    private String journeyDuration;
    private String journeyStartEndTime;
    /**
     * Gates every displayed time: the header ETA and duration, walking-row times and the strip's
     * start time.
     */
    private boolean isETAAvailable;
    VehicleListReceiver serviceReceiver;
    /**
     * Built by a track-icon tap. Request 500's success completes the tracking flow only when this
     * is set.
     */
    private TrackBus mTrackBus;
    /**
     * One alarm description for the whole screen. It is filled when the first bus row binds and
     * handed to setAlarm by any bell tap.
     */
    private AlarmInfo mAlarmInfo = new AlarmInfo();
    /**
     * Adapter row of the bus being tracked. It is saved to preferences, and the adapter's trackPos
     * starts from that saved value.
     */
    private int trackPosition;
    /**
     * Row whose registration request is in flight. It is -1 until fetchBusNo runs, then copied to
     * trackPosition when request 500 succeeds.
     */
    private int mAdapterPos = -1;
    private String routeId;


    /**
     * get all the data from previous activity and initialize the ui
     */

    void init() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        // With no extras every field stays null, 0 or false, so both header times below stay
        // hidden.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // origin and destination arrive as Serializable Suggestions; the route and via-point
            // lists arrive as Parcelable array lists.
            origin = (Suggestion) extras.getSerializable("origin");
            destination = (Suggestion) extras.getSerializable("destination");
            routeDetailList = extras.getParcelableArrayList("route_detail_list");
            viaPointList = extras.getParcelableArrayList("via_point_list");
            userSourceWalkTime = extras.getString("user_to_source_walk_time");
            userDestWalkTime = extras.getString("user_to_dest_walk_time");
            busRegNo = extras.getString("busRegNo");
            etaFirstBus = extras.getInt("eta");
            routeName = extras.getString("routeName");
            journeyDuration = extras.getString("journey_duration");
            isETAAvailable=extras.getBoolean("is_eta_available");
            journeyStartEndTime = extras.getString("journey_start_end_time");
            originLat = extras.getString("originLat");
            originLong = extras.getString("originLon");
            destLat = extras.getString("destinationLat");
            destLong = extras.getString("destinationLon");
        }

         // INVISIBLE rather than GONE keeps the header's layout space when no ETA is shown.
         if((journeyStartEndTime!=null) && isETAAvailable) {
            tvTimeInterval.setText("ETA : " + journeyStartEndTime);
            tvTimeInterval.setVisibility(View.VISIBLE);
        } else {
            tvTimeInterval.setVisibility(View.INVISIBLE);
        }

        if((journeyDuration!=null) && isETAAvailable) {
            tvTravelTime.setText(getString(R.string.journey_duration)+" : " + journeyDuration);
            tvTravelTime.setVisibility(View.VISIBLE);
        } else {
            tvTravelTime.setVisibility(View.INVISIBLE);
        }

        // Created and attached here, before onCreate sends the journey request through it.
        presenter = new JourneyDetailPresenter();
        presenter.attachView(this);

        // setMap calls getMapAsync on this fragment, so the layout must hold a SupportMapFragment
        // under map_direction.
        mMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_direction);
    }


    @Override
    public void onBackPressed() {
        // Stops the ETA service, which is started after a successful journey request, before
        // leaving. The toolbar's home button also routes here.
        Intent stopIntent = new Intent(this, TrackJourneyBusService.class);
        stopService(stopIntent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_journey_detail);
        // Views are bound before init, which writes to the toolbar and header text views.
        ButterKnife.bind(this);
        // onError and onSuccess open their error dialog through the current activity, which is
        // this one from here on.
        ApplicationClass.getInstance().setCurrentActivity(this);

        // Order matters: init fills origin, destination and mMapFragment, which setValues and
        // setMap then read.
        init();
        setValues();
        setMap();
        // Registered before the request so ETA broadcasts from the service started in onSuccess
        // are not missed; only the "eta_updates" action is listed. Unregistered in onDestroy.
        // Before API 33 only senders holding the app's own signature permission reach it.
        serviceReceiver = new VehicleListReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("eta_updates");
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(serviceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }else {
            registerReceiver(serviceReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // Request code 102. The device position held by ApplicationClass goes along with the
        // origin and destination coordinates and the via points.
        presenter.getJourneyDetail(ApplicationClass.getInstance().getmLatitude(),
                ApplicationClass.getInstance().getmLongitude(),originLat,originLong,destLat,destLong,viaPointList);

    }

    /**
     * set locations on top.
     */
    private void setValues() {
        // Either header line keeps its layout text when its Suggestion was not passed.
        if (origin != null)
            tvOrigin.setText(origin.getLocationName());
        if (destination != null)
            tvDestination.setText(destination.getLocationName());

    }

    /**
     * set map
     */

    private void setMap() {
        mMapFragment.getMapAsync(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_journey, menu);
        // Kept for setFavoriteIcon, which onPrepareOptionsMenu calls once this menu exists.
        favouriteMenuItem = menu.findItem(R.id.action_favorite);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // presenter is null only if onCreate never reached init.
        if (presenter != null) {
            presenter.detachView(this);
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch only logs it, so destruction continues.
        try {
            if (serviceReceiver != null) {
                unregisterReceiver(serviceReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onError(Object error, Integer requestCode) {

        Log.d("Volley", "Error ->" + error);
        // Request code 102 is the journey path: it shows the error dialog and the no-data view.
        // 500 is the bus registration lookup: it shows a toast. Any other code is ignored.
        switch (requestCode) {
            case 102:
                ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).openCommonErrorDialog(13, this, 102);
                setNoDataView();
                break;
            case 500:
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the panel from reacting to clicks and hides both the header and the sliding panel.
     */
    private void setNoDataView() {
        mDragView.setClickable(false);
        mSidingUpPanelLayout.setClickable(false);
        topHeadLayout.setVisibility(View.GONE);
        mSidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Zoom is capped at 15; the camera moves made in this class use zoom 11.
        mGoogleMap.setMaxZoomPreference(15.0f);
        // The device-location marker and camera position come first. If a route is drawn,
        // plotRouteOnMap then recenters the camera on it.
        addCurrentLocationMarker();
        // A journey that arrived before the map is drawn now.
        if (routePointsList != null) {
            setData();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // Goes through onBackPressed, so the ETA service is stopped just as with the back
            // button.
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_favorite:
                favorite(item);
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Favourite state is looked up by origin and destination location names, so both
        // Suggestions must be non-null here.
        setFavoriteIcon();

        MenuItem item = menu.findItem(R.id.action_favorite);
        if (presenter.isFavourite(origin.getLocationName(), destination.getLocationName()))
            item.setTitle(R.string.unfavoirte_label);
        else
            item.setTitle(R.string.favoirte_label);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);
        // When preferences hold a track row but say tracking is off, the adapter is pointed at
        // that row. Its onBind then shows the track icon on that row only.
        if(!SharedPreferenceManager.getInstance().getBusTrackingStatus() && SharedPreferenceManager.getInstance().getTrackPosition() != -1) {
            // The adapter exists only after a journey request has succeeded.
            if(rvRouteDetail.getAdapter() != null) {
                ((RouteDetailAdapter) rvRouteDetail.getAdapter()).showTrackButton(SharedPreferenceManager.getInstance().getTrackPosition());
                rvRouteDetail.getAdapter().notifyDataSetChanged();
            }
        }
    }


    private void setFavoriteIcon() {
        if (presenter.isFavourite(origin.getLocationName(), destination.getLocationName())) {
            favouriteMenuItem.setIcon(R.drawable.ic_favorite);
            favouriteMenuItem.setTitle(R.string.unfavoirte_label);
        } else {
            favouriteMenuItem.setIcon(R.drawable.ic_un_favorite);
            favouriteMenuItem.setTitle(R.string.favoirte_label);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    public void onSuccess(Object data, Integer requestCode) {
        super.onSuccess(data, requestCode);

        switch (requestCode) {
            case 102:
                // A null payload, or any other type, takes the no-data branch below.
                if (data != null && data instanceof TripPlanedPath) {
                    TripPlanedPath planedPath = (TripPlanedPath) data;
                    routePointsList = planedPath.getRoutePointsList();
                    mTripBusStopList = planedPath.getTripBusStopsList();
                    // setRoute must run before the preference writes below, which index into the
                    // mainList it builds.
                    setRoute();
                    // Without the map yet, onMapReady draws the route.
                    if (mGoogleMap != null) {
                        setData();
                    }
                    // The intent carries only the service type. The first bus's route and stops go
                    // into preferences below.
                    Intent intent = new Intent(this, TrackJourneyBusService.class);
                    intent.putExtra("eta_Service_type", "set_alarm");
                    // store stop id and route id for next bus
                    try {

                          // This local route id is the key into routeBusNoHash, which setRoute
                          // fills from the busRegNo extra.
                          String routeId = routePointsList.get(0).getRouteId();
                        // A leading walking row puts the first bus row at index 1.
                        int firstBus = mainList.get(0).getLayout_type() == 1 ? 1 : 0;
                        // Example: rows walking, bus A, bus B give firstBus 1. The saved stop is
                        // bus A's stop, and the destination id is bus B's stoppage id.
                        SharedPreferenceManager.getInstance().setRouteId(routePointsList.get(0).getRouteId());
                        SharedPreferenceManager.getInstance().setTrackedBusRouteName(mainList.get(firstBus).getRouteName());
                        SharedPreferenceManager.getInstance().setTrackedBusSourceId(mTripBusStopList.get(0).getStoppageId());

                        SharedPreferenceManager.getInstance().setStopId(mainList.get(firstBus).getStopId());
                        SharedPreferenceManager.getInstance().setStopName(mainList.get(firstBus).getStopName());
                        SharedPreferenceManager.getInstance().setDestinationId(mainList.get(firstBus + 1).getStoppageId());
                        // Without a known registration number, an empty string is stored.
                        if (routeBusNoHash != null && routeBusNoHash.containsKey(routeId)) {
                            SharedPreferenceManager.getInstance().setTrackedBusRegNo(routeBusNoHash.get(routeId));

                        } else {
                            SharedPreferenceManager.getInstance().setTrackedBusRegNo("");
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                    // From API 26 the service is started through startForegroundService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(this, intent);
                    } else {
                        startService(intent);
                    }
                } else {
                         // A null or unexpected payload hides the panel and shows the common error
                         // dialog.
                         setNoDataView();
                    ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).openCommonErrorDialog(13, this, 102);


                }
                break;
            case 500:
                // data is the registration response for the row saved by fetchBusNo.
                if (data != null) {
                    // That row becomes the tracked row: it is saved to preferences and passed to
                    // the adapter before the tracking screen opens.
                    trackPosition = mAdapterPos;
                    SharedPreferenceManager.getInstance().saveTrackPoaition(trackPosition);
                    ((RouteDetailAdapter) rvRouteDetail.getAdapter()).showTrackButton(trackPosition);
                    rvRouteDetail.getAdapter().notifyDataSetChanged();
                    BusRegNoResponse response = (BusRegNoResponse) data;
                    // mTrackBus is set by a track-icon tap. Only then is tracking marked on, the
                    // bus number attached and the tracking screen opened.
                    if (mTrackBus != null) {
                        SharedPreferenceManager.getInstance().setBusTrackingStatus(true);
                        mTrackBus.setBusNo(response.getBusNo());

                        setTrackBus();
                        navigateToTrackBusScreen();
                    }
                } else {
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }


    /**
     * Remove or add the journey to favorites according to its current favorite state.
     */
    private void favorite(MenuItem item) {

        // Toggles on the current state. A favourite is removed by its location names. Otherwise a
        // Journey is saved from both Suggestions, whose coordinate strings must parse, or
        // Double.parseDouble throws NumberFormatException.
        if (presenter.isFavourite(origin.getLocationName(), destination.getLocationName())) {
            item.setIcon(R.drawable.ic_un_favorite);
            presenter.removeFavourite(origin.getLocationName(), destination.getLocationName());
        } else {
            item.setIcon(R.drawable.ic_favorite);
            presenter.saveJourney(new Journey(Double.parseDouble(origin.getLatitude()), Double.parseDouble(origin.getLongitude()),
                    Double.parseDouble(destination.getLatitude()), Double.parseDouble(destination.getLongitude()),
                    origin.getLocationName(), destination.getLocationName()));
        }

    }

    /**
     * add current location marker on map
     */
    private void addCurrentLocationMarker() {
        // Uses the position held in ApplicationClass, not the journey origin; the camera starts
        // here at zoom 11.
        LatLng startLatlong = new LatLng(ApplicationClass.getInstance().getmLatitude(), ApplicationClass.getInstance().getmLongitude());
        mGoogleMap.addMarker(new MarkerOptions()
                .position(startLatlong)
                .title("Current Location")
                .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(R.mipmap.gps_location, 60, 60))));

        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatlong, 11.0f));
    }

    /**
     * add destination marker on map
     */
    private void addDestinationLocationMarker() {

        // Coordinates come from the destination Suggestion's strings; a non-numeric value throws
        // NumberFormatException.
        LatLng destination_pin = new LatLng(Double.parseDouble(destination.getLatitude()), Double.parseDouble(destination.getLongitude()));
        mGoogleMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(destination_pin)
                .title("Destination")
                .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(R.mipmap.destination_flag, 60, 60))));
    }

    /**
     * add bus location marker on map
     */
    private void addBusMarkers(VehicleCurrentLocation location) {

        // Each call adds a new marker, and earlier bus markers are not removed here. A null
        // location adds nothing.
        if (location != null) {
            mGoogleMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(new LatLng(Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude()))).title("Bus No." + location.getVehicleRegNo())
                    .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(R.mipmap.bus_icon, 50, 50))));
        }
    }





    private void addLocationMarkers() {
        // The icon depends on the stop's place. Index 0 gets the origin marker. The last stop, or
        // any stop whose change-point flag is "1", gets the interchange marker. Every other stop
        // gets the bus-stop marker. For 4 stops with only index 2 flagged, indices 2 and 3 both
        // get interchange markers.
        for (int i = 0; i < mTripBusStopList.size(); i++) {
            LatLng loc = new LatLng(Double.parseDouble(mTripBusStopList.get(i).getStopLatitude()), Double.parseDouble(mTripBusStopList.get(i).getStopLongitude()));
            if (i == 0) {
                mGoogleMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(loc)
                        .title("Origin")
                        .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(R.mipmap.origin_marker, 30, 30))));
            } else if (i == mTripBusStopList.size() - 1 || mTripBusStopList.get(i).getIsChangePt().equals("1")) {
                mGoogleMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(loc)
                        .title(mTripBusStopList.get(i).getStopName())
                        .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(R.mipmap.interchange_location, 30, 30))));
            } else {

                mGoogleMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(loc)
                        .title(mTripBusStopList.get(i).getStopName())
                        .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(R.mipmap.bus_stop_loc, 30, 30))));
            }
        }
    }

    /**
     * draw the route as line segments and center the camera on its middle point
     */
    private void plotRouteOnMap(List<LatLng> geoLatLongs) {
        // Example: 5 points give 4 two-point polylines, 0-1 through 3-4, then the camera moves to
        // index 5/2 = 2. A null or empty list draws nothing and adds no stop markers.
        if (geoLatLongs != null && geoLatLongs.size() > 0) {
            int i = 0;
            while (i < geoLatLongs.size() - 1) {
                LatLng from = geoLatLongs.get(i);
                i++;
                LatLng to = geoLatLongs.get(i);
                mGoogleMap.addPolyline(new PolylineOptions().add(from, to).width(5.0f).color(Color.BLACK).geodesic(true));
            }
            addLocationMarkers();
            int middle = geoLatLongs.size() / 2;
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(geoLatLongs.get(middle), 11.0f));
        }
    }

    /**
     * subtract the given minutes from the given time
     */
    private Date calculateTime(Date time, int minutes) {
        // Example: 09:30 AM minus 5 minutes gives 09:25 AM. Calendar rolls the date back when the
        // result crosses midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        calendar.add(Calendar.MINUTE, -minutes);
        return calendar.getTime();
    }


    /**
     * decode the icon resource; width and height are not applied
     */
    public Bitmap resizeMapIcons(int icon, int width, int height) {
        return BitmapFactory.decodeResource(getResources(), icon);
    }

    /**
     * set route
     */
    private void inflateLayouts() {
        // The horizontal strip is built only when segments were passed. It uses the current
        // activity from ApplicationClass as context.
        if (routeDetailList != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ApplicationClass.getInstance().getCurrentActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvRoute.setLayoutManager(linearLayoutManager);
            ScrollRouteAdapter scrollRouteAdapter = new ScrollRouteAdapter(routeDetailList);
            rvRoute.setAdapter(scrollRouteAdapter);

        }
    }

    /**
     * set route on map
     */
    private void setData() {

        // Needs both mGoogleMap and routePointsList. Each caller checks one of them, so the route
        // is drawn only after both are set.
        addDestinationLocationMarker();

        List<LatLng> geoLatLongs = new ArrayList<>();

        // createLatLongList turns each route point's path slot strings, split on a space, into
        // coordinates. All of them are joined in route order into one path.
        int lastIndex = routePointsList.size();
        for (int i = 0; i < lastIndex; i++) {
            List<String> geoPoints = routePointsList.get(i).getPathSlotPointsList();
            geoLatLongs.addAll(createLatLongList(geoPoints, " "));
        }

        plotRouteOnMap(geoLatLongs);

    }

    /**
     * set bus route
     */
    private void setRoute() {
        // The horizontal strip is set even when there are no stops; the vertical list is built
        // only from a non-empty stop list.
        inflateLayouts();
        if (mTripBusStopList != null && mTripBusStopList.size() > 0) {
            mainList = new ArrayList<>();
            // tempList gathers the intermediate stops after the current change point.
            // routeWiseList files them under that change point's route name, the key onBind looks
            // up.
            List<TripBusStopsList> tempList = new ArrayList<>();
            String interchangeRouteName = "";
            HashMap<String, List<TripBusStopsList>> routeWiseList = new HashMap<>();

            // Example: stops C1 (change, route R1), S1, S2, C2 (change, route R2), S3, D (last).
            // mainList gets C1 and C2, and routeWiseList maps R1 to [S1, S2]. After the loop it
            // maps R2 to [S3]. D becomes a walking row only if the destination walk time is above
            // 0.
            for (TripBusStopsList list : mTripBusStopList) {
                list.setLayout_type(0);

                // A change point becomes a bus row and closes the previous route's group of
                // intermediate stops.
                if (list.getIsChangePt().equals("1")) {

                    mainList.add(list);
                    if (tempList.size() > 0) {
                        routeWiseList.put(interchangeRouteName, tempList);
                        tempList = new ArrayList<>();
                    }

                    // Either way, interchangeRouteName ends up as this stop's route name.
                    if (interchangeRouteName.isEmpty() || !interchangeRouteName.equals(list.getRouteName())) {
                        interchangeRouteName = list.getRouteName();

                    }


                } else if (list == mTripBusStopList.get(mTripBusStopList.size() - 1)) {
                    // Reached only for a last stop that is not a change point, compared by
                    // reference. The walk time is the first word of userDestWalkTime, so "4 min"
                    // gives 4. At 0 this stop goes into neither mainList nor tempList.
                    if (Integer.parseInt(userDestWalkTime.split(" ")[0]) > 0) {
                        list.setLayout_type(1);
                        // The final walking row takes the second-to-last segment's time.
                        list.setTime(routeDetailList.get(routeDetailList.size() - 2).getTime());
                        mainList.add(list);

                    }


                } else {
                    tempList.add(list);
                }
            }
            // Stores the group after the last change point. With no change points at all, it is
            // filed under the empty name.
            routeWiseList.put(interchangeRouteName, tempList);
            // add destination item

            if (routeDetailList != null && routeDetailList.size() > 0) {
                // A destination row is added only when the last segment has layout type 2.
                if (routeDetailList.get(routeDetailList.size() - 1).getLayout_type() == 2) {

                    mainList.add(new TripBusStopsList(2, destination.getLocationName(), destination.getLocalityName(), routeDetailList.get(routeDetailList.size() - 1).getTime()));
                }
            }
            SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);


            Date busStTime = null;
            try {
                // Segment times are parsed as 12-hour strings such as "09:30 AM"; a parse failure
                // is only logged.
                busStTime = inputFormat.parse(routeDetailList.get(0).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Example: busStTime 09:30 AM and walkTime 5 insert a walking row at index 0, timed
            // 09:25 AM. With 0, no walking row is added, and a bus row stays at index 0.
            int walkTime = Integer.parseInt(userSourceWalkTime.split(" ")[0]);

            if (walkTime > 0) {

                mainList.add(0, new TripBusStopsList(1, origin.getLocationName(), "", inputFormat.format(calculateTime(busStTime, walkTime))));

            }


            // i is set to the index of a bus row and count to the number of bus rows; rows i
            // through count then take the time of the segment at the same index. Example: walking,
            // bus, bus, destination gives i = 1 and count = 2, so rows 1 and 2 take segment times
            // 1 and 2.
            int i = 0;
            int count = 0;
            for (int k = 0; k < mainList.size(); k++) {
                if (mainList.get(k).getLayout_type() == 0) {
                    count++;
                    if (i == 0 || k < i) {
                        i = k;
                    }
                }
            }

            for (int j = i; j <= count; j++) {
                // An index past either list ends the copying at that row; earlier rows keep the
                // times already copied.
                try {
                    mainList.get(j).setTime(routeDetailList.get(j).getTime());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    break;
                }

            }

            // The adapter holds mainList and routeWiseList themselves, not copies.
            RouteDetailAdapter routeDetailAdapter = new RouteDetailAdapter(mainList, routeWiseList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(JourneyDetailActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvRouteDetail.setLayoutManager(layoutManager);
            rvRouteDetail.setAdapter(routeDetailAdapter);

            // Only the first route point's route gets the registration number from the extras; any
            // other route needs a request.
            if(!TextUtils.isEmpty(busRegNo) && routePointsList.get(0) != null && routePointsList.get(0).getRouteId() != null) {
                routeBusNoHash.put(routePointsList.get(0).getRouteId(), busRegNo);
            }
        }

    }



    @Override
    public void retryOnGettingNetwork(int requestCode) {

        // Runs only while the view is attached. Code 102 repeats the journey request with the same
        // arguments. Code 500 repeats the registration lookup for row mAdapterPos, so mTrackBus
        // and mAdapterPos from the failed tap must still be set.
        if (presenter.isViewAttached()) {
            switch (requestCode) {
                case 102:
                    presenter.getJourneyDetail(ApplicationClass.getInstance().getmLatitude(),
                            ApplicationClass.getInstance().getmLongitude(), originLat, originLong, destLat, destLong, viaPointList);
                    break;
                case 500:
                    presenter.getBusRegNo(mTrackBus.getRouteName(), mainList.get(mAdapterPos).getStopId(), mTrackBus.getSource());
                    break;
            }
        }
    }

    @Override
    public void showNetworkDialog(int requestCode) {
        // Passes this activity, which implements retryOnGettingNetwork, along with the request
        // code of the failed call.
        openCommonErrorDialog(2, this, requestCode);
    }

    private void navigateToTrackBusScreen() {
        // Marks the launch as coming from the journey screen and hands over mTrackBus, which
        // carries the bus number by now.
        Intent intent = new Intent(this, TrackBusActivity.class);
        intent.putExtra("INVOKED_BY_PARAM", "INVOKED_BY_JOURNEY");
        intent.putExtra("TRACK_BUS", mTrackBus);
        startActivity(intent);
    }

    private void setTrackBus() {
        // Both callers run this right before navigateToTrackBusScreen, once mTrackBus holds its
        // bus number.
        presenter.setTrackBusData(mTrackBus);
    }

    /***
     * adapter for route detail
     */
    class RouteDetailAdapter extends RecyclerView.Adapter<RouteDetailAdapter.Holder> {

        /**
         * The activity's mainList itself.
         */
        private List<TripBusStopsList> tripBusStopsList;
        /**
         * One flag for the whole adapter, not one per row: after one row's stops are expanded, the
         * next tap on any row's indicator takes the collapse branch.
         */
        private boolean isCollapsed = true;
        /**
         * Maps a route name to the intermediate stops between that route's change point and the
         * next, as built by setRoute.
         */
        private final HashMap<String, List<TripBusStopsList>> routeCollapsedList;
        /**
         * The row whose track icon may show. It starts from the saved position, where -1 means
         * none, and changes through showTrackButton.
         */
        private int trackPos = SharedPreferenceManager.getInstance().getTrackPosition();


        class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.layout_walking)
            RelativeLayout layoutWalking;
            @BindView(R.id.layout_bus)
            RelativeLayout layoutBus;
            @BindView(R.id.layout_destination)
            RelativeLayout layoutDestination;
            @BindView(R.id.tv_collapsed_bus_stop)
            TextView tvCollapsedBusStop;
            @BindView(R.id.layout_collapsed)
            LinearLayout layoutCollapsed;
            @BindView(R.id.lv_collapsed)
            NonScrollListView lvCollapsed;
            @BindView(R.id.tv_bus_stop_origin_name)
            TextView tvBusStopOriginName;
            @BindView(R.id.tv_bus_number)
            TextView tvBusNumber;
            @BindView(R.id.tv_walking_location)
            TextView tvWalkingLocation;
            @BindView(R.id.tv_destination)
            TextView tvDestination;
            @BindView(R.id.tv_walking_locality)
            TextView tvWalkingLocality;
            @BindView(R.id.tv_bus_stop_locality)
            TextView tvBusStopLocality;
            @BindView(R.id.tv_ddestination_locality)
            TextView tvDdestinationLocality;
            @BindView(R.id.iv_current)
            ImageView ivCurrent;
            @BindView(R.id.layout_collapsed_indicator)
            RelativeLayout layoutCollapsedIndicator;
            @BindView(R.id.iv_collapsible)
            ImageView ivCollapsible;
            @BindView(R.id.iv_track_bus)
            ImageView ivTrackBus;
            @BindView(R.id.tv_walking_time)
            TextView tvWalkingTime;
            @BindView(R.id.tv_bus_time)
            TextView tvBusTime;
            @BindView(R.id.tv_destination_time)
            TextView tvDestinationTime;
            @BindView(R.id.layout_top_connector_walking)
            LinearLayout layoutTopConnectorWalking;
            @BindView(R.id.layout_top_connector_bus)
            LinearLayout layoutTopConnectorBus;
            @BindView(R.id.alarm_bell_iv)
            ImageView alarmBellIv;
            @BindView(R.id.iv_bus_icon)
            ImageView ivBusIcon;

            /**
             * Written only in onBind, when adapter row 0 is a bus row and ETA is available.
             */
            int visibilityPos = -1;


            Holder(View itemView) {
                super(itemView);
                // Views are bound before the listeners below use them; alarmBellIv gets its
                // listener in onBind instead.
                ButterKnife.bind(this, itemView);
                layoutCollapsedIndicator.setOnClickListener(this);
                tvCollapsedBusStop.setOnClickListener(this);
                ivCollapsible.setOnClickListener(this);
                ivTrackBus.setOnClickListener(this);
            }

            /**
             * Each call replaces the list view's adapter with a new one over the given stops.
             */
            void inflateCollapsedBusStops(List<TripBusStopsList> busStops) {


                ListAdapter listAdapter = new ListAdapter(busStops);
                lvCollapsed.setAdapter(listAdapter);

            }


            void onBind(TripBusStopsList list, int position) {
                // Holders are reused for any row type, so all three sections are hidden first and
                // only the row's own section is shown.
                layoutWalking.setVisibility(View.GONE);
                layoutBus.setVisibility(View.GONE);
                layoutDestination.setVisibility(View.GONE);

                switch (list.getLayout_type()) {

                    case 1:
                        alarmBellIv.setVisibility(View.GONE);
                        layoutWalking.setVisibility(View.VISIBLE);
                        if(isETAAvailable) {
                            tvWalkingTime.setText(list.getTime());
                            tvWalkingTime.setVisibility(View.VISIBLE);
                        }else{
                            tvWalkingTime.setVisibility(View.INVISIBLE);
                        }

                        // Row 0 is the walk from the origin: no connector above it and no
                        // locality. Any other walking row is the final walk from the last stop.
                        if (getAdapterPosition() == 0) {
                            tvWalkingLocation.setText(list.getWalkingLocation());
                            layoutTopConnectorWalking.setVisibility(View.INVISIBLE);
                            tvWalkingLocality.setVisibility(View.GONE);
                        } else {
                            tvWalkingLocation.setText(list.getStopName());
                            ivCurrent.setImageResource(R.drawable.ic_forward_arrow);
                            if (!TextUtils.isEmpty(list.getStopLocality())) {
                                tvWalkingLocality.setText(list.getStopLocality());
                            } else {
                                tvWalkingLocality.setVisibility(View.GONE);
                            }
                        }


                        break;
                    case 0:

                        // When row 0 is a bus row, the alarm uses stops 0 and 1. When row 0 is not
                        // a bus row but row 1 is, it uses stops 1 and 2. In both cases the next
                        // row must exist. Every other bus row hides the bell.
                        if (getAdapterPosition() == 0) {
                            alarmBellIv.setVisibility(View.VISIBLE);
                            mAlarmInfo.setStoppageId(tripBusStopsList.get(0).getStoppageId());
                            mAlarmInfo.setSourceId(tripBusStopsList.get(0).getStoppageId());
                            mAlarmInfo.setDestinationId(tripBusStopsList.get(1).getStoppageId());
                            mAlarmInfo.setStopName(tripBusStopsList.get(0).getStopName());
                            mAlarmInfo.setRouteName(tripBusStopsList.get(0).getRouteName());
                            mAlarmInfo.setBusRegNo(busRegNo);
                            mAlarmInfo.setEta(etaFirstBus);
                        }else if (getAdapterPosition() == 1 && tripBusStopsList.get(0).getLayout_type() != 0) {
                            alarmBellIv.setVisibility(View.VISIBLE);
                            mAlarmInfo.setStoppageId(tripBusStopsList.get(1).getStoppageId());
                            mAlarmInfo.setSourceId(tripBusStopsList.get(1).getStoppageId());
                            mAlarmInfo.setDestinationId(tripBusStopsList.get(2).getStoppageId());
                            mAlarmInfo.setStopName(tripBusStopsList.get(1).getStopName());
                            mAlarmInfo.setRouteName(tripBusStopsList.get(1).getRouteName());
                            mAlarmInfo.setBusRegNo(busRegNo);
                            mAlarmInfo.setEta(etaFirstBus);
                        }else {
                            alarmBellIv.setVisibility(View.GONE);
                        }

                        if (getAdapterPosition() == 0) {
                            layoutTopConnectorBus.setVisibility(View.INVISIBLE);
                        }
                        // The bus time is hidden on every bus row.
                        tvBusTime.setVisibility(View.INVISIBLE);
                        layoutBus.setVisibility(View.VISIBLE);

                        // Example: a route with 3 intermediate stops shows "3 stops" and fills the
                        // expandable list. With none, the expand controls are hidden.
                        if (routeCollapsedList.get(list.getRouteName()) != null && routeCollapsedList.get(list.getRouteName()).size() > 0) {
                            inflateCollapsedBusStops(routeCollapsedList.get(list.getRouteName()));
                            tvCollapsedBusStop.setText(routeCollapsedList.get(list.getRouteName()).size() + " stops");
                        } else {

                            ivCollapsible.setVisibility(View.GONE);
                            tvCollapsedBusStop.setVisibility(View.GONE);
                            layoutCollapsed.setVisibility(View.GONE);
                        }

                        // A saved track row hides the bell on every bus row and shows the track
                        // icon only on that row, and only while tracking is off. With no track
                        // row, only row 0 can show the icon, and only when ETA is available and
                        // tracking is off.
                        if (trackPos != -1) {
                            alarmBellIv.setVisibility(View.GONE);
                            if (trackPos == getAdapterPosition()) {
                                if (SharedPreferenceManager.getInstance().getBusTrackingStatus()) {
                                    ivTrackBus.setVisibility(View.GONE);
                                } else {
                                    ivTrackBus.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ivTrackBus.setVisibility(View.GONE);
                            }
                        } else {
                            if (getAdapterPosition() == 0 && isETAAvailable) {
                                visibilityPos = getAdapterPosition();
                                if (getAdapterPosition() == 0 || (getAdapterPosition() == 1 && visibilityPos != 0)) {
                                    if (SharedPreferenceManager.getInstance().getBusTrackingStatus()) {
                                        ivTrackBus.setVisibility(View.GONE);
                                    } else {
                                        ivTrackBus.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ivTrackBus.setVisibility(View.GONE);
                            }
                        }
                        if (position == 0) {
                            tvBusStopOriginName.setText(list.getStopName() + " ");
                        } else {
                            tvBusStopOriginName.setText(list.getStopName());
                        }
                        tvBusStopOriginName.setSelected(true);
                        tvBusNumber.setText(list.getDisplayName());

                        ivBusIcon.setImageResource(R.mipmap.bus_icon);
                        if (!TextUtils.isEmpty(list.getStopLocality())) {
                            tvBusStopLocality.setText(list.getStopLocality());
                        }


                        break;

                    case 2:
                        // The destination row built in setRoute: its name and locality are read
                        // from the row's walking-location fields, and its time is hidden.
                        alarmBellIv.setVisibility(View.GONE);
                        tvDestinationTime.setVisibility(View.INVISIBLE);
                        layoutDestination.setVisibility(View.VISIBLE);

                        tvDestination.setText(list.getWalkingLocation() + " ");
                        tvDdestinationLocality.setText(list.getWalkingLocality());
                        break;
                    default:
                        // Any other layout type shows no section.
                        alarmBellIv.setVisibility(View.GONE);
                        layoutDestination.setVisibility(View.GONE);
                        layoutBus.setVisibility(View.GONE);
                        layoutWalking.setVisibility(View.GONE);
                        break;
                }

                // Set on every bind, even while the bell is hidden. A tap tags the shared
                // mAlarmInfo with this screen and hands it to setAlarm, whichever row was tapped.
                alarmBellIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlarmInfo.setFromScreen("journey_detail");
                        setAlarm(mAlarmInfo);
                    }
                });

            }

            @Override
            public void onClick(View v) {

                // All three collapse controls toggle this row's stop list through the adapter-wide
                // isCollapsed flag.
                switch (v.getId()) {
                    case R.id.iv_collapsible:
                    case R.id.tv_collapsed_bus_stop:
                    case R.id.layout_collapsed_indicator:
                        if (isCollapsed) {
                            isCollapsed = false;
                            ivCollapsible.setImageResource(R.drawable.ic_drop_up_arrow);
                            layoutCollapsed.setVisibility(View.VISIBLE);
                        } else {
                            isCollapsed = true;
                            ivCollapsible.setImageResource(R.mipmap.ic_dropdown_arrow);
                            layoutCollapsed.setVisibility(View.GONE);
                        }

                        break;
                    case R.id.iv_track_bus:
                        // Stops the ETA service before tracking begins.
                        Intent stopIntent = new Intent(JourneyDetailActivity.this, TrackJourneyBusService.class);
                        stopService(stopIntent);
                        // The source is this row and the destination the next row, so the tapped
                        // bus row must not be the last row.
                        mTrackBus = new TrackBus();
                        String displayName = tripBusStopsList.get(getAdapterPosition()).getDisplayName();
                        String routeId = tripBusStopsList.get(getAdapterPosition()).getRouteId();
                        mTrackBus.setRouteId(routeId);
                        mTrackBus.setRouteName(tripBusStopsList.get(getAdapterPosition()).getRouteName());
                        mTrackBus.setRouteDisplayName(displayName);
                        mTrackBus.setSourceId(tripBusStopsList.get(getAdapterPosition()).getStoppageId());
                        mTrackBus.setSource(tripBusStopsList.get(getAdapterPosition()).getStopName());
                        mTrackBus.setDestinationId(tripBusStopsList.get(getAdapterPosition() + 1).getStoppageId());
                        mTrackBus.setDestination(tripBusStopsList.get(getAdapterPosition() + 1).getStopName());
                        // Rating and fare are fixed values; date and time are the current ones.
                        mTrackBus.setRating("0");
                        mTrackBus.setFare("30");
                        mTrackBus.setDateTime(getCurrentDateTime());
                        mTrackBus.setDate(getCurrentDate());
                        mTrackBus.setTime(getCurrentTime());
                        mTrackBus.setInTracking(true);
                        // A known registration number hides the icon, saves the row and opens the
                        // tracking screen at once. Otherwise fetchBusNo records this row, and
                        // request 500's success finishes the flow in onSuccess.
                        if (routeBusNoHash != null && routeBusNoHash.containsKey(routeId)) {
                            ivTrackBus.setVisibility(View.GONE);
                            trackPosition = getAdapterPosition();
                            SharedPreferenceManager.getInstance().saveTrackPoaition(trackPosition);
                            SharedPreferenceManager.getInstance().setBusTrackingStatus(true);
                            mTrackBus.setBusNo(routeBusNoHash.get(routeId));
                            setTrackBus();
                            navigateToTrackBusScreen();
                        } else {
                            fetchBusNo(getAdapterPosition(), tripBusStopsList.get(getAdapterPosition()).getRouteName(),tripBusStopsList.get(getAdapterPosition()).getStopId(),tripBusStopsList.get(getAdapterPosition()).getStopName());
                        }
                        break;
                    default:
                        break;
                }
            }


            /**
             * Plain list adapter over one route's intermediate stops, shown in the expandable
             * NonScrollListView.
             */
            class ListAdapter extends BaseAdapter {
                private List<TripBusStopsList> busStopList;

                ListAdapter(List<TripBusStopsList> busStopList) {
                    this.busStopList = busStopList;
                }

                @Override
                public int getCount() {
                    // onBind passes only non-null, non-empty lists, so the count is at least 1.
                    return busStopList.size();
                }

                @Override
                public Object getItem(int position) {
                    return busStopList.get(position);
                }

                @Override
                public long getItemId(int id) {
                    // Ids are not used: every item reports 0.
                    return 0;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    InnerHolder innerHolder;
                    // A row view is inflated only when none is offered for reuse; its InnerHolder
                    // is kept on the view's tag and fetched back from it.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(JourneyDetailActivity.this).inflate(R.layout.layout_item_collapsed_stop, parent, false);
                        innerHolder = new InnerHolder(convertView);
                        convertView.setTag(innerHolder);
                    } else {
                        innerHolder = (InnerHolder) convertView.getTag();
                    }
                    innerHolder.onBind(busStopList.get(position));
                    return convertView;

                }

                class InnerHolder {
                    @BindView(R.id.tv_bus_stop_origin_name)
                    TextView tvBusStopOriginName;
                    @BindView(R.id.tv_bus_stop_locality)
                    TextView tvBusStopLocality;

                    InnerHolder(View view) {
                        ButterKnife.bind(this, view);
                    }

                    void onBind(TripBusStopsList tripBusStopsList) {
                        // The name view takes focus and is selected around setting the text. The
                        // locality line shows the stoppage id in parentheses.
                        tvBusStopOriginName.requestFocus();
                        tvBusStopOriginName.setText(tripBusStopsList.getStopName());
                        tvBusStopOriginName.setSelected(true);
                        tvBusStopLocality.setText("("+tripBusStopsList.getStoppageId()+")");
                    }
                }
            }

        }


        RouteDetailAdapter(List<TripBusStopsList> tripBusStopsList, HashMap<String, List<TripBusStopsList>> routeCollapsedList) {
            this.tripBusStopsList = tripBusStopsList;
            this.routeCollapsedList = routeCollapsedList;
        }

        /**
         * Only records the row; callers follow with notifyDataSetChanged so that onBind runs again
         * with it.
         */
        public void showTrackButton(int position) {
            trackPos = position;
        }


        @Override
        public RouteDetailAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            // Every row uses this one layout; onBind picks the visible section by layout type.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_route_detail, parent, false);
            return new Holder(itemView);
        }

        @Override
        public void onBindViewHolder(final RouteDetailAdapter.Holder holder, int position) {
            // The position is passed on for the stop-name check; the other checks in onBind use
            // getAdapterPosition.
            holder.onBind(tripBusStopsList.get(position), position);

        }

        @Override
        public int getItemCount() {
            return tripBusStopsList.size();
        }


    }




    private class VehicleListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "track_icon_action" moves the track icon to the row after trackPosition when that
            // row is a bus row. If no TrackBus has been built yet, it keeps the icon at
            // trackPosition instead.
            if (intent != null && intent.getAction().equals("track_icon_action")) {
                if ((trackPosition + 1) < mainList.size() && mainList.get(trackPosition + 1).getLayout_type() == 0) {
                    if (mTrackBus == null) {
                        ((RouteDetailAdapter) rvRouteDetail.getAdapter()).showTrackButton(trackPosition);
                    } else {
                        ((RouteDetailAdapter) rvRouteDetail.getAdapter()).showTrackButton(trackPosition + 1);
                    }
                    rvRouteDetail.getAdapter().notifyDataSetChanged();
                }
            }
            else if(intent != null && intent.getAction().equals("eta_updates")) {
                // An "eta_updates" broadcast with type "eta_success" carries an
                // ETAVehicleWiseResponse under "TRACK_BUS". Its vehicle position becomes a bus
                // marker, and the service is then stopped. A missing or mistyped extra is caught
                // and logged.
                String responseType = intent.getStringExtra("service_response_type");
                if(!TextUtils.isEmpty(responseType) && responseType.equals("eta_success")) {
                    try {
                        ETAVehicleWiseResponse response = (ETAVehicleWiseResponse) intent.getSerializableExtra("TRACK_BUS");
                        VehicleCurrentLocation vehicleCurrentLocation = response.getVehiclesCurrentLocation();
                        addBusMarkers(vehicleCurrentLocation);
                        Intent stopIntent = new Intent(JourneyDetailActivity.this, TrackJourneyBusService.class);
                        JourneyDetailActivity.this.stopService(stopIntent);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /***
     * adapter for route scroll view
     */
    class ScrollRouteAdapter extends RecyclerView.Adapter<ScrollRouteAdapter.ViewHolder> {
        /**
         * Shared by all items: the first bus item bound shows its start time. Every later bus
         * bind, including a rebind of that same item, hides it.
         */
        private boolean showTime = true;
        List<RouteDetail> routeDetailList;

        ScrollRouteAdapter(List<RouteDetail> routeDetailList) {
            this.routeDetailList = routeDetailList;
        }

        @Override
        public int getItemCount() {
            return routeDetailList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Layout types 0 and 1 map to themselves; any other value uses view type 2, the
            // destination layout.
            int layout_type = routeDetailList.get(position).getLayout_type();
            switch (layout_type) {
                case 0:
                    return 0;
                case 1:
                    return 1;

                default:
                    return 2;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView;
            // Layout by view type: 0 is the bus item, 1 the walking item, anything else the
            // destination item.
            switch (viewType) {
                case 0:
                    itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_bus_route, viewGroup, false);
                    return new ViewHolder(itemView, viewType);
                case 1:
                    itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_route_walking, viewGroup, false);
                    return new ViewHolder(itemView, viewType);

                default:
                    break;
            }

            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_route_destination, viewGroup, false);
            return new ViewHolder(itemView, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.onBind(routeDetailList.get(position));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView ivBusIcon;
            TextView tvBusTime;
            TextView tvBusStartTime;
            TextView tvBusNo;
            ProgressBar progressBar;
            TextView tvOccupancy;
            TextView tvWalkingTime;
            TextView tvEndTime;


            public ViewHolder(View itemView, int viewType) {
                super(itemView);
                // Only the views of this holder's own layout are looked up and the rest stay null.
                // onBind switches on the same layout type, so it touches only views that exist.
                if (viewType == 0) {
                    ivBusIcon = itemView.findViewById(R.id.iv_bus_icon);
                    tvBusTime = itemView.findViewById(R.id.tv_bus_time);
                    tvBusStartTime = itemView.findViewById(R.id.tv_bus_start_time);
                    tvBusNo = itemView.findViewById(R.id.tv_bus_no);
                    progressBar = itemView.findViewById(R.id.progress_bar);
                    tvOccupancy = itemView.findViewById(R.id.tv_occupancy);
                } else if (viewType == 1) {
                    tvWalkingTime = itemView.findViewById(R.id.tv_walking_time);

                } else if (viewType == 2) {
                    tvEndTime = itemView.findViewById(R.id.tv_end_time);
                }
            }

            public void onBind(RouteDetail route) {
                int layoutType = route.getLayout_type();
                switch (layoutType) {
                    case 0:
                        ivBusIcon.setImageResource(R.mipmap.bus_icon);
                        tvBusTime.setText(route.getTravelTime());
                        if(isETAAvailable) {
                            tvBusStartTime.setText(route.getTime());
                            if (showTime) {
                                showTime = false;
                                tvBusStartTime.setVisibility(View.VISIBLE);
                            } else {
                                tvBusStartTime.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            tvBusStartTime.setVisibility(View.INVISIBLE);
                        }
                        tvBusNo.setText(route.getBusNo());
                        // Example: 30 gives "30% Occupied" with a green bar, 55 orange and 75 red.
                        // Values 0, 50, 60 and 100 or more fall in no range, so the bar keeps its
                        // previous tint.
                        progressBar.setProgress(route.getBusOccupancy());
                        String busOccupancy = route.getBusOccupancy() + "% Occupied";
                        tvOccupancy.setText(busOccupancy);
                        if (route.getBusOccupancy() > 0 && route.getBusOccupancy() < 50) {
                            progressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.color_green)));
                        } else if (route.getBusOccupancy() > 50 && route.getBusOccupancy() < 60) {
                            progressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.color_orange)));
                        } else if (route.getBusOccupancy() > 60 && route.getBusOccupancy() < 100) {
                            progressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.color_red)));
                        }
                        break;
                    // Walking and destination items hide their time views.
                    case 1:
                        tvWalkingTime.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        tvEndTime.setVisibility(View.INVISIBLE);
                        break;
                    default:

                }
            }

        }

    }

    /**
     * The parameter shadows the field, hence this.mAdapterPos. The saved row is read back when
     * request 500 succeeds or is retried.
     */
    private void fetchBusNo(int mAdapterPos, String routeName,String stopId,String stopName) {
        this.mAdapterPos = mAdapterPos;
        presenter.getBusRegNo(routeName, stopId,stopName);
    }

}
