/*
 * Binds the views of a BusRouteActivity to its fields by resource id and clears them again later.
 * The constructors look up each required view under a source view, by default the activity
 * window's decor view, cast it to the field's type and assign it to the activity. unbind nulls the
 * same ten fields. It may run only once per instance.
 */
package com.raltebex.best.bestapplication.ui.busroute;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BusRouteActivity_ViewBinding implements Unbinder {
  private BusRouteActivity target;

  public BusRouteActivity_ViewBinding(BusRouteActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public BusRouteActivity_ViewBinding(BusRouteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout that drops one of these ids breaks construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSearchedRouteNo = Utils.findRequiredViewAsType(source, R.id.tvSearchedRouteNo, "field 'tvSearchedRouteNo'", TextView.class);
    target.tvSearchedBusRouteType = Utils.findRequiredViewAsType(source, R.id.tvSearchedBusRouteType, "field 'tvSearchedBusRouteType'", TextView.class);
    target.tvBusRouteOrigin = Utils.findRequiredViewAsType(source, R.id.tvBusRouteOrigin, "field 'tvBusRouteOrigin'", TextView.class);
    target.tvBusRouteDestination = Utils.findRequiredViewAsType(source, R.id.tvBusRouteDestination, "field 'tvBusRouteDestination'", TextView.class);
    target.ivBusIcon = Utils.findRequiredViewAsType(source, R.id.ivBusIcon, "field 'ivBusIcon'", ImageView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layoutHead, "field 'layoutHead'", RelativeLayout.class);
    target.rvBusRouteDetail = Utils.findRequiredViewAsType(source, R.id.rvBusRouteDetail, "field 'rvBusRouteDetail'", RecyclerView.class);
    target.mDragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'mDragView'", RelativeLayout.class);
    target.mSidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSidingUpPanelLayout'", SlidingUpPanelLayout.class);
  }

  @Override
  public void unbind() {
    BusRouteActivity target = this.target;
    // unbind sets target to null just below, so a second call on the same binding throws here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSearchedRouteNo = null;
    target.tvSearchedBusRouteType = null;
    target.tvBusRouteOrigin = null;
    target.tvBusRouteDestination = null;
    target.ivBusIcon = null;
    target.layoutHead = null;
    target.rvBusRouteDetail = null;
    target.mDragView = null;
    target.mSidingUpPanelLayout = null;
  }
}
