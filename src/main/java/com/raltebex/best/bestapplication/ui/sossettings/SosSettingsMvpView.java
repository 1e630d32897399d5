package com.raltebex.best.bestapplication.ui.sossettings;

import com.raltebex.best.bestapplication.ui.base.BaseMvpView;

public interface SosSettingsMvpView extends BaseMvpView {
}
