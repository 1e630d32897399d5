/*
 * Binds the four views of one notification row to the notification holder's fields and releases
 * them again. The constructor finds each view by id inside the row's view and casts it to the
 * field's type, failing with the quoted field name if it is absent. unbind sets the same four
 * fields back to null, and onBind relies on the three text fields being set first.
 */
package com.raltebex.best.bestapplication.ui.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class NotificationActivity$NotificationAdapter$Holder_ViewBinding implements Unbinder {
  private NotificationActivity.NotificationAdapter.Holder target;

  public NotificationActivity$NotificationAdapter$Holder_ViewBinding(
      NotificationActivity.NotificationAdapter.Holder target, View source) {
    this.target = target;

    target.ivNotificationImage = Utils.findRequiredViewAsType(source, R.id.iv_notification_icon, "field 'ivNotificationImage'", ImageView.class);
    target.tvNotificationMsg = Utils.findRequiredViewAsType(source, R.id.tv_notification_msg, "field 'tvNotificationMsg'", TextView.class);
    target.tvNotificationDate = Utils.findRequiredViewAsType(source, R.id.tv_notification_date, "field 'tvNotificationDate'", TextView.class);
    target.tvNotificationTime = Utils.findRequiredViewAsType(source, R.id.tv_notification_time, "field 'tvNotificationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity.NotificationAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call throw at the check above.
    this.target = null;

    target.ivNotificationImage = null;
    target.tvNotificationMsg = null;
    target.tvNotificationDate = null;
    target.tvNotificationTime = null;
  }
}
