/*
 * Binds the three views of one tourist-place row to the holder's fields by id, and clears them
 * again on unbind. findRequiredViewAsType fails when a view is missing or has another type, and
 * the quoted field name appears in its message.
 */
package com.raltebex.best.bestapplication.ui.cityguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class CityGuideActivity$TouristPlaceAdapter$Holder_ViewBinding implements Unbinder {
  private CityGuideActivity.TouristPlaceAdapter.Holder target;

  public CityGuideActivity$TouristPlaceAdapter$Holder_ViewBinding(CityGuideActivity.TouristPlaceAdapter.Holder target,
      View source) {
    this.target = target;

    target.ivTouristPlace = Utils.findRequiredViewAsType(source, R.id.iv_tourist_place, "field 'ivTouristPlace'", ImageView.class);
    target.tvTouristPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_tourist_place_name, "field 'tvTouristPlaceName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    CityGuideActivity.TouristPlaceAdapter.Holder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTouristPlace = null;
    target.tvTouristPlaceName = null;
    target.tvPosition = null;
  }
}
