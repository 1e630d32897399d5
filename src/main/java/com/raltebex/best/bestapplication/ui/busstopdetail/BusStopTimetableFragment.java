/*
 * Shows one stop's scheduled buses as a vertical list and offers a "plan from here" action. The
 * stop arrives in the fragment arguments in onCreate, and each time the view is created a
 * timetable request is sent through the hosting BusStopDetailsActivity. The reply comes back later
 * as swapTimeTable, which takes the list out of the response and installs a fresh
 * TimetableAdapter. Each row draws connector lines so that consecutive rows appear joined.
 */
package com.raltebex.best.bestapplication.ui.busstopdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.BusTimetable;
import com.raltebex.best.bestapplication.data.pojo.NearestBusStop;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopTimetableResponse;

import java.util.ArrayList;
import java.util.List;

public class BusStopTimetableFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.rv_bus_stop_timetable)
    RecyclerView rvBusStopTimetable;
    @BindView(R.id.iv_plan_from_here)
    ImageView ivPlanFromHere;
    @BindView(R.id.tv_plan_from_here)
    TextView tvPlanFromHere;
    @BindView(R.id.layout_plan_from_here)
    LinearLayout layoutPlanFromHere;

    private NearestBusStop mNearestBusStop;
    private List<BusTimetable> busTimetableList;


    public BusStopTimetableFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing when the host had no stop; mNearestBusStop then stays null and
        // fetchTimeTable does nothing.
        if (getArguments() != null) {
            mNearestBusStop = getArguments().getParcelable("bus_stop_details");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bus_timetable, container, false);
        ButterKnife.bind(this, view);
        // The request is sent every time the view is created, before onViewCreated attaches the
        // layout manager.
        fetchTimeTable();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivPlanFromHere.setOnClickListener(this);
        tvPlanFromHere.setOnClickListener(this);
        layoutPlanFromHere.setOnClickListener(this);

        // The current activity is used as the layout manager's context.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ApplicationClass.getInstance().getCurrentActivity());
        rvBusStopTimetable.setLayoutManager(mLayoutManager);
    }

    public void fetchTimeTable() {
        // The current activity must be a BusStopDetailsActivity, or this cast throws
        // ClassCastException.
        if (mNearestBusStop != null) {
            ((BusStopDetailsActivity) ApplicationClass.getInstance().getCurrentActivity()).getBusStopTimeTable(mNearestBusStop);
        }
    }


    class TimetableAdapter extends RecyclerView.Adapter<TimetableAdapter.Holder> {
        private List<BusTimetable> timetableList;

        TimetableAdapter(List<BusTimetable> timetableList) {
            this.timetableList = timetableList;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(ApplicationClass.getInstance().getCurrentActivity()).inflate(R.layout.item_timetable, parent, false));

        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.bind(timetableList.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return timetableList != null ? timetableList.size() : 0;
        }

        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_bus)
            ImageView ivBus;
            @BindView(R.id.tv_eta_bus)
            TextView tvEtaBus;
            @BindView(R.id.tv_bus_no)
            TextView tvBusNo;
            @BindView(R.id.tv_bus_origin)
            TextView tvBusOrigin;
            @BindView(R.id.tv_bus_destination)
            TextView tvBusDestination;

            @BindView(R.id.layout_top_connector)
            LinearLayout layoutTopConnector;
            @BindView(R.id.layout_bottom_connector)
            LinearLayout layoutBottomConnector;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(BusTimetable busTimetable) {
                // For three rows, row 0 hides its top connector, row 2 removes its bottom
                // connector with GONE, and row 1 shows both; a single row takes the first branch,
                // so its bottom connector stays visible.
                if (getAdapterPosition() == 0) {
                    layoutTopConnector.setVisibility(View.INVISIBLE);
                    layoutBottomConnector.setVisibility(View.VISIBLE);
                } else if (getAdapterPosition() == getItemCount() - 1) {
                    layoutTopConnector.setVisibility(View.VISIBLE);
                    layoutBottomConnector.setVisibility(View.GONE);
                } else {
                    layoutTopConnector.setVisibility(View.VISIBLE);
                    layoutBottomConnector.setVisibility(View.VISIBLE);
                }
                tvBusNo.setText(busTimetable.getRouteDisplayName());
                tvBusOrigin.setText(busTimetable.getsStoppageName());
                tvBusDestination.setText(busTimetable.getdStoppageName());
                // The scheduled time from getSta is shown as the ETA text.
                tvEtaBus.setText(busTimetable.getSta());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The icon, label and enclosing layout all trigger the same action.
        switch (view.getId()) {
            case R.id.iv_plan_from_here:
            case R.id.layout_plan_from_here:
            case R.id.tv_plan_from_here:
                ((BusStopDetailsActivity) ApplicationClass.getInstance().getCurrentActivity()).planFromHere();
                break;
        }
    }

    public void setTimetable() {
        // A null or empty list leaves whatever adapter the list already had.
        if (busTimetableList != null && busTimetableList.size() > 0) {
            BusStopTimetableFragment.TimetableAdapter adapter = new TimetableAdapter(busTimetableList);
            rvBusStopTimetable.setAdapter(adapter);
        }
    }

    public void swapTimeTable(Object object) {
        // Any other object type is ignored.
        if (object instanceof BusStopTimetableResponse) {
            BusStopTimetableResponse response = (BusStopTimetableResponse) object;
            busTimetableList = new ArrayList<>();
            // The list is replaced by the response's own list, which may be null; setTimetable
            // then does nothing.
            busTimetableList = response.getBusStopsTimeTable();
            setTimetable();
        }
    }
}
