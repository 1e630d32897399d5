/*
 * Binds a FavouriteFragment's view fields to views found by id under a root view, and later clears
 * them. The constructor fills every field through Utils.findRequiredViewAsType. That call fails
 * when an id is missing or the view is not of the requested class, and the description string
 * names the field in the failure. unbind sets the same fields to null, so the fragment stops
 * holding the views. It may run only once per binding.
 */
package com.raltebex.best.bestapplication.ui.home.favourite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltebex.best.bestapplication.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FavouriteFragment_ViewBinding implements Unbinder {
  private FavouriteFragment target;

  /**
   * source must be the view hierarchy that contains every id below; target's fields are assigned
   * directly, so they must be reachable from this package.
   */
  public FavouriteFragment_ViewBinding(FavouriteFragment target, View source) {
    this.target = target;

    // The three RecyclerViews hold places, journeys and bus stops; each lookup fails at once if
    // its id is absent from source.
    target.rvPlaces = Utils.findRequiredViewAsType(source, R.id.rv_places, "field 'rvPlaces'", RecyclerView.class);
    target.rvJourneys = Utils.findRequiredViewAsType(source, R.id.rv_journeys, "field 'rvJourneys'", RecyclerView.class);
    target.rvBusStops = Utils.findRequiredViewAsType(source, R.id.rv_bus_stops, "field 'rvBusStops'", RecyclerView.class);
    // Section and empty-state containers are checked as LinearLayout, so changing one of those
    // views to another layout class breaks this lookup.
    target.layoutJourneys = Utils.findRequiredViewAsType(source, R.id.layout_journeys, "field 'layoutJourneys'", LinearLayout.class);
    target.layoutBusStops = Utils.findRequiredViewAsType(source, R.id.layout_bus_stops, "field 'layoutBusStops'", LinearLayout.class);
    // Home and work each have a set prompt, a name, a locality and edit and remove icons, bound in
    // parallel pairs.
    target.tvSetHome = Utils.findRequiredViewAsType(source, R.id.tv_set_home, "field 'tvSetHome'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivEditHome = Utils.findRequiredViewAsType(source, R.id.iv_edit_home, "field 'ivEditHome'", ImageView.class);
    target.tvSetWork = Utils.findRequiredViewAsType(source, R.id.tv_set_work, "field 'tvSetWork'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.ivEditWork = Utils.findRequiredViewAsType(source, R.id.iv_edit_work, "field 'ivEditWork'", ImageView.class);
    target.tvHomeLocality = Utils.findRequiredViewAsType(source, R.id.tv_home_locality, "field 'tvHomeLocality'", TextView.class);
    target.tvWorkLocality = Utils.findRequiredViewAsType(source, R.id.tv_work_locality, "field 'tvWorkLocality'", TextView.class);
    target.layoutNoJourney = Utils.findRequiredViewAsType(source, R.id.layout_no_journey, "field 'layoutNoJourney'", LinearLayout.class);
    target.layoutNoBusStop = Utils.findRequiredViewAsType(source, R.id.layout_no_bus_stop, "field 'layoutNoBusStop'", LinearLayout.class);
    // These two are checked as RelativeLayout, so the views with these ids must be RelativeLayout
    // or a subclass.
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'homeLayout'", RelativeLayout.class);
    target.workLayout = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'workLayout'", RelativeLayout.class);
    target.ivRemoveWork = Utils.findRequiredViewAsType(source, R.id.iv_remove_work, "field 'ivRemoveWork'", ImageView.class);
    target.ivRemoveHome = Utils.findRequiredViewAsType(source, R.id.iv_remove_home, "field 'ivRemoveHome'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and set to null before the views are cleared, so a second unbind finds
    // null and throws IllegalStateException instead of clearing twice.
    FavouriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there must also be added
    // here, or the fragment keeps that view after unbind.
    target.rvPlaces = null;
    target.rvJourneys = null;
    target.rvBusStops = null;
    target.layoutJourneys = null;
    target.layoutBusStops = null;
    target.tvSetHome = null;
    target.tvHome = null;
    target.ivEditHome = null;
    target.tvSetWork = null;
    target.tvWork = null;
    target.ivEditWork = null;
    target.tvHomeLocality = null;
    target.tvWorkLocality = null;
    target.layoutNoJourney = null;
    target.layoutNoBusStop = null;
    target.homeLayout = null;
    target.workLayout = null;
    target.ivRemoveWork = null;
    target.ivRemoveHome = null;
  }
}
