/*
 * Shows one nearby bus stop at a time from a list passed in the arguments: its name, locality,
 * walking time, favourite state, and the routes serving it with their next ETAs. A
 * BusStopPresenter created in onCreateView fetches the stop's routes, and its callbacks come back
 * through onSuccess or onError, which fill or clear the route list. The left and right arrows move
 * mBusStopPos through the list and refetch, and onResume refetches the current stop. Favourites
 * are stored through the presenter under a key made of the stop name, an underscore and the
 * stoppage id.
 */
package com.raltebex.best.bestapplication.ui.busstop;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.EtaDialog;
import com.raltebex.best.bestapplication.data.pojo.NearestBusStop;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.data.pojo.RouteOnBusStop;
import com.raltebex.best.bestapplication.data.pojo.VehicleDetail;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopWithETAResponse;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.busstopdetail.BusStopDetailsActivity;
import com.raltebex.best.bestapplication.utils.AppConstants;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;
import com.raltebex.best.bestapplication.utils.permissions.PermissionManager;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class BusStopFragment extends Fragment implements BusStopMvpView, ErrorCallback {

    private TextView mBusStopName;
    private TextView mLocality;
    private TextView mTimeTableIv;
    private TextView mWalkingTime;
    private ImageView mLeftArrow;
    private ImageView mRightArrow;
    private LinearLayout now_next_section;
    private ImageView mBusStopFavourite;
    private LinearLayout layoutClose;


    /**
     * Index into mNearestBusStopList of the stop on screen; the arrows change it and
     * fetchBusStopDetails reads it.
     */
    private int mBusStopPos;
    private RecyclerView mBusRouteList;
    private ArrayList<NearestBusStop> mNearestBusStopList;
    private boolean isFavourite = false;
    private BusStopPresenter busStopPresenter;
    /**
     * Stop last shown by fetchBusStopDetails. It stays null until the first fetch with a valid
     * position, which is why the favourite click checks it.
     */
    private NearestBusStop nearestBusStop;
    private ProgressDialog mProgressDialog;


    public BusStopFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the list stays null and the position stays 0, so fetchBusStopDetails
        // shows nothing.
        if (getArguments() != null) {
            mBusStopPos = getArguments().getInt("bus_stop_position");
            mNearestBusStopList = getArguments().getParcelableArrayList("bus_stop_list");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bus_stop_fragment, container, false);
        mBusStopName = rootView.findViewById(R.id.tvStopName);
        mLeftArrow = rootView.findViewById(R.id.left_arrow);
        mRightArrow = rootView.findViewById(R.id.right_arrow);
        mBusRouteList = rootView.findViewById(R.id.bus_route_list);
        mLocality = rootView.findViewById(R.id.locality);
        mWalkingTime = rootView.findViewById(R.id.walking_time);
        mTimeTableIv = rootView.findViewById(R.id.bus_stop_time_table_iv);
        mBusStopFavourite = rootView.findViewById(R.id.bus_favourite);
        layoutClose = rootView.findViewById(R.id.layoutClose);
        now_next_section=rootView.findViewById(R.id.layoutNoData);
        // The presenter is created and attached here, before onResume, because onResume asks it to
        // fetch straight away.
        setPresenter();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen by popping the current activity's fragment back stack.
                ApplicationClass.getInstance().getCurrentActivity().getSupportFragmentManager().popBackStack();
            }
        });

        mTimeTableIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks for a null list or an index past its end before opening the details
                // screen for the current stop.
                if (mNearestBusStopList != null && mBusStopPos < mNearestBusStopList.size()) {
                    NearestBusStop nearestBusStop = mNearestBusStopList.get(mBusStopPos);
                    Intent intent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), BusStopDetailsActivity.class);
                    intent.putExtra("bus_stop_details", nearestBusStop);
                    ApplicationClass.getInstance().getCurrentActivity().startActivity(intent);
                }
            }
        });

        mBusStopFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the favourite state. The icon flips at once, but the stored key and
                // isFavourite change only when a stop has been loaded.
                if (isFavourite) {
                    mBusStopFavourite.setImageResource(R.drawable.marker_favorite);
                    if (nearestBusStop != null) {
                        // The key is the displayed name, trimmed, plus "_" and the stoppage id;
                        // for example, name "Market" and id 42 give "Market_42", the same form
                        // fetchBusStopDetails looks up.
                        String stoppageName = mBusStopName.getText().toString().trim() + "_" + nearestBusStop.getStoppageId();
                        busStopPresenter.removeBusStopFromFavourite(stoppageName);
                        isFavourite = false;
                    }
                } else {
                    mBusStopFavourite.setImageResource(R.drawable.marker_favorite_selected);
                    if (nearestBusStop != null) {
                        String stoppageName = mBusStopName.getText().toString().trim() + "_" + nearestBusStop.getStoppageId();
                        busStopPresenter.saveBusStop(new Place(stoppageName, mLocality.getText().toString().trim(), nearestBusStop.getLatitude(), nearestBusStop.getLongitude()));
                        isFavourite = true;
                    }
                }
            }
        });

        mLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on fetchBusStopDetails hiding the left arrow at index 0, so a tap does
                // not take the index below 0.
                mBusStopPos--;
                fetchBusStopDetails(mBusStopPos);
            }
        });

        mRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the same way, the right arrow is hidden on the last stop.
                mBusStopPos++;
                fetchBusStopDetails(mBusStopPos);
            }
        });
    }

    private void setPresenter() {
        busStopPresenter = new BusStopPresenter();
        busStopPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from the details screen reloads the current
        // stop's routes and ETAs.
        fetchBusStopDetails(mBusStopPos);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (busStopPresenter != null) {
            // After detaching, the presenter ignores later handler callbacks instead of touching
            // this fragment's views.
            busStopPresenter.detachView(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void fetchBusStopDetails(int position) {
        // A stop is shown only for a non-null list and an index below its size; otherwise the
        // screen keeps its previous content.
        if (mNearestBusStopList != null && position < mNearestBusStopList.size()) {
            nearestBusStop = mNearestBusStopList.get(position);
            // The arrows are hidden at the ends. With 3 stops, index 0 hides left and index 2
            // hides right; a single stop hides both.
            if (position == 0) {
                mLeftArrow.setVisibility(View.GONE);
            } else {
                mLeftArrow.setVisibility(View.VISIBLE);
            }
            if (position == mNearestBusStopList.size() - 1) {
                mRightArrow.setVisibility(View.GONE);
            } else {
                mRightArrow.setVisibility(View.VISIBLE);
            }
            mBusStopName.setText(nearestBusStop.getStopName());
            mWalkingTime.setText(String.valueOf(nearestBusStop.getTravelTime()));
            mLocality.setText(nearestBusStop.getLocality());
            String stoppageName = nearestBusStop.getStopName() + "_" + nearestBusStop.getStoppageId();
            // Favourite state is read back from storage on each fetch, so the icon matches what
            // was saved earlier.
            isFavourite = busStopPresenter.isFavourite(stoppageName);
            if (isFavourite) {
                mBusStopFavourite.setImageResource(R.drawable.marker_favorite_selected);
            } else {
                mBusStopFavourite.setImageResource(R.drawable.marker_favorite);
            }
            // The network request comes last, after the header has been filled from the local stop
            // data.
            busStopPresenter.fetchBusStopDetails(nearestBusStop);
        }
    }

    /**
     * Used for errors and empty results: it hides now_next_section and removes the adapter so the
     * old routes are not left showing.
     */
    private void showNoDataView() {
        now_next_section.setVisibility(View.GONE);
        mBusRouteList.setAdapter(null);
    }

    @Override
    public void onError(Object o, Integer serviceCode) {
        Log.d("Volley", "Error ->" + o);
        showNoDataView();
    }

    @Override
    public void onSuccess(Object o, Integer serviceCode) {

        // Only service code 200, the code used for bus stop requests, is handled; other codes are
        // ignored.
        if (serviceCode == 200) {
            if (o != null) {
                BusStopWithETAResponse busStopWithETAResponse = (BusStopWithETAResponse) o;
                List<RouteOnBusStop> routeOnBusStopList = new ArrayList<>();
                routeOnBusStopList = busStopWithETAResponse.getStoppagerouteList();
                // A response with a null or empty route list is treated like an error and shows
                // the no-data view.
                if (routeOnBusStopList != null && routeOnBusStopList.size() > 0) {
                    mTimeTableIv.setVisibility(View.VISIBLE);
                    now_next_section.setVisibility(View.VISIBLE);
                    setRouteNoList(routeOnBusStopList);
                } else {
                    showNoDataView();
                }
            } else {
                showNoDataView();
            }
        }
    }

    private void setRouteNoList(List<RouteOnBusStop> routeOnBusStopList) {
        // A new layout manager and adapter are set on each success, replacing the previous stop's
        // list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ApplicationClass.getInstance().getCurrentActivity());
        mBusRouteList.setLayoutManager(linearLayoutManager);
        BusStopRouteAdpter busStopAdpter = new BusStopRouteAdpter(ApplicationClass.getInstance().getCurrentActivity(), routeOnBusStopList);
        mBusRouteList.setAdapter(busStopAdpter);

        // Tapping a row's clock builds one formatted string per vehicle. It then opens the ETA
        // dialog through the current activity, which must be a BaseActivity, passing the route
        // name, the destination and those times.
        busStopAdpter.setOnItemClickListener(new OnItemClickListener<RouteOnBusStop>() {
            @Override
            public void onClick(int position, RouteOnBusStop model, View view) {
                List<String> timeList = new ArrayList<>();
                List<VehicleDetail> vehicleDetailList = model.getVehicleDetailsList();
                if (vehicleDetailList != null) {
                    for (int i = 0; i < vehicleDetailList.size(); i++) {
                        // ETAs use a singular or plural string: 1 gives "1 " plus min_away, and 7
                        // gives "7 " plus mins_away.
                        if (vehicleDetailList.get(i).getEta() == 1) {
                            timeList.add(vehicleDetailList.get(i).getEta() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.min_away));
                        } else {
                            timeList.add(vehicleDetailList.get(i).getEta() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.mins_away));
                        }
                    }
                }
                ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).openBusTimeDialog(AppConstants.EtaDialogConstants.FROM_SCREEN.BUS_STOP, new EtaDialog(model.getName(), model.getDestinationName(), timeList));
            }
        });
    }

    @Override
    public void retryOnGettingNetwork(int serviceCode) {
        // 200 matches the code BusStopPresenter passes when offline, so a retry refetches the stop
        // at mBusStopPos.
        if (busStopPresenter.isViewAttached() && serviceCode == 200) {
            busStopPresenter.fetchBusStopDetails(mNearestBusStopList.get(mBusStopPos));
        }

    }

    /**
     * Passes this fragment to the dialog as the ErrorCallback, so retryOnGettingNetwork is called
     * back with the same service code. The current activity must implement PermissionManager.
     */
    @Override
    public void showNetworkDialog(int serviceCode) {
        ((PermissionManager) ApplicationClass.getInstance().getCurrentActivity()).openCommonErrorDialog(2, this, serviceCode);
    }

    @Override
    public void showProgress(String message) {
        // The dialog is created on the first request and reused after that.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(ApplicationClass.getInstance().getCurrentActivity(), R.style.MyTheme);
        }
        // Nothing is shown while the activity is finishing, and a second call while the dialog is
        // up does not show it twice.
        if (!ApplicationClass.getInstance().getCurrentActivity().isFinishing() && !mProgressDialog.isShowing()) {
            ProgressBar progressBar = new ProgressBar(ApplicationClass.getInstance().getCurrentActivity());
            // mutate gives this drawable its own state, so the accent tint does not change other
            // progress bars that share it.
            Drawable progressWrapDrawable = progressBar.getIndeterminateDrawable().mutate();
            progressWrapDrawable.setColorFilter(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            mProgressDialog.setIndeterminateDrawable(progressWrapDrawable);
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {

        // Does nothing if the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
