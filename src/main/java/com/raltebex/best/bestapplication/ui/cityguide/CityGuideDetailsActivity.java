/*
 * Shows one tourist place received through intent extras: its name and description, over the
 * decoded image or a built-in drawable when no image bytes came. The visit-place view would open
 * HomeActivity with the place's name and coordinates for journey planning. init makes it
 * invisible, and invisible views receive no taps.
 */
package com.raltebex.best.bestapplication.ui.cityguide;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.CityGuideList;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.home.planjourney.PlanJourneyFragment;

public class CityGuideDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.app_bar_with_title)
    Toolbar mToolbar;
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.heading)
    TextView mHeading;
    @BindView(R.id.details)
    TextView mDetails;
    @BindView(R.id.background_layout)
    LinearLayout mBackgroundLayout;
    @BindView(R.id.visit_place)
    TextView mVisitPlace;

    private CityGuideList cityGuideListModel;
    /**
     * Null when the starting intent carried no "image_byte_arr" extra.
     */
    private byte[] imageByteArr;


    private Bitmap generateBitmapFromByteArr(byte[] photoBytes) {

        // Decodes the whole array. BitmapFactory returns null when the bytes are not a decodable
        // image.
        return BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
    }

    private void init() {

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Both extras are optional. A missing model leaves the heading and details unset and makes
        // openPlanJourney do nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            cityGuideListModel = bundle.getParcelable("tourist_place_model");
            imageByteArr = bundle.getByteArray("image_byte_arr");
        }

        if (imageByteArr != null) {
            Bitmap bitmap = generateBitmapFromByteArr(imageByteArr);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            mBackgroundLayout.setBackground(drawable);
        } else {
            mBackgroundLayout.setBackgroundResource(R.drawable.ic_antalya);
        }

        mVisitPlace.setOnClickListener(this);
        // INVISIBLE hides the view but keeps its space in the layout.
        mVisitPlace.setVisibility(View.INVISIBLE);
    }

    private void openPlanJourney() {
        if(cityGuideListModel!=null) {
            Intent intent = new Intent(CityGuideDetailsActivity.this, HomeActivity.class);
            // Any activities above an existing HomeActivity in the task are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from_screen", "city_guide");
            // The Class object travels as a Serializable extra, and these keys must match what
            // HomeActivity reads.
            intent.putExtra("fragment_name", PlanJourneyFragment.class);
            intent.putExtra("source_dest",cityGuideListModel.getName());
            intent.putExtra("latitude",cityGuideListModel.getLatitude());
            intent.putExtra("longitude",cityGuideListModel.getLongitude());
            startActivity(intent);
        }
    }

    private void setTouristPlace() {

        if (cityGuideListModel != null) {

            mHeading.setText(cityGuideListModel.getName());
            mDetails.setText(cityGuideListModel.getDescription());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_guide_details);
        ButterKnife.bind(this);
        // Registers as the current activity, which other screens reach through ApplicationClass.
        ApplicationClass.getInstance().setCurrentActivity(this);
        init();
        setTouristPlace();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);

        // The logo is hidden again on every resume.
        mLogo.setVisibility(View.GONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.visit_place:
                openPlanJourney();
                break;
        }
    }
}
