/*
 * Looks up six views of the SOS settings screen by id, stores them in the activity's fields, and
 * sets those fields and its own reference back to null in unbind. The lookups are required, so the
 * constructor can run only once the activity's layout is in place. Each binding can be unbound
 * once.
 */
package com.raltebex.best.bestapplication.ui.sossettings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

/**
 * Binds the activity's view fields from its layout and clears them again in unbind.
 */
public class SosSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only so unbind can reach its fields; it is null from the first unbind on.
   */
  private SosSettingsActivity target;

  public SosSettingsActivity_ViewBinding(SosSettingsActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SosSettingsActivity_ViewBinding(SosSettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when source lacks the id or the view there
    // has another class, so a layout change that drops or retypes one of these views fails at
    // binding time, not at first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    target.rvSosContacts = Utils.findRequiredViewAsType(source, R.id.rv_sos_contacts, "field 'rvSosContacts'", RecyclerView.class);
    target.tvNoSosContacts = Utils.findRequiredViewAsType(source, R.id.tv_no_sos_contacts, "field 'tvNoSosContacts'", TextView.class);
    target.tvPickContact = Utils.findRequiredViewAsType(source, R.id.tv_pick_contact, "field 'tvPickContact'", TextView.class);
    target.tvAddContact = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'tvAddContact'", TextView.class);
  }

  @Override
  public void unbind() {
    SosSettingsActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, every one of these fields reads null, so activity code that runs after unbind
    // must not touch them.
    target.mToolbar = null;
    target.mToolbarText = null;
    target.rvSosContacts = null;
    target.tvNoSosContacts = null;
    target.tvPickContact = null;
    target.tvAddContact = null;
  }
}
