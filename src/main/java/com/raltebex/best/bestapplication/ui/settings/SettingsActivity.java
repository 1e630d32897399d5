/*
 * Settings screen that lets the user toggle notifications, open the language and SOS settings
 * screens, and start a reset through a shared dialog. onCreate binds the views, registers this
 * activity as the application's current activity and runs init. init wires a SettingsPresenter,
 * restores the switch from SharedPreferenceManager, attaches listeners and shows the stored
 * language. Taps go through onClick, and switch changes go through onCheckedChanged, which writes
 * the new value straight back to preferences. A confirmed language change sets a flag on
 * ApplicationClass and recreates this screen; back navigation then reports RESULT_OK to whoever
 * opened it.
 */
package com.raltebex.best.bestapplication.ui.settings;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.language.LanguageSettingsActivity;
import com.raltebex.best.bestapplication.ui.sossettings.SosSettingsActivity;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;

/**
 * Acts as its own listener for the switch and every clickable row, and as the ErrorCallback handed
 * to the reset dialog.
 */
public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, SettingsMvpView, ErrorCallback {

    @BindView(R.id.layout_toolbar_text)
    TextView mToolbarText;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.settings_switch_notification)
    Switch switchNotification;

    @BindView(R.id.settings_tv_language_selected)
    TextView tvLanguageSelected;

    @BindView(R.id.settings_tv_language)
    TextView tvLanguage;

    @BindView(R.id.settings_iv_language_icon)
    ImageView iv_language_icon;

    @BindView(R.id.settings_tv_sos)
    TextView tv_sos;

    @BindView(R.id.settings_iv_sos)
    ImageView iv_sos;

    @BindView(R.id.layout_settings_language)
    RelativeLayout layoutLanguage;

    @BindView(R.id.layout_settings_sos)
    RelativeLayout layoutSos;

    @BindView(R.id.settings_reset_layout)
    RelativeLayout reset_layout;


    /**
     * Stored language code: 1 selects the English label and 2 the Hindi label; any other value
     * leaves the label as the layout sets it.
     */
    private int languagePref;
    private SettingsPresenter settingsPresenter;
    /**
     * Request code for the language screen; onActivityResult reacts only to this code together
     * with RESULT_OK.
     */
    private int REQ_CODE_LANGUAGE_CHANGE = 500;


    private void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            // The title is left empty because the screen title is shown in the toolbar's own
            // TextView, mToolbarText.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        settingsPresenter = new SettingsPresenter();
        settingsPresenter.attachView(this);
        // The switch is restored before setListeners attaches onCheckedChanged, so setting the
        // saved state does not fire the listener or write the value back.
        setSwitch();
        setListeners();
        mToolbarText.setText(getResources().getString(R.string.title_settings));
        languagePref = settingsPresenter.getLanguage();
        if (languagePref == 1) {
            tvLanguageSelected.setText(getString(R.string.lang_english));
        }else if (languagePref == 2) {
            tvLanguageSelected.setText(getString(R.string.lang_hindi));
        }
    }

    private void openLanguageScreen() {
        startActivityForResult(new Intent(this, LanguageSettingsActivity.class), REQ_CODE_LANGUAGE_CHANGE);
    }

    /**
     * Recreates this screen by finishing it and starting the same Intent again; the new instance
     * runs onCreate and init from scratch, so all strings and the language label are loaded again.
     */
    private void refreshIntent() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    private void setListeners() {
        switchNotification.setOnCheckedChangeListener(this);
        layoutLanguage.setOnClickListener(this);
        tvLanguageSelected.setOnClickListener(this);
        tvLanguage.setOnClickListener(this);
        iv_language_icon.setOnClickListener(this);
        layoutSos.setOnClickListener(this);
        iv_sos.setOnClickListener(this);
        tv_sos.setOnClickListener(this);
        reset_layout.setOnClickListener(this);
    }

    /**
     * Track tint follows the checked state: colorPrimary when on and colorAccent when off, applied
     * with SRC_OUT. onCheckedChanged repeats the same rule for later toggles.
     */
    private void setSwitch() {
        switchNotification.setChecked(SharedPreferenceManager.getInstance().getNotificationStatus());
        if (switchNotification.isChecked()) {
            switchNotification.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_OUT);
        } else {
            switchNotification.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_OUT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the language screen counts as a change; a cancel leaves the flag
        // and the screen untouched. The flag lives on ApplicationClass, so the recreated instance
        // still sees it.
        if (requestCode == REQ_CODE_LANGUAGE_CHANGE && resultCode == RESULT_OK) {
            ApplicationClass.getInstance().setLanguageChange(true);
            refreshIntent();
        }
    }

    @Override
    public void onBackPressed() {
        // After a language change, the caller gets RESULT_OK instead of the default back
        // behaviour, so it can react to the change as well.
        if (ApplicationClass.getInstance().isLanguageChange()) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle is saved at once; there is no separate save step.
        SharedPreferenceManager.getInstance().setNotificationStatus(isChecked);
        if (isChecked) {
            ((Switch) buttonView).getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_OUT);
        } else {
            ((Switch) buttonView).getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_OUT);
        }
    }

    @Override
    public void onClick(View view) {
        // The language row, its label, its value and its icon all open the language screen. The
        // SOS row, its label and its icon all open SOS settings. Other ids do nothing.
        switch (view.getId()) {
            case R.id.settings_reset_layout:
                // This activity is passed as the ErrorCallback for the dialog.
                openCommonErrorDialog(1, this, 0);
                break;

            case R.id.settings_tv_language_selected:
            case R.id.settings_iv_language_icon:
            case R.id.settings_tv_language:
            case R.id.layout_settings_language:
                openLanguageScreen();
                break;
            case R.id.settings_tv_sos:
            case R.id.settings_iv_sos:
            case R.id.layout_settings_sos:
                openSosSettings();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before init, which uses those views.
        ButterKnife.bind(this);
        // Registered as the current activity so that code elsewhere, such as
        // SettingsPresenter.onStart, can reach this screen's resources through ApplicationClass.
        ApplicationClass.getInstance().setCurrentActivity(SettingsActivity.this);
        init();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching means presenter callbacks that arrive later find no view and return early.
        if (settingsPresenter != null) {
            settingsPresenter.detachView(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it also reports a language change.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on every resume, because another screen may have become the current
        // activity while this one was in the background.
        ApplicationClass.getInstance().setCurrentActivity(SettingsActivity.this);
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showNetworkDialog(int requestCode) {

    }

    void openSosSettings() {
        startActivity(new Intent(this, SosSettingsActivity.class));
    }

    @Override
    public void retryOnGettingNetwork(int requestCode) {

    }
}
