/*
 * Assigns the contact list RecyclerView from the fragment's inflated layout to rvContactUs and
 * clears it again on unbind, which throws if the binding was already cleared.
 */
package com.raltebex.best.bestapplication.ui.helpsupport.contactus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
    this.target = target;

    // Fails at bind time if rv_contact_us is absent or is not a RecyclerView.
    target.rvContactUs = Utils.findRequiredViewAsType(source, R.id.rv_contact_us, "field 'rvContactUs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContactUs = null;
  }
}
