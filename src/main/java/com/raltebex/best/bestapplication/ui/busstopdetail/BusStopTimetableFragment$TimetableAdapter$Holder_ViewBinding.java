/*
 * Binds the seven row views of a timetable list holder, namely the bus icon, ETA, bus number,
 * origin, destination and the top and bottom connector layouts, to their ids in the item layout.
 * unbind nulls the same fields and can run only once.
 */
package com.raltebex.best.bestapplication.ui.busstopdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class BusStopTimetableFragment$TimetableAdapter$Holder_ViewBinding implements Unbinder {
  private BusStopTimetableFragment.TimetableAdapter.Holder target;

  public BusStopTimetableFragment$TimetableAdapter$Holder_ViewBinding(BusStopTimetableFragment.TimetableAdapter.Holder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a row layout missing any of these ids fails at bind time with
    // the quoted field name.
    target.ivBus = Utils.findRequiredViewAsType(source, R.id.iv_bus, "field 'ivBus'", ImageView.class);
    target.tvEtaBus = Utils.findRequiredViewAsType(source, R.id.tv_eta_bus, "field 'tvEtaBus'", TextView.class);
    target.tvBusNo = Utils.findRequiredViewAsType(source, R.id.tv_bus_no, "field 'tvBusNo'", TextView.class);
    target.tvBusOrigin = Utils.findRequiredViewAsType(source, R.id.tv_bus_origin, "field 'tvBusOrigin'", TextView.class);
    target.tvBusDestination = Utils.findRequiredViewAsType(source, R.id.tv_bus_destination, "field 'tvBusDestination'", TextView.class);
    target.layoutTopConnector = Utils.findRequiredViewAsType(source, R.id.layout_top_connector, "field 'layoutTopConnector'", LinearLayout.class);
    target.layoutBottomConnector = Utils.findRequiredViewAsType(source, R.id.layout_bottom_connector, "field 'layoutBottomConnector'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusStopTimetableFragment.TimetableAdapter.Holder target = this.target;
    // Calling unbind again after the target is cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBus = null;
    target.tvEtaBus = null;
    target.tvBusNo = null;
    target.tvBusOrigin = null;
    target.tvBusDestination = null;
    target.layoutTopConnector = null;
    target.layoutBottomConnector = null;
  }
}
