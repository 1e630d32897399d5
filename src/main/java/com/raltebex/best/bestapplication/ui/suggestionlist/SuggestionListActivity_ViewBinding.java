/*
 * Looks up the suggestion-list screen's views by resource id and stores each one in the matching
 * field of the given activity: the toolbar, search box, clear icon, both lists, the current and
 * recents sections, the no-data widgets and the root layout. unbind later nulls those same fields.
 * One instance serves one activity. The stored target marks the binding as live, and unbind clears
 * it, so a second unbind fails instead of running again.
 */
package com.raltebex.best.bestapplication.ui.suggestionlist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.raltebex.best.bestapplication.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SuggestionListActivity_ViewBinding implements Unbinder {
  private SuggestionListActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every id must sit in the activity's
   * content. Call this after setContentView, or the lookups find nothing and throw.
   */
  public SuggestionListActivity_ViewBinding(SuggestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionListActivity_ViewBinding(SuggestionListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class. The quoted
    // field name only labels that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.rvSuggestions = Utils.findRequiredViewAsType(source, R.id.rv_suggestions, "field 'rvSuggestions'", RecyclerView.class);
    target.layoutCurrent = Utils.findRequiredViewAsType(source, R.id.layoutCurrent, "field 'layoutCurrent'", LinearLayout.class);
    target.layoutRecents = Utils.findRequiredViewAsType(source, R.id.layoutRecents, "field 'layoutRecents'", LinearLayout.class);
    target.rvRecents = Utils.findRequiredViewAsType(source, R.id.rv_recents, "field 'rvRecents'", RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.mNoDataLayout, "field 'mNoDataLayout'", LinearLayout.class);
    target.mNoDataMainText = Utils.findRequiredViewAsType(source, R.id.mNoDataMainText, "field 'mNoDataMainText'", TextView.class);
    target.mNoDataSubData = Utils.findRequiredViewAsType(source, R.id.mNoDataSubData, "field 'mNoDataSubData'", TextView.class);
    target.mNoDataIv = Utils.findRequiredViewAsType(source, R.id.mNoDataIv, "field 'mNoDataIv'", ImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SuggestionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above and
    // throws.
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
