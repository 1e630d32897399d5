/*
 * Shows one past journey, passed in by the list screen as a parcelled TrackBus, and offers
 * follow-up actions for it. onCreate binds the views with ButterKnife. init then sets up the
 * toolbar, makes this activity the click listener for the three action labels, reads the journey
 * from the intent and fills the views. Each action starts another screen carrying the same journey
 * under "TRACK_BUS" plus a "from_screen" marker. An unrated journey also lets the rating row open
 * the rating screen and close this one.
 */
package com.raltebex.best.bestapplication.ui.myjourneys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.feedbackcomplaints.FeedbackComplaintsActivity;
import com.raltebex.best.bestapplication.ui.maintenancerequest.MaintenanceRequestActivity;
import com.raltebex.best.bestapplication.ui.rating.RatingActivity;
import com.raltebex.best.bestapplication.ui.reportlostproperty.ReportLostPropertyActivity;

public class MyJourneyDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_toolbar_text)
    TextView mToolbarText;

    @BindView(R.id.iv_connector_type)
    ImageView mConnectorType;

    @BindView(R.id.tv_source)
    TextView mSource;

    @BindView(R.id.tv_destination)
    TextView mDestination;

    @BindView(R.id.tv_date_time)
    TextView mDateTime;

    @BindView(R.id.tv_fare)
    TextView mFare;

    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;

    @BindView(R.id.tv_maintenance_request)
    TextView mMaintenanceReq;

    @BindView(R.id.tv_suggestions)
    TextView mSuggestions;

    @BindView(R.id.tv_report_lost)
    TextView mReportLost;

    @BindView(R.id.tv_route_no)
    TextView mRouteNo;

    @BindView(R.id.tv_time)
    TextView mTime;

    @BindView(R.id.rl_rating)
    RelativeLayout mRatingLayout;


    /**
     * Journey being shown; set once in init from the "my_journey_detail" extra and reused by every
     * click handler.
     */
    private TrackBus trackBus;


    private void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // These three listeners route into onClick below, which tells them apart by view id.
        mMaintenanceReq.setOnClickListener(this);
        mReportLost.setOnClickListener(this);
        mSuggestions.setOnClickListener(this);
        if (getIntent() != null) {
            // setData reads this straight after, so the launching intent is expected to carry a
            // TrackBus under this key.
            trackBus = getIntent().getParcelableExtra("my_journey_detail");
        }
        setData();
    }

    private void setData() {
        mSource.setText(trackBus.getSource());
        mDestination.setText(trackBus.getDestination());
        // The fare is prefixed by the localized currency label and a space; a fare of 10 displays
        // as the label followed by " 10".
        mFare.setText(getResources().getString(R.string.label_rs) + " " + trackBus.getFare());
        // An empty or null rating leaves zero stars and no tap handler; a non-empty one must parse
        // as a float.
        if (!TextUtils.isEmpty(trackBus.getRating())) {
            mRatingBar.setRating(Float.parseFloat(trackBus.getRating()));
            // Only the exact string "0" marks the journey as unrated: "3" shows three stars and
            // the row stays inert, while "0" shows an empty bar and makes the row open the rating
            // screen.
            if (trackBus.getRating().equals("0")) {
                mRatingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The activity recorded by onResume serves as the Intent context.
                        Intent intent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), RatingActivity.class);
                        intent.putExtra("track_bus_model", trackBus);
                        startActivity(intent);
                        // Finishing removes this screen, so leaving the rating screen goes back
                        // past it.
                        finish();
                    }
                });
            }
        } else {
            mRatingBar.setRating(0);
        }
        mDateTime.setText(trackBus.getDateTime());
        mTime.setText(trackBus.getTime());
        mRouteNo.setText(trackBus.getRouteDisplayName());
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three action labels fall through with no action.
        switch (view.getId()) {
            case R.id.tv_maintenance_request:
                Intent intent = new Intent(MyJourneyDetailsActivity.this, MaintenanceRequestActivity.class);
                intent.putExtra("TRACK_BUS", trackBus);
                // Tells the started screen it was reached from the journeys flow.
                intent.putExtra("from_screen", "my_journeys");
                startActivity(intent);
                break;
            case R.id.tv_suggestions:
                intent = new Intent(MyJourneyDetailsActivity.this, FeedbackComplaintsActivity.class);
                intent.putExtra("TRACK_BUS", trackBus);
                intent.putExtra("from_screen", "my_journeys");
                startActivity(intent);
                break;
            case R.id.tv_report_lost:
                intent = new Intent(MyJourneyDetailsActivity.this, ReportLostPropertyActivity.class);
                intent.putExtra("TRACK_BUS", trackBus);
                intent.putExtra("from_screen", "my_journeys");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_journey_details);
        ButterKnife.bind(this);
        // init must run after binding because it uses the bound views.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow behaves like the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this as the current activity, which the rating-row Intent above uses as its
        // context.
        ApplicationClass.getInstance().setCurrentActivity(this);
        mToolbarText.setText(getResources().getString(R.string.label_my_journeys));
    }
}
