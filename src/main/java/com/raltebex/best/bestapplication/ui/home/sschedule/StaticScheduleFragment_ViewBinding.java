/*
 * Binds a StaticScheduleFragment's view fields to the views of its inflated layout. The
 * constructor looks up each id in source with ButterKnife's Utils, requires that it exists and has
 * the expected type, and stores it in the fragment. No listeners are attached here, since the
 * fragment wires its own clicks in setListener. unbind nulls every field once and throws if it is
 * called again.
 */
package com.raltebex.best.bestapplication.ui.home.sschedule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.ui.customview.CustomTextInputLayout;

public class StaticScheduleFragment_ViewBinding implements Unbinder {
    private StaticScheduleFragment target;

    @UiThread
    public StaticScheduleFragment_ViewBinding(StaticScheduleFragment target, View source) {
        this.target = target;

        target.mHeaderEditText = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mHeaderEditText'", TextView.class);
        target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'mSearchIcon'", ImageView.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
        target.mNoDataStrip = Utils.findRequiredViewAsType(source, R.id.layout_search_container, "field 'mNoDataStrip'", RelativeLayout.class);
        target.mNoDataStripText = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mNoDataStripText'", TextView.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mSearchLayout'", CustomTextInputLayout.class);
        target.mSource = Utils.findRequiredViewAsType(source, R.id.source_station, "field 'mSource'", TextView.class);
        target.mDestination = Utils.findRequiredViewAsType(source, R.id.destination_station, "field 'mDestination'", TextView.class);
        target.mDateTime = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateTime'", TextView.class);
        target.mRouteNo = Utils.findRequiredViewAsType(source, R.id.route_number, "field 'mRouteNo'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.departureSchedule = Utils.findRequiredViewAsType(source, R.id.departure_schedule, "field 'departureSchedule'", TextView.class);
        target.ticketListLayout = Utils.findRequiredViewAsType(source, R.id.ticket_list_layout, "field 'ticketListLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is copied to a local and the binding cleared first, then each fragment field is
        // nulled so the old layout can be collected; a null target means unbind already ran.
        StaticScheduleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderEditText = null;
        target.mSearchIcon = null;
        target.mSearchEt = null;
        target.mNoDataStrip = null;
        target.mNoDataStripText = null;
        target.mSearchLayout = null;
        target.mSource = null;
        target.mDestination = null;
        target.mDateTime = null;
        target.mRouteNo = null;
        target.mTime = null;
        target.departureSchedule = null;
        target.ticketListLayout = null;
    }
}
