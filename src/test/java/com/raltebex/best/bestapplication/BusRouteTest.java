/*
 * Reaches the route screen the way a user does. A route field on Home opens the suggestion list,
 * typing 56 and picking the first row sends a result back to Home, and Home then starts the route
 * screen. The tests check the header, the stop and bus rows, the map overlays and what the rows
 * open. They also check the error for no picked route and for a route the server does not know.
 * The server's clock is pinned for the whole class, so the same bus is running on every run.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.launch;
import static com.raltebex.best.bestapplication.AppTestSupport.nextStarted;
import static com.raltebex.best.bestapplication.AppTestSupport.screenshot;
import static com.raltebex.best.bestapplication.AppTestSupport.waitUntil;
import static com.raltebex.best.bestapplication.ExploreAndStopsTest.row;
import static com.raltebex.best.bestapplication.ExploreAndStopsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.ui.busroute.BusRouteActivity;
import com.raltebex.best.bestapplication.ui.busstopdetail.BusStopDetailsActivity;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.suggestionlist.SuggestionListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.TransitServer;

/** A route by its number: from the plan tab's "By route no" search; an empty or unknown route. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusRouteTest extends AppTestSupport {

    /**
     * This field is set by the getMapAsync callback and stays null until the looper has idled.
     */
    private GoogleMap map;

    /**
     * JUnit runs this after the base class's startServer, and the base stopServer puts the wall
     * clock back once the class is done.
     */
    @BeforeClass
    public static void serverClock() {
        // bus SN01C5602 is the one running route 56 EXP from Sea Face, near Mill Gardens
        TransitServer.clock = () -> ExploreAndStopsTest.SERVER_TIME;
    }

    /** Home's Plan tab, on its "By route no" tab. */
    private HomeActivity openRouteSearch() throws Exception {
        // The fix is set before launch, so Home finds it from its first moment.
        AppTestSupport.gpsFix(ExploreAndStopsTest.CENTRAL_LAT, ExploreAndStopsTest.CENTRAL_LON);
        HomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The bottom tab bar is found as the last child of the container's parent; its tab 0 opens
        // Plan.
        ViewGroup content = (ViewGroup) home.findViewById(R.id.container).getParent();
        ((TabLayout) content.getChildAt(content.getChildCount() - 1)).getTabAt(0).select();
        // The inner tabs are looked up only after this idle, inside container, so the plan tab's
        // views have to be attached by then.
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) home.findViewById(R.id.container).findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps Home's route field, picks the first route for "56" in the search it opens: the route screen it then opens. */
    private static BusRouteActivity pickRoute56(HomeActivity home, int field) throws Exception {
        // The click only records an intent, and launch starts the suggestion screen from that same
        // intent.
        home.findViewById(field).performClick();
        Intent search = nextStarted(home);
        SuggestionListActivity suggestions = launch(search);
        ((EditText) suggestions.findViewById(R.id.et_search)).setText("56");
        RecyclerView found = suggestions.findViewById(R.id.rv_suggestions);
        // The wait covers the search request that runs off the main thread, until the list shows
        // two rows for 56.
        waitUntil(() -> found.getAdapter().getItemCount() == 2);
        row(found, 0).performClick();
        // The suggestion screen's result is handed back by hand, with the same intent Home sent,
        // so Home's result handling can match it to its request.
        shadowOf(home).receiveResult(search, shadowOf(suggestions).getResultCode(), shadowOf(suggestions).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // Home starts the route screen in reply to that result; the wait then covers that screen's
        // own server request.
        BusRouteActivity route = launch(nextStarted(home));
        waitUntil(() -> "56 EXP".equals(text(route, R.id.tvSearchedRouteNo)));
        return route;
    }

    @Test
    public void routeNumberSearchShowsTheRouteWithItsStopsAndBuses() throws Exception {
        BusRouteActivity route = pickRoute56(openRouteSearch(), R.id.et_route);
        assertEquals("Express", text(route, R.id.tvSearchedBusRouteType));
        assertEquals("Sea Face", text(route, R.id.tvBusRouteOrigin));
        assertEquals("Riverside Depot", text(route, R.id.tvBusRouteDestination));
        // its 7 stops, with its one running bus after the stop it is nearest to
        RecyclerView rows = route.findViewById(R.id.rvBusRouteDetail);
        assertEquals(8, rows.getAdapter().getItemCount());
        assertEquals("Sea Face", text(row(rows, 0), R.id.tv_bus_route_stop_name));
        assertTrue(text(row(rows, 0), R.id.tv_bus_route_stop_eta).matches("\\d+ mins?"));
        // Row 5 is Mill Gardens and row 6 is the bus, so the bus row follows that stop. The ETA
        // and the occupancy are checked only by their form, since their numbers change.
        assertEquals("Mill Gardens", text(row(rows, 5), R.id.tv_bus_route_stop_name));
        assertEquals("SN01C5602", text(row(rows, 6), R.id.tv_bus_route_vehicle_no));
        assertTrue(text(row(rows, 6), R.id.tv_bus_route_vehicle_occupancy).matches("\\d+% occupied"));
        ((SupportMapFragment) route.getSupportFragmentManager().findFragmentById(R.id.fragment_map)).getMapAsync(m -> map = m);
        // getMapAsync delivers its callback through the main looper, so map stays null until this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        // These counts fit one polyline per pair of neighbouring stops (7 stops, 6 lines) and one
        // marker per stop plus one for the bus (8).
        assertEquals(6, map.getPolylines().size());
        assertEquals(8, map.getMarkers().size());
        screenshot(route, "bus-route");

        // a stop opens its details without "plan from here"; a bus opens live tracking
        row(rows, 0).performClick();
        BusStopDetailsActivity stop = launch(nextStarted(route));
        assertEquals("Sea Face", text(stop, R.id.bus_stop_text));
        assertEquals(View.GONE, stop.findViewById(R.id.layout_plan_from_here_item_route_list).getVisibility());
        row(rows, 6).performClick();
        // The bus row's intent is not launched; only its TRACK_BUS parcel is read, to check which
        // bus it carries.
        TrackBus bus = nextStarted(route).getParcelableExtra("TRACK_BUS");
        assertEquals("SN01C5602", bus.getBusNo());
    }

    @Test
    public void exploreByRouteNoShowsThePickedRouteAndOpensIt() throws Exception {
        AppTestSupport.gpsFix(ExploreAndStopsTest.CENTRAL_LAT, ExploreAndStopsTest.CENTRAL_LON);
        HomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        BusRouteActivity route = pickRoute56(home, R.id.search_et);
        assertEquals("56 EXP", text(home, R.id.search_et));
        assertEquals("Riverside Depot", text(route, R.id.tvBusRouteDestination));
    }

    @Test
    public void anEmptyOrUnknownRouteShowsErrorRouteNo() throws Exception {
        HomeActivity home = openRouteSearch();
        // With nothing picked, the error is set at once, with no server call and no idle.
        home.findViewById(R.id.iv_search_route_no).performClick();
        assertEquals(home.getString(R.string.error_route_no), ((TextInputLayout) home.findViewById(R.id.layout_route)).getError().toString());
        // the route search opened and cancelled: still no route to show
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the search and cancelling it must leave Home with no route, so the second tap
        // shows the same error.
        home.findViewById(R.id.et_route).performClick();
        shadowOf(home).receiveResult(nextStarted(home), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.iv_search_route_no).performClick();
        assertEquals(home.getString(R.string.error_route_no), ((TextInputLayout) home.findViewById(R.id.layout_route)).getError().toString());
        // The cancelled search's intent was already taken off the record above, so null here shows
        // that the failed search started nothing.
        assertEquals(null, nextStarted(home));

        // a route the server does not know (gone since it was picked)
        Suggestion here = new Suggestion(), unknown = new Suggestion();
        here.setLatitude("18.9748");
        here.setLongitude("72.8528");
        // Only the route id is set on the route suggestion, to a number the server has no route
        // for.
        unknown.setRouteId(99);
        // The screen is started directly with the two extras, bypassing the search, so it can get
        // a route that the suggestion list would never offer.
        BusRouteActivity route = launch(new Intent(home, BusRouteActivity.class)
                .putExtra("current_location", here).putExtra("route_no", unknown));
        // The error comes only after the server's answer arrives off the main thread, so the test
        // waits on the latest toast.
        waitUntil(() -> home.getString(R.string.error_route_no).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, route.findViewById(R.id.layoutHead).getVisibility());
    }
}
