/*
 * Connects the lost-property tickets screen's layout views to fields of a
 * LostPropertyTicketsActivity and wires two click handlers. The constructor looks up each view
 * under a source view, assigns it to the target's field, and keeps the two clickable views in
 * fields of its own. unbind later uses those fields to detach the listeners and then nulls every
 * bound field. unbind may run only once, because the first call clears target and any second call
 * throws.
 */
package com.raltebex.best.bestapplication.ui.tracklostpropery;

import android.view.View;
import android.widget.EditText;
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
import com.raltebex.best.bestapplication.ui.customview.CustomTextInputLayout;

/**
 * Holds the activity and the two clickable views between binding and unbind; every lookup happens
 * once, in the constructor.
 */
public class LostPropertyTicketsActivity_ViewBinding implements Unbinder {
  private LostPropertyTicketsActivity target;

  /**
   * Holds the contact search layout, which is bound only for its click and has no field on the
   * activity.
   */
  private View view2131296531;

  /**
   * Holds the new-ticket button so unbind can remove the listener that calls back into the
   * activity.
   */
  private View view2131296328;

  @UiThread
  public LostPropertyTicketsActivity_ViewBinding(LostPropertyTicketsActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LostPropertyTicketsActivity_ViewBinding(final LostPropertyTicketsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws with the quoted field description if the id is missing
    // from the layout or the view has another type, so a layout change surfaces when the screen is
    // built.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etRegMobNo = Utils.findRequiredViewAsType(source, R.id.et_ref_mob_no, "field 'etRegMobNo'", EditText.class);
    target.mEtRefMobLay = Utils.findRequiredViewAsType(source, R.id.et_ref_mob_lay, "field 'mEtRefMobLay'", CustomTextInputLayout.class);
    target.rvJourneys = Utils.findRequiredViewAsType(source, R.id.rv_journeys, "field 'rvJourneys'", RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
    target.mNoDataMainText = Utils.findRequiredViewAsType(source, R.id.tv_no_data_main_text, "field 'mNoDataMainText'", TextView.class);
    target.mNoDataSubData = Utils.findRequiredViewAsType(source, R.id.tv_no_data_sub_text, "field 'mNoDataSubData'", TextView.class);
    target.mNoDataIv = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mNoDataIv'", ImageView.class);
    // The new-ticket view is fetched untyped first because it serves both a field and a click
    // method. It is then cast to TextView for the field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_new_ticket, "field 'newTicket' and method 'newTicket'");
    target.newTicket = Utils.castView(view, R.id.btn_new_ticket, "field 'newTicket'", TextView.class);
    view2131296328 = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a burst
    // of taps does not call newTicket several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newTicket();
      }
    });
    target.contactInfoTextLayout = Utils.findRequiredViewAsType(source, R.id.contact_info_text_layout, "field 'contactInfoTextLayout'", LinearLayout.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.contact_info_search_layout, "method 'onSearchClick'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LostPropertyTicketsActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before nulling fields, so the binding no longer holds the activity even while
    // the rest runs.
    this.target = null;

    target.toolbar = null;
    target.etRegMobNo = null;
    target.mEtRefMobLay = null;
    target.rvJourneys = null;
    target.mNoDataLayout = null;
    target.mNoDataMainText = null;
    target.mNoDataSubData = null;
    target.mNoDataIv = null;
    target.newTicket = null;
    target.contactInfoTextLayout = null;
    target.closeButton = null;

    // Removing the listeners matters because each anonymous listener captures target; leaving them
    // would keep the activity reachable through the views.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
  }
}
