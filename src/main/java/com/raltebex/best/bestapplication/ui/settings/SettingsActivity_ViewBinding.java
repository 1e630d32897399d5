/*
 * Binds and releases the views of SettingsActivity by id. The one-argument constructor uses the
 * activity window's decor view as the root. The two-argument constructor looks up each id under
 * the given root, casts the view to the declared type and stores it in the activity's
 * package-private field. unbind clears the target and every field, and may be called only once.
 */
package com.raltebex.best.bestapplication.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    /**
     * Searching from the decor view requires setContentView to have run first; otherwise the
     * required lookups fail.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing, and the quoted field name is used
        // in that error message.
        target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_text, "field 'mToolbarText'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.switchNotification = Utils.findRequiredViewAsType(source, R.id.settings_switch_notification, "field 'switchNotification'", Switch.class);
        target.tvLanguageSelected = Utils.findRequiredViewAsType(source, R.id.settings_tv_language_selected, "field 'tvLanguageSelected'", TextView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.settings_tv_language, "field 'tvLanguage'", TextView.class);
        target.iv_language_icon = Utils.findRequiredViewAsType(source, R.id.settings_iv_language_icon, "field 'iv_language_icon'", ImageView.class);
        target.tv_sos = Utils.findRequiredViewAsType(source, R.id.settings_tv_sos, "field 'tv_sos'", TextView.class);
        target.iv_sos = Utils.findRequiredViewAsType(source, R.id.settings_iv_sos, "field 'iv_sos'", ImageView.class);
        target.reset_layout = Utils.findRequiredViewAsType(source, R.id.settings_reset_layout, "field 'reset_layout'", RelativeLayout.class);
        target.layoutSos = Utils.findRequiredViewAsType(source, R.id.layout_settings_sos, "field 'layoutSos'", RelativeLayout.class);
        target.layoutLanguage = Utils.findRequiredViewAsType(source, R.id.layout_settings_language, "field 'layoutLanguage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first and then each field is cleared, so the activity no longer
        // holds its bound views.
        this.target = null;

        target.mToolbarText = null;
        target.mToolbar = null;
        target.switchNotification = null;
        target.tvLanguageSelected = null;
        target.tvLanguage = null;
        target.iv_language_icon = null;
        target.tv_sos = null;
        target.iv_sos = null;
        target.reset_layout = null;
        target.layoutSos = null;
        target.layoutLanguage = null;
    }
}
