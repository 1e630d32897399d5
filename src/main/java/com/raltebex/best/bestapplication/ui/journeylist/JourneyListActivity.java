/*
 * Shows the bus journey options between an origin and a destination. The screen asks a presenter
 * for routes and handles the reply in onSuccess or onError. On success, deriveRouteList turns each
 * route's bus legs into a timeline of RouteDetail rows, and the routes are listed as cards. Each
 * card holds a horizontal strip of bus, walk and destination rows, and tapping the card or a row
 * packs that route into extras and opens JourneyDetailActivity. The origin and destination fields
 * are shared by the request, the reverse button, state saving and the detail launch. Rows must be
 * derived before any card binds, because both binding and the detail launch read them.
 */
package com.raltebex.best.bestapplication.ui.journeylist;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.pojo.AllRoute;
import com.raltebex.best.bestapplication.data.pojo.BusRoute;
import com.raltebex.best.bestapplication.data.pojo.RouteDetail;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.pojo.ViaPoint;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.journeydetail.JourneyDetailActivity;
import com.raltebex.best.bestapplication.utils.AppUtil;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements ErrorCallback, whose onSuccess and onError below take a route response or a failure.
 */
public class JourneyListActivity extends BaseActivity implements JourneyListMvpView, ErrorCallback {

    /**
     * The two ends of the trip. They stay null when neither extras nor saved state supply them;
     * setValues then leaves the text fields alone, and the request is still sent with whatever
     * these hold.
     */
    Suggestion origin;
    Suggestion destination;
    @BindView(R.id.rv_journey_options)
    RecyclerView rvJourneys;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_journey_list_origin)
    EditText etOrigin;
    @BindView(R.id.et_journey_list_destination)
    EditText etDestination;

    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;
    @BindView(R.id.iv_no_data)
    ImageView mNoDataIv;
    @BindView(R.id.tv_no_data_main_text)
    TextView mNoDataMainText;
    @BindView(R.id.tv_no_data_sub_text)
    TextView mNoDataSubData;

    @BindView(R.id.disclaimer_text_layout)
    RelativeLayout disclaimerTxtViewLayout;

    /**
     * Nothing in this class sets this to true, so each bus row label uses only the part of the
     * alias after its first hyphen.
     */
    private boolean showUpDown = false;

    private JourneyListPresenter journeyListPresenter;

    /**
     * Holds the last non-empty response. deriveRouteList attaches RouteDetail rows to each route
     * in place, and the card adapter is given this same list object.
     */
    private List<AllRoute> allRouteList;

    String edittextSelected = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_journey);
        ButterKnife.bind(this);

        // Registered here and again in onResume because deriveRouteList and gotoJourneyDetail read
        // their "minute"/"minutes" strings through the application's current activity.
        ApplicationClass.getInstance().setCurrentActivity(this);
        // Resets the stored track position to -1 each time this screen is created.
        SharedPreferenceManager.getInstance().saveTrackPoaition(-1);

        // Order matters: init() creates the presenter and reads origin/destination from the
        // extras or the saved state, setValues() shows them, and only then is the route request
        // sent.
        init(savedInstanceState);
        setValues();
        journeyListPresenter.getRouteList(origin, destination);


    }

    /**
     * Sets up the toolbar with an up arrow and an empty title, creates the presenter and loads the
     * trip ends.
     */
    private void init(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The presenter is created and attached here, before onCreate sends the first request;
        // onDestroy detaches it.
        journeyListPresenter = new JourneyListPresenter();
        journeyListPresenter.attachView(this);

        // The launch extras use the keys "origin" and "detination", the same keys used by
        // onSaveInstanceState and onRestoreInstanceState, so all three must change together. A
        // recreated screen takes the ends it saved, which a reverse may have swapped.
        Bundle b = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (b != null) {
            origin = (Suggestion) b.get("origin");
            destination = (Suggestion) b.get("detination");
        }
    }

    @OnClick(R.id.et_journey_list_origin)
    void getOrigin() {
    }

    @OnClick(R.id.et_journey_list_destination)
    void getDestination() {
    }

    /**
     * Swaps the two ends, shows them in the fields and requests routes for the reversed trip.
     */
    @OnClick(R.id.iv_destination_toggle)
    void onReverseClick() {
        Suggestion temp = origin;
        origin = destination;
        destination = temp;
        setValues();
        // Removing the adapter drops the old cards, so the list stays empty until the new reply
        // either builds fresh cards or shows the no-data view.
        rvJourneys.setAdapter(null);
        journeyListPresenter.getRouteList(origin, destination);
    }


    /**
     * Only a non-null end overwrites its field, so a missing end keeps whatever text the field
     * already had.
     */
    private void setValues() {
        if (origin != null)
            etOrigin.setText(origin.getLocationName());
        if (destination != null)
            etDestination.setText(destination.getLocationName());
    }

    @Override
    public void showNetworkDialog(int identifier) {
        // The dialog's retry path comes back through retryOnGettingNetwork with the same
        // identifier.
        openCommonErrorDialog(2, this, identifier);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate, which has already read the same saved ends in init.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            origin = (Suggestion) savedInstanceState.get("origin");
            destination = (Suggestion) savedInstanceState.get("detination");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("origin", origin);
        outState.putSerializable("detination", destination);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);
    }

    @Override
    public void retryOnGettingNetwork(int identifier) {
        // Repeats the route request only for identifier 101, and only while the presenter still
        // has this view attached; other identifiers are ignored.
        if (journeyListPresenter.isViewAttached() && identifier == 101) {
            journeyListPresenter.getRouteList(origin, destination);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (journeyListPresenter != null) {
            journeyListPresenter.detachView(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onError(Object error, @Nullable Integer tag) {
        // Any failure is logged and shown as "no routes found", the same view an empty result
        // gets.
        Log.d("Volley", "Error ->" + error);
        showNoDataView();
    }

    @Override
    public void onSuccess(Object response, @Nullable Integer tag) {
        // Only a non-empty ArrayList is treated as a route list, and its elements are assumed to be
        // AllRoute without checking.
        if (response != null && response instanceof ArrayList && !((ArrayList<?>) response).isEmpty()) {
            allRouteList = (List<AllRoute>) response;
            deriveRouteList(allRouteList);
            setJourneyList();
        } else {
            showNoDataView();
        }
    }

    /**
     * Builds each route's row list in order: one bus row (type 0) per leg, then a walk row (type
     * 1) when there is a walk to the destination, then one destination row (type 2). It fills
     * every route before any card binds, and the result is stored on the route itself.
     */
    private void deriveRouteList(List<AllRoute> allRouteList) {
        for (int i = 0; i < allRouteList.size(); i++) {
            AllRoute route = allRouteList.get(i);
            List<RouteDetail> routeDetailList = new ArrayList<>();

            // Uses a 12-hour clock with AM/PM in English, e.g. "09:45 PM". It parses the last bus
            // row's time and formats the walk row's start, so both must use this pattern.
            DateFormat inputFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

            List<BusRoute> busRouteList = route.getBusRoutes();

            for (int j = 0; j < busRouteList.size(); j++) {
                BusRoute r = busRouteList.get(j);

                // The first leg starts at the source stop's ETA journey start time; each later leg
                // starts at its own hop start time.
                String busTime = "";
                if (j == 0) {
                    busTime = route.getSourceStoppageETA().getJourneyStartTime();
                } else {
                    busTime = r.getStartFromHopTime();
                }
                String busTiming = "";
                // The travel time is a string, so only the exact text "1" gets the singular unit;
                // "01" would read "01 minutes".
                if (r.getTravelTime().equals("1"))
                    busTiming = r.getTravelTime() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.minute);
                else
                    busTiming = r.getTravelTime() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.minutes);
                String displayName = r.getViaRouteNameAlias();
                String routeName = "";
                try {
                    // Keeps the text after the first hyphen, e.g. "A-123 Up" becomes "123 Up".
                    // With no hyphen, indexOf gives -1, so the whole alias is kept. A null alias
                    // throws inside the try, which leaves routeName as "".
                    routeName = displayName.substring(displayName.indexOf("-") + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Bus row label is the display name, a space, then the trimmed alias. Occupancy is
                // parsed from the source ETA for the first leg only; later legs show 0, and a
                // non-numeric occupancy string throws here.
                routeDetailList.add(new RouteDetail(0, busTime, busTiming, r.getViaRouteDisplayName() + " " + (showUpDown ? displayName : routeName),
                        j == 0 ? Integer.parseInt(route.getSourceStoppageETA().getOccupancy()) : 0));

            }
            if (route.getUserToDestWalkTime() > 0) {
                // the walk to the destination starts once the last bus leg has ended
                String prevRouteTime = routeDetailList.get(routeDetailList.size() - 1).getTime();
                // Takes the number before the first space of the last row's travel text, e.g. "12
                // minutes" gives "12", which parseInt below needs to be digits only.
                String timeToAdd = routeDetailList.get(routeDetailList.size() - 1).getTravelTime().split(" ")[0];
                Date prevRouteDate = null;
                try {
                    prevRouteDate = inputFormat.parse(prevRouteTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String walkTime = "";
                if (route.getUserToDestWalkTime() == 1)
                    walkTime = route.getUserToDestWalkTime() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.minute);
                else
                    walkTime = route.getUserToDestWalkTime() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.minutes);
                // The walk starts when the last bus leg ends: a leg starting at "10:05 AM" with
                // travel text "12 minutes" gives a walk row time of "10:17 AM".
                routeDetailList.add(new RouteDetail(1, inputFormat.format(calculateTime(prevRouteDate, Integer.parseInt(timeToAdd))), walkTime, null, 0));
            }


            // The destination row is always appended, so every route's list has at least one row,
            // which the get(0) calls in bind and gotoJourneyDetail rely on.
            routeDetailList.add(new RouteDetail(2, route.getJourneyEndTime(), null, null, 0));
            route.setRouteDetailList(routeDetailList);
        }
    }

    /**
     * Adds minutes with Calendar, so times roll past the hour and midnight, e.g. 11:50 PM plus 15
     * gives 12:05 AM once formatted without a date.
     */
    private Date calculateTime(Date in, int timeToAdd) {
        Calendar c = Calendar.getInstance();
        c.setTime(in);
        c.add(Calendar.MINUTE, timeToAdd);
        return c.getTime();
    }


    /**
     * Builds a fresh adapter and vertical layout manager for each reply, hides the no-data view
     * and shows the disclaimer; a null or empty list changes nothing here.
     */
    private void setJourneyList() {
        if (allRouteList != null && allRouteList.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
            disclaimerTxtViewLayout.setVisibility(View.VISIBLE);
            JourneyListAdapter journeyListAdapter = new JourneyListAdapter(allRouteList);
            journeyListAdapter.setOnItemClickListener(new OnItemClickListener<AllRoute>() {
                @Override
                public void onClick(int position, AllRoute item, View view) {
                    gotoJourneyDetail(item);
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvJourneys.setLayoutManager(linearLayoutManager);
            rvJourneys.setAdapter(journeyListAdapter);
        }
    }

    /**
     * Shows the "no routes found" text with the sub-text hidden, empties the list and hides the
     * disclaimer, undoing what setJourneyList shows.
     */
    private void showNoDataView() {
        mNoDataLayout.setVisibility(View.VISIBLE);
        mNoDataMainText.setTextSize(16);
        mNoDataMainText.setText(getResources().getString(R.string.trip_planning_no_routes_found));
        mNoDataSubData.setVisibility(View.GONE);
        rvJourneys.setAdapter(null);
        disclaimerTxtViewLayout.setVisibility(View.GONE);
    }

    /**
     * Packs everything the detail screen shows into extras: the ends, stop coordinates, the
     * derived rows, via points, walk times, ETA data and the total duration.
     */
    void gotoJourneyDetail(AllRoute item) {
        Intent intent = new Intent(JourneyListActivity.this, JourneyDetailActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("origin", origin);
        // The detail screen gets the destination under "destination", not the "detination" key
        // this screen uses for its own extras and saved state.
        b.putSerializable("destination", destination);
        // Coordinates are sent as strings made with String.valueOf, not as numbers.
        b.putString("originLat", String.valueOf(item.getSourceStoppageLat()));
        b.putString("originLon", String.valueOf(item.getSourceStoppageLong()));
        b.putString("destinationLat", String.valueOf(item.getDestinationStoppageLat()));
        b.putString("destinationLon", String.valueOf(item.getDestinationStoppageLong()));

        if (item.getRouteDetailList() != null)
            b.putParcelableArrayList("route_detail_list", (ArrayList<? extends Parcelable>) item.getRouteDetailList());


        List<ViaPoint> viaPoints = new ArrayList<>();
        // With two hops and a common connecting stop, three via points are made: the first leg, a
        // connector at the common stop, then the second leg. Otherwise each bus leg becomes one
        // via point.
        if (item.getHopCount() == 2) {
            if (item.getSingleHopCommonConnectedStoppages() != null) {
                for (int i = 0; i < item.getHopCount(); i++) {
                    // before the last hop, insert the stoppage connecting both routes
                    if (i == item.getHopCount() - 1) {
                        BusRoute commonStoppageRoute = item.getSingleHopCommonConnectedStoppages();
                        // The connector sits at the common stop's coordinates under the fixed name
                        // "RouteName". It runs from the first leg's destination to the common
                        // stop's id.
                        ViaPoint connectingViaPoint = new ViaPoint(commonStoppageRoute.getHopSourceStoppageLat() + "_" + commonStoppageRoute.getHopSourceStoppageLong(), "RouteName", viaPoints.get(i - 1).getHopDestination(), commonStoppageRoute.getHopSourceStoppageId());
                        viaPoints.add(connectingViaPoint);
                    }
                    BusRoute busRoute = item.getBusRoutes().get(i);
                    // For the first leg the list is empty, so the leg's own hop source is used. At
                    // i = 1, viaPoints.get(1) is the connector just added, so the second leg
                    // starts where the connector ends.
                    ViaPoint viaPoint = new ViaPoint(busRoute.getHopDestinationStoppageLat() + "_" + busRoute.getHopDestinationStoppageLong(), busRoute.getViaRouteName(), AppUtil.isCollectionEmpty(viaPoints) ? busRoute.getHopSourceStoppageId() : viaPoints.get(i).getHopDestination(), busRoute.getHopDestinationStoppageId());
                    viaPoints.add(viaPoint);
                }
            } else {
                for (BusRoute busRoute : item.getBusRoutes()) {
                    // One via point per leg, located at the leg's destination stop as "lat_long"
                    // and running from its hop source to its hop destination.
                    ViaPoint viaPoint = new ViaPoint(busRoute.getHopDestinationStoppageLat() + "_" + busRoute.getHopDestinationStoppageLong(), busRoute.getViaRouteName(), busRoute.getHopSourceStoppageId(), busRoute.getHopDestinationStoppageId());
                    viaPoints.add(viaPoint);
                }
            }
        } else {
            for (BusRoute busRoute : item.getBusRoutes()) {
                ViaPoint viaPoint = new ViaPoint(busRoute.getHopDestinationStoppageLat() + "_" + busRoute.getHopDestinationStoppageLong(), busRoute.getViaRouteName(), busRoute.getHopSourceStoppageId(), busRoute.getHopDestinationStoppageId());
                viaPoints.add(viaPoint);
            }
        }
        b.putParcelableArrayList("via_point_list", (ArrayList<? extends Parcelable>) viaPoints);

        // Walk times go out already formatted with the singular unit for exactly 1, so the detail
        // screen gets text, not numbers.
        if (item.getUserToSourceWalkTime() == 1) {
            b.putString("user_to_source_walk_time", item.getUserToSourceWalkTime() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.minute));
        } else {
            b.putString("user_to_source_walk_time", item.getUserToSourceWalkTime() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.minutes));
        }

        if (item.getUserToDestWalkTime() == 1) {
            b.putString("user_to_dest_walk_time", item.getUserToDestWalkTime() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.minute));
        } else {
            b.putString("user_to_dest_walk_time", item.getUserToDestWalkTime() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.minutes));
        }
        b.putString("busRegNo", item.getSourceStoppageETA().getBusRegNo());
        b.putInt("eta", item.getSourceStoppageETA().getEta());
        b.putString("routeName", item.getSourceRouteDisplayName());

        // Takes the first row's time, which for a route with bus legs is the source ETA's journey
        // start time.
        b.putString("journey_start_end_time", item.getRouteDetailList().get(0).getTime());

        if (item.getTotalTravelTime() == 1) {
            b.putString("journey_duration", item.getTotalTravelTime() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.minute));
        } else {
            b.putString("journey_duration", item.getTotalTravelTime() + " " + ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.minutes));
        }

        // ETA availability is decided by the ETA's trimmed string form: exactly "0" means
        // unavailable. The card's ETA label uses the same test.
        if (item.getSourceStoppageETA().getEta().toString().trim().equals("0")) {
            b.putBoolean("is_eta_available", false);
        } else {
            b.putBoolean("is_eta_available", true);
        }
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Lists one card per route, with a single view type. Each card binds from the rows that
     * deriveRouteList attached to its route.
     */
    class JourneyListAdapter extends RecyclerView.Adapter {

        private final int itemType = 0;
        private boolean showTime = true;
        private List<AllRoute> journeyList;

        private OnItemClickListener<AllRoute> listener;


        JourneyListAdapter(List<AllRoute> list) {
            // Keeps the given list object itself, so it is the same list as allRouteList.
            this.journeyList = list;
        }

        void setOnItemClickListener(OnItemClickListener<AllRoute> listener) {
            this.listener = listener;
        }

        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_journey, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Casts the generic holder back to Holder; this is safe only because
            // onCreateViewHolder creates nothing else.
            onBindViewHolder((Holder) holder, position);
        }

        public void onBindViewHolder(Holder holder, int position) {
            holder.bind(journeyList.get(position));
        }

        @Override
        public int getItemCount() {
            return journeyList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return itemType;
        }


        /**
         * One journey card, with its views bound by ButterKnife and a click on the whole card
         * forwarded to the adapter's listener.
         */
        class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.cardView)
            CardView cardView;

            @BindView(R.id.tv_travelTime)
            TextView tvTravelTime;

            @BindView(R.id.tv_time_interval)
            TextView tvTimeInterval;


            @BindView(R.id.tv_fare)
            TextView tvFare;

            @BindView(R.id.tv_walking_time)
            TextView tvWalkingTime;

            @BindView(R.id.iv_walk)
            ImageView ivWalk;

            @BindView(R.id.tv_origin_bus_stop)
            TextView tvOriginBusStop;


            @BindView(R.id.rv_route)
            RecyclerView rvRoute;


            Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);

                // The listener is read at click time, so it must be set before the first tap;
                // setJourneyList sets it before attaching the adapter.
                cardView.setOnClickListener(this);


            }

            /**
             * Fills the card with total travel time, ETA start time, fare, walk to the source
             * stop, the source stop, and the horizontal strip of rows.
             */
            void bind(AllRoute item) {

                String journeyDuration = "";
                if (item.getTotalTravelTime() != 1) {
                    journeyDuration = item.getTotalTravelTime() + " " + getString(R.string.minutes);
                } else {
                    journeyDuration = item.getTotalTravelTime() + " " + getString(R.string.minute);
                }
                tvTravelTime.setText(getString(R.string.total_travel_time) + " : " + journeyDuration);

                String startJourney = item.getRouteDetailList().get(0).getTime();
                // When the ETA reads "0", the start time label is hidden but keeps its space, so
                // the card layout does not shift.
                if (item.getSourceStoppageETA().getEta().toString().trim().equals("0")) {
                    tvTimeInterval.setVisibility(View.INVISIBLE);
                } else {
                    tvTimeInterval.setVisibility(View.VISIBLE);
                    tvTimeInterval.setText("ETA : " + startJourney);
                }

                // Fare is shown only when present and above 0; otherwise it is removed from the
                // layout with GONE.
                if (item.getTotalTravelFare() != null && item.getTotalTravelFare() > 0) {
                    tvFare.setVisibility(View.VISIBLE);
                    String str = getString(R.string.fare) + " " + item.getTotalTravelFare();
                    tvFare.setText(str);

                } else {
                    tvFare.setVisibility(View.GONE);
                }

                // The walk time to the source stop and its icon appear only for a positive walk
                // time, with the singular unit for exactly 1.
                if (item.getUserToSourceWalkTime() > 0) {
                    tvWalkingTime.setVisibility(View.VISIBLE);
                    ivWalk.setVisibility(View.VISIBLE);

                    String walkingTime = "";
                    if (item.getUserToSourceWalkTime() != 1)
                        walkingTime = item.getUserToSourceWalkTime() + " " + getString(R.string.minutes);
                    else
                        walkingTime = item.getUserToSourceWalkTime() + " " + getString(R.string.minute);
                    tvWalkingTime.setText(walkingTime);
                } else {
                    tvWalkingTime.setVisibility(View.INVISIBLE);
                    ivWalk.setVisibility(View.INVISIBLE);
                }
                // Shows the source stop as "name (id)".
                tvOriginBusStop.setText(item.getSourceStoppageName() + " (" + item.getSourceStoppageId() + ")");
                inflateScrollableRouteList(item);

            }

            /**
             * Each bind gives the strip its own layout manager and adapter, and passes the card's
             * position at this moment for row clicks.
             */
            private void inflateScrollableRouteList(AllRoute item) {
                LinearLayoutManager linearLayoutManager
                        = new LinearLayoutManager(ApplicationClass.getInstance().getCurrentActivity(), LinearLayoutManager.HORIZONTAL, false);
                rvRoute.setLayoutManager(linearLayoutManager);
                ScrollRouteAdapter routeAdapter
                        = new ScrollRouteAdapter(item.getRouteDetailList(), getAdapterPosition(), item);
                rvRoute.setAdapter(routeAdapter);

            }

            @Override
            public void onClick(View view) {
                // The route is looked up by the holder's position at click time and handed to the
                // listener, which opens the detail screen.
                listener.onClick(getAdapterPosition(), journeyList.get(getAdapterPosition()), view);
            }
        }


        /**
         * Shows one route's rows as a horizontal strip, with one layout per row type. A tap on any
         * row opens the detail screen for the card's route.
         */
        class ScrollRouteAdapter extends RecyclerView.Adapter {
            List<RouteDetail> routeDetailList;
            private boolean showTime = true;
            private int adapterPosition;
            AllRoute allRoute;


            /**
             * The position is captured when the card binds, and every row click later uses it to
             * pick the route from journeyList.
             */
            ScrollRouteAdapter(List<RouteDetail> list, int position, AllRoute item) {
                routeDetailList = list;
                adapterPosition = position;
                allRoute = item;
            }

            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView;
                // Row type 0 gets the bus layout, 1 the walk layout, and any other type the
                // destination layout.
                switch (viewType) {
                    case 0:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_scrollable_route_bus, parent, false);
                        break;
                    case 1:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_scrollable_journey_walk, parent, false);
                        break;
                    default:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_scrollable_route_destination, parent, false);
                }
                return new ViewHolder(itemView, viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                onBindViewHolder((ViewHolder) holder, position);
            }

            public void onBindViewHolder(ViewHolder holder, int position) {
                holder.onBind(routeDetailList.get(position));

                // Row clicks call gotoJourneyDetail directly with
                // journeyList.get(adapterPosition), so they do not go through the card's listener.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoJourneyDetail(journeyList.get(adapterPosition));
                    }
                });

            }

            @Override
            public int getItemCount() {
                return routeDetailList.size();
            }

            @Override
            public int getItemViewType(int position) {
                // Layout type 0 maps to view type 0 and 1 to 1; every other value maps to 2, the
                // destination layout.
                int layoutType = routeDetailList.get(position).getLayout_type();
                if (layoutType == 0)
                    return 0;
                else if (layoutType == 1)
                    return 1;
                else
                    return 2;
            }

            public class ViewHolder extends RecyclerView.ViewHolder {
                TextView tvBusStartTime;
                TextView tvBusTime;
                TextView tvBusNo;
                ProgressBar progressBar;
                ImageView ivBusIcon;
                TextView tvOccupancy;
                TextView tvWalkingTime;
                TextView tvEndTime;

                /**
                 * Looks up only the views that the inflated layout has; the rest stay null, so
                 * onBind must take the branch for the same type.
                 */
                public ViewHolder(View itemView, int viewType) {
                    super(itemView);
                    if (viewType == 0) {
                        ivBusIcon = itemView.findViewById(R.id.iv_bus_icon);
                        tvBusTime = itemView.findViewById(R.id.tv_time);
                        tvBusStartTime = itemView.findViewById(R.id.tv_start_time);
                        tvBusNo = itemView.findViewById(R.id.tv_bus_no);
                        progressBar = itemView.findViewById(R.id.pb);
                        tvOccupancy = itemView.findViewById(R.id.tv_occupancy);
                    } else if (viewType == 1) {
                        tvWalkingTime = itemView.findViewById(R.id.tv_walking_time);
                    } else if (viewType == 2) {
                        tvEndTime = itemView.findViewById(R.id.tv_end_time);
                    }
                }

                /**
                 * Branches on the row's layout type again. A type other than 0, 1 or 2 gets the
                 * destination layout, but nothing is set on it.
                 */
                public void onBind(RouteDetail item) {
                    int layoutType = item.getLayout_type();
                    if (layoutType == 0) {
                        ivBusIcon.setImageResource(R.drawable.ic_bus_vector);
                        tvBusTime.setText(item.getTravelTime());
                        // The bus row hides its start time and shows the leg's travel text, its
                        // label and its occupancy.
                        tvBusStartTime.setVisibility(View.GONE);
                        tvBusNo.setText(item.getBusNo());
                        progressBar.setProgress(item.getBusOccupancy());
                        // Occupancy is shown as a percentage, e.g. 45 gives a half-filled bar and
                        // "45% Occupied".
                        tvOccupancy.setText(item.getBusOccupancy() + "% Occupied");

                        // Tints the bar green for 1 to 49, orange for 51 to 59 and red for 61 to
                        // 99; any other value leaves the bar's current tint unchanged.
                        if (item.getBusOccupancy() > 0 && item.getBusOccupancy() < 50) {
                            progressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.colorGreen)));
                        } else if (item.getBusOccupancy() > 50 && item.getBusOccupancy() < 60) {
                            progressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.colorOrange)));
                        } else if (item.getBusOccupancy() > 60 && item.getBusOccupancy() < 100) {
                            progressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.colorRed)));
                        }
                    } else if (layoutType == 1) {
                        tvWalkingTime.setText(item.getTravelTime());
                    } else if (layoutType == 2) {
                        // The destination row's end time view is hidden, so the row's time is not
                        // displayed here.
                        tvEndTime.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

    }
}
