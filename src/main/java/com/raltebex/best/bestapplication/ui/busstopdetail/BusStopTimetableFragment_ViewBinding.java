/*
 * Binds BusStopTimetableFragment's recycler view and its three "plan from here" views to their
 * layout ids. unbind nulls them and may be called only once.
 */
package com.raltebex.best.bestapplication.ui.busstopdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class BusStopTimetableFragment_ViewBinding implements Unbinder {
  private BusStopTimetableFragment target;

  public BusStopTimetableFragment_ViewBinding(BusStopTimetableFragment target, View source) {
    this.target = target;

    // Required lookups fail with the quoted field name if the fragment layout lacks an id.
    target.rvBusStopTimetable = Utils.findRequiredViewAsType(source, R.id.rv_bus_stop_timetable, "field 'rvBusStopTimetable'", RecyclerView.class);
    target.ivPlanFromHere = Utils.findRequiredViewAsType(source, R.id.iv_plan_from_here, "field 'ivPlanFromHere'", ImageView.class);
    target.tvPlanFromHere = Utils.findRequiredViewAsType(source, R.id.tv_plan_from_here, "field 'tvPlanFromHere'", TextView.class);
    target.layoutPlanFromHere = Utils.findRequiredViewAsType(source, R.id.layout_plan_from_here, "field 'layoutPlanFromHere'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusStopTimetableFragment target = this.target;
    // A repeated unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBusStopTimetable = null;
    target.ivPlanFromHere = null;
    target.tvPlanFromHere = null;
    target.layoutPlanFromHere = null;
  }
}
