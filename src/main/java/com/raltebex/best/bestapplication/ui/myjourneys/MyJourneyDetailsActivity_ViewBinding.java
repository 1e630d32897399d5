/*
 * Connects MyJourneyDetailsActivity's fourteen view fields to views in its layout and clears them
 * again. The two-argument constructor looks up each id under the given root and casts it to the
 * field's declared type. unbind nulls the same fields so the activity no longer holds those views.
 */
package com.raltebex.best.bestapplication.ui.myjourneys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class MyJourneyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; it becomes null after unbind, which is how a second unbind is detected.
     */
    private MyJourneyDetailsActivity target;

    public MyJourneyDetailsActivity_ViewBinding(MyJourneyDetailsActivity target) {
        // Searches the whole window through the decor view, so the content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyJourneyDetailsActivity_ViewBinding(MyJourneyDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, and the quoted
        // field text names the field in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'mToolbarText'", TextView.class);
        target.mConnectorType = Utils.findRequiredViewAsType(source, R.id.iv_connector_type, "field 'mConnectorType'", ImageView.class);
        target.mSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mSource'", TextView.class);
        target.mDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'mDestination'", TextView.class);
        target.mDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mDateTime'", TextView.class);
        target.mFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'mFare'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
        target.mMaintenanceReq = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_request, "field 'mMaintenanceReq'", TextView.class);
        target.mSuggestions = Utils.findRequiredViewAsType(source, R.id.tv_suggestions, "field 'mSuggestions'", TextView.class);
        target.mReportLost = Utils.findRequiredViewAsType(source, R.id.tv_report_lost, "field 'mReportLost'", TextView.class);
        target.mRouteNo = Utils.findRequiredViewAsType(source, R.id.tv_route_no, "field 'mRouteNo'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        target.mRatingLayout = Utils.findRequiredViewAsType(source, R.id.rl_rating, "field 'mRatingLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyJourneyDetailsActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the state check above trips on any later call.
        this.target = null;

        target.mToolbar = null;
        target.mToolbarText = null;
        target.mConnectorType = null;
        target.mSource = null;
        target.mDestination = null;
        target.mDateTime = null;
        target.mFare = null;
        target.mRatingBar = null;
        target.mMaintenanceReq = null;
        target.mSuggestions = null;
        target.mReportLost = null;
        target.mRouteNo = null;
        target.mTime = null;
        target.mRatingLayout = null;
    }
}
