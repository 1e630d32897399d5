/*
 * Shows a list of strings, one per row, each placed in the bus-time text of an inflated row_eta
 * layout. The adapter keeps the caller's list rather than a copy of it. The row count and text
 * therefore follow whatever that list holds when the RecyclerView next asks.
 */
package com.raltebex.best.bestapplication.ui.home.explore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltebex.best.bestapplication.R;

import java.util.List;

public class BusStopDialogAdapter extends RecyclerView.Adapter<BusStopDialogAdapter.MyViewHolder> {

    private Context mContext;
    private int mType;
    private List<String> mEtaList;

    /**
     * Looks up the bus-time TextView once per inflated row, so binding does not search the view
     * tree again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mBusTime;

        MyViewHolder(View itemView) {
            super(itemView);
            mBusTime = itemView.findViewById(R.id.tv_bus_time);
        }
    }

    public BusStopDialogAdapter(Context context, List<String> etaList) {
        mContext = context;
        mEtaList = etaList;
    }

    @Override
    public int getItemCount() {
        return mEtaList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, so get(position) stays
        // inside mEtaList.
        holder.mBusTime.setText(mEtaList.get(position));
    }

    @Override
    public BusStopDialogAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout parameters resolve against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_eta, parent, false);
        return new BusStopDialogAdapter.MyViewHolder(view);
    }
}
