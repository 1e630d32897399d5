/*
 * Collects a journey rating for a bus passed in the launching intent, using four star bars and a
 * free-text comment, and submits it through RatingPresenter. Each bar change lands in
 * onRatingChanged, which stores a whole-number score for that bar. For the overall bar it also
 * swaps the header for a text-and-image verdict. Tapping submit sends the scores and trimmed
 * comment when something was entered; otherwise it just closes the screen. The presenter reports
 * back through onSuccess, onError or showNetworkDialog, and a retry replays the submit tap.
 */
package com.raltebex.best.bestapplication.ui.rating;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.google.android.material.textfield.TextInputEditText;

public class RatingActivity extends BaseActivity implements RatingMvpView, RatingBar.OnRatingBarChangeListener, ErrorCallback {

    @BindView(R.id.iv_rating_image)
    ImageView ivRatingImage;
    @BindView(R.id.layout_rating)
    RelativeLayout layoutRating;
    @BindView(R.id.overall_rating)
    RatingBar overallRatingBar;
    @BindView(R.id.driver_rating)
    RatingBar driverRatingBar;
    @BindView(R.id.conductor_rating)
    RatingBar conductorRatingBar;
    @BindView(R.id.bus_quality_rating)
    RatingBar busQualityRatingBar;
    @BindView(R.id.tv_rating_text)
    TextView tvRatingText;
    @BindView(R.id.et_comments)
    TextInputEditText etComments;
    @BindView(R.id.rating_header)
    LinearLayout ratingHeader;
    @BindView(R.id.toolbar_text)
    TextView mToolbarText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created in init and detached in onDestroy; the submit listener relies on init having already
     * run.
     */
    private RatingPresenter ratingPresenter;
    /**
     * Parcelable read from the "track_bus_model" extra; it stays null when the intent has no
     * extras, and then submit only closes the screen.
     */
    private TrackBus trackBus;

    /**
     * Truncated copies of the bar values, 0 until a bar is touched; submit sends these rather than
     * reading the bars again.
     */
    private int overallRating, driverRating, conductorRating, busQualityRating;


    /* Private method */
    private void init() {
        // Needs the bound toolbar, so init must run after ButterKnife.bind in onCreate.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        ratingPresenter = new RatingPresenter();
        // Attaching also registers the presenter as its handler's callback, so the results of a
        // save can reach this view.
        ratingPresenter.attachView(this);

        Bundle mBundle = getIntent().getExtras();
        if(mBundle != null){
            trackBus = mBundle.getParcelable("track_bus_model");
        }
    }


    /* Override method */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        ButterKnife.bind(this);

        // The presenter's onStart reads its loading text through the application's current
        // activity, so this must be set before any save starts; onResume sets it again after
        // returning from another screen.
        ApplicationClass.getInstance().setCurrentActivity(this);

        init();

        overallRatingBar.setOnRatingBarChangeListener(this);
        driverRatingBar.setOnRatingBarChangeListener(this);
        conductorRatingBar.setOnRatingBarChangeListener(this);
        busQualityRatingBar.setOnRatingBarChangeListener(this);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trackBus != null) {
                    // Submits if any score is above zero or the trimmed comment is non-empty. For
                    // example, all bars at 0 and a comment of three spaces trims to empty, so the
                    // screen closes without a request.
                    if(overallRating > 0 || driverRating > 0 || conductorRating > 0 || busQualityRating > 0 || !etComments.getText().toString().trim().isEmpty()) {
                        ratingPresenter.saveRatingData(trackBus, overallRating, driverRating, conductorRating, busQualityRating, etComments.getText().toString().trim());
                    }else{
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachView from init; the presenter's callbacks return early whenever
        // isViewAttached reports no view.
        if (ratingPresenter != null) {
            ratingPresenter.detachView(this);
        }
    }

    @Override
    public void onError(Object data, Integer requestCode) {
        // The presenter has already hidden the progress before forwarding; the user sees the
        // server's (or the network's) message.
        Log.d("Volley","Error ->"+ data);
        Toast.makeText(ApplicationClass.getInstance(), ((Throwable) data).getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in init acts like the back button, and the event is consumed.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (ratingBar.getId()) {
            case R.id.bus_quality_rating:
                // The cast truncates, so a value of 3.5 is stored as 3.
                busQualityRating = (int)rating;
                break;

            case R.id.conductor_rating:
                conductorRating = (int)rating;
                break;

            case R.id.driver_rating:
                driverRating = (int)rating;
                break;

            case R.id.overall_rating:
                // Any change to the overall bar, even to 0, hides the header and shows the verdict
                // panel; nothing here switches them back.
                layoutRating.setVisibility(View.VISIBLE);
                ratingHeader.setVisibility(View.GONE);
                overallRating = (int)rating;
                // At 0 the text and image keep the previous verdict; 1 and 2 use the bad image,
                // and 3 to 5 use the good one.
                if (overallRating > 0) {
                    switch (overallRating) {
                        case 1:
                            tvRatingText.setText(R.string.very_bad);
                            ivRatingImage.setImageResource(R.mipmap.ic_rating_bad);
                            break;

                        case 2:
                            tvRatingText.setText(R.string.bad);
                            ivRatingImage.setImageResource(R.mipmap.ic_rating_bad);
                            break;

                        case 3:
                            tvRatingText.setText(R.string.average);
                            ivRatingImage.setImageResource(R.mipmap.ic_rating_good);
                            break;

                        case 4:
                            tvRatingText.setText(R.string.good);
                            ivRatingImage.setImageResource(R.mipmap.ic_rating_good);
                            break;

                        case 5:
                            tvRatingText.setText(R.string.very_good);
                            ivRatingImage.setImageResource(R.mipmap.ic_rating_good);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);
        mToolbarText.setText(getResources().getString(R.string.rate_your_journey));
    }

    @Override
    public void onSuccess(Object data, Integer requestCode) {
        // Only this request code with no payload counts as a saved rating; it is the same value
        // the presenter passes to showNetworkDialog. Any other result is ignored and the screen
        // stays open.
        if(requestCode == 216 && data == null){
            Toast.makeText(ApplicationClass.getInstance(), getResources().getString(R.string.thank_you_rating), Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    /* MVP method */
    @Override
    public void showNetworkDialog(int requestCode) {
        openCommonErrorDialog(2,this,requestCode);
    }

    @Override
    public void retryOnGettingNetwork(int requestCode) {
        // Replays the submit tap, so the same checks run again on the scores and comment currently
        // held.
        tvSubmit.performClick();
    }
}
