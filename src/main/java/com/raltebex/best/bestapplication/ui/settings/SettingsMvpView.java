/*
 * Marker view contract for the settings screen; it adds nothing to MvpView.
 */
package com.raltebex.best.bestapplication.ui.settings;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface SettingsMvpView extends MvpView {
}
