/*
 * Renders a stop's routes as rows showing the route name, source, destination and the first
 * vehicle's ETA in minutes. Each row has two taps. The clock icon hands the route to the listener
 * set through setOnItemClickListener. The whole row calls the owning fragment's switchActivity,
 * but only when the first ETA is positive. onCreateViewHolder always builds MyViewHolder, which
 * the untyped onBindViewHolder relies on when it casts before delegating to the typed overload. A
 * null route list counts as empty.
 */
package com.raltebex.best.bestapplication.ui.busstopdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.data.pojo.RouteOnBusStop;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;

import java.util.List;

public class BusStopDetailRouteAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<RouteOnBusStop> mRouteList;
    /**
     * Null until setOnItemClickListener is called; it is read when the clock icon is tapped, not
     * at bind time.
     */
    private OnItemClickListener<RouteOnBusStop> onItemClickListener;
    /**
     * Receives row taps for routes whose first ETA is positive.
     */
    private BusStopDetailRoutesFragment fragment;

    BusStopDetailRouteAdapter(Context context, List<RouteOnBusStop> mRouteList, BusStopDetailRoutesFragment busStopDetailRoutesFragment) {
        this.mContext = context;
        this.mRouteList = mRouteList;
        this.fragment = busStopDetailRoutesFragment;

    }

    @Override
    public int getItemCount() {
        if (mRouteList != null) {
            return mRouteList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Text, visibility and the row listener are reset on each bind because holders are recycled;
     * both click listeners capture this bind's position.
     */
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.mClockETAList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position, mRouteList.get(position), v);
            }

        });

        // A recycled holder drops the row click of the route it showed before.
        holder.mainLayout.setOnClickListener(null);
        holder.mRouteNo.setText(mRouteList.get(position).getName());
        holder.mSourceName.setText(mRouteList.get(position).getSourceName());
        holder.mSourceName.setSelected(true);
        holder.mDestName.setText(mRouteList.get(position).getDestinationName());
        holder.mDestName.setSelected(true);


        // The time views are made visible again here, since a previous route shown by this holder
        // may have left them GONE.
        if (mRouteList.get(position).getVehicleDetailsList() != null &&
                mRouteList.get(position).getVehicleDetailsList().size() > 0) {

            holder.mTimeUnits.setVisibility(View.VISIBLE);
            holder.mTime.setVisibility(View.VISIBLE);
            holder.mTime.setText(String.valueOf(mRouteList.get(position).getVehicleDetailsList().get(0).getEta()));
        }

        // The same check guards the formatting below, which overwrites the text set above: ETA 7
        // becomes 07, 12 stays 12, and 0 or a negative value is shown unpadded.
        if (mRouteList.get(position).getVehicleDetailsList() != null && mRouteList.get(position).getVehicleDetailsList().size() > 0) {
            // Single-digit ETAs are shown with a leading zero
            if (mRouteList.get(position).getVehicleDetailsList().get(0).getEta() > 0 && mRouteList.get(position).getVehicleDetailsList().get(0).getEta() < 10) {
                holder.mTime.setText("0" + mRouteList.get(position).getVehicleDetailsList().get(0).getEta());
            } else {
                holder.mTime.setText(String.valueOf(mRouteList.get(position).getVehicleDetailsList().get(0).getEta()));

            }

            // Only an ETA of exactly 1 takes the singular unit; 0 and 2 both take mins.
            if (mRouteList.get(position).getVehicleDetailsList().get(0).getEta() == 1) {
                holder.mTimeUnits.setText(R.string.min);
            } else {
                holder.mTimeUnits.setText(R.string.mins);
            }
            try {
                // A non-positive ETA hides the unit with INVISIBLE, so the row keeps its spacing
                // while the number still shows.
                if (mRouteList.get(position).getVehicleDetailsList().get(0).getEta() > 0) {
                    holder.mTimeUnits.setVisibility(View.VISIBLE);
                } else {
                    holder.mTimeUnits.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With an ETA of 0 or below, the row listener stays null from the reset above, so
            // tapping the row does nothing.
            if (mRouteList.get(position).getVehicleDetailsList().get(0).getEta() > 0) {
                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragment.switchActivity(mRouteList.get(position));
                    }
                });
            }


        } else {
            // Routes without vehicles collapse both time views with GONE instead of showing an
            // empty time.
            holder.mTimeUnits.setVisibility(View.GONE);
            holder.mTime.setVisibility(View.GONE);

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_row_route_list_vertical, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Caches the row's views once per inflated row so binding avoids repeated lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mBusType;
        private TextView mRouteNo;
        private TextView mSourceName;
        private TextView mDestName;
        private TextView mTime;
        private TextView mTimeUnits;
        private ImageView mClockETAList;
        private LinearLayout mainLayout;

        MyViewHolder(View view) {
            super(view);
            mRouteNo = view.findViewById(R.id.tv_route_no_item_route_list);
            mSourceName = view.findViewById(R.id.tv_source_name_item_route_list);
            mDestName = view.findViewById(R.id.tv_dest_name_item_route_list);
            mClockETAList = view.findViewById(R.id.iv_bus_time_item_route_list);
            mBusType = view.findViewById(R.id.iv_bus_type_item_route_list);
            mTime = view.findViewById(R.id.tv_eta_stop_card);
            mTimeUnits = view.findViewById(R.id.tv_time_units_item_route_list);
            mainLayout = view.findViewById(R.id.item_route_list_layout);

        }
    }
}
