/*
 * Drives the app's Explore screen and bus stop details screen under Robolectric, against a local
 * stub transit server whose clock is fixed for the whole class. Most tests start the same way:
 * fake a GPS fix, launch HomeActivity, take its ExploreFragment and the GoogleMap inside it, and
 * wait until the nearby stop list is filled. From there they click cards and markers, or pan the
 * map, and check the intents that get started and the views that change. Tests that change the
 * server clock, its network file or the permissions put them back in a finally block, so later
 * tests see the default city.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.gpsFix;
import static com.raltebex.best.bestapplication.AppTestSupport.launch;
import static com.raltebex.best.bestapplication.AppTestSupport.nextStarted;
import static com.raltebex.best.bestapplication.AppTestSupport.screenshot;
import static com.raltebex.best.bestapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raltebex.best.bestapplication.data.response.responsedata.NearestEntityResponse;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.pojo.NearestBusStop;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.ui.busroute.BusRouteActivity;
import com.raltebex.best.bestapplication.ui.busstopdetail.BusStopDetailsActivity;
import com.raltebex.best.bestapplication.ui.busstopdetail.GetDirectionsFragment;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.home.explore.ExploreFragment;
import com.raltebex.best.bestapplication.ui.trackbus.TrackBusActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.TransitServer;

/** Explore: nearby stops and buses on the map, a bus's upcoming stops; the stop's details and its tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreAndStopsTest extends AppTestSupport {

    /**
     * The server answers as at this moment, so the buses stand where the tests expect them:
     * bus SN01A1101 (route 11, to Harbour Gate) is just past Palm Grove Circle, nearest to Central
     * Station; bus SN01E0802 (route 8 AS) waits at Coconut Lane, the end of its trip.
     */
    static final long SERVER_TIME = 1750000300000L;
    /**
     * Also the expected start of the walking path in the directions test, where it is compared as
     * concatenated double strings, so the fake fix must report exactly these values.
     */
    static final double CENTRAL_LAT = 18.9748, CENTRAL_LON = 72.8528;

    /**
     * Set by openExplore for each test, since JUnit makes a new instance per test method.
     */
    private ExploreFragment explore;
    /**
     * Filled by a getMapAsync callback, so it stays null until the main looper runs. The
     * directions test points it at another fragment's map.
     */
    private GoogleMap map;

    /**
     * Runs once before any test, so every request sees SERVER_TIME unless a test swaps the clock
     * and restores it.
     */
    @BeforeClass
    public static void serverClock() {
        TransitServer.clock = () -> SERVER_TIME;
    }

    /**
     * Launches Home with the given GPS fix and keeps its Explore fragment and map. Calling gpsFix
     * before launch means the first location the app reads is this one.
     */
    private HomeActivity openExplore(double lat, double lon) throws Exception {
        gpsFix(lat, lon);
        HomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The Explore fragment is expected to be the one in R.id.container right after launch. Any
        // other fragment there would fail this cast.
        explore = (ExploreFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        ((SupportMapFragment) explore.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        // Without this idle the map callback has not run, map stays null, and markers() would
        // throw.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Like openExplore, but also waits until the header reads "... nearby ...", the sign that the
     * first stop list has arrived.
     */
    private HomeActivity exploreWithStops(double lat, double lon) throws Exception {
        HomeActivity home = openExplore(lat, lon);
        waitUntil(() -> text(home, R.id.tv_nearby_bus_stop).contains("nearby"));
        return home;
    }

    /**
     * Only markers whose title is exactly equal are kept. Calling equals on the argument means a
     * marker with a null title is just skipped.
     */
    private List<Marker> markers(String title) {
        List<Marker> found = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                found.add(marker);
            }
        }
        return found;
    }

    /**
     * Throws if the id is missing from the activity or the view is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at a position of a list, laid out as on a phone screen. */
    static View row(RecyclerView list, int position) {
        // Width is exact and height is capped at 4000. A row laid out below that cap gets no view
        // holder, so the lookup below returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // Layout creates and binds the visible rows, so findViewHolderForAdapterPosition can find
        // them.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Same as the activity version, but searches inside one row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * One marker per stop card, at least one bus marker and one user marker. The header count has
     * to match the adapter's item count.
     */
    @Test
    public void nearbyStopsAndBusesFillTheMapAndPanel() throws Exception {
        HomeActivity home = exploreWithStops(CENTRAL_LAT, CENTRAL_LON);
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        int stops = cards.getAdapter().getItemCount();
        assertTrue(stops > 1);
        assertEquals(stops + " nearby bus stops", text(home, R.id.tv_nearby_bus_stop));
        assertEquals("Central Station", text(row(cards, 0), R.id.tv_bus_stop_name));
        assertEquals("Central (1007)", text(row(cards, 0), R.id.locality));
        assertEquals(stops, markers("Bus stop").size());
        assertFalse(markers("Bus").isEmpty());
        assertEquals(1, markers("User Location").size());
        screenshot(home, "explore-nearby");

        // a stop card and a stop marker open that stop's details
        row(cards, 0).findViewById(R.id.ll_nearby_bus_stop).performClick();
        // nextStarted returns the intent the activity has just started. The activity itself is not
        // launched here.
        Intent details = nextStarted(home);
        assertEquals(BusStopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Central Station", details.<NearestBusStop>getParcelableExtra("bus_stop_details").getStopName());
        // Stop marker 1 is expected to open the same stop as card 1, so markers are added in the
        // same order as the cards.
        explore.onMarkerClick(markers("Bus stop").get(1));
        assertEquals(text(row(cards, 1), R.id.tv_bus_stop_name),
                nextStarted(home).<NearestBusStop>getParcelableExtra("bus_stop_details").getStopName());

        // the user pans the map to Lake View: the stops around the map's centre are fetched
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This camera move is what triggers the new fetch, centred on the map rather than on the
        // phone.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(19.0, 72.878), 18));
        waitUntil(() -> "Lake View Depot".equals(text(row(cards, 0), R.id.tv_bus_stop_name)));
        // The marker count matching the new list means the old stop markers are replaced, not
        // added to.
        assertEquals(cards.getAdapter().getItemCount(), markers("Bus stop").size());
    }

    @Test
    public void noStopsNearbyShowsTheErrorStripAndTryAgainAsksAgain() throws Exception {
        // A spot where the server returns no stops, so the error strip appears instead of the
        // list.
        HomeActivity home = openExplore(19.05, 72.95);
        View strip = home.findViewById(R.id.no_data_strip);
        waitUntil(() -> strip.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.text_error_nearbyentities), text(home, R.id.no_data_strip_text));

        // The fix moves before the tap, so the retry asks with Central Station's position.
        AppTestSupport.gpsMoveTo(CENTRAL_LAT, CENTRAL_LON);
        home.findViewById(R.id.btn_try_again).performClick();
        waitUntil(() -> strip.getVisibility() == View.GONE);
        assertEquals("Central Station", text(row(home.findViewById(R.id.recycler_view), 0), R.id.tv_bus_stop_name));
    }

    @Test
    public void locationAllowedInTheSettingsScreenFindsTheNearbyStops() throws Exception {
        gpsFix(CENTRAL_LAT, CENTRAL_LON);
        // Denied before launch, so Home asks for the permission on start.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Robolectric only records the request. The test hands the denied result back to the
        // activity itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Denied for good: the dialog's button opens the app's page in the phone's settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_button).performClick();
        // Only the intent's action is checked. No settings screen actually opens.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(home).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted while away. The stop list filling on return shows the grant
        // was noticed and the location read.
        AppTestSupport.leaveAndComeBack(home);
        waitUntil(() -> text(home, R.id.tv_nearby_bus_stop).contains("nearby"));

        // Leaving Home for good stops the GPS updates it asked for.
        AppTestSupport.leaveForGood(home);
        // The shadow keeps every registered listener, so an empty list means every update request
        // was removed.
        LocationManager gps = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void offlineShowsTheNetworkDialogAndRetryFetches() throws Exception {
        // Offline before launch, so the first fetch fails and the network dialog opens.
        AppTestSupport.goOffline();
        HomeActivity home = openExplore(CENTRAL_LAT, CENTRAL_LON);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.msg_internet_title), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // The network comes back before the tap, so the dialog's retry succeeds. The dialog closes
        // once that happens.
        AppTestSupport.connectWifi();
        dialog.findViewById(R.id.tv_ok_button).performClick();
        waitUntil(() -> text(home, R.id.tv_nearby_bus_stop).contains("nearby bus stops"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void busMarkerShowsItsUpcomingStopsAndTheArrowOpensTracking() throws Exception {
        HomeActivity home = exploreWithStops(CENTRAL_LAT, CENTRAL_LON);
        // Near Central Station, the first bus marker is expected to be SN01A1101 on route 11, as
        // placed by SERVER_TIME.
        explore.onMarkerClick(markers("Bus").get(0));
        waitUntil(() -> "11".equals(text(home, R.id.tv_bus_name)));
        assertEquals("Sea Face", text(home, R.id.tv_bus_source));
        assertEquals("Harbour Gate", text(home, R.id.tv_bus_destination));
        assertEquals(home.getString(R.string.text_upcoming_stops), text(home, R.id.tv_nearby_bus_stop));
        RecyclerView stops = home.findViewById(R.id.recycler_view);
        // Six stops, from Central Station to Harbour Gate, the end of the trip.
        assertEquals(6, stops.getAdapter().getItemCount());
        assertEquals("Central Station", text(row(stops, 0), R.id.tv_route_bus_stop));
        // Matches "1 min" or "12 mins": digits, a space, then min with an optional s.
        assertTrue(text(row(stops, 0), R.id.tv_eta).matches("\\d+ mins?"));
        assertEquals("Harbour Gate", text(row(stops, 5), R.id.tv_route_bus_stop));
        screenshot(home, "explore-upcoming-stops");

        // The view with id iv_btn_close acts as the tracking arrow here: clicking it starts
        // TrackBusActivity.
        home.findViewById(R.id.iv_btn_close).performClick();
        Intent track = nextStarted(home);
        assertEquals(TrackBusActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("INVOKED_BY_EXPLORE", track.getStringExtra("INVOKED_BY_PARAM"));
        TrackBus bus = track.getParcelableExtra("TRACK_BUS");
        assertEquals("SN01A1101", bus.getBusNo());
        assertEquals("Harbour Gate", bus.getDestination());
        assertEquals("Ordinary", bus.getBusType());
        // Launching the intent shows the tracked bus's route on the tracking screen.
        assertEquals("11", text(launch(track), R.id.tvSearchedRouteNo));
    }

    @Test
    public void panningAwayFromABusListsTheStopsThereWithoutItsTrackArrow() throws Exception {
        HomeActivity home = exploreWithStops(CENTRAL_LAT, CENTRAL_LON);
        explore.onMarkerClick(markers("Bus").get(0));
        waitUntil(() -> "11".equals(text(home, R.id.tv_bus_name)));
        RecyclerView stops = home.findViewById(R.id.recycler_view);
        // the user pans to Lake View: its stops replace the bus's, and the bus's header and arrow go
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The same pan as in the nearby-stops test. Here it also has to clear the bus's header.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(19.0, 72.878), 18));
        waitUntil(() -> text(home, R.id.tv_nearby_bus_stop).contains("nearby"));
        assertEquals("Lake View Depot", text(row(stops, 0), R.id.tv_bus_stop_name));
        // ll_bus_route_details holds the bus header and arrow, so GONE means both have gone.
        assertEquals(View.GONE, home.findViewById(R.id.ll_bus_route_details).getVisibility());
    }

    @Test
    public void busesWithoutStopsKeepTheErrorStripAndDrawTheUser() throws Exception {
        HomeActivity home = exploreWithStops(CENTRAL_LAT, CENTRAL_LON);
        // an answer with the buses near Central Station but no stops
        JsonObject answer = answer("getnearbyentity", "{currentUserLat:'18.9748',currentUserLon:'72.8528'}", JsonObject.class);
        NearestEntityResponse busesOnly = new Gson().fromJson(answer.get("responseData"), NearestEntityResponse.class);
        // Only the stops are emptied, so the bus list in the reply stays as the server sent it.
        busesOnly.setBusStopDetailList(new ArrayList<>());
        // The reply is fed straight into the fragment's success callback. The second argument is
        // passed as it stands.
        explore.onSuccess(busesOnly, 100);
        SlidingUpPanelLayout panel = home.findViewById(R.id.sliding_layout);
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_data_strip).getVisibility());
        assertEquals(SlidingUpPanelLayout.PanelState.HIDDEN, settled(panel));
        assertFalse(markers("Bus").isEmpty());
        assertEquals(1, markers("User Location").size());
        // Called unqualified because the class extends AppTestSupport. The panel has to stay
        // hidden after the screen resumes.
        leaveAndComeBack(home);
        assertEquals(SlidingUpPanelLayout.PanelState.HIDDEN, settled(panel));
    }

    /** The panel's state once its slide has run its course. */
    private static SlidingUpPanelLayout.PanelState settled(SlidingUpPanelLayout panel) {
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            panel.computeScroll();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return panel.getPanelState();
    }

    @Test
    public void busWithNoUpcomingStopShowsTheErrorStrip() throws Exception {
        // At this spot the first bus marker is expected to have no stop left on its trip. Asking
        // for its upcoming stops then shows the vehicle error strip.
        HomeActivity home = exploreWithStops(18.989, 72.843);
        explore.onMarkerClick(markers("Bus").get(0));
        waitUntil(() -> home.findViewById(R.id.no_data_strip).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.text_error_vehiclewise), text(home, R.id.no_data_strip_text));
    }

    /** The details of the stop on a card of Explore near Central Station (0: Central Station). */
    private BusStopDetailsActivity openStop(int card) throws Exception {
        HomeActivity home = exploreWithStops(CENTRAL_LAT, CENTRAL_LON);
        row(home.findViewById(R.id.recycler_view), card).findViewById(R.id.ll_nearby_bus_stop).performClick();
        return launch(nextStarted(home));
    }

    @Test
    public void stopDetailsListItsRoutesWithTheirNextBuses() throws Exception {
        BusStopDetailsActivity stop = openStop(0);
        assertEquals("Central Station", text(stop, R.id.bus_stop_text));
        // The stop number is shown with a leading space.
        assertEquals(" 1007", text(stop, R.id.bus_stop_no));
        RecyclerView routes = stop.findViewById(R.id.rv_route_list_item_route_list);
        waitUntil(() -> routes.getAdapter() != null);
        // routes 11, 56 EXP and 101 AC each way
        assertEquals(6, routes.getAdapter().getItemCount());
        View first = row(routes, 0);
        assertEquals("11", text(first, R.id.tv_route_no_item_route_list));
        assertEquals("Harbour Gate", text(first, R.id.tv_dest_name_item_route_list));
        // Minutes to the next bus are shown padded to two digits, with the unit in its own view.
        assertEquals("01", text(first, R.id.tv_eta_stop_card));
        assertEquals("min", text(first, R.id.tv_time_units_item_route_list));
        screenshot(stop, "bus-stop-routes");

        // the clock icon lists the next buses of that route
        first.findViewById(R.id.iv_bus_time_item_route_list).performClick();
        Dialog etas = ShadowDialog.getLatestDialog();
        // The clock icon opens a dialog showing the route number and one row per upcoming bus,
        // three for route 11 here.
        assertEquals("11", ((TextView) etas.findViewById(R.id.tv_time_class)).getText().toString());
        assertEquals(stop.getString(R.string.upcoming) + " Harbour Gate", ((TextView) etas.findViewById(R.id.tv_dest)).getText().toString());
        assertEquals(3, ((RecyclerView) etas.findViewById(R.id.rv_eta)).getAdapter().getItemCount());
        etas.dismiss();

        // while the screen shows, the arrivals are asked for again every 45 s
        TransitServer.clock = () -> SERVER_TIME + 120000;
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
            waitUntil(() -> !"11".equals(text(row(routes, 0), R.id.tv_route_no_item_route_list)));
        } finally {
            // Restored even if the wait fails, so later tests get the class's clock.
            TransitServer.clock = () -> SERVER_TIME;
        }

        // a route row opens that route
        row(routes, 0).performClick();
        Intent route = nextStarted(stop);
        assertEquals(BusRouteActivity.class.getName(), route.getComponent().getClassName());
        // The route travels as a Serializable Suggestion. Only a positive route id is checked.
        assertTrue(((Suggestion) route.getSerializableExtra("route_no")).getRouteId() > 0);
    }

    @Test
    public void stopHeaderShowsTheWayKeepsTheFavouriteAndPlansFromHere() throws Exception {
        BusStopDetailsActivity stop = openStop(0);
        stop.findViewById(R.id.show_map).performClick();
        Intent maps = nextStarted(stop);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        // The destination in the link is written with three decimals.
        assertEquals("http://maps.google.com/maps?daddr=18.975,72.853&travelmode=walking", maps.getDataString());

        ImageView heart = stop.findViewById(R.id.favourite);
        // The first tap stores the stop as "Central Station_1007" and fills the heart. The second
        // tap removes it. The third adds it back so the Favourites tab below has a row.
        heart.performClick();
        assertEquals("Central Station_1007", new DatabaseHelper(stop).getFavouritePlaces(3).get(0).getPlaceName());
        assertEquals(R.drawable.ic_favorite_fill, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertTrue(new DatabaseHelper(stop).getFavouritePlaces(3).isEmpty());
        heart.performClick();

        stop.findViewById(R.id.layout_plan_from_here_item_route_list).performClick();
        // Plan from here opens Home with this stop as the origin.
        HomeActivity home = launch(nextStarted(stop));
        assertEquals("Central Station", text(home, R.id.et_origin));
        // the Favourites tab of Home's bottom tabs, below the container
        ViewGroup content = (ViewGroup) home.findViewById(R.id.container).getParent();
        ((TabLayout) content.getChildAt(content.getChildCount() - 1)).getTabAt(2).select();
        // Runs the tab switch before the favourites list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The Favourites tab shows the stored stop with a hyphen in place of the stored
        // underscore.
        assertEquals("Central Station-1007", text(row(home.findViewById(R.id.rv_bus_stops), 0), R.id.tv_place_name));
    }

    @Test
    public void stopWithNoRoutesShowsTheEmptyPage() throws Exception {
        // the made-up city with one more stop, which no route serves yet
        Path city = Files.createTempFile("network", ".json");
        // Adds Fort Point (id 21) before stop 1 by plain text replacement. This depends on
        // network.json containing exactly {"id": 1, "code". If that text differs, nothing is added
        // and the "1 nearby bus stop" check fails.
        String network = new String(Files.readAllBytes(Paths.get("stubs/server/stubserver/network.json")), UTF_8)
                .replace("{\"id\": 1, \"code\"", "{\"id\": 21, \"code\": \"1021\", \"name\": \"Fort Point\", "
                        + "\"locality\": \"Fort\", \"lat\": 19.03, \"lon\": 72.83}, {\"id\": 1, \"code\"");
        Files.write(city, network.getBytes(UTF_8));
        // The stub server reads its city from this property, so it must be set before startServer.
        System.setProperty("stubserver.network", city.toString());
        AppTestSupport.startServer();
        try {
            // Close to Fort Point, and only that stop is expected in range. Hence the singular
            // header.
            HomeActivity home = exploreWithStops(19.0305, 72.8305);
            assertEquals("1 nearby bus stop", text(home, R.id.tv_nearby_bus_stop));
            row(home.findViewById(R.id.recycler_view), 0).findViewById(R.id.ll_nearby_bus_stop).performClick();
            BusStopDetailsActivity stop = launch(nextStarted(home));
            waitUntil(() -> stop.findViewById(R.id.layout_empty_page).getVisibility() == View.VISIBLE);
            assertEquals(stop.getString(R.string.no_bus_near_you), text(stop, R.id.tv_main_text_empty_page));
            assertEquals(View.GONE, stop.findViewById(R.id.rv_route_list_item_route_list).getVisibility());

            // route 11 now starts there: the refresh 45 s on lists it in place of the empty page
            Files.write(city, network.replace("\"stops\": [1, 2, 3", "\"stops\": [21, 1, 2, 3").getBytes(UTF_8));
            AppTestSupport.startServer();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
            RecyclerView routes = stop.findViewById(R.id.rv_route_list_item_route_list);
            waitUntil(() -> routes.getAdapter() != null);
            assertEquals(View.VISIBLE, routes.getVisibility());
            assertEquals(View.GONE, stop.findViewById(R.id.layout_empty_page).getVisibility());
        } finally {
            // Clears the property and restarts the server even on failure, so later tests see the
            // default city.
            System.clearProperty("stubserver.network");
            AppTestSupport.startServer();
        }
    }

    @Test
    public void timetableAndDirectionsTabsShowTheirAnswers() throws Exception {
        // Card 1 is used, so stop-specific values are read from the launch intent rather than
        // fixed in the test.
        BusStopDetailsActivity stop = openStop(1);
        NearestBusStop busStop = stop.getIntent().getParcelableExtra("bus_stop_details");
        ViewPager pager = stop.findViewById(R.id.viewPager);
        // Three pages. The timetable is page 1 and directions is page 2.
        assertEquals(3, pager.getAdapter().getCount());

        // the timetable: the next time each bus of the lines leaving the stop is due, as the server has it
        pager.setCurrentItem(1, false);
        RecyclerView timetable = stop.findViewById(R.id.rv_bus_stop_timetable);
        waitUntil(() -> timetable.getAdapter() != null);
        // The expected rows come from asking the server directly with the same stoppageId. The
        // screen must list them in the server's order.
        JsonArray due = answer("getbusstoptimetable", "{stoppageId: '" + busStop.getStoppageId() + "'}", JsonObject.class)
                .getAsJsonObject("responseData").getAsJsonArray("busStopsTimeTable");
        assertEquals(due.size(), timetable.getAdapter().getItemCount());
        assertEquals(due.get(0).getAsJsonObject().get("routeDisplayName").getAsString(), text(row(timetable, 0), R.id.tv_bus_no));
        assertEquals(due.get(0).getAsJsonObject().get("sta").getAsString(), text(row(timetable, 0), R.id.tv_eta_bus));

        pager.setCurrentItem(2, false);
        GetDirectionsFragment directions = (GetDirectionsFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        ((SupportMapFragment) directions.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        // Waits until a path has been drawn on the directions map.
        waitUntil(() -> map != null && !map.getPolylines().isEmpty());
        screenshot(stop, "bus-stop-directions");
        // the walking path goes from the phone to the stop in short segments
        List<Polyline> path = map.getPolylines();
        assertTrue(path.size() > 10);
        // The start is the first point of the first segment, and the end is the second point of
        // the last segment.
        LatLng start = path.get(0).getPoints().get(0), end = path.get(path.size() - 1).getPoints().get(1);
        // Compared as strings, so the path must start at the phone's exact coordinates and end at
        // the stop's exact ones.
        assertEquals(CENTRAL_LAT + "," + CENTRAL_LON, start.latitude + "," + start.longitude);
        assertEquals(busStop.getLatitude() + "," + busStop.getLongitude(), end.latitude + "," + end.longitude);
        // Two markers are drawn alongside the path.
        assertEquals(2, map.getMarkers().size());
        stop.findViewById(R.id.layoutPlanFromHere).performClick();
        // Plan from here on the directions tab passes the stop's name as "source_dest".
        assertEquals(busStop.getStopName(), nextStarted(stop).getStringExtra("source_dest"));
    }
}
