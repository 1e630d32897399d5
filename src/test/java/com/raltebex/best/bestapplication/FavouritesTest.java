/*
 * Tests the Favourites tab end to end: saving a place or Home through search and the map screen,
 * then planning a trip from a saved place, Home or journey and removing each. Every test pins the
 * phone's location in the setup, and map checks compare against it. Most steps relaunch Home on
 * tab 2, because planning switches the current Home to the plan tab. The saved entries outlive
 * each relaunch, so the later steps of a test depend on what the earlier ones stored.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.launch;
import static com.raltebex.best.bestapplication.AppTestSupport.nextStarted;
import static com.raltebex.best.bestapplication.AppTestSupport.screenshot;
import static com.raltebex.best.bestapplication.SearchAndPlanTest.details;
import static com.raltebex.best.bestapplication.SearchAndPlanTest.field;
import static com.raltebex.best.bestapplication.SearchAndPlanTest.homeOnTab;
import static com.raltebex.best.bestapplication.SearchAndPlanTest.journeysFromClockTowerToBoatClub;
import static com.raltebex.best.bestapplication.SearchAndPlanTest.list;
import static com.raltebex.best.bestapplication.SearchAndPlanTest.map;
import static com.raltebex.best.bestapplication.SearchAndPlanTest.tap;
import static com.raltebex.best.bestapplication.SearchAndPlanTest.text;
import static com.raltebex.best.bestapplication.SearchAndPlanTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.google.android.gms.maps.GoogleMap;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.home.planjourney.PlanJourneyFragment;
import com.raltebex.best.bestapplication.ui.journeydetail.JourneyDetailActivity;
import com.raltebex.best.bestapplication.ui.selectlocation.SelectLocationActivity;
import com.raltebex.best.bestapplication.ui.suggestionlist.SuggestionListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

/** Jobs: the Favourites tab, adding a favourite place or Home/Work, bookmarking a journey. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavouritesTest extends AppTestSupport {

    @Before
    public void phone() {
        // The location is reset before every test, and saveThroughSearch checks that the map
        // camera moves to exactly this latitude.
        SearchAndPlanTest.phoneAt(18.9612, 72.8424);
    }

    /** Favourite-mode search (opened by the caller) -> first row for the text -> map screen -> save -> Home. */
    static HomeActivity saveThroughSearch(HomeActivity home, String text, String nickname) throws Exception {
        // The caller has already opened the search in favourite mode, so the activity started by
        // Home is the search list.
        SuggestionListActivity search = launch(nextStarted(home));
        // The first suggestion for the typed text is taken, so the text must be specific enough
        // that its best match is the intended place.
        type(search, text).getChildAt(0).performClick();
        SelectLocationActivity select = launch(nextStarted(search));
        GoogleMap map = map(select, R.id.map);
        // The chosen place is expected to show as exactly one marker before anything else is
        // tapped.
        assertEquals(1, map.getMarkers().size());
        // The my-location button should move the camera to the phone's position set in phone(),
        // compared to within 1e-9.
        tap(select, R.id.iv_my_location);
        assertEquals(18.9612, map.getCameraPosition().target.latitude, 1e-9);
        // A null nickname means Home is being set, where the test expects the nickname section to
        // be hidden rather than offered.
        if (nickname != null) {
            tap(select, R.id.tv_add_nickname);
            ((EditText) select.findViewById(R.id.et_nickname)).setText(nickname);
        } else {
            assertEquals(View.GONE, select.findViewById(R.id.layout_nickname).getVisibility());
        }
        tap(select, R.id.tv_save_place);
        // Saving starts a fresh Home, which is returned so callers keep checking the live activity
        // and not the one they passed in.
        return launch(nextStarted(select));
    }

    static boolean onPlanTab(HomeActivity home) {
        // Idling first lets pending fragment transactions commit, so the container holds the
        // fragment that is actually showing.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PlanJourneyFragment;
    }

    @Test
    public void placeAddedThroughSearchAndMapIsListedPlannedFromAndRemoved() throws Exception {
        HomeActivity home = homeOnTab(2);
        // Clicking the toolbar favourite action opens the search that saveThroughSearch expects to
        // be the next started activity.
        shadowOf(home).clickMenuItem(R.id.id_favourite_action);
        home = saveThroughSearch(home, "sea f", "Evening walk");
        screenshot(home, "favourites-place");
        View row = list(home, R.id.rv_places).getChildAt(0);
        // The row shows the nickname as its name and the place's locality below it.
        assertEquals("Evening walk", text(row, R.id.tv_place_name));
        assertEquals("Sea Face", text(row, R.id.tv_place_locality));

        row.findViewById(R.id.iv_place_menu_icon).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the menu item, because the shadow records
        // the menu but does not click its items.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.popup_menu_plan_this_trip));
        assertEquals(true, onPlanTab(home));
        assertEquals("Sea Face", field(home, R.id.et_origin));

        // A new Home on tab 2 is needed because the previous one has moved to the plan tab; the
        // saved place is still listed there.
        home = homeOnTab(2);
        list(home, R.id.rv_places).getChildAt(0).findViewById(R.id.iv_place_menu_icon).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.popup_menu_remove_favourite));
        // After removal the list is expected to have no rows at all.
        assertEquals(0, list(home, R.id.rv_places).getChildCount());
    }

    @Test
    public void homeSetThroughItsRowOutlivesALanguageSwitchAndPlansFromIt() throws Exception {
        HomeActivity home = homeOnTab(2);
        tap(home, R.id.tv_set_home);
        // A null nickname makes saveThroughSearch check that Home offers no nickname field.
        home = saveThroughSearch(home, "sea f", null);
        assertEquals("Sea Face", field(home, R.id.tv_home_locality));
        assertEquals(View.GONE, home.findViewById(R.id.tv_set_home).getVisibility());

        // After the language preference changes and Home is relaunched, the Home label is expected
        // in Hindi while the saved locality stays the same.
        SharedPreferenceManager.getInstance().setLanguagePref(2);
        home = homeOnTab(2);
        assertEquals("घर", field(home, R.id.tv_home));
        assertEquals("Sea Face", field(home, R.id.tv_home_locality));
        tap(home, R.id.ll_home);
        assertEquals(true, onPlanTab(home));
        assertEquals("Sea Face", field(home, R.id.et_origin));

        // removed, the row does nothing, as before Home was set
        home = homeOnTab(2);
        // Removing Home brings back its set-up prompt, and the next tap on the row must not switch
        // to the plan tab.
        tap(home, R.id.iv_remove_home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_set_home).getVisibility());
        tap(home, R.id.ll_home);
        assertEquals(false, onPlanTab(home));
    }

    @Test
    public void journeyBookmarkedInItsDetailsAndABusStopAreListedPlannedFromAndRemoved() throws Exception {
        // Opens the details of a planned journey, so the favourite action applies to that source
        // and destination pair.
        JourneyDetailActivity details = details(journeysFromClockTowerToBoatClub(homeOnTab(0)), null);
        DatabaseHelper database = new DatabaseHelper(details);
        shadowOf(details).clickMenuItem(R.id.action_favorite);
        assertEquals(true, database.isJourneyFavourite("Clock Tower", "Boat Club"));
        // Toggling twice more checks both directions and leaves the journey bookmarked for the
        // list below.
        shadowOf(details).clickMenuItem(R.id.action_favorite);
        assertEquals(0, database.getFavouriteJourneys().size());
        shadowOf(details).clickMenuItem(R.id.action_favorite);

        ContentValues stop = new ContentValues();
        stop.put("NAME", "Observatory_1016");
        stop.put("LOCALITY", "Hillcrest");
        stop.put("LATITUDE", 18.976);
        stop.put("LONGITUDE", 72.886);
        stop.put("TYPE", 3);
        // The stop is written straight into the database with the same type as its TYPE column, so
        // no search is needed to list it.
        database.insertPlace(stop, "Observatory_1016", 3);

        HomeActivity home = homeOnTab(2);
        screenshot(home, "favourites-journey-stop");
        View journey = list(home, R.id.rv_journeys).getChildAt(0);
        assertEquals("Clock Tower", text(journey, R.id.tv_journey_source_point));
        assertEquals("Boat Club", text(journey, R.id.tv_journey_destination_point));
        View busStop = list(home, R.id.rv_bus_stops).getChildAt(0);
        // The stored name has an underscore, and the list is expected to show it with a hyphen.
        assertEquals("Observatory-1016", text(busStop, R.id.tv_place_name));
        assertEquals("Hillcrest", text(busStop, R.id.tv_place_locality));
        // Clicking a journey row fills both the origin and the destination on the plan tab.
        journey.performClick();
        assertEquals(true, onPlanTab(home));
        assertEquals("Clock Tower", field(home, R.id.et_origin));
        assertEquals("Boat Club", field(home, R.id.et_destination));

        home = homeOnTab(2);
        list(home, R.id.rv_journeys).getChildAt(0).findViewById(R.id.iv_jouey_menu).performClick();
        // A single click on each row's menu icon is expected to remove the entry with no popup,
        // leaving both empty-state layouts visible once the looper is idle.
        list(home, R.id.rv_bus_stops).getChildAt(0).findViewById(R.id.iv_place_menu_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_no_journey).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_no_bus_stop).getVisibility());
    }
}
