/*
 * Adds nothing to BaseMvpView; replies reach the screen through its onSuccess with a code.
 */
package com.raltebex.best.bestapplication.ui.userprofile;

import com.raltebex.best.bestapplication.ui.base.BaseMvpView;

public interface UserProfileMvpView extends BaseMvpView {
}
