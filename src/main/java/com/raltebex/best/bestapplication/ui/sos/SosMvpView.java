/*
 * SOS screen view contract; adds nothing to BaseMvpView.
 */
package com.raltebex.best.bestapplication.ui.sos;

import com.raltebex.best.bestapplication.ui.base.BaseMvpView;

public interface SosMvpView extends BaseMvpView {
}
