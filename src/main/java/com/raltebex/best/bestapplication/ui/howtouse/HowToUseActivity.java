/*
 * Runs a three-page swipeable introduction whose single button either advances one page or, on the
 * last page, records that the introduction was seen and opens the next screen. onCreate wires the
 * button, pager, adapter and indicator. The page-change listener keeps currentItem and
 * isToTakeToRegistration in step with the shown page, and handleButtonNext reads both to choose
 * its action.
 */
package com.raltebex.best.bestapplication.ui.howtouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.language.LanguageActivity;
import com.viewpagerindicator.CirclePageIndicator;

public class HowToUseActivity extends AppCompatActivity {

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Only its length is used, as totalImages; it must match the adapter's page count or the
     * last-page check picks the wrong page.
     */
    private static final int[] IMAGE_RES_IDS = new int[]{R.drawable.git_1, R.drawable.git_2, R.drawable.git_3};
    private TextView buttonNext;
    int currentItem = 0;
    int totalImages = 0;
    boolean isToTakeToRegistration = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_how_to_use);

        buttonNext = findViewById(R.id.next_text);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleButtonNext();
            }
        });

        totalImages = IMAGE_RES_IDS.length;

        mPager = findViewById(R.id.pager);
        mPager.setOffscreenPageLimit(3);
        mPagerAdapter = new HowToUseAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);

        CirclePageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(mPager);

        // Page changes reach this listener through the indicator bound just above; before any
        // arrives, the field defaults describe page 0.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                if (position == totalImages - 1) {
                    buttonNext.setText("GET STARTED");
                    isToTakeToRegistration = true;
                } else {
                    buttonNext.setText("NEXT");
                    isToTakeToRegistration = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void handleButtonNext() {
        if (isToTakeToRegistration) {
            SharedPreferenceManager.getInstance().saveHowToUseStatus(true);
            Intent intent;
            // A language preference of 0 leads to language selection first, and any other value
            // leads to the home screen; finish then drops this screen from the back stack.
            if (SharedPreferenceManager.getInstance().getLanguagePref() == 0) {
                intent = new Intent(this, LanguageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
            finish();
        } else {
            // Example: on page 1 the field becomes 2 and the pager moves there; onPageSelected(2)
            // equals totalImages - 1, so the button turns to GET STARTED.
            mPager.setCurrentItem(++currentItem);
        }
    }


}
