/*
 * Connects a contact row holder to its views and later releases them. The constructor looks up
 * nine views in the inflated row by id and assigns them to the holder's fields.
 * Utils.findRequiredViewAsType fails if any id is missing or has another view type. unbind clears
 * the same nine fields and can succeed only once per binding.
 */
package com.raltebex.best.bestapplication.ui.helpsupport.contactus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class ContactUsFragment$ContactsAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the holder's fields can be nulled; once it is null, the binding is spent.
   */
  private ContactUsFragment.ContactsAdapter.Holder target;

  public ContactUsFragment$ContactsAdapter$Holder_ViewBinding(ContactUsFragment.ContactsAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layoutEmail'", LinearLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    target.rvPhoneNo = Utils.findRequiredViewAsType(source, R.id.rv_phone_no, "field 'rvPhoneNo'", RecyclerView.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment.ContactsAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvContactName = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.layoutPhone = null;
    target.layoutEmail = null;
    target.layoutAddress = null;
    target.rvPhoneNo = null;
    target.ivEmail = null;
    target.ivAddress = null;
  }
}
