/*
 * Connects a route-detail Holder to its list item view. The constructor looks up each required
 * view by resource id inside source, checks its type, and stores it in the matching holder field.
 * The holder uses those fields until unbind runs, which sets every one of them to null and drops
 * the reference to the holder. The quoted field names only serve as descriptions in the error
 * raised when a view is absent or has another type.
 */
package com.raltebex.best.bestapplication.ui.journeydetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.ui.customview.NonScrollListView;

public class JourneyDetailActivity$RouteDetailAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The one holder this binding filled; unbind checks it to tell whether the bindings are still
   * live.
   */
  private JourneyDetailActivity.RouteDetailAdapter.Holder target;

  /**
   * Runs when a Holder is constructed. The Holder constructor attaches click listeners to four of
   * these views right after binding, so every lookup must succeed first. A layout missing any of
   * these ids fails here, not later as a null view.
   */
  public JourneyDetailActivity$RouteDetailAdapter$Holder_ViewBinding(
      JourneyDetailActivity.RouteDetailAdapter.Holder target, View source) {
    this.target = target;

    // All three section layouts, for walking, bus and destination rows, are looked up for every
    // row; the holder's onBind decides which one is visible.
    target.layoutWalking = Utils.findRequiredViewAsType(source, R.id.layout_walking, "field 'layoutWalking'", RelativeLayout.class);
    target.layoutBus = Utils.findRequiredViewAsType(source, R.id.layout_bus, "field 'layoutBus'", RelativeLayout.class);
    target.layoutDestination = Utils.findRequiredViewAsType(source, R.id.layout_destination, "field 'layoutDestination'", RelativeLayout.class);
    target.tvCollapsedBusStop = Utils.findRequiredViewAsType(source, R.id.tv_collapsed_bus_stop, "field 'tvCollapsedBusStop'", TextView.class);
    target.layoutCollapsed = Utils.findRequiredViewAsType(source, R.id.layout_collapsed, "field 'layoutCollapsed'", LinearLayout.class);
    // The collapsed stop list is requested as the app's NonScrollListView, so the view under this
    // id must be that class or a subclass.
    target.lvCollapsed = Utils.findRequiredViewAsType(source, R.id.lv_collapsed, "field 'lvCollapsed'", NonScrollListView.class);
    target.tvBusStopOriginName = Utils.findRequiredViewAsType(source, R.id.tv_bus_stop_origin_name, "field 'tvBusStopOriginName'", TextView.class);
    target.tvBusNumber = Utils.findRequiredViewAsType(source, R.id.tv_bus_number, "field 'tvBusNumber'", TextView.class);
    target.tvWalkingLocation = Utils.findRequiredViewAsType(source, R.id.tv_walking_location, "field 'tvWalkingLocation'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvWalkingLocality = Utils.findRequiredViewAsType(source, R.id.tv_walking_locality, "field 'tvWalkingLocality'", TextView.class);
    target.tvBusStopLocality = Utils.findRequiredViewAsType(source, R.id.tv_bus_stop_locality, "field 'tvBusStopLocality'", TextView.class);
    target.tvDdestinationLocality = Utils.findRequiredViewAsType(source, R.id.tv_ddestination_locality, "field 'tvDdestinationLocality'", TextView.class);
    target.ivCurrent = Utils.findRequiredViewAsType(source, R.id.iv_current, "field 'ivCurrent'", ImageView.class);
    target.layoutCollapsedIndicator = Utils.findRequiredViewAsType(source, R.id.layout_collapsed_indicator, "field 'layoutCollapsedIndicator'", RelativeLayout.class);
    target.ivCollapsible = Utils.findRequiredViewAsType(source, R.id.iv_collapsible, "field 'ivCollapsible'", ImageView.class);
    target.ivTrackBus = Utils.findRequiredViewAsType(source, R.id.iv_track_bus, "field 'ivTrackBus'", ImageView.class);
    target.tvWalkingTime = Utils.findRequiredViewAsType(source, R.id.tv_walking_time, "field 'tvWalkingTime'", TextView.class);
    target.tvBusTime = Utils.findRequiredViewAsType(source, R.id.tv_bus_time, "field 'tvBusTime'", TextView.class);
    target.tvDestinationTime = Utils.findRequiredViewAsType(source, R.id.tv_destination_time, "field 'tvDestinationTime'", TextView.class);
    target.layoutTopConnectorWalking = Utils.findRequiredViewAsType(source, R.id.layout_top_connector_walking, "field 'layoutTopConnectorWalking'", LinearLayout.class);
    target.layoutTopConnectorBus = Utils.findRequiredViewAsType(source, R.id.layout_top_connector_bus, "field 'layoutTopConnectorBus'", LinearLayout.class);
    target.alarmBellIv = Utils.findRequiredViewAsType(source, R.id.alarm_bell_iv, "field 'alarmBellIv'", ImageView.class);
    target.ivBusIcon = Utils.findRequiredViewAsType(source, R.id.iv_bus_icon, "field 'ivBusIcon'", ImageView.class);
  }

  /**
   * Releases the views so the holder no longer holds them. After this every bound field is null,
   * so the holder must not touch them.
   */
  @Override
  public void unbind() {
    JourneyDetailActivity.RouteDetailAdapter.Holder target = this.target;
    // The holder is read into a local first, so the member can be cleared before the fields are
    // nulled; a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWalking = null;
    target.layoutBus = null;
    target.layoutDestination = null;
    target.tvCollapsedBusStop = null;
    target.layoutCollapsed = null;
    target.lvCollapsed = null;
    target.tvBusStopOriginName = null;
    target.tvBusNumber = null;
    target.tvWalkingLocation = null;
    target.tvDestination = null;
    target.tvWalkingLocality = null;
    target.tvBusStopLocality = null;
    target.tvDdestinationLocality = null;
    target.ivCurrent = null;
    target.layoutCollapsedIndicator = null;
    target.ivCollapsible = null;
    target.ivTrackBus = null;
    target.tvWalkingTime = null;
    target.tvBusTime = null;
    target.tvDestinationTime = null;
    target.layoutTopConnectorWalking = null;
    target.layoutTopConnectorBus = null;
    target.alarmBellIv = null;
    target.ivBusIcon = null;
  }
}
