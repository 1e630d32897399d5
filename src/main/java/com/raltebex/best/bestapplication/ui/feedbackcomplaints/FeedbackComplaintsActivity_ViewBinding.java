/*
 * Looks up each widget of the feedback form in a view tree and stores it in the matching field of
 * a FeedbackComplaintsActivity, then clears those fields again on unbind. All lookups run in the
 * constructor, so every listed id must exist in the layout with the expected widget type. Call
 * unbind at most once per instance: a second call finds the target already released and throws.
 */
package com.raltebex.best.bestapplication.ui.feedbackcomplaints;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.ui.customview.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FeedbackComplaintsActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as released.
   */
  private FeedbackComplaintsActivity target;

  /**
   * Searches the activity window's decor view, so setContentView must already have run; otherwise
   * the lookups find nothing and throw.
   */
  public FeedbackComplaintsActivity_ViewBinding(FeedbackComplaintsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root for the lookups. Each lookup throws if its id is absent or the view is
   * not of the requested class, and the quoted field name goes into that error message. A failure
   * partway through leaves the fields assigned before it still set on the target.
   */
  public FeedbackComplaintsActivity_ViewBinding(FeedbackComplaintsActivity target, View source) {
    this.target = target;

    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_layout, "field 'mToolbarText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mSubmit'", TextView.class);
    target.mRecentTrackRv = Utils.findRequiredViewAsType(source, R.id.rv_recently_tracked, "field 'mRecentTrackRv'", RecyclerView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", TextInputEditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobile'", TextInputEditText.class);
    target.mComments = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mComments'", TextInputEditText.class);
    target.mDateLayout = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'mDateLayout'", LinearLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'mTimeLayout'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    // The name and mobile wrappers are looked up as the custom input-layout class, so the layout
    // must use that subclass at these two ids. The comment, bus and route wrappers use the plain
    // class.
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'mNameLayout'", CustomTextInputLayout.class);
    target.mMobileLayout = Utils.findRequiredViewAsType(source, R.id.layout_mobile, "field 'mMobileLayout'", CustomTextInputLayout.class);
    target.mDateError = Utils.findRequiredViewAsType(source, R.id.tv_date_error, "field 'mDateError'", TextView.class);
    target.mTimeError = Utils.findRequiredViewAsType(source, R.id.tv_time_error, "field 'mTimeError'", TextView.class);
    target.mNoSpecificBus = Utils.findRequiredViewAsType(source, R.id.tv_specific_bus_no, "field 'mNoSpecificBus'", TextView.class);
    target.mYesSpecificBus = Utils.findRequiredViewAsType(source, R.id.tv_specific_bus_yes, "field 'mYesSpecificBus'", TextView.class);
    target.mCommentsLayout = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'mCommentsLayout'", TextInputLayout.class);
    target.mBusLayout = Utils.findRequiredViewAsType(source, R.id.layout_bus_no, "field 'mBusLayout'", TextInputLayout.class);
    target.mBusNo = Utils.findRequiredViewAsType(source, R.id.et_bus_no, "field 'mBusNo'", TextInputEditText.class);
    target.mRouteLayout = Utils.findRequiredViewAsType(source, R.id.route_no_layout, "field 'mRouteLayout'", TextInputLayout.class);
    target.mRouteNo = Utils.findRequiredViewAsType(source, R.id.et_route_no, "field 'mRouteNo'", TextInputEditText.class);
    target.mRecentTrackLayout = Utils.findRequiredViewAsType(source, R.id.layout_recently_tracked, "field 'mRecentTrackLayout'", LinearLayout.class);
    target.mSpecificBusLayout = Utils.findRequiredViewAsType(source, R.id.layout_specific_bus, "field 'mSpecificBusLayout'", LinearLayout.class);
    target.mDateTimeLayout = Utils.findRequiredViewAsType(source, R.id.layout_date_time, "field 'mDateTimeLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mReqTypeSp = Utils.findRequiredViewAsType(source, R.id.sp_req_type, "field 'mReqTypeSp'", Spinner.class);
  }

  @Override
  public void unbind() {
    FeedbackComplaintsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, so the widgets are no longer reachable through
    // the activity. Any field added to the constructor must also be cleared here.
    target.mToolbarText = null;
    target.mToolbar = null;
    target.mSubmit = null;
    target.mRecentTrackRv = null;
    target.mName = null;
    target.mMobile = null;
    target.mComments = null;
    target.mDateLayout = null;
    target.mDate = null;
    target.mTimeLayout = null;
    target.mTime = null;
    target.mNameLayout = null;
    target.mMobileLayout = null;
    target.mDateError = null;
    target.mTimeError = null;
    target.mNoSpecificBus = null;
    target.mYesSpecificBus = null;
    target.mCommentsLayout = null;
    target.mBusLayout = null;
    target.mBusNo = null;
    target.mRouteLayout = null;
    target.mRouteNo = null;
    target.mRecentTrackLayout = null;
    target.mSpecificBusLayout = null;
    target.mDateTimeLayout = null;
    target.mScrollView = null;
    target.mReqTypeSp = null;
  }
}
