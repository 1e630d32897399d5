/*
 * Fills the fragment's three empty-page fields from the inflated view on construction and nulls
 * them on unbind. findRequiredViewAsType fails with an exception when a view id is missing or has
 * another type.
 */
package com.raltebex.best.bestapplication.ui.busstopdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class BusStopDetailRoutesFragment_ViewBinding implements Unbinder {
  private BusStopDetailRoutesFragment target;

  @UiThread
  public BusStopDetailRoutesFragment_ViewBinding(BusStopDetailRoutesFragment target, View source) {
    this.target = target;

    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty_page, "field 'mNoDataLayout'", LinearLayout.class);
    target.mNoDataMainText = Utils.findRequiredViewAsType(source, R.id.tv_main_text_empty_page, "field 'mNoDataMainText'", TextView.class);
    target.mNoDataSubData = Utils.findRequiredViewAsType(source, R.id.tv_sub_text_empty_page, "field 'mNoDataSubData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusStopDetailRoutesFragment target = this.target;
    // unbind works once: the target is cleared, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoDataLayout = null;
    target.mNoDataMainText = null;
    target.mNoDataSubData = null;
  }
}
