/*
 * Binds the three views of a bus-stop row in the favourites list to the holder's fields, looking
 * each one up by id in the row view, and clears them again in unbind. The constructor fills the
 * holder, and unbind may run only once after it.
 */
package com.raltebex.best.bestapplication.ui.home.favourite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class FavouriteFragment$BusStopAdapter$InnerHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private FavouriteFragment.BusStopAdapter.InnerHolder target;

  @UiThread
  public FavouriteFragment$BusStopAdapter$InnerHolder_ViewBinding(
      FavouriteFragment.BusStopAdapter.InnerHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or holds a view of another type,
    // and the quoted field name goes into that error message.
    target.ivBusStopMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_place_menu_icon, "field 'ivBusStopMenuIcon'", ImageView.class);
    target.tvBusStopLocality = Utils.findRequiredViewAsType(source, R.id.tv_place_locality, "field 'tvBusStopLocality'", TextView.class);
    target.tvBusStopName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvBusStopName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FavouriteFragment.BusStopAdapter.InnerHolder target = this.target;
    // A second unbind finds the target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBusStopMenuIcon = null;
    target.tvBusStopLocality = null;
    target.tvBusStopName = null;
  }
}
