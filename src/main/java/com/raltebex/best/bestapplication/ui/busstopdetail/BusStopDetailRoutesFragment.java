/*
 * Loads and shows the routes serving one bus stop. onCreate reads the stop and a flag that hides
 * the plan-from-here control from the arguments, then schedules the periodic refresh. onCreateView
 * binds the views and asks the current activity, cast to BusStopDetailsActivity, for the route
 * list. A response handed to swapRouteList is shown either as a list or as an empty page. A row's
 * clock icon opens a dialog of every vehicle's ETA, and a row tap opens BusRouteActivity for that
 * route. Except for switchActivity, calls into an activity go through ApplicationClass's current
 * activity rather than getActivity().
 */
package com.raltebex.best.bestapplication.ui.busstopdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.EtaDialog;
import com.raltebex.best.bestapplication.data.pojo.NearestBusStop;
import com.raltebex.best.bestapplication.data.pojo.RouteOnBusStop;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.pojo.VehicleDetail;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopWithETAResponse;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.busroute.BusRouteActivity;
import com.raltebex.best.bestapplication.utils.AppConstants;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the routes serving one bus stop, reloaded every 45 seconds while BusStopDetailsActivity is
 * visible.
 */
public class BusStopDetailRoutesFragment extends Fragment implements View.OnClickListener, ErrorCallback {
    /**
     * Found by findViewById in onCreateView rather than bound by ButterKnife; it is null until
     * then, which setRouteNoList checks.
     */
    private RecyclerView mRouteListRv;
    /**
     * These three empty-page fields are filled by ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.layout_empty_page)
    LinearLayout mNoDataLayout;
    @BindView(R.id.tv_main_text_empty_page)
    TextView mNoDataMainText;
    @BindView(R.id.tv_sub_text_empty_page)
    TextView mNoDataSubData;
    private LinearLayout layoutPlanFromHere;
    private ImageView ivPlanFromHere;
    private TextView tvPlanFromHere;
    /**
     * Replaced on every response; it may be null when the response carries no list.
     */
    private List<RouteOnBusStop> mRouteList;
    /**
     * True, from the hide_plan_button argument, hides the plan-from-here layout in onViewCreated.
     */
    private boolean showHidePlanBtn = false;
    /**
     * Null when no bus_stop_details argument was given, in which case fetchRouteList never
     * requests anything.
     */
    private NearestBusStop mNearestBusStop;
    /**
     * Created without a looper argument, so it posts to the looper of the thread constructing the
     * fragment.
     */
    private Handler mHandler = new Handler();
    // Refreshes the route list every 45 seconds while the details screen is visible
    final Runnable runnable = new Runnable() {
        public void run() {
            if (BusStopDetailsActivity.isVisible) {
                fetchRouteList();
            }

            // Reposts itself whether or not the screen is visible, so only the fetch is skipped
            // while hidden; the loop ends only when onDestroyView removes the pending callback.
            mHandler.postDelayed(this, 45000);
        }
    };

    public BusStopDetailRoutesFragment() {

    }


    /**
     * Builds a Suggestion from the app-wide latitude and longitude, as decimal strings, for the
     * route screen.
     */
    private Suggestion getCurrentLocation() {
        Suggestion suggestion = new Suggestion();

        double latitude, longitude;
        latitude = ApplicationClass.getInstance().getmLatitude();
        longitude = ApplicationClass.getInstance().getmLongitude();

        suggestion.setLatitude(String.valueOf(latitude));
        suggestion.setLongitude(String.valueOf(longitude));
        return suggestion;
    }

    /**
     * Every refresh builds a new layout manager and adapter, and shows the list again in place of
     * an empty page an earlier refresh left.
     */
    private void setRouteNoList(List<RouteOnBusStop> routeNoList) {
        // Any exception while building the list is printed and swallowed, leaving the previous
        // list or empty page on screen.
        try {
            if (mRouteListRv != null) {
                mRouteListRv.setVisibility(View.VISIBLE);
                mNoDataLayout.setVisibility(View.GONE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(ApplicationClass.getInstance()
                        .getCurrentActivity());
                mRouteListRv.setLayoutManager(layoutManager);
                BusStopDetailRouteAdapter mRouteAdapter = new BusStopDetailRouteAdapter(ApplicationClass.getInstance().getCurrentActivity(),
                        routeNoList, this);
                mRouteListRv.setAdapter(mRouteAdapter);
                // The clock icon opens the ETA dialog; row taps reach switchActivity through the
                // adapter instead.
                mRouteAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onClick(int position, Object object, View v) {
                        RouteOnBusStop routeOnBusStop = (RouteOnBusStop) object;
                        List<String> routeOnBusStopList = new ArrayList<>();
                        List<VehicleDetail> vehicleDetailList = routeOnBusStop.getVehicleDetailsList();
                        // One line per vehicle: ETAs 1 and 5 give "1 " plus the min string and "5
                        // " plus the mins string. A null vehicle list opens the dialog with no
                        // lines.
                        if (vehicleDetailList != null) {
                            for (int i = 0; i < vehicleDetailList.size(); i++) {
                                if (vehicleDetailList.get(i).getEta() == 1) {
                                    routeOnBusStopList.add(vehicleDetailList.get(i).getEta() + " " +
                                            ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.min));
                                } else {
                                    routeOnBusStopList.add(vehicleDetailList.get(i).getEta() + " " +
                                            ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.mins));
                                }
                            }
                        }
                        ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).openBusTimeDialog(
                                AppConstants.EtaDialogConstants.FROM_SCREEN.BUS_STOP, new EtaDialog(routeOnBusStop.getName(),
                                        routeOnBusStop.getDestinationName(), routeOnBusStopList));


                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void showNoDataView() {
        mRouteListRv.setVisibility(View.GONE);
        mNoDataLayout.setVisibility(View.VISIBLE);
        mNoDataSubData.setVisibility(View.GONE);
        mNoDataMainText.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().
                getString(R.string.no_bus_near_you));
    }

    /**
     * Each call, from view creation and from every visible refresh tick, asks the activity again;
     * nothing is requested without a bus stop.
     */
    public void fetchRouteList() {
        if (mNearestBusStop != null) {
            ((BusStopDetailsActivity) ApplicationClass.getInstance().getCurrentActivity()).getRouteList(mNearestBusStop);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onClick(View v) {
        // The plan-from-here layout, icon and label all lead to the same action.
        switch (v.getId()) {
            case R.id.layout_plan_from_here_item_route_list:
            case R.id.iv_plan_from_here_item_route_list:
            case R.id.tv_plan_from_here_item_route_list:
                ((BusStopDetailsActivity) ApplicationClass.getInstance().getCurrentActivity()).planFromHere();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mNearestBusStop = getArguments().getParcelable("bus_stop_details");
            showHidePlanBtn = getArguments().getBoolean("hide_plan_button");
        }
        // Only the first periodic tick is scheduled here; the initial load happens when the view
        // is created.
        mHandler.postDelayed(runnable, 45000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_fragment_route_list, container, false);
        // Binding fills the empty-page fields, which showNoDataView needs before any response
        // arrives.
        ButterKnife.bind(this, rootView);
        mRouteListRv = rootView.findViewById(R.id.rv_route_list_item_route_list);
        ivPlanFromHere = rootView.findViewById(R.id.iv_plan_from_here_item_route_list);
        tvPlanFromHere = rootView.findViewById(R.id.tv_plan_from_here_item_route_list);
        layoutPlanFromHere = rootView.findViewById(R.id.layout_plan_from_here_item_route_list);
        // Loads the list on every view creation, independent of the 45-second ticks.
        fetchRouteList();
        return rootView;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Removing the pending runnable is the only thing that stops the self-reposting
            // refresh.
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the layout is hidden; the three click listeners are attached either way.
        if (showHidePlanBtn) {
            layoutPlanFromHere.setVisibility(View.GONE);
        }
        ivPlanFromHere.setOnClickListener(this);
        tvPlanFromHere.setOnClickListener(this);
        layoutPlanFromHere.setOnClickListener(this);
    }


    /**
     * A null or empty list shows the empty page, but not while the current activity is finishing.
     */
    public void setRouteList() {
        if (mRouteList != null && mRouteList.size() > 0) {
            setRouteNoList(mRouteList);
        } else {
            if (!ApplicationClass.getInstance().getCurrentActivity().isFinishing()) {
                showNoDataView();
            }
        }
    }


    /**
     * A null response shows the empty page directly, without the finishing check that setRouteList
     * makes.
     */
    public void swapRouteList(Object response) {
        BusStopWithETAResponse mBusStopWithETAResponse = (BusStopWithETAResponse) response;
        if (mBusStopWithETAResponse != null) {
            mRouteList = new ArrayList<>();
            // The response's list becomes mRouteList and may be null, which setRouteList treats as
            // empty.
            mRouteList = mBusStopWithETAResponse.getStoppagerouteList();
            setRouteList();
        } else {
            showNoDataView();
        }
    }

    @Override
    public void retryOnGettingNetwork(int requestType) {

    }


    public void switchActivity(RouteOnBusStop routeListOnBusStops) {
        Intent intent = new Intent(getActivity(), BusRouteActivity.class);
        Suggestion currentLocation = getCurrentLocation();
        // The route id is parsed as an int, so a non-numeric id throws NumberFormatException; the
        // same Suggestion is then put under both extras.
        currentLocation.setRouteId(Integer.parseInt(routeListOnBusStops.getRouteId()));
        intent.putExtra("current_location", currentLocation);
        intent.putExtra("route_no", currentLocation);
        startActivity(intent);
    }
}
