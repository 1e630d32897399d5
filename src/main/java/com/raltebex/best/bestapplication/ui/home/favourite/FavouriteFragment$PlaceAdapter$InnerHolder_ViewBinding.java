/*
 * Binds the four views of a favourite-place row to the holder's fields and clears them in unbind.
 * Place rows and bus-stop rows inflate the same row layout, so they share the ids; this holder
 * also binds the leading icon.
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

public class FavouriteFragment$PlaceAdapter$InnerHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind nulls it, so a second unbind call throws.
   */
  private FavouriteFragment.PlaceAdapter.InnerHolder target;

  @UiThread
  public FavouriteFragment$PlaceAdapter$InnerHolder_ViewBinding(
      FavouriteFragment.PlaceAdapter.InnerHolder target, View source) {
    this.target = target;

    // The holder's onBind sets this icon's image for every row, so it must be found here; the
    // lookup fails if the row layout lacks it.
    target.ivBusStopIcon = Utils.findRequiredViewAsType(source, R.id.iv_place_icon, "field 'ivBusStopIcon'", ImageView.class);
    target.ivBusStopMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_place_menu_icon, "field 'ivBusStopMenuIcon'", ImageView.class);
    target.tvBusStopLocality = Utils.findRequiredViewAsType(source, R.id.tv_place_locality, "field 'tvBusStopLocality'", TextView.class);
    target.tvBusStopName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvBusStopName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FavouriteFragment.PlaceAdapter.InnerHolder target = this.target;
    // Guards against unbinding twice: after the first call the target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBusStopIcon = null;
    target.ivBusStopMenuIcon = null;
    target.tvBusStopLocality = null;
    target.tvBusStopName = null;
  }
}
