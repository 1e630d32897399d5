/*
 * Binds the activity's five annotated views by id and sets them back to null on unbind. Each
 * lookup fails when the view is missing or has another type, and the message names the field.
 */
package com.raltebex.best.bestapplication.ui.cityguide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class CityGuideActivity_ViewBinding implements Unbinder {
  private CityGuideActivity target;

  public CityGuideActivity_ViewBinding(CityGuideActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content set by
    // setContentView. The activity must have set its content before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CityGuideActivity_ViewBinding(CityGuideActivity target, View source) {
    this.target = target;

    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvTouristPlaces = Utils.findRequiredViewAsType(source, R.id.rv_tourist_places, "field 'rvTouristPlaces'", RecyclerView.class);
    target.tvCityDescription = Utils.findRequiredViewAsType(source, R.id.tv_city_description, "field 'tvCityDescription'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityGuideActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarText = null;
    target.mToolbar = null;
    target.rvTouristPlaces = null;
    target.tvCityDescription = null;
    target.layoutMain = null;
  }
}
