/*
 * Connects the lost-property report screen's views to the activity's fields and later clears them.
 * The one-argument constructor searches the whole window, while the two-argument one searches
 * under any given root view. That constructor finds each view by its resource id and casts it to
 * the field's class, failing at once if an id is absent or has another type. unbind() sets every
 * one of those fields back to null. It must come after construction and can run only once for each
 * binding.
 */
package com.raltebex.best.bestapplication.ui.reportlostproperty;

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

public class ReportLostPropertyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. A second unbind call detects the
   * earlier one through that null.
   */
  private ReportLostPropertyActivity target;

  public ReportLostPropertyActivity_ViewBinding(ReportLostPropertyActivity target) {
    // The decor view is the window's root, so views outside the content area, such as the toolbar,
    // can still be found. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReportLostPropertyActivity_ViewBinding(ReportLostPropertyActivity target, View source) {
    // Stored before the lookups so that unbind later clears fields on this same activity.
    this.target = target;

    // Each call takes an id, a description used only in the error text, and the expected class. A
    // missing view or a mismatched class throws instead of leaving the field null, so after
    // construction the activity can use these fields without null checks.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'scrollView'", ScrollView.class);
    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.f_sdk_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
    // The list itself; the container around the recently tracked section is bound separately at
    // the end as mRecentTrackLayout.
    target.mRecentTrackRv = Utils.findRequiredViewAsType(source, R.id.recently_tracked_rv, "field 'mRecentTrackRv'", RecyclerView.class);

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextInputEditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", TextInputEditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextInputEditText.class);
    target.mComments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'mComments'", TextInputEditText.class);

    target.mReqTypeSp = Utils.findRequiredViewAsType(source, R.id.request_type, "field 'mReqTypeSp'", Spinner.class);
    target.mDateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'mDateLayout'", LinearLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'mTimeLayout'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // The name and mobile layouts are cast to CustomTextInputLayout, while the email layout is a
    // plain TextInputLayout. If the class of one of these layouts changes in the XML, the class
    // given here must change with it.
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'mNameLayout'", CustomTextInputLayout.class);
    target.mMobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mMobileLayout'", CustomTextInputLayout.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'mEmailLayout'", TextInputLayout.class);
    target.mDateError = Utils.findRequiredViewAsType(source, R.id.date_error, "field 'mDateError'", TextView.class);
    target.mTimeError = Utils.findRequiredViewAsType(source, R.id.time_error, "field 'mTimeError'", TextView.class);
    target.mReqTypeError = Utils.findRequiredViewAsType(source, R.id.request_type_error, "field 'mReqTypeError'", TextView.class);

    target.mLostFoundPolicy = Utils.findRequiredViewAsType(source, R.id.lostFoundPolicy, "field 'mLostFoundPolicy'", TextView.class);
    target.mValueItem = Utils.findRequiredViewAsType(source, R.id.value_item, "field 'mValueItem'", TextInputEditText.class);
    target.mLostItemName = Utils.findRequiredViewAsType(source, R.id.lost_item_name, "field 'mLostItemName'", TextInputEditText.class);
    target.mLostItemLayout =  Utils.findRequiredViewAsType(source, R.id.lost_item_name_ll, "field 'mLostItemLayout'", CustomTextInputLayout.class);
    target.mValueItemLayout = Utils.findRequiredViewAsType(source, R.id.value_ll, "field 'mValueItemLayout'", TextInputLayout.class);

    target.mBusNo = Utils.findRequiredViewAsType(source, R.id.bus_no, "field 'mBusNo'", TextInputEditText.class);
    target.mBusLayout =  Utils.findRequiredViewAsType(source, R.id.bus_no_layout, "field 'mBusLayout'", TextInputLayout.class);
    target.mRouteNo = Utils.findRequiredViewAsType(source, R.id.route_no, "field 'mRouteNo'", TextInputEditText.class);
    target.mRouteLayout =  Utils.findRequiredViewAsType(source, R.id.route_no_layout, "field 'mRouteLayout'", TextInputLayout.class);
    target.mRecentTrackLayout = Utils.findRequiredViewAsType(source, R.id.recently_tracked_track, "field 'mRecentTrackLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable while this.target is nulled first. A repeated
    // call then throws instead of clearing again.
    ReportLostPropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 30 fields assigned in the constructor is cleared here. Any new binding needs a
    // matching line in both places, and the activity must not touch these fields after unbind.
    target.scrollView = null;
    target.mToolbarText = null;
    target.mToolbar = null;
    target.mSubmit = null;
    target.mRecentTrackRv = null;

    target.mName = null;
    target.mMobile = null;
    target.mEmail = null;
    target.mComments = null;

    target.mReqTypeSp = null;
    target.mDateLayout = null;
    target.mDate = null;
    target.mTimeLayout = null;
    target.mTime = null;
    target.mNameLayout = null;
    target.mMobileLayout = null;
    target.mEmailLayout = null;
    target.mDateError = null;
    target.mTimeError = null;
    target.mReqTypeError = null;

    target.mLostFoundPolicy = null;
    target.mValueItem = null;
    target.mLostItemName = null;
    target.mLostItemLayout = null;
    target.mValueItemLayout = null;

    target.mBusNo = null;
    target.mBusLayout = null;
    target.mRouteNo = null;
    target.mRouteLayout = null;

    target.mRecentTrackLayout = null;
  }
}
