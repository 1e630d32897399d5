/*
 * Lists the routes serving a bus stop in a RecyclerView, with one row per RouteOnBusStop. Each row
 * shows the route number, a "towards" destination line and the ETAs of the next two vehicles. A
 * tap on a row's clock icon goes to the listener set through setOnItemClickListener, along with
 * the row position and its route.
 */
package com.raltebex.best.bestapplication.ui.busstop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.RouteOnBusStop;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;

import java.util.List;

public class BusStopRouteAdpter extends RecyclerView.Adapter<BusStopRouteAdpter.MyViewHolder> {


    private List<RouteOnBusStop> mRouteList;
    private Context mContext;

    /**
     * Must be set before any clock icon is tapped, because the click handler in onBindViewHolder
     * calls it without a null check.
     */
    private OnItemClickListener<RouteOnBusStop> onItemClickListener;

    BusStopRouteAdpter(Context context, List<RouteOnBusStop> routeOnBusStopList) {
        this.mContext = context;
        this.mRouteList = routeOnBusStopList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.bus_stop_route_list_item, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list rather than an exception.
        return mRouteList != null ? mRouteList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener<RouteOnBusStop> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Holds one row's views, looked up once per inflated item view so rebinding does not search
     * the layout again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mBusTopClock;
        TextView route_no;
        TextView destination;
        ImageView bus_image;
        private TextView walkingTimeNow;
        private TextView walkingTimeNext;
        private TextView walkingTimeUnitsNow;
        private TextView walkingTimeUnitsNext;

        MyViewHolder(View view) {
            super(view);
            mBusTopClock = view.findViewById(R.id.bus_stop_time);
            route_no = view.findViewById(R.id.route_no);
            destination = view.findViewById(R.id.destination);
            bus_image = view.findViewById(R.id.bus_image);
            walkingTimeNow = view.findViewById(R.id.walking_time_now);
            walkingTimeUnitsNow = view.findViewById(R.id.walking_time_units_now);
            walkingTimeNext = view.findViewById(R.id.walking_time_next);
            walkingTimeUnitsNext = view.findViewById(R.id.walking_time_units_next);
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        // Copied to a final local so the anonymous click listener can capture the position bound
        // here.
        final int position = i;

        myViewHolder.mBusTopClock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position, mRouteList.get(position),v);
            }
        });

        String routeNo = mRouteList.get(i).getName();
        myViewHolder.route_no.setText(routeNo);

        // The label is the label_towards string, a space, and the destination name.
        String destinationName = ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.label_towards) + " " + mRouteList.get(i).getDestinationName();
        myViewHolder.destination.setText(destinationName);


        // Shows up to two ETAs in minutes with the unit "M". With ETAs 3 and 12, the row reads 3 M
        // now and 12 M next; a third vehicle or later one is not shown.
        if (mRouteList.get(i).getVehicleDetailsList() != null && mRouteList.get(i).getVehicleDetailsList().size() > 0) {
            if (mRouteList.get(i).getVehicleDetailsList().size() == 0) {
                myViewHolder.walkingTimeNow.setText("NA");
                myViewHolder.walkingTimeUnitsNow.setText("");
            } else if (mRouteList.get(i).getVehicleDetailsList().size() == 1) {
                // With exactly one vehicle, the next slot reads NA with an empty unit.
                myViewHolder.walkingTimeNow.setText(String.valueOf(mRouteList.get(i).getVehicleDetailsList().get(0).getEta()));
                myViewHolder.walkingTimeUnitsNow.setText("M");
                myViewHolder.walkingTimeNext.setText("NA");
                myViewHolder.walkingTimeUnitsNext.setText("");
            } else {
                myViewHolder.walkingTimeNow.setText(String.valueOf(mRouteList.get(i).getVehicleDetailsList().get(0).getEta()));
                myViewHolder.walkingTimeUnitsNow.setText("M");
                myViewHolder.walkingTimeNext.setText(String.valueOf(mRouteList.get(i).getVehicleDetailsList().get(1).getEta()));
                myViewHolder.walkingTimeUnitsNext.setText("M");
            }
        } else {
            // For a null or empty vehicle list, both slots read NA; every field is rewritten so a
            // recycled holder keeps no earlier ETAs.
            myViewHolder.walkingTimeNow.setText("NA");
            myViewHolder.walkingTimeUnitsNow.setText("");
            myViewHolder.walkingTimeNext.setText("NA");
            myViewHolder.walkingTimeUnitsNext.setText("");
        }
    }
}
