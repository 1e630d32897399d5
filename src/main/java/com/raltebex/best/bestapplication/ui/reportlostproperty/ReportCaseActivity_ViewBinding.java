/*
 * Assigns ReportCaseActivity's four annotated view fields by id, searching either its window decor
 * view or a given root. Binding fails if a view is missing or has the wrong type, and unbind nulls
 * the fields again.
 */
package com.raltebex.best.bestapplication.ui.reportlostproperty;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class ReportCaseActivity_ViewBinding implements Unbinder {
  private ReportCaseActivity target;

  public ReportCaseActivity_ViewBinding(ReportCaseActivity target) {
    // Searching the whole window puts both the toolbar and the content views in reach.
    this(target, target.getWindow().getDecorView());
  }

  public ReportCaseActivity_ViewBinding(ReportCaseActivity target, View source) {
    this.target = target;

    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBackHome = Utils.findRequiredViewAsType(source, R.id.tv_back_to_home, "field 'mBackHome'", TextView.class);
    target.mCaseNoTv = Utils.findRequiredViewAsType(source, R.id.tv_case_no, "field 'mCaseNoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportCaseActivity target = this.target;
    // A second unbind throws because the target reference is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarText = null;
    target.mToolbar = null;
    target.mBackHome = null;
    target.mCaseNoTv = null;
  }
}
