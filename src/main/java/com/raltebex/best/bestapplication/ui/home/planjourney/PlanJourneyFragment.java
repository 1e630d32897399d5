/*
 * Runs the plan-journey screen, with two tabs: one searches by origin and destination, the other
 * by route number. The input fields cannot be typed into. Tapping one records which field is
 * pending in edittextSelected and opens SuggestionListActivity for a result, and onActivityResult
 * writes the picked Suggestion into the matching field. Search buttons validate the fields, launch
 * JourneyListActivity or BusRouteActivity, and store the journey through a presenter that is
 * rebuilt on every onResume. The presenter answers through onSuccess, keyed by request id. Device
 * coordinates come through the current BaseActivity and are kept on ApplicationClass, where the
 * search and save steps read them.
 */
package com.raltebex.best.bestapplication.ui.home.planjourney;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.GeoAddress;
import com.raltebex.best.bestapplication.data.pojo.Journey;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.busroute.BusRouteActivity;
import com.raltebex.best.bestapplication.ui.journeylist.JourneyListActivity;
import com.raltebex.best.bestapplication.ui.notification.NotificationActivity;
import com.raltebex.best.bestapplication.ui.suggestionlist.SuggestionListActivity;
import com.raltebex.best.bestapplication.utils.AppConstants;
import com.raltebex.best.bestapplication.utils.AppUtil;
import com.raltebex.best.bestapplication.utils.LocSettingsActivity;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.LocationCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;
import com.raltebex.best.bestapplication.utils.permissions.PermissionCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * Serves as the presenter's view and as the permission, location and error callback that the
 * hosting BaseActivity calls into. The onSuccess and onError methods receive presenter results,
 * keyed by an integer request id.
 */
public class PlanJourneyFragment extends Fragment implements PlanJourneyMvpView, PermissionCallback, LocationCallback, ErrorCallback {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.et_origin)
    EditText etOrigin;
    @BindView(R.id.layout_origin)
    TextInputLayout mOriginLayout;
    @BindView(R.id.layout_destination)
    TextInputLayout mDestLayout;
    @BindView(R.id.layout_route)
    TextInputLayout mRouteLayout;
    @BindView(R.id.layout_current)
    TextInputLayout mCurrentLayout;
    @BindView(R.id.et_destination)
    EditText etDestination;
    @BindView(R.id.et_route)
    EditText etRouteNo;
    @BindView(R.id.et_current)
    EditText etCurrent;
    @BindView(R.id.rv_recent_searches)
    RecyclerView rvRecentSearches;
    /**
     * Shown in place of the list when there are no recent journeys.
     */
    @BindView(R.id.frame_layout_container)
    LinearLayout mNoDataLayout;

    @BindView(R.id.tv_recent_searches_heading)
    TextView tvRecentSearchHeading;

    /**
     * Form shown for tab 0 (origin and destination); layoutTab2 is shown for tab 1 (route number).
     * Only one of the two is visible at a time.
     */
    @BindView(R.id.layout_tab_1)
    LinearLayout layoutTab1;
    @BindView(R.id.layout_tab_2)
    LinearLayout layoutTab2;
    /**
     * Replaced by a new instance on every onResume, so it is null until the first resume.
     */
    private PlanJourneyPresenter mPlanJourneyPresenter;
    /**
     * A new dialog is created by each showProgress call; hideProgress sets this back to null after
     * dismissing.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Names the field that the next picker result fills: "origin", "detination", "route_no" or
     * "current". Any other value, including the initial empty string, makes onActivityResult drop
     * the result.
     */
    String edittextSelected = "";
    /**
     * mFromScreen names the launching screen; the cases handled are "favourites", "city_guide" and
     * "bus_stop_details". mOrigDest is the place name to prefill.
     */
    private String mFromScreen, mOrigDest;
    /**
     * Coordinates received as strings and copied unchanged into the prefilled Suggestion.
     */
    private String latitude,longitude;
    /**
     * Journey passed in from favourites; it is read only when type is 2.
     */
    private Journey journey;
    /**
     * Favourites sub-case: 1 prefills a single place as the origin, 2 prefills both ends from
     * journey. Other values prefill nothing.
     */
    private int type = 0;
    /** Opens the inbox when a push message arrives; registered while the view exists. */
    private BroadcastReceiver notificationReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached; the fragment framework adds it to
        // container.
        View view = inflater.inflate(R.layout.fragment_plan_journey, container, false);
        // Binding must happen before any @BindView field is used; initViews, called from
        // onViewCreated, depends on it.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When arguments exist they take precedence and the saved Bundle is not read. Picked
        // origin, destination, route and tab are restored from state only when the fragment was
        // created without arguments.
        if (getArguments() != null) {
            mFromScreen = getArguments().getString("from_screen");
            mOrigDest = getArguments().getString("source_dest");
            latitude = getArguments().getString("latitude");
            longitude = getArguments().getString("longitude");
            journey = (Journey) getArguments().getSerializable("suggestion_item_selected");
            type= getArguments().getInt("type");
        } else if (savedInstanceState != null) {
            origin = (Suggestion) savedInstanceState.getSerializable("origin");
            destination = (Suggestion) savedInstanceState.getSerializable("detination");
            current = (Suggestion) savedInstanceState.getSerializable("current");
            routeNo = (Suggestion) savedInstanceState.getSerializable("route_no");
            edittextSelected = savedInstanceState.getString("edittext_selected");
            tabSelected=savedInstanceState.getInt("tab_selected");
            mFromScreen=savedInstanceState.getString("from_screen");

            mOrigDest=savedInstanceState.getString("source_dest");
            latitude=savedInstanceState.getString("latitude");
            longitude=savedInstanceState.getString("longitude");
            journey = (Journey) savedInstanceState.getSerializable("suggestion_item_selected");
            type=savedInstanceState.getInt("type");
        }
        // Runs after the fields above are filled, because initViews reads mFromScreen, type and
        // journey to prefill the inputs.
        initViews();

        //Notification clicked
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    try {
                        // Any exception from the launch, for example when the fragment is no
                        // longer attached, is printed and ignored.
                        startActivity(new Intent(getActivity(), NotificationActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter("com.raltebex.best.bestapplication.ACTION_LOCAL_NOTIFICATION_BROADCAST_MSG");
            // One registration per created view; onDestroyView removes it, so view recreation does
            // not stack receivers.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(notificationReceiver, intentFilter);
        } else {
            notificationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        startActivity(new Intent(getActivity(), NotificationActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(notificationReceiver,
                    new IntentFilter("com.raltebex.best.bestapplication.ACTION_LOCAL_NOTIFICATION_BROADCAST_MSG")
            );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the receiver registered in onViewCreated; the activity is still attached at this
        // point.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(notificationReceiver);
    }

    /**
     * Requires the current activity to be a BaseActivity. If permission is missing, this fragment
     * is registered as the callback and permission is requested with code 100 and a rationale
     * string. A grant comes back through onPermissionGranted, which fetches the location.
     */
    private void checkingLocationPermissions() {
        if (ContextCompat.checkSelfPermission(ApplicationClass.getInstance().getCurrentActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).setCallBack(this);
            ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).requestAppPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100, R.string.app_permissions_location_rationale);
        } else {
            gettingLocationData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only refreshes the location when permission is already granted; this step never prompts
        // the user.
        if (ContextCompat.checkSelfPermission(ApplicationClass.getInstance().getCurrentActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            gettingLocationData();
        }

        // A fresh presenter is created on every resume. getRecentJourneys answers through
        // onSuccess with request id 106, which fills the recent-journeys list.
        mPlanJourneyPresenter = new PlanJourneyPresenter();
        mPlanJourneyPresenter.attachView(this);
        mPlanJourneyPresenter.getRecentJourneys();
        // Runs after the presenter is set up. It reselects the saved tab and applies any
        // favourites prefill that is still pending.
        setValues();
    }

    /**
     * Sets this fragment as the activity's location callback before asking for the location, so
     * the answer arrives in onGettingLocation.
     */
    private void gettingLocationData() {
        ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).setmLocationCallback(this);
        ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).getLocationInformation();
    }

    @Override
    public void onGettingLocation(Location location) {
        // A null location leaves the previously stored coordinates unchanged. The stored values
        // are read later by getCurrentLocation and saveAsRecentJourney.
        if (location != null) {
            ApplicationClass.getInstance().setmLatitude(location.getLatitude());
            ApplicationClass.getInstance().setmLongitude(location.getLongitude());
        }
    }

    /**
     * Builds the tabs, makes the fields tap-only, and prefills them from the launching screen. It
     * sets up the recent list and finally checks location permission.
     */
    private void initViews() {
        // Tabs
        setupTab();

        //Inputs
        etOrigin.setInputType(InputType.TYPE_NULL);
        // TYPE_NULL keeps the soft keyboard from opening, so these fields act as buttons that open
        // the picker through their @OnClick handlers.
        etCurrent.setInputType(InputType.TYPE_NULL);
        // The current-location label is the default origin. Later code compares field text against
        // this label to decide when to use device coordinates instead of a picked Suggestion.
        etOrigin.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.current_location));

        // Prefills fields by launching screen. For example, "city_guide" fills only the
        // destination from mOrigDest and the coordinate strings, and "bus_stop_details" fills only
        // the origin.
        if(!TextUtils.isEmpty(mFromScreen)){
            switch (mFromScreen) {
                case "favourites":
                    switch(type){
                        case 1:
                            etOrigin.setText(mOrigDest);
                            origin =new Suggestion();
                            origin.setLocationName(mOrigDest);
                            origin.setLongitude(longitude);
                            origin.setLatitude(latitude);
                            break;
                        // Needs a non-null journey. Its double coordinates are turned into
                        // strings, so a latitude of 19.07 becomes "19.07" in the Suggestion.
                        case 2:
                            etOrigin.setText(journey.getSource());
                            origin =new Suggestion();
                            origin.setLocationName(journey.getSource());
                            origin.setLongitude(String.valueOf(journey.getSourceLongitude()));
                            origin.setLatitude(String.valueOf(journey.getSourceLatitude()));
                            etDestination.setText(journey.getDestination());
                            destination =new Suggestion();
                            destination.setLocationName(journey.getDestination());
                            destination.setLongitude(String.valueOf(journey.getDestLongitude()));
                            destination.setLatitude(String.valueOf(journey.getDestLatitude()));
                            break;
                        default:
                            break;
                    }
                    break;
                case "city_guide":
                    etDestination.setText(mOrigDest);
                    destination =new Suggestion();
                    destination.setLocationName(mOrigDest);
                    destination.setLongitude(longitude);
                    destination.setLatitude(latitude);
                    break;
                case "bus_stop_details":
                    etOrigin.setText(mOrigDest);
                    origin = new Suggestion();
                    origin.setLocationName(mOrigDest);
                    origin.setLongitude(longitude);
                    origin.setLatitude(latitude);
                    break;
            }
            // Any recognised launch source forces the from/to tab, so the prefilled fields are the
            // ones shown.
            tabSelected=0;
        }
        etCurrent.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.current_location));
        etDestination.setInputType(InputType.TYPE_NULL);
        etRouteNo.setInputType(InputType.TYPE_NULL);


        // SET RECENT JOURNEY RECYCLERVIEW
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ApplicationClass.getInstance().getCurrentActivity());
        // The adapter is attached later, in setRecentSearches, once the presenter returns data.
        rvRecentSearches.setLayoutManager(linearLayoutManager);

        // CHECK LOCATION PERMISSION
        checkingLocationPermissions();
    }

    private int tabSelected;

    /**
     * Both tabs use the custom_tab layout. The selected tab title is tinted first_blue and the
     * unselected one gray_light, and the listener swaps these colours and the visible form.
     */
    private void setupTab() {
        // First
        TabLayout.Tab firstTab = tabs.newTab().setCustomView(R.layout.custom_tab);
        // Hides the view with id "view" inside the custom tab layout.
        firstTab.getCustomView().findViewById(R.id.view).setVisibility(View.GONE);
        ((TextView) firstTab.getCustomView().findViewById(R.id.tab_title)).setText(getString(R.string.from_to));
        ((TextView) firstTab.getCustomView().findViewById(R.id.tab_title)).setTypeface(ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.roboto_medium));
        ((TextView) firstTab.getCustomView().findViewById(R.id.tab_title)).setTextColor(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.first_blue));
        // Set Visibility
        layoutTab1.setVisibility(View.VISIBLE);
        layoutTab2.setVisibility(View.GONE);

        tabs.addTab(firstTab);

        // Second
        TabLayout.Tab secondTab = tabs.newTab().setCustomView(R.layout.custom_tab);
        secondTab.getCustomView().findViewById(R.id.view).setVisibility(View.GONE);
        ((TextView) secondTab.getCustomView().findViewById(R.id.tab_title)).setText(getString(R.string.by_route_no));
        ((TextView) secondTab.getCustomView().findViewById(R.id.tab_title)).setTypeface(ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.roboto_medium));
        ((TextView) secondTab.getCustomView().findViewById(R.id.tab_title)).setTextColor(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.gray_light));
        tabs.addTab(secondTab);
        // Added after both tabs, so only later user or programmatic selections, such as in
        // setValues, reach it.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setTypeface(ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.roboto_medium));
                ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setTextColor(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.first_blue));

                // Clears errors left by the other tab's validation before the forms swap.
                resetErrors();
                tabSelected = tab.getPosition();
                if (tab.getPosition() == 0) {
                    layoutTab1.setVisibility(View.VISIBLE);
                    layoutTab2.setVisibility(View.GONE);
                } else {
                    layoutTab2.setVisibility(View.VISIBLE);
                    layoutTab1.setVisibility(View.GONE);
                    mCurrentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setTypeface(ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.roboto_medium));
                ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setTextColor(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.gray_light));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * A null or empty list shows the no-data layout, removes any adapter and hides the heading;
     * otherwise a new adapter is built over the given list.
     */
    private void setRecentSearches(List<Journey> journeyList) {
        if (journeyList == null || journeyList.size() == 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            rvRecentSearches.setAdapter(null);
            tvRecentSearchHeading.setVisibility(View.GONE);
        } else {
            tvRecentSearchHeading.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);

            RecentSearchAdapter recentSearchAdapter = new RecentSearchAdapter(ApplicationClass.getInstance().getCurrentActivity(), journeyList);
            rvRecentSearches.setAdapter(recentSearchAdapter);
            recentSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onClick(int position, Object object, View view) {

                    // A tap fills both fields and their Suggestions from the stored journey, then
                    // goes straight to JourneyListActivity. No validation or saving happens on
                    // this path.
                    Journey journey = journeyList.get(position);

                    origin = new Suggestion(journey.getSource(), "location", "",
                            String.valueOf(journey.getSourceLatitude()),
                            String.valueOf(journey.getSourceLongitude()));
                    etOrigin.setText(journey.getSource());

                    destination = new Suggestion(journey.getDestination(), "location", "",
                            String.valueOf(journey.getDestLatitude()),
                            String.valueOf(journey.getDestLongitude()));
                    etDestination.setText(journey.getDestination());

                    Intent intent = new Intent(getActivity(), JourneyListActivity.class);
                    // The extra keys "origin" and "detination" match those used by
                    // searchByDestination, so JourneyListActivity receives the same shape from
                    // both paths.
                    intent.putExtra("origin",
                            new Suggestion(journey.getSource(), "location", "",
                                    String.valueOf(journey.getSourceLatitude()),
                                    String.valueOf(journey.getSourceLongitude())));
                    intent.putExtra("detination",
                            new Suggestion(journey.getDestination(), "location", "",
                                    String.valueOf(journey.getDestLatitude()),
                                    String.valueOf(journey.getDestLongitude())));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * An inner class holding the list it was given, without copying it. Each row shows source and
     * destination, and taps are forwarded to onItemClickListener.
     */
    class RecentSearchAdapter extends RecyclerView.Adapter {

        private Context mContext;
        private List<Journey> recentJourneyList;

        RecentSearchAdapter(Context mContext, List<Journey> recentJourneyList) {
            this.recentJourneyList = recentJourneyList;
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            // A null list is shown as zero rows.
            if (recentJourneyList != null) {
                return recentJourneyList.size();
            } else {
                return 0;
            }
        }

        /**
         * Must be set before any row is tapped; setRecentSearches sets it right after creating the
         * adapter.
         */
        OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            Journey journey = recentJourneyList.get(position);
            holder.tvOrigin.setText(journey.getSource());
            holder.tvDestination.setText(journey.getDestination());

            holder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time and a null object. The listener
                    // looks the journey up in the list by that position.
                    onItemClickListener.onClick(position, null, v);
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.row_recent_journey, viewGroup, false);
            return new MyViewHolder(view);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout row;
            TextView tvOrigin, tvDestination;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvOrigin = itemView.findViewById(R.id.tv_origin);
                tvDestination = itemView.findViewById(R.id.tv_dest);
                row = itemView.findViewById(R.id.row);
            }
        }
    }

    /**
     * Tags the pending field as "detination" and shows the tap-to-search label until
     * onActivityResult replaces it with the picked name. It then opens the picker with request
     * code 10001.
     */
    @OnClick(R.id.et_destination)
    void getDestination() {
        resetErrors();
        edittextSelected = "detination";
        if (!etDestination.getText().toString().equals(ApplicationClass.getInstance().getCurrentActivity().getResources()
                .getString(R.string.tap_to_search))) {
            etDestination.getText().toString();
        }
        etDestination.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.tap_to_search));

        startActivityForResult(createIntent(AppConstants.SuggestionConstants.SEARCH_TYPE.DESTINATION, ""), 10001);
    }

    /**
     * Builds the intent that opens the suggestion search screen
     *
     * @param search_type
     * @param search_text
     */
    private Intent createIntent(AppConstants.SuggestionConstants.SEARCH_TYPE search_type, String search_text) {

        return new Intent(ApplicationClass.getInstance().getCurrentActivity(), SuggestionListActivity.class)
                .putExtra("invoke_by_type", AppConstants.SuggestionConstants.INVOKE_TYPE.SEARCH)
                .putExtra("search_by_type", search_type)
                .putExtra("suggestion_text", search_text);
    }

    /**
     * The chosen values for each field; null means nothing has been picked. They are saved and
     * restored with instance state and cleared by clearFields.
     */
    private Suggestion origin, destination, routeNo, current;

    @OnClick(R.id.et_origin)
    void getOrigin() {
        resetErrors();
        edittextSelected = "origin";
        if (!etOrigin.getText().toString().equals(ApplicationClass.getInstance().getCurrentActivity()
                .getResources().getString(R.string.current_location))) {
            etOrigin.getText().toString();
        }
        etOrigin.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.current_location));

        startActivityForResult(createIntent(AppConstants.SuggestionConstants.SEARCH_TYPE.DESTINATION, ""), 10001);
    }

    @OnClick(R.id.et_route)
    void getRouteNo() {
        resetErrors();
        etRouteNo.setText("");
        // The previous route is dropped before the picker opens, so a cancelled pick leaves
        // routeNo null and the field empty.
        routeNo = null;
        // Set after the reset so the returned suggestion is stored in routeNo by onActivityResult.
        edittextSelected = "route_no";
        startActivityForResult(createIntent(AppConstants.SuggestionConstants.SEARCH_TYPE.ROUTE_NO, ""), 10001);
    }

    /**
     * Tapping the current-location field does nothing. Its text is set only by initViews,
     * clearFields and request id 112 in onSuccess.
     */
    @OnClick(R.id.et_current)
    void getCurrent() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 10001 with RESULT_OK and non-null data. A non-empty "detination"
        // extra in the result overrides edittextSelected, so the picker can choose which field
        // gets filled.
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Assumes the result carries an extras Bundle.
                    Suggestion suggestionItemSelected = (Suggestion) data.getExtras().getSerializable("suggestion_item_selected");
                    String tempEdittextSelected = data.getExtras().getString("detination");

                    if (!AppUtil.isEmptyOrNull(tempEdittextSelected)) {
                        edittextSelected = tempEdittextSelected;
                    }
                    // Example: after getDestination, edittextSelected is "detination", so
                    // destination becomes the picked Suggestion and the field shows its location
                    // name.
                    switch (edittextSelected) {
                        case "origin":
                            origin = suggestionItemSelected;
                            etOrigin.setText(suggestionItemSelected.getLocationName());
                            break;
                        case "detination":
                            destination = suggestionItemSelected;
                            etDestination.setText(suggestionItemSelected.getLocationName());
                            break;
                        // The route field text is not set here. The following onResume calls
                        // setValues, which copies routeNo's display name into it. A non-empty
                        // display name launches BusRouteActivity at once.
                        case "route_no":
                            routeNo = suggestionItemSelected;
                            if (TextUtils.isEmpty(suggestionItemSelected.getDisplayName())) {
                                mRouteLayout.setError(ApplicationClass.getInstance().getCurrentActivity()
                                        .getResources().getString(R.string.error_route_no));
                            } else {
                                resetErrors();
                                Intent intent = new Intent(getActivity(), BusRouteActivity.class);
                                // The current location is rebuilt from the latest stored
                                // coordinates at launch time.
                                current = getCurrentLocation();
                                intent.putExtra("current_location", current);
                                intent.putExtra("route_no", routeNo);
                                startActivity(intent);
                            }
                            break;
                        case "current":
                            current = suggestionItemSelected;
                            etCurrent.setText(suggestionItemSelected.getLocationName());
                            break;
                    }
                }
            }
        }
    }

    @OnClick(R.id.iv_search)
    void searchByDestination() {
        // Errors from a previous attempt are cleared first, so only the failing check of this
        // attempt is shown.
        resetErrors();
        // The origin must be non-empty; the current-location label stands for the GPS position.
        // The destination must be non-empty and differ from the origin after trimming.
        if (!TextUtils.isEmpty(etOrigin.getText().toString().trim())) {
            if (TextUtils.isEmpty(etDestination.getText().toString().trim())) {
                mDestLayout.setError(ApplicationClass.getInstance().getCurrentActivity()
                        .getResources().getString(R.string.error_destination));
            } else if (etOrigin.getText().toString().trim().equals(etDestination.getText().toString().trim())) {
                mDestLayout.setError(ApplicationClass.getInstance().getCurrentActivity()
                        .getResources().getString(R.string.error_destination_similar));
            } else {
                resetErrors();
                Intent intent = new Intent(getActivity(), JourneyListActivity.class);
                // Because this is an else-if, at most one end is swapped for device coordinates.
                // The origin label is checked first.
                if (etOrigin.getText().toString().equals(ApplicationClass.getInstance()
                        .getCurrentActivity().getResources().getString(R.string.current_location))) {
                    origin = getCurrentLocation();
                } else if (etDestination.getText().toString().equals(ApplicationClass.getInstance()
                        .getCurrentActivity().getResources().getString(R.string.current_location))) {
                    destination = getCurrentLocation();
                }
                intent.putExtra("origin", origin);
                intent.putExtra("detination", destination);
                startActivity(intent);
                // The journey is saved after the next screen is launched.
                saveAsRecentJourney();
            }
        } else {
            mOriginLayout.setError(ApplicationClass.getInstance().getCurrentActivity()
                    .getResources().getString(R.string.error_origin));
        }
    }

    /**
     * Builds a Journey from the field texts. An end showing the current-location label takes the
     * coordinates stored on ApplicationClass; any other end parses its Suggestion's strings, so
     * "19.0760" becomes 19.076. Any exception is printed, and the journey is then not saved.
     */
    private void saveAsRecentJourney() {
        try {
            Journey journey = new Journey();

            double latitude = ApplicationClass.getInstance().getmLatitude();
            double longitude = ApplicationClass.getInstance().getmLongitude();

            if (etOrigin.getText().toString().equals(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.current_location))) {
                // Coordinates of exactly 0 on either axis count as no fix. In every branch the
                // source name comes from the origin field text.
                if (latitude != 0 && longitude != 0) {
                    String source = "";
                    if (!TextUtils.isEmpty(source)) {
                        journey.setSource(source);
                    } else {
                        journey.setSource(etOrigin.getText().toString().trim());
                    }
                } else {
                    journey.setSource(etOrigin.getText().toString().trim());
                }
                // Stored even when both are 0, so a label origin without a fix is saved at 0, 0.
                journey.setSourceLatitude(latitude);
                journey.setSourceLongitude(longitude);
            } else {
                journey.setSource(etOrigin.getText().toString().trim());
                journey.setSourceLatitude(Double.parseDouble(origin.getLatitude()));
                journey.setSourceLongitude(Double.parseDouble(origin.getLongitude()));
            }

            if (etDestination.getText().toString().equals(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.current_location))) {
                if (latitude != 0 && longitude != 0) {
                    ((LocSettingsActivity) ApplicationClass.getInstance().getCurrentActivity()).getLocationAddress(latitude, longitude);

                    String destination = "";
                    if (!TextUtils.isEmpty(destination)) {
                        journey.setDestination(destination);
                    } else {
                        journey.setDestination(etDestination.getText().toString().trim());
                    }
                } else {
                    journey.setDestination(etDestination.getText().toString().trim());
                }
                journey.setDestLatitude(latitude);
                journey.setDestLongitude(longitude);
            } else {

                // Without a picked destination Suggestion, the method returns and nothing is
                // saved.
                if (destination == null) {
                    return;
                }

                journey.setDestination(etDestination.getText().toString().trim());
                journey.setDestLatitude(Double.parseDouble(destination.getLatitude()));
                journey.setDestLongitude(Double.parseDouble(destination.getLongitude()));
            }

            // Hands the journey to the presenter for storage; the recent list refreshes on the
            // next getRecentJourneys call.
            mPlanJourneyPresenter.setRecentJourney(journey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_search_route_no)
    void searchByRouteNo() {
        // Checks only the field text. routeNo is passed as picked, and the current location is
        // rebuilt from the stored coordinates.
        if (TextUtils.isEmpty(etRouteNo.getText().toString())) {
            mRouteLayout.setError(ApplicationClass.getInstance().getCurrentActivity()
                    .getResources().getString(R.string.error_route_no));
        } else {
            resetErrors();
            Intent intent = new Intent(getActivity(), BusRouteActivity.class);
            current = getCurrentLocation();
            intent.putExtra("current_location", current);
            intent.putExtra("route_no", routeNo);
            startActivity(intent);
        }
    }

    @OnClick(R.id.img_btn_swap)
    void swap() {

        // Returns early when the origin shows the current-location label, so this method never
        // moves that label to the destination.
        if (etOrigin.getText().toString().trim().equals(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.current_location))) {
            return;
        }

        if (etOrigin.getText().toString().trim().equals(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.current_location))) {
            origin = new Suggestion();
            origin.setLocationName(getString(R.string.current_location));
        }
        // An empty destination becomes a Suggestion with an empty name, so after the swap the
        // origin field is cleared.
        if (etDestination.getText().toString().trim().isEmpty()) {
            destination = new Suggestion();
            destination.setLocationName("");
        } else if (etDestination.getText().toString().trim().equals(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.current_location))) {
            destination = new Suggestion();
            destination.setLocationName(getString(R.string.current_location));
        }
        // The swap runs when at least one side exists. Field texts are then rewritten from the
        // Suggestions' names, not from their previous text.
        if (origin != null || destination != null) {
            Suggestion tempOrigin = origin;
            origin = destination;
            destination = tempOrigin;
        }
        if (origin != null) {
            etOrigin.setText(origin.getLocationName());
        }
        if (destination != null) {
            etDestination.setText(destination.getLocationName());
        }
    }

    /**
     * Each layout is null-checked, so this can run while no view is bound, for example when
     * clearFields is called from outside.
     */
    private void resetErrors() {
        if (mOriginLayout != null) {
            mOriginLayout.setError(null);
            mOriginLayout.setErrorEnabled(false);
        }
        if (mDestLayout != null) {
            mDestLayout.setError(null);
            mDestLayout.setErrorEnabled(false);
        }
        if (mRouteLayout != null) {
            mRouteLayout.setError(null);
            mRouteLayout.setErrorEnabled(false);
        }
        if (mCurrentLayout != null) {
            mCurrentLayout.setError(null);
            mCurrentLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void onSuccess(Object object, Integer requestId) {
        // Id 112 carries a GeoAddress list; the first address, when non-empty, replaces the
        // current-location text. Id 106 carries the recent journeys. Both casts are unchecked.
        switch (requestId) {
            case 112:
                if (object != null) {
                    List<GeoAddress> geoAddressList = (List<GeoAddress>) object;
                    if (geoAddressList.size() > 0 && !TextUtils.isEmpty(geoAddressList.get(0).getAddress())) {
                        etCurrent.setText(geoAddressList.get(0).getAddress());
                    }
                }
                break;
            case 106:
                setRecentSearches((List<Journey>) object);
                break;
        }
    }

    @Override
    public void onError(Object object, Integer requestId) {
        // Errors are only logged; the screen state is left unchanged.
        Log.d("Volley", "Error ->" + object);
    }

    @Override
    public void showProgress(String message) {
        // Each call makes a new dialog, and it is shown only while the current activity is not
        // finishing.
        mProgressDialog = new ProgressDialog(ApplicationClass.getInstance().getCurrentActivity(), R.style.mInfoDialog);
        if (!ApplicationClass.getInstance().getCurrentActivity().isFinishing() && !mProgressDialog.isShowing()) {
            // mutate() gives this drawable its own state, so the blue_gray tint does not change
            // other progress bars that share the same resource.
            Drawable drawable = new ProgressBar(ApplicationClass.getInstance().getCurrentActivity()).getIndeterminateDrawable().mutate();
            drawable.setColorFilter(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.blue_gray), PorterDuff.Mode.SRC_IN);
            mProgressDialog.setIndeterminateDrawable(drawable);
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // Safe to call repeatedly; once dismissed, the field is null and later calls do nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void showNetworkDialog(int requestCode) {
    }

    @Override
    public void onPermissionGranted(int permissionsCheckCode) {
        // Any granted permission code leads to fetching the location.
        gettingLocationData();
    }

    @Override
    public void retryOnGettingNetwork(int permissionsCheckCode) {
        // Only code 2 acts. It opens the system app-details settings page for this package in a
        // new task that keeps no history and stays out of recents.
        if (permissionsCheckCode == 2) {
            Intent i = new Intent();
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.setData(Uri.parse("package:" + ApplicationClass.getInstance().getCurrentActivity().getPackageName()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            ApplicationClass.getInstance().getCurrentActivity().startActivity(i);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the reads in onViewCreated, including the "detination" spelling.
        outState.putSerializable("origin", origin);
        outState.putSerializable("detination", destination);
        outState.putSerializable("current", current);
        outState.putSerializable("route_no", routeNo);
        outState.putString("edittext_selected", edittextSelected);
        outState.putInt("tab_selected", tabSelected);
        outState.putString("from_screen", mFromScreen);

        outState.putString("source_dest", mOrigDest);
        outState.putString("latitude", latitude);
        outState.putString("longitude", longitude);
        outState.putSerializable("suggestion_item_selected", journey);
        outState.putInt("type", type);
    }

    /**
     * Coordinates are always copied as strings, so an unset position gives "0.0" for both and no
     * name. The name is taken from the origin field text only when both coordinates are non-zero.
     * Example: 19.07, 72.87 with the label in the origin field gives that label as the name.
     */
    private Suggestion getCurrentLocation() {
        Suggestion current = new Suggestion();
        double latitude = ApplicationClass.getInstance().getmLatitude();
        double longitude = ApplicationClass.getInstance().getmLongitude();
        if (latitude != 0 && longitude != 0) {
            String currentLocation = "";
            if (!TextUtils.isEmpty(etOrigin.getText().toString())) {
                currentLocation = etOrigin.getText().toString();
            }
            if (!TextUtils.isEmpty(currentLocation)) {
                current.setLocationName(currentLocation);
            }
        }
        current.setLatitude(String.valueOf(latitude));
        current.setLongitude(String.valueOf(longitude));
        return current;
    }

    /**
     * To clear all the field in plan journey screen
     */
    public void clearFields() {
        // Public so other code can reset the screen. Views are null-checked because this may run
        // when no view is bound, and clearing mFromScreen stops the next setValues from reapplying
        // a prefill.
        resetErrors();

        origin = null;
        destination = null;
        routeNo = null;
        current = null;
        mOrigDest = null;
        mFromScreen = null;

        if (etOrigin != null)
            etOrigin.setText(R.string.current_location);
        if (etDestination != null)
            etDestination.setText("");
        if (etCurrent != null)
            etCurrent.setText(R.string.current_location);
        if (etRouteNo != null)
            etRouteNo.setText("");
    }

    private void setValues() {
        // getTabAt returns null for an index with no tab, and selection is then skipped. Selecting
        // tab 1 triggers the listener, which shows the route form.
        TabLayout.Tab tabCurrent = tabs.getTabAt(tabSelected);
        if (tabCurrent != null)
            tabCurrent.select();
        // Shows the route picked in onActivityResult; this is where the route field gets its text
        // after a pick.
        if (routeNo != null) {
            etRouteNo.setText(routeNo.getDisplayName());
        }
        // Only the favourites prefill is reapplied on resume. mFromScreen is then set to "", so
        // later resumes do not overwrite the user's picks.
        if (!TextUtils.isEmpty(mFromScreen)) {
            switch (mFromScreen) {
                case "favourites":

                    switch(type){
                        case 1:
                            etOrigin.setText(mOrigDest);
                            origin =new Suggestion();
                            origin.setLocationName(mOrigDest);
                            origin.setLongitude(longitude);
                            origin.setLatitude(latitude);
                            break;
                        case 2:
                            etOrigin.setText(journey.getSource());
                            origin =new Suggestion();
                            origin.setLocationName(journey.getSource());
                            origin.setLongitude(String.valueOf(journey.getSourceLongitude()));
                            origin.setLatitude(String.valueOf(journey.getSourceLatitude()));
                            etDestination.setText(journey.getDestination());
                            destination =new Suggestion();
                            destination.setLocationName(journey.getDestination());
                            destination.setLongitude(String.valueOf(journey.getDestLongitude()));
                            destination.setLatitude(String.valueOf(journey.getDestLatitude()));
                            break;
                        default:
                            break;
                    }
                    break;
            }
            tabSelected=0;
            mFromScreen="";
        }
    }
}
