/*
 * Connects SelectLocationActivity's views to its fields and sends taps on the my-location icon to
 * getMyLocation. unbind undoes both. Each lookup throws if its id is missing or its view has
 * another class.
 */
package com.raltebex.best.bestapplication.ui.selectlocation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View ivMyLocationView;

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.f_sdk_toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.ivAddNickname = Utils.findRequiredViewAsType(source, R.id.iv_add_nickname, "field 'ivAddNickname'", ImageView.class);
    target.tvAddNickname = Utils.findRequiredViewAsType(source, R.id.tv_add_nickname, "field 'tvAddNickname'", TextView.class);
    target.tvSavePlace = Utils.findRequiredViewAsType(source, R.id.tv_save_place, "field 'tvSavePlace'", TextView.class);
    // The lookup and the cast are done separately because the same view also gets a listener. The
    // description names both the field and the method for the error message.
    View view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'ivMyLocation' and method 'getMyLocation'");
    target.ivMyLocation = Utils.castView(view, R.id.iv_my_location, "field 'ivMyLocation'", ImageView.class);
    ivMyLocationView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a burst of taps moves
    // the camera only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getMyLocation();
      }
    });
    target.layoutNickname = Utils.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.etNickname = null;
    target.ivAddNickname = null;
    target.tvAddNickname = null;
    target.tvSavePlace = null;
    target.ivMyLocation = null;
    target.layoutNickname = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    ivMyLocationView.setOnClickListener(null);
    ivMyLocationView = null;
  }
}
