package com.raltebex.best.bestapplication.ui.suggestionlist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the SuggestionListActivity fields below and clears them again in unbind().
 */
public class SuggestionListActivity_ViewBinding implements Unbinder {
  private SuggestionListActivity target;

  /**
   * The window's decor view is the source for every field, so the activity's content must be in
   * the window before this runs.
   */
  public SuggestionListActivity_ViewBinding(SuggestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionListActivity_ViewBinding(SuggestionListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, 2131297047, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, 2131296522, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, 2131296606, "field 'ivClear'", ImageView.class);
    target.rvSuggestions = Utils.findRequiredViewAsType(source, 2131296912, "field 'rvSuggestions'", RecyclerView.class);
    target.layoutCurrent = Utils.findRequiredViewAsType(source, 2131296666, "field 'layoutCurrent'", LinearLayout.class);
    target.layoutRecents = Utils.findRequiredViewAsType(source, 2131296691, "field 'layoutRecents'", LinearLayout.class);
    target.rvRecents = Utils.findRequiredViewAsType(source, 2131296909, "field 'rvRecents'", RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, 2131296818, "field 'mNoDataLayout'", LinearLayout.class);
    target.mNoDataMainText = Utils.findRequiredViewAsType(source, 2131296725, "field 'mNoDataMainText'", TextView.class);
    target.mNoDataSubData = Utils.findRequiredViewAsType(source, 2131296986, "field 'mNoDataSubData'", TextView.class);
    target.mNoDataIv = Utils.findRequiredViewAsType(source, 2131296819, "field 'mNoDataIv'", ImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, 2131296849, "field 'parentView'", RelativeLayout.class);
  }

  /**
   * Works once per binding. A second call throws, because target is cleared before the fields.
   */
  @Override
  public void unbind() {
    SuggestionListActivity target = this.target;
    // Guards against a double unbind. Fields are nulled only after this reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.ivClear = null;
    target.rvSuggestions = null;
    target.layoutCurrent = null;
    target.layoutRecents = null;
    target.rvRecents = null;
    target.mNoDataLayout = null;
    target.mNoDataMainText = null;
    target.mNoDataSubData = null;
    target.mNoDataIv = null;
    target.parentView = null;
  }
}
