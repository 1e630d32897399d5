/*
 * Shows one bus route as a scrollable list of stops with arrival times and as a map with the route
 * line, stop markers and the bus position. onCreate reads the TrackBus from the intent, asks the
 * presenter for route data and schedules a refresh every 45 seconds. Results come back through
 * onSuccess and onError with flag 700 for route data and 203 for SOS; setResponse rebuilds the
 * stop and coordinate lists, and setData then draws the map from them. While tracking runs,
 * TrackBusService sends "eta_updates" broadcasts to ServiceReceiver, which updates the list or
 * closes the screen. Whether tracking or an alarm is active is shared with other screens through
 * SharedPreferenceManager and ApplicationClass.
 */
package com.raltebex.best.bestapplication.ui.trackbus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.raltebex.best.bestapplication.data.pojo.BusStopwithETA;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.pojo.VehicleCurrentLocation;
import com.raltebex.best.bestapplication.data.response.responsedata.ETAVehicleWiseResponse;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.customview.TrackBusBottomDialogFragment;
import com.raltebex.best.bestapplication.ui.sos.SosActivity;
import com.raltebex.best.bestapplication.utils.TrackBusService;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the map callback, the click handler for its own views, and the
 * target of the error dialog's retry callback.
 */
public class TrackBusActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback, TrackBusMvpView, ErrorCallback {
  /**
   * The zoom used for the first camera move to the route's middle stop.
   */
  private int lastZoom = 11;
  private double mBaseLatitude, mBaseLongitude;
  private GoogleMap mGoogleMap;
  private SupportMapFragment mMapFragment;
  /**
   * Stop coordinates in the same order as mBusStopList, so index j on the map and index j in the
   * list name the same stop.
   */
  private List<LatLng> busLatLongList;
  /**
   * Set in onMapReady and cleared after the first route plot, so the camera jumps to the route
   * only once per map.
   */
  private boolean isFirstTime;
  /**
   * Updated on each camera move with the zoom cut to a whole number; for example, 12.7 becomes 12.
   */
  private int currentZoom;
  private String invokedBy;
  /**
   * mTrackbus comes from the intent; mMoreTrackBus is built by saveTrackBusData when tracking
   * starts from the expand-more row.
   */
  private TrackBus mTrackbus, mMoreTrackBus;
  private VehicleCurrentLocation vehicleCurrentLocation;
  /**
   * True only between onResume and onPause; the refresh loop skips fetching while it is false.
   */
  private boolean isVisible;
  private TrackBusPresenter mPresenter;
  @BindView(R.id.tvSos)
  TextView tvSos;
  @BindView(R.id.slidingLayout)
  SlidingUpPanelLayout mSidingUpPanelLayout;
  @BindView(R.id.dragView)
  RelativeLayout mDragView;
  @BindView(R.id.rvTrackedBus)
  RecyclerView rvTrackedBus;
  @BindView(R.id.tvBusDestination)
  TextView tvBusDestination;
  @BindView(R.id.tvBusOrigin)
  TextView tvBusOrigin;
  @BindView(R.id.tvBusType)
  TextView tvBusType;
  @BindView(R.id.tvSearchedRouteNo)
  TextView tvSearchedRouteNo;
  @BindView(R.id.tvExpandMore)
  TextView tvExpandMore;
  @BindView(R.id.ivExpandMore)
  ImageView ivExpandMore;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.layoutExpandMore)
  LinearLayout layoutExpandMore;
  @BindView(R.id.layoutHead)
  RelativeLayout layoutHead;
  TrackedBusRouteAdapter mBusRouteAdapter;
  List<BusStopwithETA> mBusStopList;
  ServiceReceiver serviceReceiver;
  //Handler to call the route api every 45 seconds
  private Handler mHandler = new Handler();
  /**
   * Reposts itself on every run, even while hidden, so the 45-second loop keeps going until
   * onDestroy removes it; only the fetch is skipped while the screen is not visible.
   */
  final Runnable runnable = new Runnable() {
    @Override public void run() {
      if (isVisible) {
        hitRouteDataWS();
      }
      mHandler.postDelayed(runnable, 45000L);
    }
  };

  /**
   * The order matters: views are bound before init uses toolbar and rvTrackedBus, the presenter
   * exists before getBundleData may call it, and setMap runs after init has found mMapFragment.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_track_bus);
    ButterKnife.bind(this);
    ApplicationClass.getInstance().setCurrentActivity(this);
    mPresenter = new TrackBusPresenter();
    mPresenter.attachView(this);
    init();
    setListeners();
    getBundleData();
    setMap();
    //Refresh route data every 45 seconds
    mHandler.postDelayed(runnable, 45000L);
  }

  /**
   * Pairs with onStart, which registers a new receiver and attaches the presenter again.
   */
  @Override protected void onStop() {
    super.onStop();
    unregisterReceiver(serviceReceiver);
    mPresenter.detachView(this);
  }

  /**
   * The three expand-more views share one action, and the label text picks the branch: "start
   * tracking" starts the service, and any other label opens the bottom sheet.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.layoutExpandMore:
      case R.id.ivExpandMore:
      case R.id.tvExpandMore:
        if (tvExpandMore.getText().toString().equals(getString(R.string.start_tracking))) {
          // Tracking runs from the first to the last stop, so it waits until stops have loaded.
          if (mBusStopList == null || mBusStopList.isEmpty()) {
            break;
          }
          // Must come first, because startService reads the bus and stop ids from the
          // mMoreTrackBus it builds.
          saveTrackBusData();
          startService(mMoreTrackBus.getBusNo(), mMoreTrackBus.getRouteName(),
              mMoreTrackBus.getSourceId(), mMoreTrackBus.getDestinationId());
          // Switches the label, so the next tap on these views takes the else branch.
          changeLayoutToTrackBus();
        } else {
          changeLayoutToExpandMore();
        }
        break;

      case R.id.tvSos:
        //send first and last stop ids
        if (mBusStopList != null && mBusStopList.size() > 0) {
          // The SOS call is sent with the first and last stop ids; before the stops load, the tap
          // does nothing.
          mPresenter.informSos(mTrackbus, mBusStopList.get(0).getStoppageId(),
              mBusStopList.get(mBusStopList.size() - 1).getStoppageId(), vehicleCurrentLocation);
        }
        break;

      default:
        break;
    }
  }

  /**
   * Bind all click listeners
   */
  private void setListeners() {
    tvSos.setOnClickListener(this);
    ivExpandMore.setOnClickListener(this);
    tvExpandMore.setOnClickListener(this);
    layoutExpandMore.setOnClickListener(this);
  }

  @Override public void onBackPressed() {
    // Leaving is blocked only when tracking is active for this same bus. Dialog 16 then hands its
    // choice to retryOnGettingNetwork, where case 16 stops tracking and closes the screen.
    if (SharedPreferenceManager.getInstance().getBusTrackingStatus()
        && SharedPreferenceManager.getInstance()
        .getTrackedBusBusRegNo().equals(mTrackbus.getBusNo())) {
      openCommonErrorDialog(16, this,
          16);
    } else {
      super.onBackPressed();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here. The action bar will
    // automatically handle clicks on the Home/Up button, so long
    // as you specify a parent activity in AndroidManifest.xml.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    isVisible = true;
    // The adapter's inflater and several toasts use ApplicationClass's current activity, so it is
    // set again on each return to the screen.
    ApplicationClass.getInstance().setCurrentActivity(this);
  }

  @Override protected void onPause() {
    super.onPause();
    isVisible = false;
  }

  /**
   * Removing the runnable ends the refresh loop that onCreate started; the presenter is detached
   * again, which is guarded against a missing presenter.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (mPresenter != null) {
      mPresenter.detachView(this);
    }
    if (mHandler != null) {
      mHandler.removeCallbacks(runnable);
    }
  }

  @Override public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
    super.onSaveInstanceState(savedInstanceState, outPersistentState);
    // Uses the same keys as the intent extras read in getBundleData.
    savedInstanceState.putParcelable("TRACK_BUS", mTrackbus);
    savedInstanceState.putString("INVOKED_BY_PARAM", invokedBy);
  }

  /**
   * A fresh receiver per start. It only hears "eta_updates". From API 33 it is registered as not
   * exported; before that it takes only senders holding the app's own signature permission, so
   * only in-app broadcasts reach it. The presenter, detached in onStop, is attached again.
   */
  @Override protected void onStart() {
    super.onStart();
    mPresenter.attachView(this);
    serviceReceiver = new ServiceReceiver();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("eta_updates");

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(serviceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(serviceReceiver, intentFilter,
          getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
    }
  }

  /**
   * Method to get object and invokedBy value from the previous screen as an intent parameter
   */
  private void getBundleData() {
    // Without extras nothing is fetched and the no-data view is not shown either; only the map
    // setup and the refresh timer run.
    Bundle mBundle = getIntent().getExtras();
    if (mBundle != null) {
      mTrackbus = mBundle.getParcelable("TRACK_BUS");
      invokedBy = mBundle.getString("INVOKED_BY_PARAM");

      // Fills the route number and type before any branch, so they show even if no response ever
      // arrives.
      setBundleData();
      if (invokedBy != null) {
        switch (invokedBy) {
          case "INVOKED_BY_EXPLORE":
          case "INVOKED_BY_BUS_ROUTE":
            // The expand-more row is offered only when no bus is being tracked anywhere in the
            // app, so two tracking sessions are not started.
            if (!SharedPreferenceManager.getInstance().getBusTrackingStatus()) {
              layoutExpandMore.setVisibility(View.VISIBLE);
              findViewById(R.id.viewExpandMoreDivider).setVisibility(View.VISIBLE);
            } else {
              layoutExpandMore.setVisibility(View.GONE);
              findViewById(R.id.viewExpandMoreDivider).setVisibility(View.GONE);
            }
            break;
          // A journey starts tracking at once with the given TrackBus; ServiceReceiver hides the
          // progress shown here when the first broadcast arrives.
          case "INVOKED_BY_JOURNEY":
            mTrackbus.setJourneyInvoked(true);
            showProgress(getString(R.string.loading));
            startService(mTrackbus.getBusNo(), mTrackbus.getRouteName(), mTrackbus.getSourceId(),
                mTrackbus.getDestinationId());
            changeLayoutToTrackBus();
            break;
        }
      }
      //HIT ROUTE API HERE
      fetchBusStopList();
    }
  }

  /**
   * With no TrackBus to ask for, the panel and header are hidden instead.
   */
  private void fetchBusStopList() {
    if (mTrackbus != null) {
      mPresenter.fetchBusStops(mTrackbus);
    } else {
      setNoDataView();
    }
  }

  /**
   * The current-location marker and camera are placed first; isFirstTime then lets the first route
   * plot move the camera to the route.
   */
  @Override public void onMapReady(final GoogleMap googleMap) {
    mGoogleMap = googleMap;
    currentZoom = lastZoom;
    // Limits how far the user can zoom in, to level 15.
    mGoogleMap.setMaxZoomPreference(15);
    addCurrentLocationMarker();
    isFirstTime = true;
    mGoogleMap.setOnCameraIdleListener(() -> {
    });
    mGoogleMap.setOnCameraMoveListener(() -> {
      CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
      currentZoom = (int) cameraPosition.zoom;
    });
  }

  /**
   * Clears the saved tracked-bus fields and the running flag, so onBackPressed and the expand-more
   * row treat tracking as off.
   */
  private void resetTrackingData() {
    SharedPreferenceManager.getInstance().setBusTrackingStatus(false);
    SharedPreferenceManager.getInstance().setTrackedBusRegNo("");
    SharedPreferenceManager.getInstance().setTrackedBusRouteName("");
    SharedPreferenceManager.getInstance().setTrackedBusSourceId("");
    SharedPreferenceManager.getInstance().setTrackedBusDestinationId("");
    ApplicationClass.getInstance().setTrackingServiceRunning(false);
  }

  /**
   * Clears every saved alarm field and the alarm time, and also clears the tracking-service
   * running flag.
   */
  private void resetAlarmData() {
    if (ApplicationClass.getInstance() != null) {
      SharedPreferenceManager.getInstance().setAlarmStatus(false);
      SharedPreferenceManager.getInstance().setAlarmBusDestinationId("");
      SharedPreferenceManager.getInstance().setAlarmStoppageId("");
      SharedPreferenceManager.getInstance().setAlarmBusSourceId("");
      SharedPreferenceManager.getInstance().setAlarmBusRouteName("");
      SharedPreferenceManager.getInstance().setAlarmBusRegNo("");
      SharedPreferenceManager.getInstance().setAlarmTime(0);
      ApplicationClass.getInstance().setTrackingServiceRunning(false);
    }
  }

  /**
   * A journey screen passes its own TrackBus; otherwise it passes the mMoreTrackBus built when
   * tracking started here.
   */
  private void changeLayoutToExpandMore() {
    TrackBusBottomDialogFragment dialogFragment = TrackBusBottomDialogFragment.newInstance();
    Bundle bundle = new Bundle();
    if (invokedBy != null && invokedBy.equals("INVOKED_BY_JOURNEY")) {
      bundle.putParcelable("TRACK_BUS", mTrackbus);
    } else {
      bundle.putParcelable("TRACK_BUS", mMoreTrackBus);
    }
    dialogFragment.setArguments(bundle);
    dialogFragment.show(getSupportFragmentManager(), "track_bus_bottom_fragment");
  }

  private void changeLayoutToTrackBus() {
    tvSos.setVisibility(View.VISIBLE);
    tvExpandMore.setText(R.string.more_options);
    ivExpandMore.setImageResource(R.mipmap.ic_more);
  }

  // Start path tracking
  private void startService(String busNo, String routeName, String sourceId, String destinationId) {
    mPresenter.setTrackBusReqInfo(busNo, routeName, sourceId, destinationId);
    ApplicationClass.getInstance().setTrackingServiceRunning(true);
    Intent intent = new Intent(TrackBusActivity.this, TrackBusService.class);
    intent.putExtra("eta_Service_type", "get_eta");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ContextCompat.startForegroundService(this, intent);
    } else {
      startService(intent);
    }
  }

  /**
   * Set bundle data to UI
   */
  private void setBundleData() {
    if (mTrackbus != null) {
      tvSearchedRouteNo.setText(mTrackbus.getRouteDisplayName());
      tvBusType.setText(mTrackbus.getRouteType());
    }
  }

  /*
   * handle response and parse it for showing bus route and stops list
   *
   */
  private void setResponse(ETAVehicleWiseResponse response) {
    // busLatLongList is cleared so it holds only this response's stops. mBusStopList is then
    // replaced by the response's list, and may become null.
    if (mBusStopList == null) {
      mBusStopList = new ArrayList<>();
    }
    if (busLatLongList == null) {
      busLatLongList = new ArrayList<>();
    }
    // Drop stop coordinates of the previous response
    busLatLongList.clear();

    mBusStopList = response.getStoppageDtlList();
    if (mBusStopList != null && mBusStopList.size() > 0) {

      // The index of the first stop marked as upcoming. For example, flags 0,0,1,1 give 2. If no
      // stop is upcoming it stays -1, so no row shows the bus.
      int busPosition = -1;

      for (int i = 0; i < mBusStopList.size(); i++) {
        if (busPosition == -1 && mBusStopList.get(i).getIsUpcoming() == 1) {
          busPosition = i;
        }
        // Coordinates arrive as strings; a value that is not a number throws NumberFormatException
        // out of this method.
        busLatLongList.add(new LatLng(Double.parseDouble(mBusStopList.get(i).getLatitude()),
            Double.parseDouble(mBusStopList.get(i).getLongitude())));
      }
      setBusStopList(busPosition);
    }
    // Set even when the stop list is empty. SOS, alarms and the bus marker read it.
    vehicleCurrentLocation = response.getVehiclesCurrentLocation();
  }

  /**
   * A new adapter is built for each response. The list scrolls only when the bus is past the first
   * row.
   */
  private void setBusStopList(int busPosition) {
    tvBusOrigin.setText(mBusStopList.get(0).getStoppageName());
    tvBusDestination.setText(mBusStopList.get(mBusStopList.size() - 1).getStoppageName());
    mBusRouteAdapter = new TrackedBusRouteAdapter(mBusStopList, busPosition);
    rvTrackedBus.setAdapter(mBusRouteAdapter);
    if (busPosition > 0) {
      rvTrackedBus.scrollToPosition(busPosition);
    }
  }

  //Converts route geometry into coordinates and plots the route
  private void setData(List<String> routeGeomList) {
    List<LatLng> latLngs = createLatLongList(routeGeomList, " ");
    plotRouteOnMap(busLatLongList, latLngs);
  }

  /**
   * Hides the toolbar title and shows the up arrow, which onOptionsItemSelected sends to
   * onBackPressed.
   */
  private void init() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
    mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rvTrackedBus.setLayoutManager(mLinearLayoutManager);
    mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map);
  }

  /**
   * Hides the sliding panel, the expand-more row and the header, and makes the panel ignore taps.
   */
  private void setNoDataView() {
    mDragView.setClickable(false);
    mSidingUpPanelLayout.setClickable(false);
    mSidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    layoutExpandMore.setVisibility(View.GONE);
    findViewById(R.id.viewExpandMoreDivider).setVisibility(View.GONE);
    layoutHead.setVisibility(View.GONE);
  }

  /**
   * Method to check location
   * and load the map once it is known
   */
  private void setMap() {
    mBaseLatitude = ApplicationClass.getInstance().getmLatitude();
    mBaseLongitude = ApplicationClass.getInstance().getmLongitude();
    if (mBaseLatitude != 0 && mBaseLongitude != 0) {
      mMapFragment.getMapAsync(this);
    }
  }

  //Plot route polyline and stop markers on map
  private void plotRouteOnMap(List<LatLng> stopPoints, List<LatLng> routePoints) {
    if (mGoogleMap != null) {
      try {
        // Draws one two-point line per neighbouring pair, so n points give n-1 segments and fewer
        // than two give none. Errors are swallowed, so a failed line still lets the stops be
        // drawn.
        for (int i = 0; i < routePoints.size() - 1; i++) {
          mGoogleMap.addPolyline(new PolylineOptions().add(routePoints.get(i), routePoints.get(i + 1))
              .width(5.0F)
              .color(Color.BLACK)
              .geodesic(true));
        }
      } catch (Exception e) {
      }
      try {
        if (stopPoints != null && stopPoints.size() > 0) {
          for (int j = 0; j < stopPoints.size(); j++) {
            // Each marker's title is the name at the same index in mBusStopList. The first stop
            // gets the start icon and the last stop the end icon; with a single stop, only the
            // start icon is used.
            if (j == 0) {
              mGoogleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                  .position(stopPoints.get(j))
                  .title(mBusStopList.get(j).getStoppageName())
                  .icon(BitmapDescriptorFactory.fromBitmap(
                      resizeMapIcons(R.mipmap.ic_bus_stop_start))));
            } else if (j == stopPoints.size() - 1) {
              mGoogleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                  .position(stopPoints.get(j))
                  .icon(BitmapDescriptorFactory.fromBitmap(
                      resizeMapIcons(R.mipmap.stop_marker_last)))
                  .title(mBusStopList.get(j).getStoppageName()));
            } else {
              mGoogleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                  .position(stopPoints.get(j))
                  .icon(BitmapDescriptorFactory.fromBitmap(
                      resizeMapIcons(R.mipmap.stop_marker)))
                  .title(mBusStopList.get(j).getStoppageName()));
            }
          }
          // Integer division picks the middle stop: 7 stops give index 3, and 6 stops also give 3.
          int middle = stopPoints.size() / 2;
          if (isFirstTime) {
            isFirstTime = false;
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(stopPoints.get(middle), lastZoom));
          }
        }
      } catch (Exception e) {
      }
      // Drawn last, with a high z-index, so the bus sits above the stop markers.
      addBusMarkers();
    }
  }

  /**
   * The map is cleared at once, and the response redraws the route. The clear also removes the
   * current-location marker, which only onMapReady adds.
   */
  private void hitRouteDataWS() {
    //Refresh route data and clear the map
    if (mTrackbus != null) {
      mPresenter.fetchBusStops(mTrackbus);
    }
    if (mGoogleMap != null) {
      mGoogleMap.clear();
    }
  }

  //Method to add current location on map
  private void addCurrentLocationMarker() {
    // Uses the base coordinates that setMap read before it requested the map.
    LatLng latLng = new LatLng(mBaseLatitude, mBaseLongitude);
    mGoogleMap.addMarker(new MarkerOptions().position(latLng)
        .title("Current Location")
        .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(R.mipmap.ic_current_location))));
    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11.0F));
  }

  /**
   * Adds markers to the map. These markers represent bus positions on the map
   */
  private void addBusMarkers() {
    // With no known vehicle position, no bus marker is drawn.
    if (vehicleCurrentLocation != null) {
      LatLng mLatLng = new LatLng(Double.parseDouble(vehicleCurrentLocation.getLatitude()),
          Double.parseDouble(vehicleCurrentLocation.getLongitude()));
      mGoogleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
          .position(mLatLng)
          .title("Bus no. " + vehicleCurrentLocation.getVehicleRegNo())
          .icon(BitmapDescriptorFactory.fromBitmap(
              resizeMapIcons(R.mipmap.bus_ordinary, 50, 50))))
          .setZIndex(1001);
    }
  }

  /**
   * Adapter class for rendering bus route with location icons
   */
  class TrackedBusRouteAdapter extends RecyclerView.Adapter<TrackedBusRouteAdapter.Holder> {
    private List<BusStopwithETA> busStopList;
    private int busPosition;
    private OnItemClickListener<BusStopwithETA> onItemClickListener;

    void setOnItemClickListener(OnItemClickListener<BusStopwithETA> onItemClickListener) {
      this.onItemClickListener = onItemClickListener;
    }

    TrackedBusRouteAdapter(List<BusStopwithETA> busStopList, int busPosition) {
      this.busStopList = busStopList;
      this.busPosition = busPosition;
    }

    @Override public void onBindViewHolder(@NonNull Holder holder, int position) {
      holder.onBind(busStopList.get(position));
      // An alarm needs a known vehicle: its registration and route name come from
      // vehicleCurrentLocation. Only journey screens send source and destination ids; other
      // screens send empty strings.
      holder.ivAlertBusStop.setOnClickListener(v -> {
        if (vehicleCurrentLocation != null) {
          AlarmInfo alarmInfo = new AlarmInfo();
          alarmInfo.setFromScreen("track_bus");
          if (invokedBy.equals("INVOKED_BY_JOURNEY")) {
            alarmInfo.setSourceId(mTrackbus.getSourceId());
            alarmInfo.setDestinationId(mTrackbus.getDestinationId());
          } else {
            alarmInfo.setSourceId("");
            alarmInfo.setDestinationId("");
          }
          alarmInfo.setStoppageId(busStopList.get(position).getStoppageId());
          alarmInfo.setBusRegNo(vehicleCurrentLocation.getVehicleRegNo());
          alarmInfo.setRouteName(vehicleCurrentLocation.getRouteName());
          alarmInfo.setStopName(busStopList.get(position).getStoppageName());
          setAlarm(alarmInfo);
        } else {
          Toast.makeText(ApplicationClass.getInstance().getCurrentActivity(),
              getResources().getString(R.string.msg_bus_location_unavailable), Toast.LENGTH_SHORT)
              .show();
        }
      });
    }

    @NonNull @Override public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Inflates rows through ApplicationClass's current activity, which onCreate and onResume set
      // to this screen.
      return new Holder(LayoutInflater.from(ApplicationClass.getInstance().getCurrentActivity())
          .inflate(R.layout.row_tracked_bus_stop, parent, false));
    }

    @Override public int getItemCount() {
      return busStopList.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
      @BindView(R.id.layoutTopConnector)
      LinearLayout layoutTopConnector;
      @BindView(R.id.layoutConnector)
      LinearLayout layoutConnector;
      @BindView(R.id.tvBusStopName)
      TextView tvBusStopName;
      @BindView(R.id.tvEta)
      TextView tvEta;
      @BindView(R.id.tvBusStopLocality)
      TextView tvBusStopLocality;
      @BindView(R.id.ivLocationIcon)
      ImageView ivLocationIcon;
      @BindView(R.id.ivAlertBusStop)
      ImageView ivAlertBusStop;
      @BindView(R.id.ivBus)
      ImageView ivBus;
      @BindView(R.id.viewTop)
      View viewTop;

      Holder(View view) {
        super(view);
        ButterKnife.bind(this, view);
      }

      /**
       * Rows are reused, so each branch sets every view it touches. First row: a passed stop hides
       * the top line. Last row: destination icon and no connector below. Middle rows: both lines
       * are shown again.
       */
      void onBind(BusStopwithETA stopData) {
        tvBusStopName.setText(stopData.getStoppageName());
        tvBusStopName.setSelected(true);
        if (!stopData.getLocality().isEmpty()) {
          tvBusStopLocality.setText(stopData.getLocality());
        }

        if (getAdapterPosition() == 0) {
          if (stopData.getIsUpcoming() == 0) {
            viewTop.setVisibility(View.GONE);
            fadeBusStop();
          }
        } else if (getAdapterPosition() == busStopList.size() - 1) {
          ivLocationIcon.setImageResource(R.drawable.ic_destination_stop);
          layoutConnector.setVisibility(View.GONE);
        } else {
          viewTop.setVisibility(View.VISIBLE);
          layoutConnector.setVisibility(View.VISIBLE);
          ivLocationIcon.setImageResource(R.drawable.ic_route_stop);
        }

        // A passed stop is faded. For an upcoming stop the ETA gets a singular or plural unit: "1"
        // reads as 1 minute, "7" as 7 minutes.
        if (stopData.getIsUpcoming() == 0) {
          fadeBusStop();
        } else {
          unfadeBusStop();
          if (!TextUtils.isEmpty(stopData.getEta())) {

            if (Integer.parseInt(stopData.getEta()) == 1) {
              tvEta.setText(stopData.getEta() + " " + ApplicationClass.getInstance()
                  .getCurrentActivity()
                  .getResources()
                  .getString(R.string.minute));
            } else {
              tvEta.setText(stopData.getEta() + " " + ApplicationClass.getInstance()
                  .getCurrentActivity()
                  .getResources()
                  .getString(R.string.minutes));
            }
            // Runs after unfadeBusStop has shown the alert, so it decides in the end: an ETA of 5
            // hides the alert button and 6 shows it.
            if (Integer.parseInt(stopData.getEta()) <= 5) {
              ivAlertBusStop.setVisibility(View.GONE);
            } else {
              ivAlertBusStop.setVisibility(View.VISIBLE);
            }
          } else {
            // Clears any ETA left from an earlier stop that used this row.
            tvEta.setText("");
          }
        }

        // Only the row at busPosition shows the bus; with -1 no row does.
        if (busPosition == getAdapterPosition()) {
          ivBus.setVisibility(View.VISIBLE);
        } else {
          ivBus.setVisibility(View.GONE);
        }
      }

      @Override public void onClick(View v) {
        onItemClickListener.onClick(getAdapterPosition(), busStopList.get(getAdapterPosition()), v);
      }

      /**
       * Dims the name and locality to 30% and hides the ETA and alert for a stop the bus has
       * passed.
       */
      private void fadeBusStop() {
        tvEta.setVisibility(View.GONE);
        ivAlertBusStop.setVisibility(View.GONE);
        tvBusStopName.setAlpha(0.3f);
        tvBusStopLocality.setAlpha(0.3f);
        ivLocationIcon.setImageResource(R.drawable.ic_bus_stop_passed);
      }

      /**
       * Restores full opacity and the icon that suits the position, undoing a fade left on a
       * reused row.
       */
      private void unfadeBusStop() {
        tvEta.setVisibility(View.VISIBLE);
        ivAlertBusStop.setVisibility(View.VISIBLE);
        tvBusStopName.setAlpha(1.0f);
        tvBusStopLocality.setAlpha(1.0f);
        ivLocationIcon.setImageResource(
            getAdapterPosition() == busStopList.size() - 1 ? R.drawable.ic_destination_stop : R.drawable.ic_route_stop);
      }
    }
  }

  /**
   * For 700, the order matters: setResponse builds the stop coordinates before setData draws them.
   * A null response shows the no-data view and error dialog 15, whose retry fetches again; on a
   * journey it also clears the saved tracking state. A 203 reply opens the SOS screen.
   */
  @Override public void onSuccess(Object response, Integer flag) {
    super.onSuccess(response, flag);
    switch (flag) {
      // ETA vehicle wise
      case 700:
        if (response != null) {
          ETAVehicleWiseResponse etaVehicleWiseResponse = (ETAVehicleWiseResponse) response;
          setResponse(etaVehicleWiseResponse);
          setData(etaVehicleWiseResponse.getRouteGeom());
          setBundleData();

          if (!SharedPreferenceManager.getInstance().getBusTrackingStatus()) {
            layoutExpandMore.setVisibility(View.VISIBLE);
            findViewById(R.id.viewExpandMoreDivider).setVisibility(View.VISIBLE);
          }
          layoutHead.setVisibility(View.VISIBLE);
        } else {
          setNoDataView();
          ((BaseActivity) ApplicationClass.getInstance()
              .getCurrentActivity()).openCommonErrorDialog(15, this,
              700);

          if (invokedBy != null
              && invokedBy.equals("INVOKED_BY_JOURNEY")
              && SharedPreferenceManager.getInstance().getBusTrackingStatus()
              && ApplicationClass.getInstance() != null) {
            SharedPreferenceManager.getInstance().setBusTrackingStatus(false);
            SharedPreferenceManager.getInstance().setTrackedBusRegNo("");
            SharedPreferenceManager.getInstance().setTrackedBusRouteName("");
            SharedPreferenceManager.getInstance().setTrackedBusSourceId("");
            SharedPreferenceManager.getInstance().setTrackedBusDestinationId("");
            ApplicationClass.getInstance().setTrackingServiceRunning(false);
          }
        }
        break;
      // SOS
      case 203:
        startActivity(new Intent(ApplicationClass.getInstance().getCurrentActivity(), SosActivity.class));
        break;
    }
  }

  /**
   * Failed route data hides the panel and shows dialog 3, with 700 as its retry flag; a failed SOS
   * only shows a toast.
   */
  @Override public void onError(Object error, Integer flag) {
    Log.d("Volley", "Error ->" + error);
    switch (flag) {
      case 700:
        setNoDataView();
        ((BaseActivity) ApplicationClass.getInstance()
            .getCurrentActivity()).openCommonErrorDialog(3, this,
            700);
        break;
      case 203:
        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        break;
    }
  }

  /**
   * Acts only while the presenter has this view. 700 fetches the route again and 203 resends the
   * SOS. 16, from the back-press dialog, clears the alarm and tracking state, stops
   * TrackBusService and closes the screen.
   */
  @Override public void retryOnGettingNetwork(int flag) {
    if (mPresenter.isViewAttached()) {
      switch (flag) {
        case 700:
          fetchBusStopList();
          break;
        case 203:
          mPresenter.informSos(mTrackbus, mBusStopList.get(0).getStoppageId(),
              mBusStopList.get(mBusStopList.size() - 1).getStoppageId(), vehicleCurrentLocation);
          break;
        case 16:
          //Reset alarm data
          resetAlarmData();

          //stop tracking
          resetTrackingData();

          stopService(new Intent(TrackBusActivity.this, TrackBusService.class));
          Toast.makeText(ApplicationClass.getInstance(),
              getResources().getString(R.string.tracking_stopped), Toast.LENGTH_SHORT).show();
          finish();

          break;
      }
    }
  }

  @Override public void showNetworkDialog(int retrofitTypeIdentifier) {
    // Passes the presenter's request identifier as the retry flag, so retryOnGettingNetwork
    // repeats the same request.
    openCommonErrorDialog(2, this, retrofitTypeIdentifier);
  }

  /**
   * Source and destination come from the first and last stops. Fare is fixed at "30" and rating at
   * "0", and the route and bus fields are copied from mTrackbus. The caller makes sure the list is
   * not empty.
   */
  private void saveTrackBusData() {
    mMoreTrackBus = new TrackBus();
    if (mBusStopList != null) {
      mMoreTrackBus.setSource(mBusStopList.get(0).getStoppageName());
      mMoreTrackBus.setDestination(mBusStopList.get(mBusStopList.size() - 1).getStoppageName());
      mMoreTrackBus.setSourceId(mBusStopList.get(0).getStoppageId());
      mMoreTrackBus.setDestinationId(mBusStopList.get(mBusStopList.size() - 1).getStoppageId());
      mMoreTrackBus.setFare("30");
      mMoreTrackBus.setDateTime(getCurrentDateTime());
      mMoreTrackBus.setRating("0");
      mMoreTrackBus.setRouteId(mTrackbus.getRouteId());
      mMoreTrackBus.setRouteDisplayName(mTrackbus.getRouteDisplayName());
      mMoreTrackBus.setBusNo(mTrackbus.getBusNo());
      mMoreTrackBus.setTime(getCurrentTime());
      mMoreTrackBus.setDate(getCurrentDate());
      mMoreTrackBus.setRouteName(mTrackbus.getRouteName());

      mPresenter.setTrackBusData(mMoreTrackBus);
    }
  }

  //Decode map icon bitmaps
  public Bitmap resizeMapIcons(int resourceId) {
    // Decodes the icon at its resource size, using the current activity's resources.
    return BitmapFactory.decodeResource(
        ApplicationClass.getInstance().getCurrentActivity().getResources(), resourceId);
  }

  public Bitmap resizeMapIcons(int resourceId, int width, int height) {
    // Decodes the icon with this activity's resources.
    return BitmapFactory.decodeResource(getResources(), resourceId);
  }

  /**
   * Any broadcast hides the progress first. eta_success refreshes the stop list only when this
   * screen's bus is the tracked bus, and does not redraw the map. track_finish closes the screen
   * only for a matching bus number; no_eta always closes it.
   */
  private class ServiceReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      //stop any progress bar
      hideProgress();
      //take data from service intent and show here
      if (intent != null) {
        if (intent.getAction().equals("eta_updates")) {
          String responseType = intent.getStringExtra("service_response_type");
          if (!TextUtils.isEmpty(responseType)) {
            if (responseType.equals("eta_success")) {
              //show ui update
              if (mTrackbus != null && mTrackbus.getBusNo()
                  .equals(SharedPreferenceManager.getInstance().getTrackedBusBusRegNo())) {
                ETAVehicleWiseResponse etaVehicleWiseResponse =
                    (ETAVehicleWiseResponse) intent.getSerializableExtra("TRACK_BUS");
                if (etaVehicleWiseResponse != null) {
                  setResponse(etaVehicleWiseResponse);
                } else {
                  setNoDataView();
                }
              }
            } else if (responseType.equals("track_finish")) {
              //if currently running track bus journey is not of same bus, don't close
              Toast.makeText(ApplicationClass.getInstance().getCurrentActivity(),
                  getResources().getString(R.string.tracking_finished), Toast.LENGTH_SHORT).show();

              if (mTrackbus != null
                  && !TextUtils.isEmpty(intent.getStringExtra("bus_no"))
                  && mTrackbus.getBusNo().equals(intent.getStringExtra("bus_no"))) {
                finish();
              }
            } else if (responseType.equals("no_eta")) {
              finish();
            }
          }
        }
      }
    }
  }
}
