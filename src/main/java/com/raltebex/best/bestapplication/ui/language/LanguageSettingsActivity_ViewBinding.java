/*
 * Binds and clears the annotated view fields of LanguageSettingsActivity. The one-argument
 * constructor looks the views up from the activity's decor view. The two-argument one fills each
 * field from the given root and fails if a view is missing or has the wrong type, naming the field
 * in the message. unbind sets the fields to null and can run only once.
 */
package com.raltebex.best.bestapplication.ui.language;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class LanguageSettingsActivity_ViewBinding implements Unbinder {
  private LanguageSettingsActivity target;

  public LanguageSettingsActivity_ViewBinding(LanguageSettingsActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id set through
    // setContentView can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageSettingsActivity_ViewBinding(LanguageSettingsActivity target, View source) {
    this.target = target;

    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.tv_action_text, "field 'mToolbarText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rbEnglish, "field 'rbEnglish'", RadioButton.class);
    target.rbMarathi = Utils.findRequiredViewAsType(source, R.id.rbMarathi, "field 'rbMarathi'", RadioButton.class);
    target.tvDefaultEnglish = Utils.findRequiredViewAsType(source, R.id.tvDefaultEnglish, "field 'tvDefaultEnglish'", TextView.class);
    target.tvDefaultMarathi = Utils.findRequiredViewAsType(source, R.id.tvDefaultMarathi, "field 'tvDefaultMarathi'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageSettingsActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared right after this check,
    // which is what makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarText = null;
    target.mToolbar = null;
    target.rbEnglish = null;
    target.rbMarathi = null;
    target.tvDefaultEnglish = null;
    target.tvDefaultMarathi = null;
  }
}
