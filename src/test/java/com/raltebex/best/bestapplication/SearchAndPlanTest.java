/*
 * Drives the home screen's plan tab through place and route-number search, journey planning,
 * reversing, journey details and offline retry under Robolectric, against the stub transit server.
 * The static helpers build on each other: homeOnTab launches Home on a tab; pick taps a field,
 * launches the search screen that Home starts, types, clicks the first row and feeds the result
 * back to Home; journeysFromClockTowerToBoatClub uses pick to reach the journey list; details
 * opens one card's detail screen. Each step idles the main looper or waits with waitUntil, because
 * the screens post work and server answers arrive later. The @Before places the phone at a fixed
 * fix, and later tests read that fix back as the origin latitude.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.launch;
import static com.raltebex.best.bestapplication.AppTestSupport.nextStarted;
import static com.raltebex.best.bestapplication.AppTestSupport.screenshot;
import static com.raltebex.best.bestapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.android.volley.Request;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonObject;
import com.google.android.gms.maps.SupportMapFragment;
import com.raltebex.best.bestapplication.data.pojo.ViaPoint;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.journeydetail.JourneyDetailActivity;
import com.raltebex.best.bestapplication.utils.TrackJourneyBusService;
import com.raltebex.best.bestapplication.ui.journeylist.JourneyListActivity;
import com.raltebex.best.bestapplication.ui.selectlocation.SelectLocationActivity;
import com.raltebex.best.bestapplication.ui.suggestionlist.SuggestionListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.TransitServer;

/** Jobs: search a place or route number, plan a journey A to B (Home, plan tab). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchAndPlanTest extends AppTestSupport {

    /**
     * Runs before each test, so every screen finds fine location granted and a last-known GPS fix
     * at 18.9612, 72.8424; the current-location assertions expect the latitude string "18.9612".
     */
    @Before
    public void phone() {
        phoneAt(18.9612, 72.8424);
    }

    /** Location permission granted and GPS on at the given point, as the app asks for. */
    static void phoneAt(double lat, double lon) {
        // The grant is made on the application's shadow, so permission checks made by any screen
        // launched later see it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // The fix is stamped with the current time, as a fresh reading would be.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Selects the tab at the given index and idles so the tab's content is attached before the
     * caller looks up its views. Tab 0 holds the plan fields used by most tests; tab 2 is the one
     * whose menu holds the favourite action.
     */
    static HomeActivity homeOnTab(int tab) throws Exception {
        HomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Clicks and then drains the main looper, so handlers that post work, such as starting a
     * screen or setting a field error, have run before the next assertion.
     */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list laid out as on a phone screen, so its rows exist. */
    static RecyclerView list(Activity activity, int id) {
        // A RecyclerView creates no child rows until it is measured and laid out; exact 1080x1920
        // specs give it a phone-sized area, so getChildAt returns the rows that fit.
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Types into the search screen and waits for the rows the server answers with. */
    static RecyclerView type(SuggestionListActivity search, String text) throws Exception {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        // Setting the text above starts the search; waitUntil holds until the adapter has at least
        // one item, which needs the server's answer, and only then is the list laid out so its
        // rows can be clicked.
        RecyclerView rows = search.findViewById(R.id.rv_suggestions);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        return list(search, R.id.rv_suggestions);
    }

    /** Opens the search from a plan-tab field, types, picks the first row and hands the result back. */
    static void pick(HomeActivity home, int field, String text) throws Exception {
        // Tapping the origin or destination field makes Home start the search screen; the request
        // intent is kept so the result can later be matched to it.
        tap(home, field);
        Intent request = nextStarted(home);
        SuggestionListActivity search = launch(request);
        // Clicking the first row must finish the search with RESULT_OK, which is checked before
        // the result is delivered.
        type(search, text).getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Robolectric does not route the result on its own, so the search's result intent is
        // handed to Home against the original request, and the looper is idled so Home fills the
        // field.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String field(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * "clock t" and "boat" resolve to Clock Tower and Boat Club. The method returns once the
     * options list has an adapter, which means the server's routes have been shown.
     */
    static JourneyListActivity journeysFromClockTowerToBoatClub(HomeActivity home) throws Exception {
        pick(home, R.id.et_origin, "clock t");
        pick(home, R.id.et_destination, "boat");
        tap(home, R.id.iv_search);
        JourneyListActivity journeys = launch(nextStarted(home));
        waitUntil(() -> ((RecyclerView) journeys.findViewById(R.id.rv_journey_options)).getAdapter() != null);
        return journeys;
    }

    /** The journey card boarding at the named stop, or (null name) the first one boarding elsewhere than Clock Tower. */
    static View card(JourneyListActivity journeys, String originStop) {
        RecyclerView cards = list(journeys, R.id.rv_journey_options);
        for (int i = 0; i < cards.getChildCount(); i++) {
            String stop = text(cards.getChildAt(i), R.id.tv_origin_bus_stop);
            // A null originStop matches the first card whose boarding stop is not "Clock Tower
            // (1004)"; for example, with cards boarding at Clock Tower and then at another stop,
            // null returns the second card.
            if (originStop == null ? !stop.equals("Clock Tower (1004)") : stop.equals(originStop)) {
                return cards.getChildAt(i);
            }
        }
        // If no laid-out row matches, the test fails here instead of getting null, so callers can
        // chain findViewById directly.
        throw new AssertionError("no journey boarding at " + originStop);
    }

    static JourneyDetailActivity details(JourneyListActivity journeys, String originStop) throws Exception {
        // The click goes to the cardView inside the row, not to the row itself; the detail screen
        // counts as ready once its route-points list has an adapter.
        card(journeys, originStop).findViewById(R.id.cardView).performClick();
        JourneyDetailActivity details = launch(nextStarted(journeys));
        waitUntil(() -> ((RecyclerView) details.findViewById(R.id.rv_route_detail_points)).getAdapter() != null);
        return details;
    }

    static GoogleMap map(FragmentActivity activity, int id) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /**
     * Two letters leave the list empty while three bring rows, so the search starts at three
     * characters; the picked place comes back into the origin field and later shows as a recent
     * place.
     */
    @Test
    public void searchListsPlacesFromThreeLettersReturnsThePickAndKeepsItAsRecent() throws Exception {
        HomeActivity home = homeOnTab(0);
        tap(home, R.id.et_origin);
        Intent request = nextStarted(home);
        SuggestionListActivity search = launch(request);
        ((EditText) search.findViewById(R.id.et_search)).setText("mu");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_suggestions)).getAdapter().getItemCount());
        View row = type(search, "mus").getChildAt(0);
        screenshot(search, "search-places");
        assertEquals("Museum Square", text(row, R.id.tvRecentName));
        assertEquals("Central", text(row, R.id.tvRecentLocality));
        row.performClick();
        // Unlike pick, this passes on whatever result code the search set and does not check that
        // the search is finishing.
        shadowOf(home).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Museum Square", field(home, R.id.et_origin));

        // The favourites' search lists it among the recent places; "set on map" opens the map.
        home = homeOnTab(2);
        // The favourite action on tab 2 opens the same search screen, which now shows a recents
        // section headed by the place just picked.
        shadowOf(home).clickMenuItem(R.id.id_favourite_action);
        search = launch(nextStarted(home));
        assertEquals(View.VISIBLE, search.findViewById(R.id.layoutRecents).getVisibility());
        row = list(search, R.id.rv_recents).getChildAt(0);
        assertEquals("Museum Square", text(row, R.id.tvRecentName));
        assertEquals("Central", text(row, R.id.tvRecentLocality));
        tap(search, R.id.layoutSetMapLocation);
        Intent map = nextStarted(search);
        assertEquals(SelectLocationActivity.class.getName(), map.getComponent().getClassName());
        // "Set on map" hands SelectLocationActivity a suggestion built from the phone's fix, which
        // is why the latitude is the 18.9612 set in @Before.
        assertEquals("18.9612", ((Suggestion) map.getSerializableExtra("suggestion_item_selected")).getLatitude());
    }

    @Test
    public void routeNumberListsItsStartingPointsAndZeroShowsNoData() throws Exception {
        HomeActivity home = homeOnTab(0);
        View plan = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        ((TabLayout) plan.findViewById(R.id.tabs)).getTabAt(1).select();
        // Selecting index 1 of the plan fragment's inner tabs brings up the route-number field
        // that is tapped next.
        tap(home, R.id.et_route);
        SuggestionListActivity search = launch(nextStarted(home));
        RecyclerView rows = type(search, "24");
        // "24" gives two routes, and the first row shows the route name with its two ends joined
        // by " TO ".
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("24 LTD", text(rows.getChildAt(0), R.id.tvRecentName));
        assertEquals("Harbour Gate TO Lake View Depot", text(rows.getChildAt(0), R.id.tvRecentLocality));

        ((EditText) search.findViewById(R.id.et_search)).setText("0");
        shadowOf(Looper.getMainLooper()).idle();
        // For "0" the no-data state is expected after a single idle, without waiting for any
        // server answer.
        assertEquals(View.GONE, rows.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.mNoDataLayout).getVisibility());
        assertEquals(search.getString(R.string.text_no_data_search), text(search.getWindow().getDecorView(), R.id.mNoDataMainText));

        // a number longer than ten digits is asked for too; the server knows no such route
        List<Request<?>> requests = watchRequests();
        ((EditText) search.findViewById(R.id.et_search)).setText("123456789012");
        // watchRequests collects the requests the app sends from this point on; once one appears,
        // the twelve-digit number has been sent, and the no-data layout still shows after that
        // answer.
        waitUntil(() -> !requests.isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.mNoDataLayout).getVisibility());
    }

    @Test
    public void planJourneyListsOptionsReversesThemAndKeepsTheRecentJourney() throws Exception {
        HomeActivity home = homeOnTab(0);
        JourneyListActivity journeys = journeysFromClockTowerToBoatClub(home);
        screenshot(journeys, "journey-list");
        View card = card(journeys, "Clock Tower (1004)");
        // The travel time must start with its label followed by " : "; the fare only has to start
        // with its label.
        assertTrue(text(card, R.id.tv_travelTime).startsWith(journeys.getString(R.string.total_travel_time) + " : "));
        assertTrue(text(card, R.id.tv_fare).startsWith(journeys.getString(R.string.fare)));

        // The toggle swaps the two ends and asks the server again, so the list is awaited again
        // before a Boat Club card is looked for.
        tap(journeys, R.id.iv_destination_toggle);
        assertEquals("Boat Club", field(journeys, R.id.et_journey_list_origin));
        waitUntil(() -> ((RecyclerView) journeys.findViewById(R.id.rv_journey_options)).getAdapter() != null);
        card(journeys, "Boat Club (1013)");

        home = homeOnTab(0);
        // On a fresh Home the planned journey is the first recent search, and tapping it
        // relaunches the journey list with Boat Club under the "detination" extra.
        View recent = list(home, R.id.rv_recent_searches).getChildAt(0);
        assertEquals("Clock Tower", text(recent, R.id.tv_origin));
        assertEquals("Boat Club", text(recent, R.id.tv_dest));
        recent.findViewById(R.id.row).performClick();
        Intent again = nextStarted(home);
        assertEquals(JourneyListActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("Boat Club", ((Suggestion) again.getSerializableExtra("detination")).getLocationName());
    }

    @Test
    public void reversedJourneyListKeepsItsEndsWhenThePhoneTurns() throws Exception {
        Intent plan = journeysFromClockTowerToBoatClub(homeOnTab(0)).getIntent();
        // setup drives create, start and resume, and recreate later destroys and rebuilds the
        // screen as a rotation would. Because the intent still has Clock Tower first, a Boat Club
        // origin after recreate can only come from saved state.
        ActivityController<JourneyListActivity> screen = Robolectric.buildActivity(JourneyListActivity.class, plan).setup();
        waitUntil(() -> ((RecyclerView) screen.get().findViewById(R.id.rv_journey_options)).getAdapter() != null);
        tap(screen.get(), R.id.iv_destination_toggle);
        waitUntil(() -> ((RecyclerView) screen.get().findViewById(R.id.rv_journey_options)).getAdapter() != null);
        screen.recreate();
        JourneyListActivity turned = screen.get();
        assertEquals("Boat Club", field(turned, R.id.et_journey_list_origin));
        waitUntil(() -> ((RecyclerView) turned.findViewById(R.id.rv_journey_options)).getAdapter() != null);
        card(turned, "Boat Club (1013)");
    }

    @Test
    public void planNeedsAnOriginAndADestinationOtherThanIt() throws Exception {
        HomeActivity home = homeOnTab(0);
        // Searching with both fields empty flags the destination first.
        tap(home, R.id.iv_search);
        TextInputLayout destination = home.findViewById(R.id.layout_destination);
        assertEquals(home.getString(R.string.error_destination), destination.getError());
        pick(home, R.id.et_origin, "clock t");
        // After the swap, Clock Tower sits in the destination and the origin is what the next
        // search rejects.
        tap(home, R.id.img_btn_swap);
        assertEquals("Clock Tower", field(home, R.id.et_destination));
        tap(home, R.id.iv_search);
        assertEquals(home.getString(R.string.error_origin), ((TextInputLayout) home.findViewById(R.id.layout_origin)).getError());
        pick(home, R.id.et_origin, "clock t");
        tap(home, R.id.iv_search);
        // Picking Clock Tower again as origin makes both ends equal, which gives the "similar"
        // destination error.
        assertEquals(home.getString(R.string.error_destination_similar), destination.getError());
        // A null next-started intent shows that none of the three rejected searches opened the
        // journey list.
        assertEquals(null, nextStarted(home));
    }

    @Test
    public void planFromTheCurrentLocationListsOptionsWithTheFirstBusOccupancy() throws Exception {
        // The stub server's clock is static and is pinned to the shared test time so its ETA
        // answers are fixed; the finally block puts the wall clock back so later tests are
        // unaffected.
        TransitServer.clock = () -> ExploreAndStopsTest.SERVER_TIME;
        try {
            HomeActivity home = homeOnTab(0);
            // With location allowed, the origin starts as the current-location label, and the
            // planned journey carries the phone's latitude.
            assertEquals(home.getString(R.string.current_location), field(home, R.id.et_origin));
            pick(home, R.id.et_destination, "lake v");
            // Requests are watched only from here, so the getroutewitheta request filtered below
            // is the one the search sends.
            List<Request<?>> requests = watchRequests();
            tap(home, R.id.iv_search);
            JourneyListActivity journeys = launch(nextStarted(home));
            assertEquals("18.9612", ((Suggestion) journeys.getIntent().getSerializableExtra("origin")).getLatitude());
            waitUntil(() -> ((RecyclerView) journeys.findViewById(R.id.rv_journey_options)).getAdapter() != null);

            // the first bus leg shows the occupancy the server gave for the option's first bus
            Request<?> asked = requests.stream().filter(r -> r.getUrl().endsWith("/getroutewitheta")).findFirst().get();
            // answer takes the endpoint name and the body the app sent and yields the stub's
            // reply; the first route's source-stop occupancy is what the first card's first leg
            // must show, so an occupancy of 40 would read "40% Occupied".
            JsonObject answer = answer("getroutewitheta", new String(asked.getBody(), StandardCharsets.UTF_8), JsonObject.class);
            String occupancy = answer.getAsJsonObject("responseData").getAsJsonArray("allRoutes").get(0).getAsJsonObject()
                    .getAsJsonObject("sourceStoppageETA").get("occupancy").getAsString();
            RecyclerView legs = list(journeys, R.id.rv_journey_options).getChildAt(0).findViewById(R.id.rv_route);
            assertEquals(occupancy + "% Occupied", text(legs.getChildAt(0), R.id.tv_occupancy));
        } finally {
            TransitServer.clock = System::currentTimeMillis;
        }
    }

    /**
     * With the network off, typing three letters shows the no-internet dialog; once Wi-Fi is back,
     * its OK button retries and the places appear.
     */
    @Test
    public void searchTypedOfflineListsThePlacesOnRetry() throws Exception {
        HomeActivity home = homeOnTab(0);
        tap(home, R.id.et_origin);
        SuggestionListActivity search = launch(nextStarted(home));
        goOffline();
        ((EditText) search.findViewById(R.id.et_search)).setText("mus");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals(search.getString(R.string.msg_internet_title), text(offline.getWindow().getDecorView(), R.id.tv_title));
        connectWifi();
        // OK is clicked only after connectWifi, so the retry runs while the phone is online.
        offline.findViewById(R.id.tv_ok_button).performClick();
        RecyclerView rows = search.findViewById(R.id.rv_suggestions);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("Museum Square", text(list(search, R.id.rv_suggestions).getChildAt(0), R.id.tvRecentName));
    }

    @Test
    public void journeyDetailsDrawTheRouteListTheLegsAndShowTheFirstBus() throws Exception {
        // A null stop picks a journey boarding away from Clock Tower, so the legs run from a walk
        // at Clock Tower, to bus 24 LTD, to Boat Club.
        JourneyDetailActivity details = details(journeysFromClockTowerToBoatClub(homeOnTab(0)), null);
        screenshot(details, "journey-detail");
        GoogleMap map = map(details, R.id.map_direction);
        assertFalse(map.getPolylines().isEmpty());
        // Index 2 is expected to be the origin marker, so this check depends on the order in which
        // the screen adds markers.
        assertEquals("Origin", map.getMarkers().get(2).getTitle());
        RecyclerView legs = list(details, R.id.rv_route_detail_points);
        assertEquals("Clock Tower", text(legs.getChildAt(0), R.id.tv_walking_location));
        assertEquals("24 LTD", text(legs.getChildAt(1), R.id.tv_bus_number));
        // The destination text carries a trailing space as the screen sets it.
        assertEquals("Boat Club ", text(legs.getChildAt(2), R.id.tv_destination));

        // The first bus: the service the screen starts asks getbusno, then getetavehiclewise.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TrackJourneyBusService.class.getName(), started.getComponent().getClassName());
        // Robolectric records service starts without running them, so the service is built and
        // started by hand with flags 0 and startId 1. The test then waits until the newest marker
        // names bus SN01B24, and expects the service to have been stopped.
        Robolectric.buildService(TrackJourneyBusService.class, started).create().startCommand(0, 1);
        waitUntil(() -> map.getMarkers().get(map.getMarkers().size() - 1).getTitle().startsWith("Bus No.SN01B24"));
        assertEquals(TrackJourneyBusService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void journeyDetailsWithoutARouteShowTheErrorDialog() throws Exception {
        JourneyListActivity journeys = journeysFromClockTowerToBoatClub(homeOnTab(0));
        card(journeys, null).findViewById(R.id.cardView).performClick();
        // The started intent is given an empty via_point_list before launch, so the detail screen
        // has no route points and must show the route-details error and hide its header.
        Intent intent = nextStarted(journeys).putParcelableArrayListExtra("via_point_list", new ArrayList<ViaPoint>());
        JourneyDetailActivity details = launch(intent);
        // the progress dialog shows first, while the screen asks the server
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv) != null);
        assertEquals(details.getString(R.string.route_details_error),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv));
        assertEquals(View.GONE, details.findViewById(R.id.top_header_layout).getVisibility());
    }
}
