/*
 * Shows TrackBus items in row_recent_track rows with route, bus number, "source - destination" and
 * date-time; for example, source "A" and destination "B" display as "A - B". The list is held by
 * reference, not copied, so the caller's later changes appear only once the adapter is notified.
 * Each row's click listener is set during binding and reports the bound position and its item.
 */
package com.raltebex.best.bestapplication.ui.maintenancerequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;

import java.util.List;

/**
 * Lists recently tracked buses for the maintenance, feedback and lost-property forms. A tap on a
 * row hands its TrackBus to the listener, which must be set before the first tap.
 */
public class RecentTrackAdapter extends RecyclerView.Adapter<RecentTrackAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never called on it.
     */
    private List<TrackBus> mTrackBusList;

    private OnItemClickListener<TrackBus> onItemClickListener;

    public RecentTrackAdapter(Context mContext, List<TrackBus> trackBusList) {
        this.mContext = mContext;
        this.mTrackBusList = trackBusList;
    }

    public void setOnItemClickListener(OnItemClickListener<TrackBus> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if (mTrackBusList != null) {
            return mTrackBusList.size();
        }
        return 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_recent_track, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Runs only for positions below getItemCount, so the null check there also covers this
        // get.
        TrackBus trackBus = mTrackBusList.get(position);
        holder.routeNo.setText(trackBus.getRouteName());
        holder.busNo.setText(trackBus.getBusNo());
        holder.sourceDestination.setText(trackBus.getSource() + " - " + trackBus.getDestination());
        holder.dateTime.setText(trackBus.getDateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time and reads the item from the list again
                // when tapped; a null listener throws here.
                onItemClickListener.onClick(position, mTrackBusList.get(position), view);
            }
        });
    }

    /**
     * Caches the row's four text views so that rebinding a row does not repeat findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView routeNo;

        private TextView busNo;

        private TextView sourceDestination;

        private TextView dateTime;

        MyViewHolder(View view) {
            super(view);
            routeNo = view.findViewById(R.id.tv_recent_track_route_no);
            busNo = view.findViewById(R.id.tv_recent_track_bus_no);
            sourceDestination = view.findViewById(R.id.tv_recent_track_source_destination);
            dateTime = view.findViewById(R.id.tv_recent_track_date_time);
        }
    }
}
