/*
 * Connects an InnerHolder to a collapsed-stop row view. The constructor looks up the stop-name and
 * locality text views by id in that view and assigns them to the holder, and unbind later clears
 * both fields.
 */
package com.raltebex.best.bestapplication.ui.journeydetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class JourneyDetailActivity$RouteDetailAdapter$Holder$ListAdapter$InnerHolder_ViewBinding implements Unbinder {
  private JourneyDetailActivity.RouteDetailAdapter.Holder.ListAdapter.InnerHolder target;

  public JourneyDetailActivity$RouteDetailAdapter$Holder$ListAdapter$InnerHolder_ViewBinding(
      JourneyDetailActivity.RouteDetailAdapter.Holder.ListAdapter.InnerHolder target, View source) {
    this.target = target;

    target.tvBusStopOriginName = Utils.findRequiredViewAsType(source, R.id.tv_bus_stop_origin_name, "field 'tvBusStopOriginName'", TextView.class);
    target.tvBusStopLocality = Utils.findRequiredViewAsType(source, R.id.tv_bus_stop_locality, "field 'tvBusStopLocality'", TextView.class);
  }

  @Override
  public void unbind() {
    JourneyDetailActivity.RouteDetailAdapter.Holder.ListAdapter.InnerHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusStopOriginName = null;
    target.tvBusStopLocality = null;
  }
}
