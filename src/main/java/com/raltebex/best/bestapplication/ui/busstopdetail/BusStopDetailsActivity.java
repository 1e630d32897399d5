/*
 * Reads a NearestBusStop and the calling class from the intent extras, fills the header views and
 * favourite icon from that stop, and gives each of three tab fragments its own copy of the stop as
 * arguments. Those fragments reach back through ApplicationClass's current activity to the public
 * fetch methods here, which forward to BusStopDetailPresenter. Answers come back through
 * onSuccess, and network failures through showNetworkDialog and retryOnGettingNetwork, keyed by
 * the codes 200 for routes, 300 for directions and 400 for timetable. The current activity is set
 * in onCreate and again in onResume so that those casts land on this screen, and the static
 * isVisible flag follows the resume and pause cycle.
 */
package com.raltebex.best.bestapplication.ui.busstopdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.NearestBusStop;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.busroute.BusRouteActivity;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.home.planjourney.PlanJourneyFragment;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one stop's name, number and favourite state with routes, timetable and directions tabs,
 * and passes presenter results to the tab fragments by request code.
 */
public class BusStopDetailsActivity extends BaseActivity implements BusStopDetailMvpView, ErrorCallback {

    /**
     * Shared by every instance: true from onResume until onPause, false otherwise.
     */
    public static boolean isVisible = false;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bus_stop_text)
    TextView mBusStopName;
    @BindView(R.id.bus_stop_no)
    TextView mBusStopNo;
    @BindView(R.id.favourite)
    ImageView mFavourite;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.walking_time)
    TextView mWalkingTime;

    /**
     * Created in init and detached in onDestroy; every fetch and favourite change goes through it.
     */
    private BusStopDetailPresenter busStopDetailPresenter;

    private int[] tabIcons = {
            R.drawable.route_icon,
            R.drawable.ic_bus_stop_tab_detail
    };

    /**
     * Null when the intent carries no "bus_stop_details" extra, and every use here checks for that
     * first.
     */
    private NearestBusStop mNearestBusStop;

    /**
     * The three tab fragments are kept as fields so that onSuccess and retryOnGettingNetwork can
     * hand results and retries to the right tab.
     */
    BusStopDetailRoutesFragment busStopDetailRoutesFragment;

    BusStopTimetableFragment busStopTimetableFragment;
    /**
     * Mirrors the favourite icon; it is set from the presenter in setBusStopData and flipped by
     * the icon's click listener.
     */
    private boolean isFavourite = false;
    private int mSelectedPos;
    /**
     * Class passed in the "invoking_class" extra; it is only ever compared against
     * BusRouteActivity.
     */
    private Class invokingClass = null;
    GetDirectionsFragment getDirectionsFrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bus_stop_details);

        ButterKnife.bind(this);
        // Set before init so that the tab fragments, which cast the current activity to this class
        // to reach the fetch methods, find this screen.
        ApplicationClass.getInstance().setCurrentActivity(this);
        init();

    }


    private void getBundleData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mNearestBusStop = mBundle.getParcelable("bus_stop_details");
            // Bundle.get returns Object, so this cast throws ClassCastException if the extra holds
            // anything other than a Class.
            invokingClass = (Class) mBundle.get("invoking_class");
        }
    }

    private void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Extras must be read before setupViewPager and setBusStopData, because both use
        // mNearestBusStop and setupViewPager also uses invokingClass.
        getBundleData();
        setupViewPager(mViewPager);
        // The presenter is built and attached before setBusStopData because that method asks it
        // for the favourite state.
        busStopDetailPresenter = new BusStopDetailPresenter();
        busStopDetailPresenter.attachView(this);
        setBusStopData();
        mFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon flips on every tap, but the stored favourite and isFavourite change
                // only when a stop is present.
                if (isFavourite) {
                    mFavourite.setImageResource(R.drawable.ic_favorite_empty);
                    if (mNearestBusStop != null) {
                        // Removal uses the same key that the save branch below builds, so a stop
                        // saved here is found again.
                        String key = mBusStopName.getText().toString().trim() + "_" + mNearestBusStop.getStoppageId();
                        busStopDetailPresenter.removeBusStopFromFavourite(key);
                        isFavourite = false;
                    }
                } else {
                    mFavourite.setImageResource(R.drawable.ic_favorite_fill);
                    if (mNearestBusStop != null) {
                        String key = mBusStopName.getText().toString().trim() + "_" + mNearestBusStop.getStoppageId();
                        // The saved Place holds the key as its name, plus the stop's locality and
                        // coordinates.
                        busStopDetailPresenter.saveBusStop(new Place(key, mNearestBusStop.getLocality(), mNearestBusStop.getLatitude(), mNearestBusStop.getLongitude()));
                        isFavourite = true;
                    }
                }
            }
        });
    }

    private void setBusStopData() {
        if (mNearestBusStop != null) {
            mBusStopName.setText(mNearestBusStop.getStopName());
            // The number is shown with a leading space.
            mBusStopNo.setText(" " + mNearestBusStop.getStoppageId());

            // A travel time of exactly 1 picks R.string.minute, so 1 becomes "1 " followed by that
            // string; any other value, 0 included, picks R.string.minutes, so 7 becomes "7 "
            // followed by that string.
            String walkingText = (mNearestBusStop.getTravelTime() == 1) ? mNearestBusStop.getTravelTime() + " " + getResources().getString(R.string.minute) : mNearestBusStop.getTravelTime() + " " + getResources().getString(R.string.minutes);
            mWalkingTime.setText(walkingText + " ");
            // The text is filled in but the view is hidden; INVISIBLE still keeps its space in the
            // layout.
            mWalkingTime.setVisibility(View.INVISIBLE);
            // The lookup key is the trimmed displayed name, as the favourite toggle saves it, plus
            // "_" and the stoppage id.
            isFavourite = busStopDetailPresenter.isFavourite(mBusStopName.getText().toString().trim() + "_" + mNearestBusStop.getStoppageId());
            if (isFavourite) {
                mFavourite.setImageResource(R.drawable.ic_favorite_fill);
            } else {
                mFavourite.setImageResource(R.drawable.ic_favorite_empty);
            }
        }
    }

    @OnClick(R.id.show_map)
    public void showMap() {
        if (mNearestBusStop == null) {
            return;
        }
        // Builds a Google Maps directions URL whose destination is "latitude,longitude" and whose
        // travel mode is walking.
        String mapUrl = "http://maps.google.com/maps?daddr=" + mNearestBusStop.getLatitude() + "," + mNearestBusStop.getLongitude() + "&travelmode=walking";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
        // Restricting the intent to the Google Maps package means no other app is offered to
        // handle it.
        i.setPackage("com.google.android.apps.maps");
        startActivity(i);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Tab positions follow the addFrag calls below: routes at 0, timetable at 1 and directions
        // at 2.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The limit of 2 keeps all three tabs alive, so each fetches once when the screen opens.
        viewPager.setOffscreenPageLimit(2);
        busStopDetailRoutesFragment = new BusStopDetailRoutesFragment();
        busStopTimetableFragment = new BusStopTimetableFragment();
        getDirectionsFrag = new GetDirectionsFragment();
        // Without a stop, the fragments get no arguments at all.
        if (mNearestBusStop != null) {
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("bus_stop_details", mNearestBusStop);
            // Opening from BusRouteActivity hides the plan button in the routes and directions tabs.
            if (invokingClass != null && invokingClass == BusRouteActivity.class) {
                mBundle.putBoolean("hide_plan_button", true);
            }
            busStopDetailRoutesFragment.setArguments(mBundle);
            // Each fragment gets its own Bundle copy, so the extra keys added for directions stay
            // out of the other two.
            busStopTimetableFragment.setArguments(new Bundle(mBundle));
            Bundle directionsBundle = new Bundle(mBundle);
            // The directions tab also receives the coordinates as separate doubles.
            directionsBundle.putDouble("bus_stop_lat", mNearestBusStop.getLatitude());
            directionsBundle.putDouble("bus_stop_longitude", mNearestBusStop.getLongitude());
            getDirectionsFrag.setArguments(directionsBundle);
        }
        adapter.addFrag(busStopDetailRoutesFragment, getResources().getString(R.string.routes));
        adapter.addFrag(busStopTimetableFragment, getResources().getString(R.string.bus_stop_timetable));
        adapter.addFrag(getDirectionsFrag, getResources().getString(R.string.bus_stop_directions));
        viewPager.setAdapter(adapter);

    }


    /**
     * Reached from the directions tab and forwarded to the presenter; onSuccess routes code 300
     * back to that tab.
     */
    public void fetchDirectionPoints(String stopLat, String stopLon) {
        this.busStopDetailPresenter.fetchDirectionPoints(stopLat, stopLon);
    }


    /**
     * Reached from the timetable tab through the current activity; onSuccess routes code 400 back
     * to it.
     */
    public void getBusStopTimeTable(NearestBusStop nearestBusStop) {
        busStopDetailPresenter.getBusStopTimeTable(nearestBusStop);
    }

    /**
     * Reached from the routes tab; onSuccess routes code 200 back to it.
     */
    public void getRouteList(NearestBusStop selectedNearestBusStop) {
        busStopDetailPresenter.getRouteList(selectedNearestBusStop);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is only created in init, hence the null check.
        if (busStopDetailPresenter != null)
            busStopDetailPresenter.detachView(this);
    }

    @Override
    public void onError(Object o, Integer errorType) {
        // Errors are only logged under the "Volley" tag; nothing is shown to the user.
        Log.d("Volley", "Error ->" + o);
    }

    @Override
    public void retryOnGettingNetwork(int apiCalledFrom) {
        // 400 retries the timetable, 200 the route list and 300 the directions, only while the
        // presenter still has a view attached; other codes are ignored.
        switch (apiCalledFrom) {
            case 400:
                if (busStopDetailPresenter != null && busStopDetailPresenter.isViewAttached()) {
                    if (busStopTimetableFragment != null) {
                        busStopTimetableFragment.fetchTimeTable();
                    }
                }
                break;

            case 200:
                if (busStopDetailPresenter != null && busStopDetailPresenter.isViewAttached()) {
                    if (busStopDetailRoutesFragment != null) {
                        busStopDetailRoutesFragment.fetchRouteList();
                    }
                }
                break;

            case 300:
                if (busStopDetailPresenter != null && busStopDetailPresenter.isViewAttached()) {
                    if (getDirectionsFrag != null) {
                        getDirectionsFrag.fetchDirectionPoints();
                    }
                }
                break;
        }
    }

    @Override
    public void showNetworkDialog(int apiCalledFrom) {
        // Hands the request code, together with the fixed value 2, to BaseActivity's shared error
        // dialog.
        openCommonErrorDialog(2, BusStopDetailsActivity.this, apiCalledFrom);
    }

    @Override
    public void onSuccess(Object data, Integer calledFor) {
        // calledFor is unboxed for the switch, so a null code throws NullPointerException; unknown
        // codes reach default and are dropped.
        switch (calledFor) {

            case 400:

                if (busStopTimetableFragment != null) {
                    // The raw response goes to the fragment, which ignores anything that is not a
                    // BusStopTimetableResponse.
                    busStopTimetableFragment.swapTimeTable(data);
                }
                break;
            case 200:
                if (busStopDetailRoutesFragment != null) {
                    busStopDetailRoutesFragment.swapRouteList(data);
                }
                break;
            case 300:
                if (getDirectionsFrag != null) {
                    getDirectionsFrag.swapDirections(data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow acts as Back, and the item is still passed to the superclass, whose result
        // is returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Two parallel lists hold each tab's fragment and title at the same index; getItem returns the
     * stored instance rather than building a new one.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is set on the pager, since getCount reads the list
         * size.
         */
        void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    public void planFromHere() {
        // The current activity serves as the intent's context.
        Intent intent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), HomeActivity.class);
        // Extras are added only when neither coordinate is zero; otherwise HomeActivity opens with
        // none of them.
        if (mNearestBusStop != null && mNearestBusStop.getLongitude() != 0 && mNearestBusStop.getLatitude() != 0) {
            intent.putExtra("source_dest", mNearestBusStop.getStopName());
            // Coordinates travel as strings, so 19.07 is sent as "19.07".
            intent.putExtra("latitude", String.valueOf(mNearestBusStop.getLatitude()));
            intent.putExtra("longitude", String.valueOf(mNearestBusStop.getLongitude()));
            intent.putExtra("from_screen", "bus_stop_details");
            // The fragment class travels as a Serializable extra.
            intent.putExtra("fragment_name", PlanJourneyFragment.class);
        }
        // CLEAR_TOP finishes any activities above an existing HomeActivity in the task, this one
        // included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // Reset on every resume so that the fragments' casts reach this screen after returning
        // from another activity.
        ApplicationClass.getInstance().setCurrentActivity(this);
    }
}
