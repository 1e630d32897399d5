/*
 * Finds the ticket id, date and description text views in one row's item view and stores them in
 * the row holder's fields. unbind nulls those fields and clears the stored holder, so a second
 * unbind throws.
 */
package com.raltebex.best.bestapplication.ui.tracklostpropery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class LostPropertyTicketsActivity$LostPropertyTicketListAdapter$Holder_ViewBinding implements Unbinder {
  private LostPropertyTicketsActivity.LostPropertyTicketListAdapter.Holder target;

  /**
   * Only this two-argument form exists, because a holder has no window of its own. The caller must
   * supply the inflated item view as the lookup root.
   */
  public LostPropertyTicketsActivity$LostPropertyTicketListAdapter$Holder_ViewBinding(
      LostPropertyTicketsActivity.LostPropertyTicketListAdapter.Holder target, View source) {
    this.target = target;

    target.tvTicketId = Utils.findRequiredViewAsType(source, R.id.tvTicketId, "field 'tvTicketId'", TextView.class);
    target.tvTicketDate = Utils.findRequiredViewAsType(source, R.id.tvTicketDate, "field 'tvTicketDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    LostPropertyTicketsActivity.LostPropertyTicketListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketId = null;
    target.tvTicketDate = null;
    target.tvDescription = null;
  }
}
