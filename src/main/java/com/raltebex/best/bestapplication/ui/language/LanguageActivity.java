/*
 * Shows an English/Marathi picker that highlights the chosen option, stores the choice through
 * LanguagePresenter and switches the app locale through LocaleHelper. onCreate builds the views
 * and a presenter, reads the stored preference (0 none, 1 English, 2 Marathi) and restyles the
 * picker from it. Tapping an option records it in language_selected, restyles the picker and saves
 * the choice at once. The arrow saves whatever is selected. A presenter success with apiId 0 opens
 * HomeActivity and closes this screen.
 */
package com.raltebex.best.bestapplication.ui.language;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.utils.LocaleHelper;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public class LanguageActivity extends BaseActivity implements View.OnClickListener, LanguageMvpView {

    /**
     * Current choice: 0 when nothing has been stored yet, 1 for English, 2 for Marathi. It is read
     * from the presenter in initViews and overwritten by taps.
     */
    private int language_selected;
    private TextView mEnglishOption;
    private TextView mMarathiOption;
    private TextView appVersion;
    private ImageView mArrow;
    private LanguagePresenter languagePresenter;

    /**
     * Highlights the selected option with the bordered background, primary colour and bold font,
     * and resets the other to plain white text in the light font. Any value other than 1 or 2
     * leaves both views unchanged, which is what happens for 0 on first launch.
     */
    private void changeViewForSelected(int eng_marathi) {
        if (eng_marathi == 1) {
            //this will provide Selection theme for User
            mEnglishOption.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_white_border));
            mEnglishOption.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            mEnglishOption.setPadding(40, 20, 40, 20);
            mMarathiOption.setBackground(null);
            mMarathiOption.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));

            mEnglishOption.setTypeface(ResourcesCompat.getFont(LanguageActivity.this, R.font.gotham_pro_bold));
            mMarathiOption.setTypeface(ResourcesCompat.getFont(LanguageActivity.this, R.font.gotham_pro_xlight));

        } else if (eng_marathi == 2) {
            mMarathiOption.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_white_border));
            mMarathiOption.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            mMarathiOption.setPadding(50, 12, 50, 12);
            mEnglishOption.setBackground(null);
            mEnglishOption.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));


            mMarathiOption.setTypeface(ResourcesCompat.getFont(LanguageActivity.this, R.font.gotham_pro_bold));
            mEnglishOption.setTypeface(ResourcesCompat.getFont(LanguageActivity.this, R.font.gotham_pro_xlight));

        }
    }


    private void initViews() {
        mEnglishOption = findViewById(R.id.textViewEnglish);
        mMarathiOption = findViewById(R.id.textViewMarathi);
        appVersion = findViewById(R.id.textViewVersion);
        mArrow = findViewById(R.id.imageViewArrow);

        mEnglishOption.setOnClickListener(this);
        mMarathiOption.setOnClickListener(this);
        mArrow.setOnClickListener(this);

        // attachView also registers the presenter as the handler's callback, so handler results
        // reach onSuccess and onError here.
        languagePresenter = new LanguagePresenter();
        languagePresenter.attachView(this);
        language_selected = languagePresenter.getLanguagePref();
        // Skip restyling when no preference exists (0), leaving the layout's default look.
        if (language_selected != 0) {
            changeViewForSelected(language_selected);
        }

        appVersion = findViewById(R.id.textViewVersion);
        appVersion.setText("1.0.9");

    }

    /**
     * Persists the selection as 1 or 2 and applies the matching locale code ("en" or "mr"). Every
     * value other than 0 and 1 is treated as Marathi. Nothing here navigates; moving on happens
     * only in onSuccess.
     */
    private void nextCclick() {

        // no preference yet (0) falls back to English
        if (language_selected == 1 || language_selected == 0) {
            languagePresenter.setLanguagePref(1);
            LocaleHelper.setLanguage(this, "en");
            LocaleHelper.setLocale(this);
        } else {
            languagePresenter.setLanguagePref(2);
            LocaleHelper.setLanguage(this, "mr");
            LocaleHelper.setLocale(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        // Bound after setContentView so the inflated layout exists; the views themselves are
        // looked up directly in initViews.
        ButterKnife.bind(this);
        // Registers this as the current activity; LanguagePresenter.onStart reads it to load the
        // progress message string.
        ApplicationClass.getInstance().setCurrentActivity(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created only in initViews, so it can be null if creation stopped
        // earlier.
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
    public void onSuccess(Object data, Integer apiId) {
        // Only apiId 0 is handled: it opens HomeActivity and finishes this screen, so back does
        // not return to the picker. Other ids are ignored.
        switch (apiId) {
            case 0:
                startActivity(new Intent(LanguageActivity.this, HomeActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on each resume because another activity may have become current while
        // this one was in the background.
        ApplicationClass.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onClick(View view) {
        // English and Marathi taps save and apply immediately. The arrow reuses the current
        // selection, so with nothing chosen it picks English.
        switch (view.getId()) {
            case R.id.textViewEnglish: {
                language_selected = 1;
                changeViewForSelected(language_selected);
                nextCclick();
                break;
            }
            case R.id.textViewMarathi: {
                language_selected = 2;
                changeViewForSelected(language_selected);
                nextCclick();
                break;
            }
            case R.id.imageViewArrow: {
                nextCclick();
                break;
            }
        }
    }
}
