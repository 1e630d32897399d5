/*
 * Presenter for the settings screen. It reads the stored language code for SettingsActivity and
 * reacts to request callbacks by showing or hiding progress on the attached view. The callbacks do
 * nothing once the view is detached.
 */
package com.raltebex.best.bestapplication.ui.settings;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class SettingsPresenter extends MvpPresenter<SettingsMvpView> implements HandlerCallback {

    private SharedPreferenceManager sharedPreferenceManager;

    SettingsPresenter() {
        sharedPreferenceManager = new SharedPreferenceManager();
    }

    @Override
    public void attachView(SettingsMvpView mvpView) {
        super.attachView(mvpView);

    }

    public int getLanguage() {
        return sharedPreferenceManager.getLanguagePref();
    }

    @Override
    public void onStart() {
        // Each callback returns early once the view is detached, so a response that arrives after
        // SettingsActivity.onDestroy never touches the activity.
        if (!isViewAttached()) {
            return;
        }
        // The message is read through ApplicationClass's current activity, so an activity must
        // already be registered there when a request starts.
        mMvpView.showProgress(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.progress_logging_you_out));
    }

    @Override
    public void onSuccess(Object response, Integer request_code) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
    }

    @Override
    public void onError(Object error, Integer request_code) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
    }
}
