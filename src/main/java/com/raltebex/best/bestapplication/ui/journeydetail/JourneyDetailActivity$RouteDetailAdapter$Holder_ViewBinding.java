package com.raltebex.best.bestapplication.ui.journeydetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.c_2;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.ui.customview.NonScrollListView;

/**
 * Fills each bound field of the route detail row holder from the source view; every new bound
 * field needs a line here and a matching null in unbind.
 */
public class JourneyDetailActivity$RouteDetailAdapter$Holder_ViewBinding implements Unbinder {
  private JourneyDetailActivity.RouteDetailAdapter.Holder target;

  public JourneyDetailActivity$RouteDetailAdapter$Holder_ViewBinding(
      JourneyDetailActivity.RouteDetailAdapter.Holder target, View source) {
    this.target = target;

    target.layoutWalking = c_2.c(source, R.id.layout_walking, "field 'layoutWalking'", RelativeLayout.class);
    target.layoutBus = c_2.c(source, R.id.layout_bus, "field 'layoutBus'", RelativeLayout.class);
    target.layoutDestination = c_2.c(source, R.id.layout_destination, "field 'layoutDestination'", RelativeLayout.class);
    target.tvCollapsedBusStop = c_2.c(source, R.id.tv_collapsed_bus_stop, "field 'tvCollapsedBusStop'", TextView.class);
    target.layoutCollapsed = c_2.c(source, R.id.layout_collapsed, "field 'layoutCollapsed'", LinearLayout.class);
    target.lvCollapsed = c_2.c(source, R.id.lv_collapsed, "field 'lvCollapsed'", NonScrollListView.class);
    target.tvBusStopOriginName = c_2.c(source, R.id.tv_bus_stop_origin_name, "field 'tvBusStopOriginName'", TextView.class);
    target.tvBusNumber = c_2.c(source, R.id.tv_bus_number, "field 'tvBusNumber'", TextView.class);
    target.tvWalkingLocation = c_2.c(source, R.id.tv_walking_location, "field 'tvWalkingLocation'", TextView.class);
    target.tvDestination = c_2.c(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvWalkingLocality = c_2.c(source, R.id.tv_walking_locality, "field 'tvWalkingLocality'", TextView.class);
    target.tvBusStopLocality = c_2.c(source, R.id.tv_bus_stop_locality, "field 'tvBusStopLocality'", TextView.class);
    target.tvDdestinationLocality = c_2.c(source, R.id.tv_ddestination_locality, "field 'tvDdestinationLocality'", TextView.class);
    target.ivCurrent = c_2.c(source, R.id.iv_current, "field 'ivCurrent'", ImageView.class);
    target.layoutCollapsedIndicator = c_2.c(source, R.id.layout_collapsed_indicator, "field 'layoutCollapsedIndicator'", RelativeLayout.class);
    target.ivCollapsible = c_2.c(source, R.id.iv_collapsible, "field 'ivCollapsible'", ImageView.class);
    target.ivTrackBus = c_2.c(source, R.id.iv_track_bus, "field 'ivTrackBus'", ImageView.class);
    target.tvWalkingTime = c_2.c(source, R.id.tv_walking_time, "field 'tvWalkingTime'", TextView.class);
    target.tvBusTime = c_2.c(source, R.id.tv_bus_time, "field 'tvBusTime'", TextView.class);
    target.tvDestinationTime = c_2.c(source, R.id.tv_destination_time, "field 'tvDestinationTime'", TextView.class);
    target.layoutTopConnectorWalking = c_2.c(source, R.id.layout_top_connector_walking, "field 'layoutTopConnectorWalking'", LinearLayout.class);
    target.layoutTopConnectorBus = c_2.c(source, R.id.layout_top_connector_bus, "field 'layoutTopConnectorBus'", LinearLayout.class);
    target.alarmBellIv = c_2.c(source, R.id.alarm_bell_iv, "field 'alarmBellIv'", ImageView.class);
    target.ivBusIcon = c_2.c(source, R.id.iv_bus_icon, "field 'ivBusIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    JourneyDetailActivity.RouteDetailAdapter.Holder target = this.target;
    // A second unbind throws IllegalStateException; target is cleared before the fields, so it can
    // be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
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
