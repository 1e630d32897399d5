/*
 * Wires RatingActivity's annotated fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any given root. Each field is assigned by id with a type check. unbind nulls the same
 * fields and forgets the activity, and it can succeed only once.
 */
package com.raltebex.best.bestapplication.ui.rating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;
import com.google.android.material.textfield.TextInputEditText;

public class RatingActivity_ViewBinding implements Unbinder {
  private RatingActivity target;

  public RatingActivity_ViewBinding(RatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RatingActivity_ViewBinding(RatingActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type; the quoted
    // field name goes into that error's message.
    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ratingHeader = Utils.findRequiredViewAsType(source, R.id.rating_header, "field 'ratingHeader'", LinearLayout.class);
    target.layoutRating = Utils.findRequiredViewAsType(source, R.id.layout_rating, "field 'layoutRating'", RelativeLayout.class);
    target.overallRatingBar = Utils.findRequiredViewAsType(source, R.id.overall_rating, "field 'overallRatingBar'", RatingBar.class);
    target.driverRatingBar = Utils.findRequiredViewAsType(source, R.id.driver_rating, "field 'driverRatingBar'", RatingBar.class);
    target.conductorRatingBar = Utils.findRequiredViewAsType(source, R.id.conductor_rating, "field 'conductorRatingBar'", RatingBar.class);
    target.busQualityRatingBar = Utils.findRequiredViewAsType(source, R.id.bus_quality_rating, "field 'busQualityRatingBar'", RatingBar.class);
    target.ivRatingImage = Utils.findRequiredViewAsType(source, R.id.iv_rating_image, "field 'ivRatingImage'", ImageView.class);
    target.tvRatingText = Utils.findRequiredViewAsType(source, R.id.tv_rating_text, "field 'tvRatingText'", TextView.class);
    target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", TextInputEditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    RatingActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view tree be released even if the activity object lives
    // on.
    target.mToolbarText = null;
    target.mToolbar = null;
    target.ratingHeader = null;
    target.layoutRating = null;
    target.overallRatingBar = null;
    target.driverRatingBar = null;
    target.conductorRatingBar = null;
    target.busQualityRatingBar = null;
    target.ivRatingImage = null;
    target.tvRatingText = null;
    target.etComments = null;
    target.tvSubmit = null;
  }
}
