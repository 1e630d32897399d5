/*
 * Settings screen with two radio rows for English and Marathi that reflects the stored preference
 * and lets the user change it. init sets up the toolbar with an up arrow, attaches a
 * LanguagePresenter and checks the row that matches the stored value (2 means Marathi, anything
 * else English). Radio checks and taps on a row or its label all go through selectEnglish or
 * selectMarathi, which update the UI, save the preference and switch the locale. A presenter
 * success with apiId 0 returns RESULT_OK to the caller and closes the screen.
 */
package com.raltebex.best.bestapplication.ui.language;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.utils.LocaleHelper;

public class LanguageSettingsActivity extends BaseActivity implements LanguageMvpView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_action_text)
    TextView mToolbarText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rbEnglish)
    RadioButton rbEnglish;
    @BindView(R.id.rbMarathi)
    RadioButton rbMarathi;
    @BindView(R.id.tvDefaultEnglish)
    TextView tvDefaultEnglish;
    @BindView(R.id.tvDefaultMarathi)
    TextView tvDefaultMarathi;

    private LanguagePresenter languagePresenter;


    private void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            // The title is left empty; the visible heading is mToolbarText, which is set in
            // onResume.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        languagePresenter = new LanguagePresenter();
        languagePresenter.attachView(this);

        // Reflects the stored preference before the checked-change listeners are attached, so this
        // first setChecked neither saves the preference nor reapplies the locale.
        setLanguage(languagePresenter.getLanguagePref());

        rbEnglish.setOnCheckedChangeListener(this);
        rbMarathi.setOnCheckedChangeListener(this);

        // Both the rows and their labels select a language, just as a radio tap does.
        findViewById(R.id.tvMarathi).setOnClickListener(this);
        findViewById(R.id.tvEnglish).setOnClickListener(this);
        findViewById(R.id.rlMarathi).setOnClickListener(this);
        findViewById(R.id.rlEnglish).setOnClickListener(this);

    }

    /**
     * Updates only the UI: it shows the "default" tag and checks the radio for the given language,
     * 2 for Marathi and any other value for English. Both radios are set explicitly so that
     * exactly one stays checked.
     */
    private void setLanguage(int language) {
        if (language == 2) {
            tvDefaultMarathi.setVisibility(View.VISIBLE);
            tvDefaultEnglish.setVisibility(View.GONE);
            rbMarathi.setChecked(true);
            rbEnglish.setChecked(false);
        } else {
            tvDefaultEnglish.setVisibility(View.VISIBLE);
            tvDefaultMarathi.setVisibility(View.GONE);
            rbEnglish.setChecked(true);
            rbMarathi.setChecked(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_settings);
        ButterKnife.bind(this);
        // The presenter's onStart reads the current activity to load its progress string.
        ApplicationClass.getInstance().setCurrentActivity(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created only in init, so it can be null if creation stopped earlier.
        if (languagePresenter != null) {
            languagePresenter.detachView(this);
        }
    }

    @Override
    public void showNetworkDialog(int requestCode) {

    }

    @Override
    public void onError(Object data, Integer apiId) {
        Log.d("Volley", "Error ->" + data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (android.R.id.home) behaves like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(Object data, Integer apiId) {

        // apiId 0 reports success to the caller with RESULT_OK and an empty Intent, then closes
        // the screen; other ids are ignored.
        switch (apiId) {
            case 0:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);
        // The heading is set on every resume, so it is read from resources in whatever locale is
        // active at that time.
        mToolbarText.setText(getResources().getString(R.string.language));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a button becoming checked acts; the uncheck events fired when setLanguage clears
        // the other radio are ignored.
        if (buttonView == rbMarathi && isChecked) {
            selectMarathi();
        } else if (buttonView == rbEnglish && isChecked) {
            selectEnglish();
        }

    }

    /**
     * Applies English: updates the radios, stores preference 1 and switches the locale to "en".
     */
    void selectEnglish() {
        setLanguage(1);
        languagePresenter.setLanguagePref(1);
        LocaleHelper.setLanguage(this, "en");
        LocaleHelper.setLocale(this);

    }

    /**
     * Same steps as selectEnglish, with preference 2 and locale "mr".
     */
    void selectMarathi() {
        setLanguage(2);
        languagePresenter.setLanguagePref(2);
        LocaleHelper.setLanguage(this, "mr");
        LocaleHelper.setLocale(this);


    }

    @Override
    public void onClick(View v) {
        // Row containers and their labels call the same handlers as their radio buttons.
        switch (v.getId()) {
            case R.id.rlEnglish:
            case R.id.tvEnglish:
                selectEnglish();
                break;

            case R.id.rlMarathi:
            case R.id.tvMarathi:
                selectMarathi();
                break;
        }
    }

}
