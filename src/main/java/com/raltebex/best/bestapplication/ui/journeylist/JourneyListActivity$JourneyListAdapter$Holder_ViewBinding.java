/*
 * Looks up the eight views of one journey card in the inflated item view by resource id, stores
 * them in the holder's fields, and clears those fields again on unbind. An instance is built when
 * the holder's constructor calls ButterKnife.bind(this, view), so the layout inflated there must
 * contain every id used here.
 */
package com.raltebex.best.bestapplication.ui.journeylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class JourneyListActivity$JourneyListAdapter$Holder_ViewBinding implements Unbinder {
  private JourneyListActivity.JourneyListAdapter.Holder target;

  public JourneyListActivity$JourneyListAdapter$Holder_ViewBinding(
      JourneyListActivity.JourneyListAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails at construction, naming the quoted field, if the id is absent or the view
    // has another type, so a layout change shows up as soon as the first card is created.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_travelTime, "field 'tvTravelTime'", TextView.class);
    target.tvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_time_interval, "field 'tvTimeInterval'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.tvWalkingTime = Utils.findRequiredViewAsType(source, R.id.tv_walking_time, "field 'tvWalkingTime'", TextView.class);
    target.ivWalk = Utils.findRequiredViewAsType(source, R.id.iv_walk, "field 'ivWalk'", ImageView.class);
    target.tvOriginBusStop = Utils.findRequiredViewAsType(source, R.id.tv_origin_bus_stop, "field 'tvOriginBusStop'", TextView.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rv_route, "field 'rvRoute'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JourneyListActivity.JourneyListAdapter.Holder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.tvTravelTime = null;
    target.tvTimeInterval = null;
    target.tvFare = null;
    target.tvWalkingTime = null;
    target.ivWalk = null;
    target.tvOriginBusStop = null;
    target.rvRoute = null;
  }
}
