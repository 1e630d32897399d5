/*
 * Looks up SosActivity's view fields under a root view, casting each to its declared type, and
 * makes the empty-contacts layout both a field and a click target. Because the field is nulled in
 * unbind, the same view is kept separately so its listener can still be removed. Both constructors
 * and unbind are marked for the UI thread, since they touch views. unbind is @CallSuper, so a
 * subclass overriding it must call this version.
 */
package com.raltebex.best.bestapplication.ui.sos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

/**
 * Binds the activity's @BindView fields and sends clicks on the empty-contacts prompt to
 * openSosSettings(); unbind reverses both and may run only once.
 */
public class SosActivity_ViewBinding implements Unbinder {
  private SosActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewLayoutNoTrustedContactsAdded;

  @UiThread
  public SosActivity_ViewBinding(SosActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SosActivity_ViewBinding(final SosActivity target, View source) {
    this.target = target;

    // Holds the one view that needs both a field and a listener.
    View view;
    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_text, "field 'mToolbarText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivPolice = Utils.findRequiredViewAsType(source, R.id.iv_sos_police, "field 'ivPolice'", ImageView.class);
    target.ivWomensafety = Utils.findRequiredViewAsType(source, R.id.iv_sos_womensafety, "field 'ivWomensafety'", ImageView.class);
    target.ivAccident = Utils.findRequiredViewAsType(source, R.id.iv_sos_accident, "field 'ivAccident'", ImageView.class);
    target.tvAccident = Utils.findRequiredViewAsType(source, R.id.sos_tv_accident, "field 'tvAccident'", TextView.class);
    target.tvWomensafety = Utils.findRequiredViewAsType(source, R.id.sos_tv_womensafety, "field 'tvWomensafety'", TextView.class);
    target.tvPolice = Utils.findRequiredViewAsType(source, R.id.sos_tv_police, "field 'tvPolice'", TextView.class);
    target.layoutAccident = Utils.findRequiredViewAsType(source, R.id.layout_sos_accident, "field 'layoutAccident'", LinearLayout.class);
    target.layoutPolice = Utils.findRequiredViewAsType(source, R.id.layout_sos_police, "field 'layoutPolice'", LinearLayout.class);
    target.layoutWomensafety = Utils.findRequiredViewAsType(source, R.id.layout_sos_womensafety, "field 'layoutWomensafety'", LinearLayout.class);
    // findRequiredView checks only that the view exists; castView then checks its type, so the
    // untyped view can also take the listener. The message names both the field and the method, so
    // a missing id points at both bindings.
    view = Utils.findRequiredView(source, R.id.layout_no_trusted_contacts_added, "field 'layoutSosSettings' and method 'openSosSettings'");
    target.layoutSosSettings = Utils.castView(view, R.id.layout_no_trusted_contacts_added, "field 'layoutSosSettings'", LinearLayout.class);
    viewLayoutNoTrustedContactsAdded = view;
    // Debouncing ignores a repeat tap that arrives before the first is handled, so a double tap
    // does not open the settings screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSosSettings();
      }
    });
    // If any earlier lookup threw, this field stays unset.
    target.rvTrustedContacts = Utils.findRequiredViewAsType(source, R.id.rv_trusted_contacts, "field 'rvTrustedContacts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SosActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call throws above.
    this.target = null;

    target.mToolbarText = null;
    target.mToolbar = null;
    target.ivPolice = null;
    target.ivWomensafety = null;
    target.ivAccident = null;
    target.tvAccident = null;
    target.tvWomensafety = null;
    target.tvPolice = null;
    target.layoutAccident = null;
    target.layoutPolice = null;
    target.layoutWomensafety = null;
    target.layoutSosSettings = null;
    target.rvTrustedContacts = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep reachable.
    viewLayoutNoTrustedContactsAdded.setOnClickListener(null);
    viewLayoutNoTrustedContactsAdded = null;
  }
}
