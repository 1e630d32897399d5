/*
 * Fills TrackBusBottomDialogFragment's @BindView fields from an inflated view and clears them on
 * unbind; ButterKnife.bind(this, view) in the fragment relies on it. Each field is looked up by id
 * and cast to its declared type. A missing or mismatched view throws.
 */
package com.raltebex.best.bestapplication.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class TrackBusBottomDialogFragment_ViewBinding implements Unbinder {
  private TrackBusBottomDialogFragment target;

  @UiThread
  public TrackBusBottomDialogFragment_ViewBinding(TrackBusBottomDialogFragment target,
                                                  View source) {
    // target is kept so that unbind later nulls the same fragment's fields.
    this.target = target;

    // The quoted field name appears only in the exception message when lookup or the cast fails.
    target.tvMaintenanceRequest = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_request, "field 'tvMaintenanceRequest'", TextView.class);
    target.tvSuggestionComplaint = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_complaint, "field 'tvSuggestionComplaint'", TextView.class);
    target.tvReportLostProperty = Utils.findRequiredViewAsType(source, R.id.tv_report_lost_property, "field 'tvReportLostProperty'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.layoutCancel = Utils.findRequiredViewAsType(source, R.id.layout_cancel, "field 'layoutCancel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackBusBottomDialogFragment target = this.target;
    // unbind may be called only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from the inflated hierarchy.
    target.tvMaintenanceRequest = null;
    target.tvSuggestionComplaint = null;
    target.tvReportLostProperty = null;
    target.ivCancel = null;
    target.tvCancel = null;
    target.layoutCancel = null;
  }
}
