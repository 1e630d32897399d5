/*
 * Binds the journey detail screen's views into fields of the activity and clears them again. The
 * constructor looks up every view by id under the given root and assigns it to the matching
 * activity field. unbind nulls the same fields and may run only once per binding.
 */
package com.raltebex.best.bestapplication.ui.journeydetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class JourneyDetailActivity_ViewBinding implements Unbinder {
    private JourneyDetailActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set when
     * this runs.
     */
    @UiThread
    public JourneyDetailActivity_ViewBinding(JourneyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JourneyDetailActivity_ViewBinding(JourneyDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails at once when the id is missing or the view has another type, and the
        // error names the quoted field, so a layout change surfaces here rather than as a later
        // null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_journey_detail_origin, "field 'tvOrigin'", TextView.class);
        target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_journey_detail_destination, "field 'tvDestination'", TextView.class);
        target.tvTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_travel_time, "field 'tvTravelTime'", TextView.class);
        target.tvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_journey_detail_time_interval, "field 'tvTimeInterval'", TextView.class);
        target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_journey_fare, "field 'tvFare'", TextView.class);
        target.mSidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSidingUpPanelLayout'", SlidingUpPanelLayout.class);
        target.topHeadLayout = Utils.findRequiredViewAsType(source, R.id.top_header_layout, "field 'topHeadLayout'", RelativeLayout.class);
        target.mDragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'mDragView'", LinearLayout.class);
        target.rvRouteDetail = Utils.findRequiredViewAsType(source, R.id.rv_route_detail_points, "field 'rvRouteDetail'", RecyclerView.class);
        target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rv_routes, "field 'rvRoute'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JourneyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected even while the activity object
        // is still reachable.
        target.toolbar = null;
        target.tvOrigin = null;
        target.tvDestination = null;
        target.tvTravelTime = null;
        target.tvTimeInterval = null;
        target.tvFare = null;
        target.mSidingUpPanelLayout = null;
        target.topHeadLayout = null;
        target.mDragView = null;
        target.rvRouteDetail = null;
        target.rvRoute = null;
    }
}
