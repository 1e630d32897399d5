/*
 * Robolectric tests for the data rules behind the app's handlers and screens: capped,
 * de-duplicated stored lists and their reset, a database upgrade that keeps old contacts, replies
 * that lack data, parcelling, restarting bus tracking, the language switch and the offline retry.
 * The handlers report through one shared callback, which files each result under its request code
 * in reported and each failure code in failed. A test calls a handler and then reads that map or
 * list. Several tests launch a screen first only because the handlers open the database from it.
 * Replies from TransitServer are fetched with answer, and the server's clock is pinned where the
 * result depends on the time.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.answer;
import static com.raltebex.best.bestapplication.AppTestSupport.launch;
import static com.raltebex.best.bestapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.handlers.BusStopDetailHandler;
import com.raltebex.best.bestapplication.data.handlers.FavouriteHandler;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.JourneyDetailHandler;
import com.raltebex.best.bestapplication.data.handlers.JourneyListHandler;
import com.raltebex.best.bestapplication.data.handlers.PlanJourneyHandler;
import com.raltebex.best.bestapplication.data.handlers.SuggestionListHandler;
import com.raltebex.best.bestapplication.data.pojo.BusRoute;
import com.raltebex.best.bestapplication.data.pojo.Journey;
import com.raltebex.best.bestapplication.data.pojo.NearestBus;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.data.pojo.RouteOnBusStop;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.pojo.TrustedContact;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetEtaByBusStopResponseData;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetNearbyEntityResponseData;
import com.raltebex.best.bestapplication.ui.cityguide.CityGuideActivity;
import com.raltebex.best.bestapplication.ui.cityguide.CityGuideDetailsActivity;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.language.LanguageActivity;
import com.raltebex.best.bestapplication.ui.settings.SettingsActivity;
import com.raltebex.best.bestapplication.ui.trackbus.TrackBusActivity;
import com.raltebex.best.bestapplication.utils.TrackBusService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.TransitServer;
import java.util.Map;
import java.util.TreeSet;

/**
 * The rules the data classes carry that jobs rest on, through the handlers and screens the app
 * uses: the stored lists' caps, de-duplication, order and reset; preferences written by one job and
 * read by another; the language switch; the offline check.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest extends AppTestSupport {

    /**
     * The application context, used to build intents, open the database and reach system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** What the handlers reported, by request code, and the codes they reported as failed. */
    private final Map<Integer, Object> reported = new HashMap<>();
    /**
     * Kept in call order and with repeats, so a test can check which handlers failed and in what
     * order.
     */
    private final List<Integer> failed = new ArrayList<>();
    /**
     * onStart is ignored because only outcomes matter. A later success for the same code replaces
     * the earlier one, so stored always reads the latest fetch.
     */
    private final HandlerCallback callback = new HandlerCallback() {
        public void onStart() {
        }

        public void onSuccess(Object pojo, Integer requestCode) {
            reported.put(requestCode, pojo);
        }

        public void onError(Object error, Integer requestCode) {
            failed.add(requestCode);
        }
    };

    @Test
    public void storedListsKeepTheNewestFiveOnceEachUntilReset() throws Exception {
        // Settings is also kept so its reset can be tapped after the inserts.
        SettingsActivity settings = launch(new Intent(app, SettingsActivity.class)); // handlers open the db from it
        PlanJourneyHandler recentJourneys = new PlanJourneyHandler();
        JourneyDetailHandler favouriteJourney = new JourneyDetailHandler();
        SuggestionListHandler recentPlaces = new SuggestionListHandler();
        FavouriteHandler favourites = new FavouriteHandler();
        BusStopDetailHandler favouriteStop = new BusStopDetailHandler();
        // Each callback is set before any call that reports through it.
        recentJourneys.setHandlerCallBack(callback);
        favouriteJourney.setHandlerCallBack(callback);
        recentPlaces.setHandlerCallBack(callback);
        favourites.setHandlerCallBack(callback);
        favouriteStop.setHandlerCallBack(callback);
        // Six of each, a second apart (the rows' timestamps have whole seconds), then the 3rd again.
        for (int i = 1; i <= 7; i++) {
            // Sleeps until 5 ms past the next whole second: at 12.300 s it sleeps 705 ms and wakes
            // at 13.005 s. Each round gets its own second, so a newer row never ties with an older
            // one on timestamp.
            Thread.sleep(1005 - System.currentTimeMillis() % 1000);
            // Rounds 1 to 6 write the names 1 to 6; round 7 writes 3 again, which must move to the
            // front and not be stored twice.
            String n = String.valueOf(i == 7 ? 3 : i);
            recentJourneys.insertSaveJourney(new Journey(18.94, 72.835, 18.995, 72.837, "From " + n, "To " + n));
            favouriteJourney.saveJourney(new Journey(18.94, 72.835, 18.995, 72.837, "From " + n, "To " + n));
            recentPlaces.insertRecentPlace(new Suggestion("Place " + n, "Locality", "Old Town", "18.96", "72.84"));
            favourites.savePlaces(new Place("Place " + n, 18.96, 72.84));
            favouriteStop.saveBusStop(new Place("Stop " + n, "Central", 18.975, 72.853));
        }

        // Inserts 1 to 6 plus 3 again give, newest first, 3 6 5 4 2; 1, the oldest, falls outside
        // the cap of five.
        String newestFirst = "3 6 5 4 2";
        // Favourite journeys hold the same five numbers, but stored sorts them, hence 2 3 4 5 6.
        assertEquals(List.of(newestFirst, "2 3 4 5 6", newestFirst, newestFirst, newestFirst),
                stored(recentJourneys, favourites, recentPlaces));

        // Reset, then the dialog's confirmation; every list must be empty afterwards.
        settings.findViewById(R.id.settings_reset_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_button).performClick();
        // An empty list joins to an empty string.
        assertEquals(List.of("", "", "", "", ""), stored(recentJourneys, favourites, recentPlaces));
    }

    /**
     * The numbers of the rows each list holds as the screens get it: recent journeys, favourite
     * journeys (which have no order), recent places, favourite places, favourite stops.
     */
    private List<String> stored(PlanJourneyHandler recentJourneys, FavouriteHandler favourites,
                                SuggestionListHandler recentPlaces) {
        // The map is read straight after these calls, so the test relies on each fetch reporting
        // before it returns.
        recentJourneys.fetchRecentJourney();
        favourites.getFavouriteJourneys();
        recentPlaces.fetchRecentPlaces();
        favourites.getFavouritePlaces();
        favourites.getFavouriteBusStops();
        List<String> lists = new ArrayList<>();
        // The codes are read in the order the list above promises. Code 2 goes through a TreeSet
        // because its rows come in no set order; the set also sorts them and drops repeats.
        for (int code : new int[]{106, 2, 109, 1, 3}) {
            List<String> numbers = new ArrayList<>();
            // A code that was never reported gives null, and the loop then throws.
            for (Object row : (List<?>) reported.get(code)) {
                // Journey rows give their source, "From n"; the others give their place name,
                // "Place n" or "Stop n". The number is whatever follows the first space.
                String name = row instanceof Journey ? ((Journey) row).getSource() : ((Place) row).getPlaceName();
                numbers.add(name.substring(name.indexOf(' ') + 1));
            }
            lists.add(String.join(" ", code == 2 ? new TreeSet<>(numbers) : numbers));
        }
        return lists;
    }

    @Test
    public void contactsSavedBeforeTheTextColumnStayAndNewNumbersKeepTheirLeadingZero() throws Exception {
        // Builds the version-1 database with CONTACT_NUMBER declared as "string". In SQLite that
        // type gets NUMERIC affinity, so digits stored there become an integer and lose any
        // leading zero.
        SQLiteDatabase first = app.openOrCreateDatabase("BestAppDatabase", 0, null); // as the app's first version left it
        first.execSQL("CREATE TABLE SOS_CONTACTS(CONTACT_NAME string, CONTACT_NUMBER string, CONTACT_TYPE string);");
        first.execSQL("INSERT INTO SOS_CONTACTS VALUES('Asha', '9876543210', 'u');");
        // Version 1 makes DatabaseHelper treat this as an older database and upgrade it when it
        // next opens it.
        first.setVersion(1);
        first.close();
        ContentValues landline = new ContentValues();
        landline.put("CONTACT_NAME", "Home");
        landline.put("CONTACT_NUMBER", "02226543210");
        landline.put("CONTACT_TYPE", "u");
        // The insert opens the helper, so the upgrade runs first; the landline keeps its leading
        // zero only if the upgraded column stores text.
        new DatabaseHelper(app).insertSosUserContact(landline, "02226543210");
        List<String> numbers = new ArrayList<>();
        for (TrustedContact contact : new DatabaseHelper(app).getSosContacts("u")) {
            numbers.add(contact.getContactNo());
        }
        // The old row must survive the upgrade and still come first.
        assertEquals(List.of("9876543210", "02226543210"), numbers);
    }

    @Test
    public void aReplyWithoutItsDataEndsInAnError() throws Exception {
        launch(new Intent(app, SettingsActivity.class)); // handlers open the db from it
        JourneyDetailHandler busNo = new JourneyDetailHandler();
        JourneyListHandler routes = new JourneyListHandler();
        busNo.setHandlerCallBack(callback);
        routes.setHandlerCallBack(callback);
        // org.json accepts unquoted keys and single quotes; the reply carries a success status but
        // no responseData.
        JSONObject noData = new JSONObject("{responseStatus:{statusCode:0,message:'Success'}}");
        // Each handler must call onError with the request code it was given, here 500 and then 0,
        // in call order.
        busNo.onJsonResponse(noData, 500);
        routes.onJsonResponse(noData, 0);
        assertEquals(List.of(500, 0), failed);
    }

    @Test
    public void aHopAndAStopsRoutesReachAnotherScreenWhole() throws Exception {
        // A hop whose distance the server left out, and the first route leaving Harbour Gate.
        BusRoute hop = new Gson().fromJson("{viaRouteName:'11UP',hopSourceStoppageLat:18.94}", BusRoute.class);
        // The first route in the server's ETA list for stop 1001.
        RouteOnBusStop route = answer("getetabybusstops", "{stoppageId:'1001'}", GetEtaByBusStopResponseData.class)
                .getResponseData().getStoppagerouteList().get(0);
        Bundle sent = new Bundle();
        // Both objects go into a Bundle, which is written to a Parcel and read back, as when the
        // objects travel to another screen as intent extras.
        sent.putParcelable("hop", hop);
        sent.putParcelable("route", route);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // The read must start from the front; without this reset it would start at the end of what
        // was written.
        parcel.setDataPosition(0);
        // The test's class loader lets the bundle find the app's Parcelable classes while
        // unparcelling.
        Bundle got = parcel.readBundle(getClass().getClassLoader());
        BusRoute hopGot = got.getParcelable("hop");
        RouteOnBusStop routeGot = got.getParcelable("route");
        // The missing distance must come back as null, not zero, and the latitude must come back
        // exactly.
        assertEquals(null, hopGot.getDistance());
        assertEquals(18.94, hopGot.getHopSourceStoppageLat(), 0);
        assertEquals(route.getSourceName(), routeGot.getSourceName());
        // The nested vehicle list must survive the trip too.
        assertEquals(route.getVehicleDetailsList().get(0).getRegNo(), routeGot.getVehicleDetailsList().get(0).getRegNo());
    }

    @Test
    public void aTrackedBusIsPickedUpAgainWhenTheAppStartsAfresh() throws Exception {
        // Pins the server's clock to the time the explore tests use.
        TransitServer.clock = () -> ExploreAndStopsTest.SERVER_TIME; // where the buses are depends on the time
        NearestBus bus = null;
        for (NearestBus near : answer("getnearbyentity", "{currentUserLat:'18.9752',currentUserLon:'72.8531'}",
                GetNearbyEntityResponseData.class).getResponseData().getNearestBusesList()) {
            // Keeps the first bus whose location starts with "Near": once bus is set the condition
            // is false, so bus stays unchanged. If no bus matches, bus stays null and the lines
            // below throw.
            bus = bus == null && near.getBusLocation().startsWith("Near") ? near : bus;
        }
        TrackBus trip = new TrackBus();
        trip.setBusNo(bus.getBusNo());
        trip.setRouteName(bus.getRouteName());
        TrackBusActivity tracking = launch(new Intent(app, TrackBusActivity.class)
                .putExtra("TRACK_BUS", trip).putExtra("INVOKED_BY_PARAM", "INVOKED_BY_EXPLORE"));
        RecyclerView stops = tracking.findViewById(R.id.rvTrackedBus);
        // The list fills only after the server has answered for the trip.
        waitUntil(() -> stops.getAdapter() != null && stops.getAdapter().getItemCount() > 0);
        // Expanding the tracked trip starts the tracking service.
        tracking.findViewById(R.id.layoutExpandMore).performClick();
        assertEquals(TrackBusService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Only the running flag is cleared; whatever the app stored about the tracked trip
        // remains.
        ApplicationClass.getInstance().setTrackingServiceRunning(false); // the app and its service were closed
        // A fresh Home must find that trip, start the service again and set the flag back.
        launch(new Intent(app, HomeActivity.class));
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(TrackBusService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(ApplicationClass.getInstance().isTrackingServiceRunning());
        // Puts the live clock back for tests that run after this one.
        TransitServer.clock = System::currentTimeMillis;
    }

    @Test
    public void choosingMarathiShowsTheScreensInMarathi() throws Exception {
        LanguageActivity language = launch(new Intent(app, LanguageActivity.class));
        // The idle runs the posted work, so the choice is applied and Home is started before the
        // test reads it.
        language.findViewById(R.id.textViewMarathi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = launch(AppTestSupport.nextStarted(language));

        TabLayout tabs = home.findViewById(R.id.tabs);
        // The second tab's custom title must read in Marathi, so the choice reached a screen
        // started after it.
        assertEquals("शोधा", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void offlineTheScreenOffersRetryWhichLoadsOnceOnline() throws Exception {
        // Connectivity is faked through the shadow of the wifi NetworkInfo.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Offline before launch, so the guide meets no network while loading and shows the dialog.
        shadowOf(wifi).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        CityGuideActivity guide = launch(new Intent(app, CityGuideActivity.class));
        retryOnline(wifi, guide);
        RecyclerView places = guide.findViewById(R.id.rv_tourist_places);
        // Row 0 is bound only after the places arrive, which shows that the retry loaded them.
        waitUntil(() -> places.findViewHolderForAdapterPosition(0) != null);

        // Offline again, so tapping a place shows the dialog a second time.
        shadowOf(wifi).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        retryOnline(wifi, guide);
        // Once the phone is back online, Retry must start the details screen.
        waitUntil(() -> shadowOf(guide).peekNextStartedActivity() != null);
        assertEquals(CityGuideDetailsActivity.class.getName(),
                AppTestSupport.nextStarted(guide).getComponent().getClassName());
    }

    /** The screen shows the no-network dialog; the phone is back online and the user taps Retry. */
    private static void retryOnline(NetworkInfo wifi, CityGuideActivity guide) {
        // The latest dialog must be the no-network one; its text is checked before it is used. The
        // connection comes back before Retry is tapped, so the retried action finds the network.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(guide.getString(R.string.msg_internet_unavailable),
                ((TextView) dialog.findViewById(R.id.tv)).getText().toString());
        shadowOf(wifi).setConnectionStatus(NetworkInfo.State.CONNECTED);
        dialog.findViewById(R.id.tv_ok_button).performClick();
    }
}
