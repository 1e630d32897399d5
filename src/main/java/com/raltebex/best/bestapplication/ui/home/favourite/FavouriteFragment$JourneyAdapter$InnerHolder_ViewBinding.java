/*
 * Binds the four views of a journey row to the holder's fields: the menu icon, the source and
 * destination texts, and the row's container layout. Each view is found by id in the row view, and
 * unbind later clears all four fields. unbind may run only once, and the constructor must have run
 * before it.
 */
package com.raltebex.best.bestapplication.ui.home.favourite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class FavouriteFragment$JourneyAdapter$InnerHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, so a repeated unbind is detected and rejected.
   */
  private FavouriteFragment.JourneyAdapter.InnerHolder target;

  @UiThread
  public FavouriteFragment$JourneyAdapter$InnerHolder_ViewBinding(
      FavouriteFragment.JourneyAdapter.InnerHolder target, View source) {
    this.target = target;

    target.ivJourneyMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_jouey_menu, "field 'ivJourneyMenuIcon'", ImageView.class);
    target.tvJourneyDestinationPoint = Utils.findRequiredViewAsType(source, R.id.tv_journey_destination_point, "field 'tvJourneyDestinationPoint'", TextView.class);
    target.tvJourneySourcePoint = Utils.findRequiredViewAsType(source, R.id.tv_journey_source_point, "field 'tvJourneySourcePoint'", TextView.class);
    // The container is bound as well as the texts, so that the whole row can receive clicks
    // alongside the menu icon.
    target.layoutJourney = Utils.findRequiredViewAsType(source, R.id.layout_journey, "field 'layoutJourney'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FavouriteFragment.JourneyAdapter.InnerHolder target = this.target;
    // Throws when bindings were already cleared, which makes a double unbind visible rather than
    // silent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivJourneyMenuIcon = null;
    target.tvJourneyDestinationPoint = null;
    target.tvJourneySourcePoint = null;
    target.layoutJourney = null;
  }
}
