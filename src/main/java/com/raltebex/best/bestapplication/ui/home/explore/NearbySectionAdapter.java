/*
 * Serves one of two lists, chosen by the type given at construction. Type 1 shows nearby bus stops
 * with locality, name and walking time, and type 2 shows route stops with locality, name and ETA.
 * mType picks the row layout in onCreateViewHolder, the list counted in getItemCount and the
 * fields filled in onBindViewHolder. Any other type gives zero rows. Type 1 row clicks go to the
 * listener set through setOnItemClickListener.
 */
package com.raltebex.best.bestapplication.ui.home.explore;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.BusStopwithETA;
import com.raltebex.best.bestapplication.data.pojo.NearestBusStop;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;

import java.util.List;

public class NearbySectionAdapter extends RecyclerView.Adapter<NearbySectionAdapter.MyViewHolder> {

    private Context mContext;
    private int mType;
    private List<NearestBusStop> mNearestBusStop;
    private List<BusStopwithETA> mNearestBuses;
    private OnItemClickListener onItemClickListener;

    /**
     * Looks up the views of both row layouts; findViewById returns null for an id absent from the
     * inflated layout, so each bind path touches only its own type's fields.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mBusStopRow;
        private View mConnectorLine;
        private TextView mBusStopName;
        private TextView mEta;
        private TextView mRouteBusStop;
        private TextView locality;
        private TextView localityBus;
        private TextView walkingTime;
        private TextView walkingTimeUnits;

        MyViewHolder(View itemView) {
            super(itemView);
            mBusStopRow = itemView.findViewById(R.id.ll_nearby_bus_stop);
            mConnectorLine = itemView.findViewById(R.id.connector_line);
            mBusStopName = itemView.findViewById(R.id.tv_bus_stop_name);
            mRouteBusStop = itemView.findViewById(R.id.tv_route_bus_stop);
            locality = itemView.findViewById(R.id.locality);
            walkingTime = itemView.findViewById(R.id.walking_time);
            walkingTimeUnits = itemView.findViewById(R.id.walking_time_units);
            mEta = itemView.findViewById(R.id.tv_eta);
            localityBus = itemView.findViewById(R.id.locality_bus);
        }
    }

    /**
     * nearestBus is read only when type is 2 and nearestBusStop only when type is 1; the other
     * list is never read.
     */
    NearbySectionAdapter(Context context, int type, List<BusStopwithETA> nearestBus, List<NearestBusStop> nearestBusStop) {
        mContext = context;
        mType = type;
        mNearestBuses = nearestBus;
        mNearestBusStop = nearestBusStop;
    }

    @Override
    public int getItemCount() {
        if (mType == 1) {
            return mNearestBusStop.size();
        }
        if (mType == 2) {
            return mNearestBuses.size();
        }
        return 0;
    }

    /**
     * Must be set before a type 1 row is clicked, since the click handler calls this listener
     * directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        if (mType == 1) {

            // With locality "East" and stop id "42" the text is "East (42)"; with no id it is
            // "East", and with no locality it is "(42)".
            if (!TextUtils.isEmpty(mNearestBusStop.get(position).getLocality())){
                if (!TextUtils.isEmpty(mNearestBusStop.get(position).getStoppageId())){
                    holder.locality.setText(mNearestBusStop.get(position).getLocality() +" ("+mNearestBusStop.get(position).getStoppageId()+")");
                }else{
                    holder.locality.setText(mNearestBusStop.get(position).getLocality());
                }
            }else{
                holder.locality.setText("(" + mNearestBusStop.get(position).getStoppageId()+")");
            }
            holder.mBusStopName.setText(mNearestBusStop.get(position).getStopName());
            // Times from 1 to 9 get a leading zero, so 5 shows "05"; 0, negative values and 10 or
            // more show unchanged.
            if (mNearestBusStop.get(position).getTravelTime() > 0 && mNearestBusStop.get(position).getTravelTime() < 10){
                holder.walkingTime.setText("0"+mNearestBusStop.get(position).getTravelTime());
            }else{
                holder.walkingTime.setText(String.valueOf(mNearestBusStop.get(position).getTravelTime()));
            }
            // Only exactly 1 takes the singular unit; 0 or 12 take the plural.
            if (mNearestBusStop.get(position).getTravelTime() == 1){
                holder.walkingTimeUnits.setText(R.string.min);
            }else{
                holder.walkingTimeUnits.setText(R.string.mins);
            }


            // The click reports the bound position, the stop at that index and the clicked view.
            holder.mBusStopRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position, mNearestBusStop.get(position),v);
                }
            });
        }

        if (mType == 2) {
            // The connector is hidden on the last row only, so with 4 stops row 3 has none. Every
            // other row sets it visible again, because a reused row may have had it hidden.
            if (position == getItemCount() - 1) {
                holder.mConnectorLine.setVisibility(View.GONE);
            } else {
                holder.mConnectorLine.setVisibility(View.VISIBLE);
            }

            // When the locality is empty, localityBus is cleared, so a reused row shows none.
            if (!TextUtils.isEmpty(mNearestBuses.get(position).getLocality())){
                holder.localityBus.setText(mNearestBuses.get(position).getLocality());
            } else {
                holder.localityBus.setText("");
            }
            holder.mRouteBusStop.setText(mNearestBuses.get(position).getStoppageName());
            // A non-empty ETA is parsed as an integer: "1" shows "1 min" and "5" shows "5 mins",
            // using strings from the current activity's resources. A null or empty ETA shows "NA".
            if (!TextUtils.isEmpty(mNearestBuses.get(position).getEta())){
                if (Integer.parseInt(mNearestBuses.get(position).getEta()) == 1){
                    holder.mEta.setText(mNearestBuses.get(position).getEta() + " " +ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.min));
                }else  {
                    holder.mEta.setText(mNearestBuses.get(position).getEta() + " " +ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.mins));
                }
            }else {
                holder.mEta.setText("NA");
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any type other than 1 gets the route-stop row layout.
        if (mType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.row_nearby_bus_stop, parent, false);
        }else{
            view = LayoutInflater.from(mContext).inflate(R.layout.row_nearby_buses, parent, false);
        }
        return new MyViewHolder(view);
    }
}
