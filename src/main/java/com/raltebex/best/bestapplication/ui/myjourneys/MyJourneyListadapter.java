/*
 * Feeds a RecyclerView with one row per past journey from a list the caller owns. Each bind fills
 * the source, destination and date-time, and decides whether a "rate now" link and a stop-tracking
 * link appear. It also attaches click handlers that all report to the single OnItemClickListener
 * with the row position, the journey and the clicked view. The receiver tells the row, the rate
 * link and the stop link apart by view id.
 */
package com.raltebex.best.bestapplication.ui.myjourneys;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;

import java.util.List;

public class MyJourneyListadapter extends RecyclerView.Adapter<MyJourneyListadapter.MyViewHolder> {

    private Context mContext;

    /**
     * Held by reference, not copied; a null list shows zero rows.
     */
    private List<TrackBus> mTrackBusList;

    /**
     * Must be set before any row is tapped, because every handler calls it directly.
     */
    private OnItemClickListener<TrackBus> onItemClickListener;

    MyJourneyListadapter(Context mContext, List<TrackBus> trackBusList) {
        this.mContext = mContext;
        this.mTrackBusList = trackBusList;
    }

    /**
     * True when either the user-started bus tracking flag or the alarm flag in shared preferences
     * is on.
     */
    private boolean checkForTrackingService() {
        boolean userBusTrackingStatus = SharedPreferenceManager.getInstance().getBusTrackingStatus();
        boolean alarmBusTrackingStatus = SharedPreferenceManager.getInstance().getAlarmStatus();
        return userBusTrackingStatus || alarmBusTrackingStatus;
    }

    @Override
    public int getItemCount() {
        if (mTrackBusList != null) {
            return mTrackBusList.size();
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener<TrackBus> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_my_journey_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.source.setText(mTrackBusList.get(position).getSource());
        holder.destination.setText(mTrackBusList.get(position).getDestination());
        holder.time.setText(mTrackBusList.get(position).getDateTime());
        // The rating must parse as an integer: "4" hides the link, while "0", a negative value or
        // an empty rating shows it underlined.
        if (!TextUtils.isEmpty(mTrackBusList.get(position).getRating()) && Integer.parseInt(mTrackBusList.get(position).getRating()) > 0) {
            holder.tvRateNow.setVisibility(View.GONE);

        } else {
            holder.tvRateNow.setVisibility(View.VISIBLE);
            // Bitwise OR adds the underline and keeps the view's other paint flags.
            holder.tvRateNow.setPaintFlags(holder.tvRateNow.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        holder.tvRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time together with the item at that index.
                onItemClickListener.onClick(position, mTrackBusList.get(position), view);
            }
        });
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position, mTrackBusList.get(position), view);
            }
        });

        // Both conditions are needed: a journey marked as in tracking shows the stop link only
        // while some tracking or alarm is still active in preferences.
        if (checkForTrackingService() && mTrackBusList.get(position).isInTracking()) {
            holder.stopTracking.setVisibility(View.VISIBLE);
            holder.stopTracking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position, mTrackBusList.get(position), view);
                }
            });
        }else {
            // INVISIBLE rather than GONE keeps the link's space in the row.
            holder.stopTracking.setVisibility(View.INVISIBLE);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView connectorType;

        private TextView source;

        private TextView destination;

        private TextView time;

        private TextView fare;

        private TextView tvRateNow;

        private RelativeLayout row;

        private TextView stopTracking;


        /**
         * Looks up each row view once per holder, so binds only set values.
         */
        MyViewHolder(View view) {
            super(view);

            connectorType = view.findViewById(R.id.iv_connector_type);
            source = view.findViewById(R.id.tv_source);
            destination = view.findViewById(R.id.tv_destination);
            time = view.findViewById(R.id.tv_date_time);
            fare = view.findViewById(R.id.tv_fare);
            row = view.findViewById(R.id.rl);
            tvRateNow = view.findViewById(R.id.tv_rate_now);
            stopTracking = view.findViewById(R.id.tv_stop_tracking);

        }
    }
}
