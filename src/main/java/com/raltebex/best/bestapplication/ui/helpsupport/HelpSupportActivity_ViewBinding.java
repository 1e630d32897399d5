/*
 * Finds the toolbar, the three hub entries and the two swappable layouts of HelpSupportActivity,
 * stores them in its fields, and clears them again on unbind. Every lookup runs in the constructor
 * and throws if an id is missing or holds another widget type. A second unbind throws because the
 * target reference is already null.
 */
package com.raltebex.best.bestapplication.ui.helpsupport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class HelpSupportActivity_ViewBinding implements Unbinder {
  private HelpSupportActivity target;

  public HelpSupportActivity_ViewBinding(HelpSupportActivity target) {
    // Searches the whole window, so setContentView must come first, as it does in
    // HelpSupportActivity.onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HelpSupportActivity_ViewBinding(HelpSupportActivity target, View source) {
    this.target = target;

    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_layout, "field 'mToolbarText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTermsConditions = Utils.findRequiredViewAsType(source, R.id.tv_terms_conditions, "field 'tvTermsConditions'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.tvRateApp = Utils.findRequiredViewAsType(source, R.id.tv_rate_app, "field 'tvRateApp'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.layoutHelpSupport = Utils.findRequiredViewAsType(source, R.id.layout_help_support, "field 'layoutHelpSupport'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same seven fields the constructor set.
    target.mToolbarText = null;
    target.mToolbar = null;
    target.tvTermsConditions = null;
    target.tvPrivacyPolicy = null;
    target.tvRateApp = null;
    target.layoutMain = null;
    target.layoutHelpSupport = null;
  }
}
