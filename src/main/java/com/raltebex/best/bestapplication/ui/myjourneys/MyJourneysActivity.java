/*
 * Lists the user's past journeys, newest first, and lets the user open one, rate it, or stop live
 * bus tracking. init binds a presenter to this view, and every onResume asks it for the journeys,
 * which come back through onSuccess with request code 200. The reversed list then builds a fresh
 * adapter whose single click callback routes by view id to the rating screen, to stopping
 * tracking, or to the details screen. Stopping tracking clears the alarm and tracking preferences,
 * stops TrackBusService and reloads, so the stop link disappears once the preference flags read
 * false.
 */
package com.raltebex.best.bestapplication.ui.myjourneys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.rating.RatingActivity;
import com.raltebex.best.bestapplication.utils.TrackBusService;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;

import java.util.Collections;
import java.util.List;

public class MyJourneysActivity extends BaseActivity implements MyJourneysMvpView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_toolbar_text)
    TextView mToolbarText;

    @BindView(R.id.rv_journey_list)
    RecyclerView mJourneyList;

    @BindView(R.id.llNoData)
    LinearLayout mNoDataLayout;

    @BindView(R.id.tvNoDataMessage)
    TextView mNoDataMainText;

    @BindView(R.id.tvSubNoDataText)
    TextView mNoDataSubData;

    @BindView(R.id.iv_no_data)
    ImageView mNoDataIv;

    /**
     * Created and attached in init; onResume relies on that having happened first.
     */
    private MyJourneysPresenter myJourneysPresenter;

    private List<TrackBus> mTrackBusList;

    private MyJourneyListadapter mAdapter;

    private void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mJourneyList.setLayoutManager(mLayoutManager);
        myJourneysPresenter = new MyJourneysPresenter();
        // Attaching also registers the presenter as the handler's callback, so it must happen
        // before the first fetch in onResume.
        myJourneysPresenter.attachView(this);
    }

    /**
     * The journey travels under "my_journey_detail", the key the details screen reads.
     */
    private void openJourneyDetails(int position, Object object) {
        TrackBus trackBus = (TrackBus) object;
        Intent intent = new Intent(this, MyJourneyDetailsActivity.class);
        intent.putExtra("my_journey_detail", trackBus);
        startActivity(intent);
    }

    /**
     * Clears every stored alarm field and marks the tracking service as stopped; it does nothing
     * when the application instance is absent.
     */
    private void resetAlarmData() {
        if (ApplicationClass.getInstance() != null) {
            SharedPreferenceManager.getInstance().setAlarmStatus(false);
            SharedPreferenceManager.getInstance().setAlarmBusDestinationId("");
            SharedPreferenceManager.getInstance().setAlarmStoppageId("");
            SharedPreferenceManager.getInstance().setAlarmBusSourceId("");
            SharedPreferenceManager.getInstance().setAlarmBusRouteName("");
            SharedPreferenceManager.getInstance().setAlarmBusRegNo("");
            SharedPreferenceManager.getInstance().setAlarmTime(0);
            ApplicationClass.getInstance().setTrackingServiceRunning(false);
        }
    }

    /**
     * Counterpart for the user-started tracking session: turns its flag off and blanks the tracked
     * bus fields.
     */
    private void resetTrackingData(){
        SharedPreferenceManager.getInstance().setBusTrackingStatus(false);
        SharedPreferenceManager.getInstance().setTrackedBusRegNo("");
        SharedPreferenceManager.getInstance().setTrackedBusRouteName("");
        SharedPreferenceManager.getInstance().setTrackedBusSourceId("");
        SharedPreferenceManager.getInstance().setTrackedBusDestinationId("");
        ApplicationClass.getInstance().setTrackingServiceRunning(false);
    }

    private void setData(List<TrackBus> trackBusList) {
        this.mTrackBusList = trackBusList;
        // A new adapter is built on each load instead of updating the old one, so each refresh
        // rebinds all rows.
        mAdapter = new MyJourneyListadapter(this, trackBusList);
        mAdapter.setOnItemClickListener(new OnItemClickListener<TrackBus>() {
            @Override
            public void onClick(int position, TrackBus obj, View view) {
                switch (view.getId()) {
                    case R.id.tv_rate_now:
                        // The current activity recorded in onResume serves as the Intent context.
                        Intent intent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), RatingActivity.class);
                        intent.putExtra("track_bus_model", obj);
                        startActivity(intent);
                        break;
                    case R.id.tv_stop_tracking:
                            // Preferences are reset before the reload below, so the rebuilt rows
                            // find both tracking flags false and hide the stop link.
                            resetAlarmData();
                            resetTrackingData();
                            stopService(new Intent(MyJourneysActivity.this, TrackBusService.class));
                            myJourneysPresenter.getJourneysData();
                            Toast.makeText(ApplicationClass.getInstance(), getResources().getString(R.string.label_tracking_stopped), Toast.LENGTH_SHORT).show();
                        break;
                    // Any other id, such as the row itself, opens the details screen.
                    default:
                        openJourneyDetails(position, obj);
                        break;
                }
            }
        });
        mJourneyList.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_journeys);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(Object data, Integer requestCode) {
        // Other request codes are ignored.
        if (requestCode == 200) {
            List<TrackBus> trackBusList = (List<TrackBus>) data;
            if (trackBusList != null) {
                // Reverses the received list in place: for a list [A, B, C] the screen shows C, B,
                // A, so the handler's last entry comes first.
                Collections.reverse(trackBusList);
            }
            // Null and empty results both take the no-data branch, which hides the list and the
            // secondary message.
            if (trackBusList != null && trackBusList.size() > 0) {
                mNoDataLayout.setVisibility(View.GONE);
                mJourneyList.setVisibility(View.VISIBLE);
                setData(trackBusList);
            } else {
                mJourneyList.setVisibility(View.GONE);
                mNoDataLayout.setVisibility(View.VISIBLE);
                mNoDataMainText.setText(getResources().getString(R.string.no_journey_text));
                mNoDataSubData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(Object data, Integer requestCode) {
        // Errors are only logged; the list keeps whatever it showed before.
        Log.d("Volley", "Error ->" + data);
    }

    @Override
    public void showNetworkDialog(int requestCode) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);
        mToolbarText.setText(getResources().getString(R.string.label_my_journeys));
        // Fetching on each resume refreshes the list after returning from the rating, details or
        // other screens.
        myJourneysPresenter.getJourneysData();
    }
}
