/*
 * Looks up the phone number text view by id in a phone row and assigns it to the holder's tvPhone;
 * unbind clears that field and throws if called a second time.
 */
package com.raltebex.best.bestapplication.ui.helpsupport.contactus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class ContactUsFragment$ContactsAdapter$PhoneAdapter$PhoneHolder_ViewBinding implements Unbinder {
  private ContactUsFragment.ContactsAdapter.PhoneAdapter.PhoneHolder target;

  public ContactUsFragment$ContactsAdapter$PhoneAdapter$PhoneHolder_ViewBinding(ContactUsFragment.ContactsAdapter.PhoneAdapter.PhoneHolder target,
      View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment.ContactsAdapter.PhoneAdapter.PhoneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset, so a repeat unbind trips the check above.
    this.target = null;

    target.tvPhone = null;
  }
}
