/*
 * Binds CityGuideDetailsActivity's view fields to views in its layout under ButterKnife's Unbinder
 * contract. The one-argument constructor searches the window's decor view. The two-argument one
 * assigns each field by id and throws if a view is absent or of the wrong type. unbind clears the
 * fields exactly once.
 */
package com.raltebex.best.bestapplication.ui.cityguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class CityGuideDetailsActivity_ViewBinding implements Unbinder {
  private CityGuideDetailsActivity target;

  @UiThread
  public CityGuideDetailsActivity_ViewBinding(CityGuideDetailsActivity target) {
    // The decor view is the root of the whole window, so every view placed by setContentView is
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityGuideDetailsActivity_ViewBinding(CityGuideDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the view cannot be found or
    // cast.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.app_bar_with_title, "field 'mToolbar'", Toolbar.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.background_layout, "field 'mBackgroundLayout'", LinearLayout.class);
    target.mHeading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'mHeading'", TextView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.details, "field 'mDetails'", TextView.class);
    target.mVisitPlace = Utils.findRequiredViewAsType(source, R.id.visit_place, "field 'mVisitPlace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityGuideDetailsActivity target = this.target;
    // A second unbind throws because the first cleared target; the local copy still lets this call
    // null every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLogo = null;
    target.mBackgroundLayout = null;
    target.mHeading = null;
    target.mDetails = null;
    target.mVisitPlace = null;
  }
}
