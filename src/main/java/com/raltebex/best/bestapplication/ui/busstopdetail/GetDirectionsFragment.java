/*
 * Shows a map with the user's position and a bus stop, and draws the route between them as black
 * line segments. After the view is created, it reads the stop coordinates from its arguments, asks
 * for the map asynchronously and asks the host activity to fetch route points. The response
 * arrives in swapDirections and is kept in getDirections. Drawing happens in onMapReady if the
 * response came first, or in swapDirections if the map came first, so either order draws the
 * route. An empty route opens the shared error dialog with request code 300, and its retry fetches
 * again.
 */
package com.raltebex.best.bestapplication.ui.busstopdetail;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopGetDirectionsResponseData;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

public class GetDirectionsFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener,ErrorCallback, GoogleMap.OnMarkerClickListener {

    //Data
    private double mLatitude, mLongitude;
    double mBaseLatitude,mBaseLongitude;
    private double mCurrentUserLatitude,mCurrentUserLongitude;
    /**
     * True hides the plan-from-here row. It is read from the "hide_plan_button" argument and stays
     * false when there are no arguments.
     */
    private boolean showHidePlanBtn;
    /**
     * Latest route response. It stays null until swapDirections gets a non-null object, and both
     * swapDirections and onMapReady draw from it.
     */
    private BusStopGetDirectionsResponseData getDirections;

    //Views
    private SupportMapFragment mMapFragment;
    /**
     * Null until onMapReady runs. swapDirections and setDirections check it before drawing.
     */
    private GoogleMap mGoogleMap;
    private ImageView ivPlanFromHere;
    private TextView tvPlanFromHere;
    private LinearLayout layoutPlanFromHere;

    public GetDirectionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_get_directions, container, false);

        // The map is looked up in the child fragment manager because it is nested in this
        // fragment's layout. If it is absent, showMap does nothing and no marker or route is
        // drawn.
        mMapFragment = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.map);
        ivPlanFromHere = view.findViewById(R.id.ivPlanFromHere);
        tvPlanFromHere = view.findViewById(R.id.tvPlanFromHere);
        layoutPlanFromHere = view.findViewById(R.id.layoutPlanFromHere);

        // Captured once, when the view is created. addCustomMarker places the user marker from
        // these values, not from later location updates.
        mCurrentUserLatitude = ApplicationClass.getInstance().getmLatitude();
        mCurrentUserLongitude = ApplicationClass.getInstance().getmLongitude();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the stop coordinates stay 0.0, so fetchDirectionPoints sends no
        // request.
        if (getArguments() != null) {
            mLatitude = getArguments().getDouble("bus_stop_lat");
            mLongitude = getArguments().getDouble("bus_stop_longitude");
            showHidePlanBtn = getArguments().getBoolean("hide_plan_button");
        }
        if (showHidePlanBtn) {
            layoutPlanFromHere.setVisibility(View.GONE);
        }

        ivPlanFromHere.setOnClickListener(this);
        tvPlanFromHere.setOnClickListener(this);
        layoutPlanFromHere.setOnClickListener(this);

        // The map request and the route fetch are independent, and whichever finishes last
        // triggers the drawing.
        showMap();
        fetchDirectionPoints();
    }

    public void showMap() {
        if (mMapFragment != null) {
            mMapFragment.getMapAsync(this);
        }
    }

    /**
     * The camera centres on the user at zoom 17, not on the stop. The stop marker gets the green
     * pin and no title.
     */
    private void addCustomMarker() {

        LatLng latLng = new LatLng(mCurrentUserLatitude,mCurrentUserLongitude);
        mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                .title( "Current Location")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_current_location_icon))));
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));

        latLng = new LatLng(mLatitude,mLongitude);
        mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng) /* Marker Position **/
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.drawable.ic_green_pin)))); /* Icon of the marker **/




    }


    @Override
    public void onClick(View view) {
        // All three views of the plan row forward to the host's planFromHere. The cast assumes the
        // current activity is a BusStopDetailsActivity.
        switch (view.getId()) {
            case R.id.ivPlanFromHere:
            case R.id.layoutPlanFromHere:
            case R.id.tvPlanFromHere:
                ((BusStopDetailsActivity)ApplicationClass.getInstance().getCurrentActivity()).planFromHere();
                break;

        }
    }



    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Polylines appear here only if a response arrived before the map. The markers are added
        // after the route.
        setDirections();
        addCustomMarker();
        googleMap.setOnMarkerClickListener(this);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes every marker tap, so the map's default reaction (info window,
        // camera move) does not happen.
        return true;
    }

    public void fetchDirectionPoints() {
        // A coordinate of exactly 0.0 counts as unset. The values go out as strings, so 19.07 is
        // sent as "19.07".
        if(mLatitude!=0.0&&mLongitude!=0.0) {
            ((BusStopDetailsActivity)ApplicationClass.getInstance().getCurrentActivity()).fetchDirectionPoints(String.valueOf(mLatitude), String.valueOf(mLongitude));
        }
    }

    public void swapDirections(Object object){
        // A null result shows a long toast and keeps any earlier response in getDirections.
        if(object!=null) {
            getDirections = (BusStopGetDirectionsResponseData) object;
            // Without the map yet, the map asked for in onViewCreated draws them in onMapReady.
            if (mGoogleMap != null) {
                setDirections();
            }
        }else{
            Toast.makeText(ApplicationClass.getInstance().getCurrentActivity(), R.string.something_went_wrong,Toast.LENGTH_LONG).show();
        }
    }

    public void setDirections(){
        if(getDirections!=null) {
            // A null or empty point list opens the error dialog with code 300.
            // retryOnGettingNetwork maps that code back to fetchDirectionPoints.
            if (getDirections.getPathPoints() != null && getDirections.getPathPoints().size() > 0) {
                List<String> listOfPaths = getDirections.getPathPoints();

                List<LatLng> listOfLatLon = new ArrayList<>();
                double startLat=ApplicationClass.getInstance().getmLatitude();
                double startLng=ApplicationClass.getInstance().getmLongitude();
                // Parsing the point strings into LatLng values is left to
                // BaseActivity.createLatLongList, with "," as the separator.
                List<LatLng> latLangs= ((BaseActivity)ApplicationClass.getInstance().getCurrentActivity()).createLatLongList(listOfPaths,",");
                if (latLangs.size() > 0) {
                    listOfLatLon.addAll(latLangs);
                }
                if(mGoogleMap !=null){
                    // Each consecutive pair of points becomes one 5-pixel geodesic segment. For
                    // example, 4 points draw 3 segments, and a single point draws none.
                    for (int z = 0; z <listOfLatLon.size()-1; z++){
                        LatLng current=listOfLatLon.get(z);
                        LatLng next=listOfLatLon.get(z+1);
                        mGoogleMap.addPolyline(new PolylineOptions()
                                .add( new LatLng(current.latitude, current.longitude), new LatLng(next.latitude, next.longitude))
                                .width(5)
                                .color( Color.BLACK)
                                .geodesic(true));
                    }
                }
            }else{
                ((BaseActivity)ApplicationClass.getInstance().getCurrentActivity()).openCommonErrorDialog(3,this, 300);
            }
        }
    }


    @Override
    public void retryOnGettingNetwork(int requestCode) {
        // Only code 300 is retried, and any other code is ignored.
        switch (requestCode){
            case 300:
                fetchDirectionPoints();
                break;
        }
    }
}
