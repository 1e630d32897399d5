/*
 * Attaches the activity's eight views to its fields and detaches them again. Each view is looked
 * up by id under a root view and cast to the field's type, and a missing view fails with the
 * quoted field name. unbind nulls every field and throws if it is called a second time.
 */
package com.raltebex.best.bestapplication.ui.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups find the views only after
   * setContentView has run, as onCreate does before ButterKnife.bind.
   */
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvAlert = Utils.findRequiredViewAsType(source, R.id.rv_street_alert, "field 'rvAlert'", RecyclerView.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoDataLayout'", LinearLayout.class);
    target.mNoDataMainText = Utils.findRequiredViewAsType(source, R.id.no_data_main, "field 'mNoDataMainText'", TextView.class);
    target.mNoDataSubData = Utils.findRequiredViewAsType(source, R.id.no_data_subtext, "field 'mNoDataSubData'", TextView.class);
    // This is the layout that checkForAlarms shows or hides and that dismissAlarm hides.
    target.mReminderLayout = Utils.findRequiredViewAsType(source, R.id.ll_alerts, "field 'mReminderLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the check above reject a repeat unbind.
    this.target = null;

    target.mToolbarText = null;
    target.mToolbar = null;
    target.rvAlert = null;
    target.rvNotification = null;
    target.mNoDataLayout = null;
    target.mNoDataMainText = null;
    target.mNoDataSubData = null;
    target.mReminderLayout = null;
  }
}
