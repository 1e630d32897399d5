/*
 * Wires the three views of one alert row into the alert holder's fields and later clears them. The
 * constructor looks up each view by id inside the row's view and casts it to the field's type,
 * failing with the quoted field name if a view is absent; unbind then sets the same fields back to
 * null.
 */
package com.raltebex.best.bestapplication.ui.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class NotificationActivity$AlertAdapter$Holder_ViewBinding implements Unbinder {
  private NotificationActivity.AlertAdapter.Holder target;

  public NotificationActivity$AlertAdapter$Holder_ViewBinding(NotificationActivity.AlertAdapter.Holder target,
      View source) {
    this.target = target;

    target.alertStop = Utils.findRequiredViewAsType(source, R.id.tv_alert_stop, "field 'alertStop'", TextView.class);
    target.alertTimeRem = Utils.findRequiredViewAsType(source, R.id.tv_alert_time_remaining, "field 'alertTimeRem'", TextView.class);
    target.dismissAlarm = Utils.findRequiredViewAsType(source, R.id.tv_dismiss_alarm, "field 'dismissAlarm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationActivity.AlertAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertStop = null;
    target.alertTimeRem = null;
    target.dismissAlarm = null;
  }
}
