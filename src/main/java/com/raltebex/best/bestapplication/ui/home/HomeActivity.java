/*
 * Runs the app's home screen: a navigation drawer that opens other activities, a toolbar with a
 * notification badge and a favourites action, and four bottom tabs that swap fragments into the
 * container through ApplicationClass.switchFragment. onCreate binds the views and registers the
 * activity as current. It then builds the drawer toggle, the tabs, the first fragment chosen from
 * the intent extras, the drawer header and the menu fonts, and only then attaches HomePresenter
 * and rechecks the tracking and alarm services. The presenter reports through onSuccess (request
 * code 100 carries the unread count) or, when offline, through showNetworkDialog, and
 * retryOnGettingNetwork reruns the matching call by request code. The badge TextView exists only
 * after onCreateOptionsMenu, and tab positions must match the fragments array, which the tab
 * listener indexes by position.
 */
package com.raltebex.best.bestapplication.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.busstop.BusStopFragment;
import com.raltebex.best.bestapplication.ui.cityguide.CityGuideActivity;
import com.raltebex.best.bestapplication.ui.feedbackcomplaints.FeedbackComplaintsActivity;
import com.raltebex.best.bestapplication.ui.helpsupport.HelpSupportActivity;
import com.raltebex.best.bestapplication.ui.home.explore.ExploreFragment;
import com.raltebex.best.bestapplication.ui.home.favourite.FavouriteFragment;
import com.raltebex.best.bestapplication.ui.home.planjourney.PlanJourneyFragment;
import com.raltebex.best.bestapplication.ui.home.sschedule.StaticScheduleFragment;
import com.raltebex.best.bestapplication.ui.myjourneys.MyJourneysActivity;
import com.raltebex.best.bestapplication.ui.notification.NotificationActivity;
import com.raltebex.best.bestapplication.ui.settings.SettingsActivity;
import com.raltebex.best.bestapplication.ui.suggestionlist.SuggestionListActivity;
import com.raltebex.best.bestapplication.ui.tracklostpropery.LostPropertyTicketsActivity;
import com.raltebex.best.bestapplication.ui.userprofile.UserProfileActivity;
import com.raltebex.best.bestapplication.utils.AppConstants;
import com.raltebex.best.bestapplication.utils.CustomTypefaceSpan;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.content.res.ResourcesCompat;

/**
 * Acts as its own drawer-item listener, header click listener, presenter view and error-dialog
 * callback.
 */
public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, HomeMvpView, ErrorCallback {
    /**
     * mNotificationCountTv is the badge inside the notification action view; it stays null until
     * onCreateOptionsMenu runs, so every badge update except the retry path checks for null.
     */
    private TextView mUserNameNavigation, mNotificationCountTv;
    private CircleImageView mUserPicNavigation;
    private ImageView mEditNavigation;
    private HomePresenter mHomePresenter;
    /**
     * Last known unread count: sent to the presenter on each resume, set by onSuccess and reset to
     * 0 when the notification screen is opened.
     */
    private int mNotificationCount;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tabs)
    TabLayout tabs;

    // Fragments shown by the bottom tabs, in tab order.
    private Class fragments[] = {
            PlanJourneyFragment.class,
            ExploreFragment.class,
            FavouriteFragment.class,
            StaticScheduleFragment.class
    };
    // Set after the first back press on the explore screens; the next one exits.
    private boolean doubleTap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // The back-press toast and the favourites intent take their context from
        // getCurrentActivity, so this is set before init and set again in onResume after returning
        // from other screens.
        ApplicationClass.getInstance().setCurrentActivity(this);
        init();
        // Overwrites the drawer's version item title at runtime, so changing the shown version
        // means changing this literal.
        MenuItem item = mNavigationView.getMenu().findItem(R.id.id_version);
        item.setTitle("V  1.0.9");

    }

    private void init() {


        // The drawer open and close overrides only call through to the superclass.
        @SuppressLint("NewApi") ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, mToolbar, R.string.nav_app_bar_open_drawer_description,
                R.string.nav_app_bar_navigate_up_description) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }
        };
        // With the animated indicator off, the toolbar shows the plain menu icon set on the next
        // line.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);

        mDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        // Called after the toggle is built, so a tap on the toolbar's navigation icon is
        // dispatched as android.R.id.home to onOptionsItemSelected, which opens the drawer.
        setSupportActionBar(mToolbar);
        // A null tint list keeps each drawer icon in its own colours.
        mNavigationView.setItemIconTintList(null);
        mNavigationView.setNavigationItemSelectedListener(this);

        // setupTabs must run before getBundleData, because getBundleData selects tabs by index and
        // the tab listener must already be registered.
        setupTabs();
        getBundleData();
        initNavigationHeader();

        //Apply style to navigation list item text
        Menu m = mNavigationView.getMenu();
        // Menu.size counts only top-level items, so items inside a submenu keep their default
        // font.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            applyFontToMenuItem(mi);
        }
        mHomePresenter = new HomePresenter();
        // attachView also registers the presenter as its handler's callback, so it must precede
        // checkForTrackingService; results sent earlier would reach no view.
        mHomePresenter.attachView(this);
        checkForTrackingService();
    }

    /**
     * Each check runs only when its saved status is on but its service is not running. They report
     * offline through request codes 700 (tracked bus) and 300 (alarm).
     */
    private void checkForTrackingService() {
        //Recheck tracking and alarm when they are enabled but their services are not running

        if (!ApplicationClass.getInstance().isTrackingServiceRunning() &&
                SharedPreferenceManager.getInstance().getBusTrackingStatus()) {
            mHomePresenter.checkForTrackedBusData();
        }

        if (!ApplicationClass.getInstance().isAlarmServiceRunning() &&
                SharedPreferenceManager.getInstance().getAlarmStatus()) {
            mHomePresenter.checkForAlarmService();
        }

    }

    private void initNavigationHeader() {
        // Index 0 is the only header used; the edit icon and the picture both route to onClick.
        View header = mNavigationView.getHeaderView(0);
        mEditNavigation = header.findViewById(R.id.edit_nav);
        mUserPicNavigation = header.findViewById(R.id.user_pic);
        mUserNameNavigation = header.findViewById(R.id.user_name);
        mEditNavigation.setOnClickListener(this);
        mUserPicNavigation.setOnClickListener(this);
    }

    private void getBundleData() {
        // With extras, the target fragment and its arguments come from the launching intent;
        // without them, Explore is shown.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // The suggestion and SET_TYPE are copied into a fresh bundle under the same keys, so
            // the fragment reads them exactly as the caller sent them.
            Suggestion suggestionBean = (Suggestion) b.get("suggestion_item_selected");
            String travelTiming = b.getString("SET_TYPE");
            Bundle bundle = new Bundle();
            bundle.putSerializable("suggestion_item_selected", suggestionBean);
            bundle.putString("SET_TYPE", travelTiming);
            Class<?> fragmentName = (Class<?>) b.get("fragment_name");
            // Class identity comparison: only the favourites target (fragments[2]) selects a tab
            // here; for any other target the tab highlight is left as setupTabs left it.
            if (fragments[2] == fragmentName) {
                // Selecting the tab fires the listener, which switches to Favourite with no
                // arguments and clears the plan and explore fields; the switch below then shows
                // the version that has the arguments.
                TabLayout.Tab tab = tabs.getTabAt(2);
                if (tab != null) {
                    tab.select();
                }
            }
            // Missing keys are copied as null strings.
            bundle.putString("from_screen", b.getString("from_screen"));
            bundle.putString("source_dest", b.getString("source_dest"));
            bundle.putString("latitude", b.getString("latitude"));
            bundle.putString("longitude", b.getString("longitude"));
            ApplicationClass.getInstance().switchFragment(fragmentName, false, bundle);
        } else {
            ApplicationClass.getInstance().switchFragment(ExploreFragment.class, false, null);
            // Selected after the switch, so the listener switches to Explore a second time with no
            // arguments and clears the plan fields.
            TabLayout.Tab tab = tabs.getTabAt(1);
            if (tab != null) {
                tab.select();
            }

        }
    }

    @SuppressWarnings("all")
    private void applyFontToMenuItem(MenuItem mi) {
        // The font is loaded again for every item passed in.
        Typeface font = ResourcesCompat.getFont(this, R.font.sourcesanspro_semibold);
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        // The span covers the whole title, from 0 to its length, so the entire item text uses the
        // semibold face.
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Selects the plan tab first (its listener switches with no arguments and clears the explore
     * fields), then switches again so the fragment shown carries args.
     */
    public void gotoPlanScreen(Bundle args) {
        TabLayout.Tab tab = tabs.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
        ApplicationClass.getInstance().switchFragment(fragments[0], false, args);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first and nothing else happens.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.container);
            // On the Explore and bus stop screens the first press only shows the toast; once
            // doubleTap is set, a later press runs the default back handling.
            if (fragment instanceof ExploreFragment || fragment instanceof BusStopFragment) {
                if (!doubleTap) {
                    doubleTap = true;
                    Toast.makeText(ApplicationClass.getInstance().getCurrentActivity(), this.getResources().getString(R.string
                            .press_back_to_exit), Toast.LENGTH_SHORT).show();
                } else {
                    super.onBackPressed();
                }
            } else {
                // On other screens the default back handling runs first, then the bottom tab is
                // matched to whatever fragment is now in the container.
                super.onBackPressed();
                setBottomTabsHighLighted();
            }
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to tab 0 when no position was saved.
            int selectedPosition = savedInstanceState.getInt("current_tab_position", 0);
            TabLayout.Tab tab = tabs.getTabAt(selectedPosition);
            if (tab != null) {
                // Selecting a tab other than the current one fires the tab listener, which
                // switches fragment with no arguments.
                tab.select();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getSelectedTabPosition gives -1 when no tab is selected; getTabAt(-1) then returns null
        // and the restore skips selection.
        outState.putInt("current_tab_position", tabs.getSelectedTabPosition());
    }

    @Override
    public void onClick(View view) {
        // The profile picture and the edit icon both open the profile and close the drawer.
        switch (view.getId()) {
            case R.id.user_pic:
            case R.id.edit_nav:
                startActivity(new Intent(this, UserProfileActivity.class));
                mDrawerLayout.closeDrawers();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Chosen by index, so this depends on the item order in menu_home: the item at index 1 is
        // hidden and the one at index 0 is shown.
        menu.getItem(1).setVisible(false);
        menu.getItem(0).setVisible(true);
        // Clicks on a custom action view do not reach onOptionsItemSelected, so the notification
        // item gets its own click listener here.
        View view = menu.findItem(R.id.id_notification_action).getActionView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, NotificationActivity.class);
                startActivity(intent);
                // The badge and the stored count are reset to 0 on open; retryOnGettingNetwork
                // parses this text.
                mNotificationCount = 0;
                mNotificationCountTv.setText("0");
                mNotificationCountTv.setVisibility(View.GONE);
            }
        });
        // Until this runs, onResume and onSuccess leave the badge untouched.
        mNotificationCountTv = view.findViewById(R.id.id_notification_count);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored; this method always reports the item as handled.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:
                if (!mDrawerLayout.isDrawerOpen(Gravity.START))
                    mDrawerLayout.openDrawer(Gravity.START);
                break;
            // Taps are handled by the action view listener set in onCreateOptionsMenu.
            case R.id.id_notification_action:
                break;
            case R.id.id_favourite_action:
                Intent intent = new Intent
                        (ApplicationClass.getInstance().getCurrentActivity(),
                                SuggestionListActivity.class);
                // Opens the suggestion list in favourites mode with an empty SET_TYPE, searching
                // by destination.
                intent
                        .putExtra("invoke_by_type", AppConstants.SuggestionConstants.
                                INVOKE_TYPE.FAVOURITE)
                        .putExtra("SET_TYPE", "")
                        .putExtra("search_by_type", AppConstants.SuggestionConstants.SEARCH_TYPE.DESTINATION);
                startActivity(intent);

                break;
        }
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is closed for every item, including ids not matched below.
        mDrawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.id_city:
                startActivity(new Intent(this, CityGuideActivity.class));
                break;
            case R.id.id_journey:
                startActivity(new Intent(this, MyJourneysActivity.class));
                break;
            case R.id.id_settings:
                // Request code 500 is checked in onActivityResult for a language change.
                startActivityForResult(new Intent(this, SettingsActivity
                        .class), 500);
                break;
            case R.id.id_feedback_compaints:
                startActivity(new Intent(this, FeedbackComplaintsActivity.class));
                break;
            case R.id.id_lost_property:
                startActivity(new Intent(this, LostPropertyTicketsActivity.class));
                break;
            case R.id.id_help:
                startActivity(new Intent(this, HelpSupportActivity.class));
                break;
            // FAQ and Contact us open the same help screen as Help, told apart by the from_screen
            // extra.
            case R.id.faq:
                Intent faqIntent = new Intent(this, HelpSupportActivity.class);
                faqIntent.putExtra("from_screen", "FAQ");
                startActivity(faqIntent);
                break;
            case R.id.contact_us:
                Intent contactUsIntent = new Intent(this, HelpSupportActivity.class);
                contactUsIntent.putExtra("from_screen", "Contact us");
                startActivity(contactUsIntent);
                break;
        }
        // Returning false means the tapped item is not shown as selected in the drawer.
        return false;
    }


    private void setupTabs() {
        // All four tabs inflate the same layout; only the plan tab starts bold, and the others
        // turn bold when selected.
        TabLayout.Tab planJourneyTab = tabs.newTab().setCustomView(R.layout.tabs_navigation);
        ((ImageView) planJourneyTab.getCustomView().findViewById(R.id.tab_nav_icon)).setImageResource(R.drawable
                .plan_nav_ic);
        ((TextView) planJourneyTab.getCustomView().findViewById(R.id.title)).setText(getString(R.string
                .nav_plan));
        ((TextView) planJourneyTab.getCustomView().findViewById(R.id.title)).setTypeface(ResourcesCompat.getFont(this, R.font
                .sourcesanspro_bold));
        // Adding order fixes positions 0 to 3, which must match the fragments array and the
        // indexes used in clearFields and setBottomTabsHighLighted.
        tabs.addTab(planJourneyTab);

        TabLayout.Tab exploreTab = tabs.newTab().setCustomView(R.layout.tabs_navigation);
        ((ImageView) exploreTab.getCustomView().findViewById(R.id.tab_nav_icon)).setImageResource(R.drawable
                .explore_icon);
        ((TextView) exploreTab.getCustomView().findViewById(R.id.title)).setText(getString(R.string
                .nav_explore));
        tabs.addTab(exploreTab);

        TabLayout.Tab favTab = tabs.newTab().setCustomView(R.layout.tabs_navigation);
        ((ImageView) favTab.getCustomView().findViewById(R.id.tab_nav_icon)).setImageResource(R.drawable
                .fav_icon);
        ((TextView) favTab.getCustomView().findViewById(R.id.title)).setText(getString
                (R.string.nav_fav));
        tabs.addTab(favTab);

        TabLayout.Tab staticScheduleTab = tabs.newTab().setCustomView(R.layout.tabs_navigation);
        ((ImageView) staticScheduleTab.getCustomView().findViewById(R.id.tab_nav_icon)).setImageResource(R.drawable
                .schedule_nav_ic);
        ((TextView) staticScheduleTab.getCustomView().findViewById(R.id.title)).setText(getString
                (R.string.nav_static));
        tabs.addTab(staticScheduleTab);

        // Registered after all tabs are added, so selecting the first tab as it is added does not
        // fire it.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.title)).setTypeface(ResourcesCompat.getFont(HomeActivity.this, R.font
                        .sourcesanspro_bold));
                // The position indexes the fragments array, for example position 3 gives
                // StaticScheduleFragment.
                ApplicationClass.getInstance().switchFragment(fragments[tab.getPosition()], true, null);
                clearFields(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.title)).setTypeface(ResourcesCompat.getFont(HomeActivity.this,
                        R.font.sourcesanspro_regular));
            }

            // Tapping the current tab does not reload its fragment.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void clearFields(TabLayout.Tab tab) {

        // Plan clears Explore's fields, Explore clears Plan's, Favourites clears both, and
        // position 3 clears nothing.
        switch (tab.getPosition()) {
            case 0: //Plan Journey
                // Fragments are found by their class name as tag; a fragment that was never added
                // gives null and is skipped.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(ExploreFragment.class.getName());
                if (fragment != null) {
                    ExploreFragment exploreFragment = (ExploreFragment) fragment;
                    exploreFragment.clearFields();
                }
                break;
            case 1: //Explore Journey
                Fragment fragmentExplore = getSupportFragmentManager().findFragmentByTag(PlanJourneyFragment.class.getName());
                if (fragmentExplore != null) {
                    PlanJourneyFragment planJourneyFragment = (PlanJourneyFragment) fragmentExplore;
                    planJourneyFragment.clearFields();

                }
                break;
            case 2: //Fav
                Fragment fragmentFav = getSupportFragmentManager().findFragmentByTag(PlanJourneyFragment.class.getName());
                if (fragmentFav != null) {
                    PlanJourneyFragment planJourneyFragment = (PlanJourneyFragment) fragmentFav;
                    planJourneyFragment.clearFields();
                }
                Fragment fragmentExpl = getSupportFragmentManager().findFragmentByTag(ExploreFragment.class.getName());
                if (fragmentExpl != null) {
                    ExploreFragment exploreFragment = (ExploreFragment) fragmentExpl;
                    exploreFragment.clearFields();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 500 is the settings screen; the activity restarts only when a language change was
        // flagged.
        if (requestCode == 500) {
            if (ApplicationClass.getInstance().isLanguageChange()) {
                // The flag is cleared before restarting, so the new instance does not restart
                // again.
                ApplicationClass.getInstance().setLanguageChange(false);
                refreshIntent();
            }
        } else if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(ExploreFragment.class.getName());
                // If Explore is not yet added, it is shown with the result extras as arguments;
                // otherwise the result is passed straight to it.
                if (fragment == null) {
                    ApplicationClass.getInstance().switchFragment(ExploreFragment.class, true, data.getExtras());
                } else {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private void refreshIntent() {
        // The same intent, extras included, is restarted, so getBundleData routes to the same
        // fragment again.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);
        setNavigationHeaderData();
        if (SharedPreferenceManager.getInstance().getNotificationStatus()) {
            // The fresh count arrives later in onSuccess; until then the badge visibility follows
            // the previous count.
            mHomePresenter.fetchNotificationCount(mNotificationCount);
            if (mNotificationCount == 0 && mNotificationCountTv != null) {
                mNotificationCountTv.setVisibility(View.GONE);
            } else if (mNotificationCountTv != null) {
                mNotificationCountTv.setVisibility(View.VISIBLE);
            }
        } else if (mNotificationCountTv != null) {
            mNotificationCountTv.setVisibility(View.GONE);
        }
    }

    private void setNavigationHeaderData() {
        try {
            SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance();
            // For first name "A" and an empty last name this gives "A ", trimmed to "A"; two empty
            // parts give " ", which trims to empty and shows the guest string.
            String name = sharedPreferenceManager.getUserFirstName() + " " + sharedPreferenceManager.getUserLastName();
            String image = sharedPreferenceManager.getUserImage();
            if (!TextUtils.isEmpty(name.trim())) {
                mUserNameNavigation.setText(name.trim());
            } else {
                mUserNameNavigation.setText(R.string.guest);
            }
            // An empty image string keeps the current picture; otherwise the string is decoded to
            // a bitmap by convertStringToBitmap.
            if (!TextUtils.isEmpty(image)) {
                Bitmap bitmap = convertStringToBitmap(image);
                mUserPicNavigation.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBottomTabsHighLighted() {
        try {
            // Bus stop maps to the Explore tab. Selecting a different tab fires the listener,
            // which switches fragment again with no arguments; an already selected tab only gets a
            // reselect, which does nothing.
            Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof PlanJourneyFragment) {
                tabs.getTabAt(0).select();
            } else if (fragment instanceof ExploreFragment || fragment instanceof BusStopFragment) {
                tabs.getTabAt(1).select();
            } else if (fragment instanceof FavouriteFragment) {
                tabs.getTabAt(2).select();
            } else if (fragment instanceof StaticScheduleFragment) {
                tabs.getTabAt(3).select();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object response, Integer requestCode) {
        // Only request code 100 is handled; its response is unboxed as an Integer count.
        if (requestCode == 100) {
            int notificationCount = (int) response;
            // Zero or negative counts reset the stored count and hide the badge.
            if (notificationCount <= 0) {
                mNotificationCount = 0;
                if (mNotificationCountTv != null) {
                    mNotificationCountTv.setVisibility(View.GONE);
                }
            } else {
                // A positive count is stored and shown only when the badge exists; otherwise the
                // previous stored count stays.
                if (mNotificationCountTv != null) {
                    mNotificationCountTv.setVisibility(View.VISIBLE);
                    mNotificationCount = notificationCount;
                    mNotificationCountTv.setText(String.valueOf(notificationCount));
                }
            }
        }
    }

    @Override
    public void onError(Object error, Integer requestCode) {
        // Errors are only logged; the badge and stored count are left unchanged.
        Log.d("Volley", "Error ->" + error);
    }

    @Override
    public void showNetworkDialog(int requestCode) {
        // The presenter's request code (100, 700 or 300) is passed on with this activity as the
        // callback.
        openCommonErrorDialog(2, this, requestCode);
    }

    /**
     * Progress is not shown on this screen, so the presenter's progress calls do nothing here.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void retryOnGettingNetwork(int requestCode) {
        // 100 refetches the count, using the badge text (empty counts as 0). 700 reruns the
        // tracked-bus check, 300 the alarm check.
        if (requestCode == 100) {
            // Skips the refetch when the presenter no longer has this view attached.
            if (mHomePresenter.isViewAttached()) {
                int count = TextUtils.isEmpty(mNotificationCountTv.getText().toString()) ? 0 : Integer.parseInt(mNotificationCountTv.getText().toString());
                mHomePresenter.fetchNotificationCount(count);
            }
        } else if (requestCode == 700) {
            mHomePresenter.checkForTrackedBusData();
        } else if (requestCode == 300) {
            mHomePresenter.checkForAlarmService();
        }
    }
}
