package com.raltebex.best.bestapplication.ui.trackbus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.c_2;

import com.raltebex.best.bestapplication.R;

public class TrackBusActivity$TrackedBusRouteAdapter$Holder_ViewBinding implements Unbinder {
  private TrackBusActivity.TrackedBusRouteAdapter.Holder target;

  public TrackBusActivity$TrackedBusRouteAdapter$Holder_ViewBinding(
      TrackBusActivity.TrackedBusRouteAdapter.Holder target, View source) {
    this.target = target;

    target.layoutTopConnector = c_2.c(source, R.id.layoutTopConnector, "field 'layoutTopConnector'", LinearLayout.class);
    target.layoutConnector = c_2.c(source, R.id.layoutConnector, "field 'layoutConnector'", LinearLayout.class);
    target.tvBusStopName = c_2.c(source, R.id.tvBusStopName, "field 'tvBusStopName'", TextView.class);
    target.tvEta = c_2.c(source, R.id.tvEta, "field 'tvEta'", TextView.class);
    target.tvBusStopLocality = c_2.c(source, R.id.tvBusStopLocality, "field 'tvBusStopLocality'", TextView.class);
    target.ivLocationIcon = c_2.c(source, R.id.ivLocationIcon, "field 'ivLocationIcon'", ImageView.class);
    target.ivAlertBusStop = c_2.c(source, R.id.ivAlertBusStop, "field 'ivAlertBusStop'", ImageView.class);
    target.ivBus = c_2.c(source, R.id.ivBus, "field 'ivBus'", ImageView.class);
    target.viewTop = c_2.b(source, R.id.viewTop, "field 'viewTop'");
  }

  @Override
  public void unbind() {
    TrackBusActivity.TrackedBusRouteAdapter.Holder target = this.target;
    // target is nulled before the fields, so a second unbind is caught by this check and throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTopConnector = null;
    target.layoutConnector = null;
    target.tvBusStopName = null;
    target.tvEta = null;
    target.tvBusStopLocality = null;
    target.ivLocationIcon = null;
    target.ivAlertBusStop = null;
    target.ivBus = null;
    target.viewTop = null;
  }
}
