/*
 * Resolves the bus-tracking screen's views by resource id and assigns them to the given activity's
 * fields: the toolbar, route and origin/destination labels, SOS label, expand-more controls,
 * header, tracked-bus list, drag view and sliding-up panel. unbind sets the same fields back to
 * null. The target field doubles as the live flag. The constructor sets it and unbind clears it,
 * so only the first unbind succeeds.
 */
package com.raltebex.best.bestapplication.ui.trackbus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class TrackBusActivity_ViewBinding implements Unbinder {
  private TrackBusActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public TrackBusActivity_ViewBinding(TrackBusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackBusActivity_ViewBinding(TrackBusActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, with the quoted field name
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSearchedRouteNo = Utils.findRequiredViewAsType(source, R.id.tvSearchedRouteNo, "field 'tvSearchedRouteNo'", TextView.class);
    target.tvBusType = Utils.findRequiredViewAsType(source, R.id.tvBusType, "field 'tvBusType'", TextView.class);
    target.tvBusOrigin = Utils.findRequiredViewAsType(source, R.id.tvBusOrigin, "field 'tvBusOrigin'", TextView.class);
    target.tvBusDestination = Utils.findRequiredViewAsType(source, R.id.tvBusDestination, "field 'tvBusDestination'", TextView.class);
    target.tvSos = Utils.findRequiredViewAsType(source, R.id.tvSos, "field 'tvSos'", TextView.class);
    target.ivExpandMore = Utils.findRequiredViewAsType(source, R.id.ivExpandMore, "field 'ivExpandMore'", ImageView.class);
    target.tvExpandMore = Utils.findRequiredViewAsType(source, R.id.tvExpandMore, "field 'tvExpandMore'", TextView.class);
    target.layoutExpandMore = Utils.findRequiredViewAsType(source, R.id.layoutExpandMore, "field 'layoutExpandMore'", LinearLayout.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layoutHead, "field 'layoutHead'", RelativeLayout.class);
    target.rvTrackedBus = Utils.findRequiredViewAsType(source, R.id.rvTrackedBus, "field 'rvTrackedBus'", RecyclerView.class);
    target.mDragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'mDragView'", RelativeLayout.class);
    // The typed lookup succeeds only if the layout declares a SlidingUpPanelLayout at
    // slidingLayout.
    target.mSidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.slidingLayout, "field 'mSidingUpPanelLayout'", SlidingUpPanelLayout.class);
  }

  @Override
  public void unbind() {
    TrackBusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means any later unbind fails the null check rather than clearing the
    // fields again.
    this.target = null;

    target.toolbar = null;
    target.tvSearchedRouteNo = null;
    target.tvBusType = null;
    target.tvBusOrigin = null;
    target.tvBusDestination = null;
    target.tvSos = null;
    target.ivExpandMore = null;
    target.tvExpandMore = null;
    target.layoutExpandMore = null;
    target.layoutHead = null;
    target.rvTrackedBus = null;
    target.mDragView = null;
    target.mSidingUpPanelLayout = null;
  }
}
