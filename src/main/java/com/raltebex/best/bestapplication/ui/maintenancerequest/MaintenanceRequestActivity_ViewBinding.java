/*
 * Fills MaintenanceRequestActivity's view fields by finding each id under a root view and casting
 * it to the field's type, and nulls every one of them again in unbind. The one-argument
 * constructor passes the window's decor view to the two-argument one, which does all the lookups.
 * This class assigns the fields directly, so they cannot be private on the activity. One instance
 * binds one activity: unbind releases it and cannot be called again.
 */
package com.raltebex.best.bestapplication.ui.maintenancerequest;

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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the activity's view fields from its layout and clears them again in unbind.
 */
public class MaintenanceRequestActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields of the same activity; null once unbind has run, which
   * marks this binding as used up.
   */
  private MaintenanceRequestActivity target;

  public MaintenanceRequestActivity_ViewBinding(MaintenanceRequestActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is missing under source or
   * the view has a different class, and the quoted field name appears in that error.
   */
  public MaintenanceRequestActivity_ViewBinding(MaintenanceRequestActivity target, View source) {
    this.target = target;

    // Lookups are independent, so their order matters only on failure: the first missing or
    // mistyped view throws and leaves every later field unset.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextInputEditText.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'mNameLayout'", TextInputLayout.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", TextInputEditText.class);
    target.mMobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mMobileLayout'", TextInputLayout.class);
    target.mBusNo = Utils.findRequiredViewAsType(source, R.id.bus_no, "field 'mBusNo'", TextInputEditText.class);
    target.mBusLayout = Utils.findRequiredViewAsType(source, R.id.bus_layout, "field 'mBusLayout'", TextInputLayout.class);
    target.mRouteNo = Utils.findRequiredViewAsType(source, R.id.route_no, "field 'mRouteNo'", TextInputEditText.class);
    target.mRouteLayout = Utils.findRequiredViewAsType(source, R.id.route_layout, "field 'mRouteLayout'", TextInputLayout.class);
    target.mRecentTrackLayout = Utils.findRequiredViewAsType(source, R.id.recent_track_layout, "field 'mRecentTrackLayout'", LinearLayout.class);
    target.mRecentTrackRv = Utils.findRequiredViewAsType(source, R.id.recent_track_rv, "field 'mRecentTrackRv'", RecyclerView.class);
    target.mReqTypeSp = Utils.findRequiredViewAsType(source, R.id.req_type_sp, "field 'mReqTypeSp'", Spinner.class);
    target.mReqTypeError = Utils.findRequiredViewAsType(source, R.id.req_type_error, "field 'mReqTypeError'", TextView.class);
    target.mComments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'mComments'", TextInputEditText.class);
    target.mCommentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout, "field 'mCommentsLayout'", TextInputLayout.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the activity's fields are touched.
    MaintenanceRequestActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means any later call to unbind hits the throw above.
    this.target = null;

    // After this the activity's view fields are null, so any code that runs after unbind and uses
    // them gets a NullPointerException.
    target.mToolbar = null;
    target.mToolbarText = null;
    target.mScrollView = null;
    target.mName = null;
    target.mNameLayout = null;
    target.mMobile = null;
    target.mMobileLayout = null;
    target.mBusNo = null;
    target.mBusLayout = null;
    target.mRouteNo = null;
    target.mRouteLayout = null;
    target.mRecentTrackLayout = null;
    target.mRecentTrackRv = null;
    target.mReqTypeSp = null;
    target.mReqTypeError = null;
    target.mComments = null;
    target.mCommentsLayout = null;
    target.mSubmit = null;
  }
}
