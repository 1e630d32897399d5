/*
 * Fills the view fields of the route list's row holder and clears them again. The constructor
 * looks up each child of the row view by its id, casts it to the field's type and stores it on the
 * holder. unbind empties those fields once, so the row's views are no longer reachable through the
 * holder.
 */
package com.raltebex.best.bestapplication.ui.trackbus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class TrackBusActivity$TrackedBusRouteAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  private TrackBusActivity.TrackedBusRouteAdapter.Holder target;

  /**
   * Must run before the holder reads any of these fields; Holder's constructor triggers it through
   * ButterKnife.bind.
   */
  public TrackBusActivity$TrackedBusRouteAdapter$Holder_ViewBinding(
      TrackBusActivity.TrackedBusRouteAdapter.Holder target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails here with a message that uses the quoted field
    // description.
    target.layoutTopConnector = Utils.findRequiredViewAsType(source, R.id.layoutTopConnector, "field 'layoutTopConnector'", LinearLayout.class);
    target.layoutConnector = Utils.findRequiredViewAsType(source, R.id.layoutConnector, "field 'layoutConnector'", LinearLayout.class);
    target.tvBusStopName = Utils.findRequiredViewAsType(source, R.id.tvBusStopName, "field 'tvBusStopName'", TextView.class);
    target.tvEta = Utils.findRequiredViewAsType(source, R.id.tvEta, "field 'tvEta'", TextView.class);
    target.tvBusStopLocality = Utils.findRequiredViewAsType(source, R.id.tvBusStopLocality, "field 'tvBusStopLocality'", TextView.class);
    target.ivLocationIcon = Utils.findRequiredViewAsType(source, R.id.ivLocationIcon, "field 'ivLocationIcon'", ImageView.class);
    target.ivAlertBusStop = Utils.findRequiredViewAsType(source, R.id.ivAlertBusStop, "field 'ivAlertBusStop'", ImageView.class);
    target.ivBus = Utils.findRequiredViewAsType(source, R.id.ivBus, "field 'ivBus'", ImageView.class);
    // viewTop is a plain View, so it is looked up without a cast.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
  }

  @Override
  public void unbind() {
    TrackBusActivity.TrackedBusRouteAdapter.Holder target = this.target;
    // A second unbind call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the instance cannot be unbound again.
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
