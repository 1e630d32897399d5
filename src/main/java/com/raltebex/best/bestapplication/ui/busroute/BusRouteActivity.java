/*
 * onCreate binds the views, attaches the presenter, reads the location and route extras and asks
 * for the route, then requests the map; the answer and the map arrive independently. A valid
 * answer under service code 100 is stored in mBusProgressResponse, and setRouteData turns it into
 * mStopLatLngs and the list rows before plotRouteOnMap draws it. onMapReady also calls
 * plotRouteOnMap, which does nothing until both the map and the answer exist. Missing extras, a
 * failed request and an answer without stops all end in showRouteError, which hides the panel and
 * the header.
 */
package com.raltebex.best.bestapplication.ui.busroute;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.AllBusStopsWithETum;
import com.raltebex.best.bestapplication.data.pojo.EtaDialog;
import com.raltebex.best.bestapplication.data.pojo.NearestBusStop;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.pojo.VehicleList;
import com.raltebex.best.bestapplication.data.response.responsedata.BusProgressResponse;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.busstopdetail.BusStopDetailsActivity;
import com.raltebex.best.bestapplication.ui.trackbus.TrackBusActivity;
import com.raltebex.best.bestapplication.utils.AppConstants;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one route picked by its number: name, type and end stops, its stops with their ETAs and
 * the buses running on it (with occupancy) in the sliding panel, and the route, stops and buses on
 * the map. A stop opens its details, a bus opens live tracking.
 */
public class BusRouteActivity extends BaseActivity implements BusRouteMvpView, OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, ErrorCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvSearchedRouteNo)
    TextView tvSearchedRouteNo;
    @BindView(R.id.tvSearchedBusRouteType)
    TextView tvSearchedBusRouteType;
    @BindView(R.id.tvBusRouteOrigin)
    TextView tvBusRouteOrigin;
    @BindView(R.id.tvBusRouteDestination)
    TextView tvBusRouteDestination;
    @BindView(R.id.ivBusIcon)
    ImageView ivBusIcon;
    @BindView(R.id.layoutHead)
    RelativeLayout layoutHead;
    @BindView(R.id.rvBusRouteDetail)
    RecyclerView rvBusRouteDetail;
    @BindView(R.id.dragView)
    RelativeLayout mDragView;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSidingUpPanelLayout;

    /**
     * Created in onCreate before any request is made and detached in onDestroy;
     * retryOnGettingNetwork checks that it is still attached.
     */
    private BusRoutePresenter mPresenter;
    private SupportMapFragment mMapFragment;
    /**
     * Null until onMapReady; plotRouteOnMap returns early while it is null.
     */
    private GoogleMap mGoogleMap;
    /**
     * The user's position and the picked route, from the "current_location" and "route_no"
     * extras.
     */
    private Suggestion mCurrentLocation, mRouteSuggestion;
    /**
     * Set only from a code-100 answer that has at least one stop, so code reading it can always
     * index the first stop.
     */
    private BusProgressResponse mBusProgressResponse;
    /**
     * Stop coordinates, index for index with the response's stop list.
     */
    private List<LatLng> mStopLatLngs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_route);
        // Must run before init, which uses the bound toolbar, list and panel.
        ButterKnife.bind(this);
        ApplicationClass.getInstance().setCurrentActivity(this);
        mPresenter = new BusRoutePresenter();
        // Attached before getBundleData, because fetchBusRoute calls the presenter straight away.
        mPresenter.attachView(this);
        // init looks up mMapFragment, which getMapAsync below needs, and gives the list its layout
        // manager before any adapter is set.
        init();
        getBundleData();
        // The route is drawn when both the map and the response are there, whichever comes last.
        mMapFragment.getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onCreate having stopped before the presenter was created.
        if (mPresenter != null) {
            mPresenter.detachView(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back; returning true marks the tap as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Clears the default title; the route number and type are shown in the header views
            // instead.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        rvBusRouteDetail.setLayoutManager(new LinearLayoutManager(this));
        // Found in the activity's own layout; getMapAsync in onCreate depends on this lookup
        // succeeding.
        mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map);
    }

    private void getBundleData() {
        Bundle mBundle = getIntent().getExtras();
        // With no extras both suggestions stay null, and fetchBusRoute then shows the route error
        // instead of calling the presenter.
        if (mBundle != null) {
            mCurrentLocation = (Suggestion) mBundle.getSerializable("current_location");
            mRouteSuggestion = (Suggestion) mBundle.getSerializable("route_no");
        }
        // Called even without extras, so every path through onCreate ends in either a request or
        // the error view.
        fetchBusRoute();
    }

    /**
     * Asks for the picked route with the user's coordinates; without both extras the route error
     * shows.
     */
    private void fetchBusRoute() {
        // A route suggestion without a route id counts as missing, the same as absent extras.
        if (mCurrentLocation != null && mRouteSuggestion != null && mRouteSuggestion.getRouteId() != null) {
            // The answer is handled in onSuccess or onError under service code 100, which is also
            // the code retryOnGettingNetwork uses to call this again.
            mPresenter.getBusRoute(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), mRouteSuggestion);
        } else {
            showRouteError();
        }
    }

    private void showRouteError() {
        // Hides the panel and the header so nothing half-filled is shown; setRouteData undoes each
        // of these three steps.
        setNoDataView();
        Toast.makeText(this, getResources().getString(R.string.error_route_no), Toast.LENGTH_SHORT).show();
    }

    private void setNoDataView() {
        mDragView.setClickable(false);
        mSidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        layoutHead.setVisibility(View.GONE);
    }

    /**
     * Fills the header and the stop list. Stop coordinates go through Double.parseDouble, which
     * throws on null or non-numeric text.
     */
    private void setRouteData() {
        // A null field from the server leaves that TextView empty.
        tvSearchedRouteNo.setText(mBusProgressResponse.getRouteDisplayName());
        tvSearchedBusRouteType.setText(mBusProgressResponse.getRouteType());
        // The icon is only changed when a route type is present; otherwise the layout's default
        // image stays.
        if (mBusProgressResponse.getRouteType() != null) {
            ivBusIcon.setImageResource(getImageByRouteType(mBusProgressResponse.getRouteType()));
        }
        tvBusRouteOrigin.setText(mBusProgressResponse.getRouteOriginStopName());
        tvBusRouteDestination.setText(mBusProgressResponse.getRouteDestinationStopName());
        layoutHead.setVisibility(View.VISIBLE);
        mDragView.setClickable(true);
        // Only a hidden panel is brought to COLLAPSED, so a panel the user has already expanded
        // stays open when a new answer arrives.
        if (mSidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
            mSidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

        List<AllBusStopsWithETum> stops = mBusProgressResponse.getAllBusStopsWithETA();
        // Rebuilt for every answer so that index i always matches stop i of the current response;
        // getNearestStop and plotRouteOnMap rely on that.
        mStopLatLngs = new ArrayList<>();
        for (AllBusStopsWithETum stop : stops) {
            mStopLatLngs.add(new LatLng(Double.parseDouble(stop.getLatitude()), Double.parseDouble(stop.getLongitude())));
        }
        // A new adapter per answer replaces the old rows in one step.
        rvBusRouteDetail.setAdapter(new BusRouteAdapter(getRouteRows(stops)));
    }

    /**
     * The stops in route order, each followed by the buses nearest to it. Buses without
     * coordinates cannot be placed and are left out.
     */
    private List<Object> getRouteRows(List<AllBusStopsWithETum> stops) {
        // One bucket per stop, with the same indices as the stop list and mStopLatLngs.
        List<List<VehicleList>> vehiclesByStop = new ArrayList<>();
        for (int i = 0; i < stops.size(); i++) {
            vehiclesByStop.add(new ArrayList<VehicleList>());
        }
        // Without a vehicle list the rows are just the stops.
        if (mBusProgressResponse.getVehicleList() != null) {
            for (VehicleList vehicle : mBusProgressResponse.getVehicleList()) {
                // The coordinates are boxed values and may be null; such buses get neither a row
                // nor a map marker.
                if (vehicle.getLatitude() != null && vehicle.getLongitude() != null) {
                    // getNearestStop reads mStopLatLngs, which setRouteData fills before it calls
                    // this method.
                    vehiclesByStop.get(getNearestStop(vehicle)).add(vehicle);
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        // Example: stops A, B, C, with buses X and Y both nearest B, give the rows A, B, X, Y, C;
        // buses in one bucket keep their response order.
        for (int i = 0; i < stops.size(); i++) {
            rows.add(stops.get(i));
            rows.addAll(vehiclesByStop.get(i));
        }
        return rows;
    }

    /**
     * Index of the stop closest to the bus, by plain difference of degrees, which is enough to
     * tell stops of one city apart.
     */
    private int getNearestStop(VehicleList vehicle) {
        // Because the comparison below is strict, a tie keeps the earlier stop. onSuccess
        // guarantees at least one stop, so index 0 always exists.
        int nearest = 0;
        double nearestDistance = Double.MAX_VALUE;
        for (int i = 0; i < mStopLatLngs.size(); i++) {
            double dLat = mStopLatLngs.get(i).latitude - vehicle.getLatitude();
            double dLon = mStopLatLngs.get(i).longitude - vehicle.getLongitude();
            // Squared distance with no square root, since only the order matters. Example: stop
            // (19.00, 72.80) and bus (19.01, 72.81) give 0.0001 + 0.0001 = 0.0002.
            double distance = dLat * dLat + dLon * dLon;
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = i;
            }
        }
        return nearest;
    }

    /**
     * The eta text holds the minutes of the coming buses separated by commas, e.g. "4,19" gives
     * "4 mins" and "19 mins"; 1 takes the singular label.
     */
    private List<String> getEtaList(String eta) {
        List<String> etaList = new ArrayList<>();
        // Null or empty text gives an empty list, and the row then shows no ETA.
        if (!TextUtils.isEmpty(eta)) {
            for (String minutes : eta.split(",")) {
                minutes = minutes.trim();
                // Skips blank pieces, so "4,,19" or a trailing comma still gives two entries.
                if (!minutes.isEmpty()) {
                    // Only the exact text "1" takes the singular label; "01" or "1.0" take the
                    // plural.
                    etaList.add(minutes + " " + getResources().getString(minutes.equals("1") ? R.string.min : R.string.mins));
                }
            }
        }
        return etaList;
    }

    private void openBusStopDetails(AllBusStopsWithETum stop) {
        // The details screen takes a NearestBusStop, so the route stop is copied field by field
        // into one.
        NearestBusStop busStop = new NearestBusStop();
        busStop.setStoppageId(stop.getStoppageId());
        busStop.setStopName(stop.getStoppageName());
        busStop.setLocality(stop.getLocality());
        // This parse cannot fail here, because setRouteData already parsed every stop's
        // coordinates before any row existed.
        busStop.setLatitude(Double.parseDouble(stop.getLatitude()));
        busStop.setLongitude(Double.parseDouble(stop.getLongitude()));
        // BusStopDetailsActivity compares the walking time with 1, so it must not be null; it keeps
        // that time hidden.
        busStop.setTravelTime(0);
        Intent intent = new Intent(this, BusStopDetailsActivity.class);
        intent.putExtra("bus_stop_details", busStop);
        // Tells the details screen to hide "plan from here".
        intent.putExtra("invoking_class", BusRouteActivity.class);
        startActivity(intent);
    }

    /**
     * Source and destination ids stay null, as from Explore; TrackBusActivity then asks for the
     * bus's whole route.
     */
    private void openTrackBus(VehicleList vehicle) {
        TrackBus trackBus = new TrackBus();
        // The route fields come from the answer and the bus fields from the tapped vehicle, so
        // list rows and map markers send the same data.
        trackBus.setSource(mBusProgressResponse.getRouteOriginStopName());
        trackBus.setDestination(mBusProgressResponse.getRouteDestinationStopName());
        trackBus.setRouteId(mBusProgressResponse.getRouteId());
        trackBus.setRouteName(mBusProgressResponse.getRouteName());
        trackBus.setRouteDisplayName(mBusProgressResponse.getRouteDisplayName());
        trackBus.setRouteType(mBusProgressResponse.getRouteType());
        trackBus.setBusType(vehicle.getBusType());
        trackBus.setBusNo(vehicle.getVehicleRegNo());
        Intent intent = new Intent(this, TrackBusActivity.class);
        // The "INVOKED_BY_BUS_ROUTE" value below tells TrackBusActivity which screen opened it.
        intent.putExtra("TRACK_BUS", trackBus);
        intent.putExtra("INVOKED_BY_PARAM", "INVOKED_BY_BUS_ROUTE");
        startActivity(intent);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Zoom is capped at 15; the camera move in plotRouteOnMap uses 11, which is below that
        // cap.
        mGoogleMap.setMaxZoomPreference(15.0f);
        // Set before plotting so bus markers respond to taps as soon as they appear.
        mGoogleMap.setOnMarkerClickListener(this);
        // If the answer is not in yet, this returns at once and onSuccess draws the route later.
        plotRouteOnMap();
    }

    /**
     * Route points are "lat lon" texts, drawn as one segment per consecutive pair. The first stop
     * gets the origin icon, the last the destination flag; each bus marker carries its index in
     * the vehicle list as its tag.
     */
    private void plotRouteOnMap() {
        if (mGoogleMap == null || mBusProgressResponse == null) {
            return;
        }
        // Removes the polylines and markers from an earlier answer, so a new answer is not drawn
        // over the old one.
        mGoogleMap.clear();
        if (mBusProgressResponse.getRoutePointsByRouteName() != null) {
            // This separator is a space, unlike the comma used by the ETA text.
            List<LatLng> routePoints = createLatLongList(mBusProgressResponse.getRoutePointsByRouteName(), " ");
            // n points give n - 1 segments; a route with one point or none draws no line. Example:
            // 4 points give segments 0-1, 1-2 and 2-3.
            for (int i = 0; i < routePoints.size() - 1; i++) {
                mGoogleMap.addPolyline(new PolylineOptions().add(routePoints.get(i), routePoints.get(i + 1))
                        .width(5.0f).color(Color.BLACK).geodesic(true));
            }
        }
        List<AllBusStopsWithETum> stops = mBusProgressResponse.getAllBusStopsWithETA();
        // mStopLatLngs is never null here, because mBusProgressResponse is only set on the path
        // that runs setRouteData right after.
        for (int i = 0; i < mStopLatLngs.size(); i++) {
            // Example with 5 stops: index 0 gets the origin icon, index 4 the flag and 1 to 3 the
            // stop icon. A single stop gets the origin icon.
            int icon = (i == 0) ? R.mipmap.origin_marker : (i == mStopLatLngs.size() - 1) ? R.mipmap.destination_flag : R.mipmap.bus_stop_loc;
            mGoogleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .position(mStopLatLngs.get(i))
                    .title(stops.get(i).getStoppageName())
                    .icon(BitmapDescriptorFactory.fromBitmap(getMapIcon(icon))));
        }
        List<VehicleList> vehicles = mBusProgressResponse.getVehicleList();
        if (vehicles != null) {
            for (int i = 0; i < vehicles.size(); i++) {
                if (vehicles.get(i).getLatitude() != null && vehicles.get(i).getLongitude() != null) {
                    Marker marker = mGoogleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                            .position(new LatLng(vehicles.get(i).getLatitude(), vehicles.get(i).getLongitude()))
                            .title("Bus no. " + vehicles.get(i).getVehicleRegNo())
                            .icon(BitmapDescriptorFactory.fromBitmap(getMapIcon(R.mipmap.bus_icon))));
                    // The tag is the index in the full vehicle list, so buses skipped for missing
                    // coordinates leave gaps in the tags, but each tag still points to its own
                    // bus.
                    marker.setTag(i);
                    // Stop markers keep the default z-index of 0, so bus markers are drawn above
                    // stops they overlap.
                    marker.setZIndex(1001);
                }
            }
        }
        if (mStopLatLngs.size() > 0) {
            // The camera centres on the middle stop; with 5 or with 4 stops that is index 2.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mStopLatLngs.get(mStopLatLngs.size() / 2), 11.0f));
        }
    }

    /**
     * Decodes the resource anew on every call, once per marker.
     */
    private Bitmap getMapIcon(int icon) {
        return BitmapFactory.decodeResource(getResources(), icon);
    }

    /**
     * A bus marker opens tracking for that bus; other markers keep the map's default behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Stop markers carry no tag, so only bus markers pass this check.
        if (marker.getTag() instanceof Integer) {
            // The tag indexes the current vehicle list; clear() in plotRouteOnMap removes markers
            // from older answers, so the tag and the list always come from the same answer.
            openTrackBus(mBusProgressResponse.getVehicleList().get((Integer) marker.getTag()));
            return true;
        }
        // Returning false leaves the map's usual handling in place, which shows the marker's
        // title.
        return false;
    }

    /**
     * Code 100 carries the route; a null answer or one without stops shows error_route_no.
     */
    @Override
    public void onSuccess(Object response, Integer serviceCode) {
        // Any other service code is ignored.
        if (serviceCode == 100) {
            BusProgressResponse busProgressResponse = (BusProgressResponse) response;
            if (busProgressResponse != null && busProgressResponse.getAllBusStopsWithETA() != null
                    && busProgressResponse.getAllBusStopsWithETA().size() > 0) {
                // An empty answer never replaces a stored one, so the map keeps the last good
                // route while showRouteError hides the panel.
                mBusProgressResponse = busProgressResponse;
                // Must come before plotRouteOnMap, which reads the mStopLatLngs built here.
                setRouteData();
                plotRouteOnMap();
            } else {
                showRouteError();
            }
        }
    }

    @Override
    public void onError(Object error, Integer serviceCode) {
        Log.d("Volley", "Error ->" + error);
        // Failures under other codes are only logged.
        if (serviceCode == 100) {
            showRouteError();
        }
    }

    @Override
    public void showNetworkDialog(int serviceCode) {
        // Passes this activity as the callback together with the code, so a retry comes back
        // through retryOnGettingNetwork.
        openCommonErrorDialog(2, this, serviceCode);
    }

    @Override
    public void retryOnGettingNetwork(int serviceCode) {
        // Does nothing once the presenter has been detached in onDestroy, and retries only the
        // route request.
        if (mPresenter.isViewAttached() && serviceCode == 100) {
            fetchBusRoute();
        }
    }

    /**
     * Rows are the stops (AllBusStopsWithETum) with the buses near each (VehicleList) after it.
     */
    class BusRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The mix of stop and vehicle rows produced by getRouteRows.
         */
        private List<Object> rows;

        BusRouteAdapter(List<Object> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemViewType(int position) {
            // 1 marks a vehicle row; any other object is treated as a stop row.
            return (rows.get(position) instanceof VehicleList) ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 1) {
                return new VehicleHolder(inflater.inflate(R.layout.row_bus_route_vehicle, parent, false));
            }
            return new StopHolder(inflater.inflate(R.layout.row_bus_route_stop, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder class matches the view type chosen in getItemViewType, so each cast gets
            // the row type it expects.
            if (holder instanceof VehicleHolder) {
                ((VehicleHolder) holder).onBind((VehicleList) rows.get(position));
            } else {
                ((StopHolder) holder).onBind((AllBusStopsWithETum) rows.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class StopHolder extends RecyclerView.ViewHolder {
            /**
             * Looked up once per holder and reused each time the holder is recycled.
             */
            TextView tvStopName, tvStopLocality, tvStopEta;

            StopHolder(View view) {
                super(view);
                tvStopName = view.findViewById(R.id.tv_bus_route_stop_name);
                tvStopLocality = view.findViewById(R.id.tv_bus_route_stop_locality);
                tvStopEta = view.findViewById(R.id.tv_bus_route_stop_eta);
            }

            /**
             * The row shows the first ETA; tapping it lists them all, tapping elsewhere opens the
             * stop.
             */
            void onBind(final AllBusStopsWithETum stop) {
                tvStopName.setText(stop.getStoppageName());
                tvStopLocality.setText(stop.getLocality());
                final List<String> etaList = getEtaList(stop.getEta());
                // An empty string is set explicitly, so a recycled holder never keeps the previous
                // stop's ETA.
                tvStopEta.setText(etaList.size() > 0 ? etaList.get(0) : "");
                // Listeners are set again on every bind because holders are recycled; the new one
                // replaces the listener of the row shown before.
                tvStopEta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog receives the stop, the route's destination and the full list
                        // built above, not just the first entry.
                        openBusTimeDialog(AppConstants.EtaDialogConstants.FROM_SCREEN.BUS_ROUTE,
                                new EtaDialog(stop.getStoppageName(), mBusProgressResponse.getRouteDestinationStopName(), etaList));
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBusStopDetails(stop);
                    }
                });
            }
        }

        class VehicleHolder extends RecyclerView.ViewHolder {
            /**
             * Looked up once per holder in the constructor below.
             */
            TextView tvBusNo, tvBusLocation, tvBusOccupancy;

            VehicleHolder(View view) {
                super(view);
                tvBusNo = view.findViewById(R.id.tv_bus_route_vehicle_no);
                tvBusLocation = view.findViewById(R.id.tv_bus_route_vehicle_location);
                tvBusOccupancy = view.findViewById(R.id.tv_bus_route_vehicle_occupancy);
            }

            void onBind(final VehicleList vehicle) {
                tvBusNo.setText(vehicle.getVehicleRegNo());
                tvBusLocation.setText(vehicle.getCurrentLocation());
                // The occupancy is the percentage of the bus that is taken, e.g. "45" shows "45% occupied".
                tvBusOccupancy.setText(TextUtils.isEmpty(vehicle.getOccupancy()) ? ""
                        : getResources().getString(R.string.bus_route_occupancy, vehicle.getOccupancy()));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTrackBus(vehicle);
                    }
                });
            }
        }
    }
}
