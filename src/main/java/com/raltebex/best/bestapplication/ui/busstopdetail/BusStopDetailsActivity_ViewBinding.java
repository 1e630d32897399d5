/*
 * Binds BusStopDetailsActivity's six annotated view fields to their layout ids and wires the
 * show_map view to showMap through ButterKnife's debouncing click listener. unbind reverses this
 * by nulling the fields and removing the listener.
 */
package com.raltebex.best.bestapplication.ui.busstopdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class BusStopDetailsActivity_ViewBinding implements Unbinder {
  private BusStopDetailsActivity target;

  private View view2131296680;

  public BusStopDetailsActivity_ViewBinding(BusStopDetailsActivity target) {
    // With only the activity given, lookups start from the window's decor view, so ids anywhere in
    // the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public BusStopDetailsActivity_ViewBinding(final BusStopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is absent
    // from the layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBusStopName = Utils.findRequiredViewAsType(source, R.id.bus_stop_text, "field 'mBusStopName'", TextView.class);
    target.mBusStopNo = Utils.findRequiredViewAsType(source, R.id.bus_stop_no, "field 'mBusStopNo'", TextView.class);
    target.mFavourite = Utils.findRequiredViewAsType(source, R.id.favourite, "field 'mFavourite'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mWalkingTime = Utils.findRequiredViewAsType(source, R.id.walking_time, "field 'mWalkingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_map, "method 'showMap'");
    // Kept so that unbind can remove the listener later.
    view2131296680 = view;
    // The debouncing listener filters out rapid repeat taps before calling showMap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMap();
      }
    });
  }

  @Override
  public void unbind() {
    BusStopDetailsActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBusStopName = null;
    target.mBusStopNo = null;
    target.mFavourite = null;
    target.mViewPager = null;
    target.mWalkingTime = null;

    view2131296680.setOnClickListener(null);
    view2131296680 = null;
  }
}
