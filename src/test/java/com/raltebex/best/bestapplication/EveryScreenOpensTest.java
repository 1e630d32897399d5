/*
 * A Robolectric test that opens every activity declared in the manifest and fails with the names
 * of any it never reached. open builds a screen from an intent's component, runs it to RESUMED,
 * waits through settle for the server's replies, and records its controller by class name. tap
 * brings a recorded screen back to the front, taps one of its views and returns the intent that
 * tap started, which is then passed to open. The order of calls matters: a tap needs its screen
 * opened before it, and the latest open of a class replaces the earlier one. settle depends on the
 * request counter that phone hooks into the app's request queue.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.pojo.NearestBus;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetNearbyEntityResponseData;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetReportLostPropResponseData;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetSuggestionResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.NearestEntityResponse;
import com.raltebex.best.bestapplication.ui.busroute.BusRouteActivity;
import com.raltebex.best.bestapplication.ui.busstopdetail.BusStopDetailsActivity;
import com.raltebex.best.bestapplication.ui.cityguide.CityGuideActivity;
import com.raltebex.best.bestapplication.ui.feedbackcomplaints.FeedbackComplaintsActivity;
import com.raltebex.best.bestapplication.ui.helpsupport.HelpSupportActivity;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.howtouse.HowToUseActivity;
import com.raltebex.best.bestapplication.ui.journeylist.JourneyListActivity;
import com.raltebex.best.bestapplication.ui.language.LanguageActivity;
import com.raltebex.best.bestapplication.ui.language.LanguageSettingsActivity;
import com.raltebex.best.bestapplication.ui.myjourneys.MyJourneyDetailsActivity;
import com.raltebex.best.bestapplication.ui.myjourneys.MyJourneysActivity;
import com.raltebex.best.bestapplication.ui.notification.NotificationActivity;
import com.raltebex.best.bestapplication.ui.reportlostproperty.ReportCaseActivity;
import com.raltebex.best.bestapplication.ui.reportlostproperty.ReportLostPropertyActivity;
import com.raltebex.best.bestapplication.ui.settings.SettingsActivity;
import com.raltebex.best.bestapplication.ui.sos.SosActivity;
import com.raltebex.best.bestapplication.ui.sossettings.SosSettingsActivity;
import com.raltebex.best.bestapplication.ui.suggestionlist.SuggestionListActivity;
import com.raltebex.best.bestapplication.ui.trackbus.TrackBusActivity;
import com.raltebex.best.bestapplication.ui.tracklostpropery.LostPropertyTicketsActivity;
import com.raltebex.best.bestapplication.ui.userprofile.UserProfileActivity;
import com.raltebex.best.bestapplication.utils.AppConstants.SuggestionConstants.INVOKE_TYPE;
import com.raltebex.best.bestapplication.utils.AppConstants.SuggestionConstants.SEARCH_TYPE;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every activity of the manifest opens, with the server running, from the intent the app itself
 * sends to it: built as its caller builds it (object extras from the server's answers), or taken
 * from a tap on the screen that starts it. Each reaches RESUMED with its layout shown, after the
 * server's answers to it have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class EveryScreenOpensTest extends AppTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keyed by class name, the form the manifest's ActivityInfo.name takes, so the final check can
     * subtract the keys; a class opened twice keeps only the later controller.
     */
    private final Map<String, ActivityController<? extends Activity>> opened = new HashMap<>();
    /**
     * Requests queued minus requests finished; zero means no reply is outstanding.
     */
    private final AtomicInteger inFlight = new AtomicInteger();

    @Before
    public void phone() {
        // Grants fine location and enables GPS with a known last fix, so screens that ask for the
        // user's position get one.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The same point the nearby query below uses.
        here.setLatitude(18.9752);
        here.setLongitude(72.8531);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The queue is reached by reflection from VolleyInvokeWebService; every request the app
        // sends through it is counted.
        RequestQueue queue = ReflectionHelpers.callStaticMethod(VolleyInvokeWebService.class, "getRequestQueue");
        // Adds 1 on REQUEST_QUEUED, subtracts 1 on REQUEST_FINISHED and ignores other events. Two
        // requests queued and one finished leave 1, so settle keeps waiting.
        queue.addRequestEventListener((request, event) -> inFlight.addAndGet(
                event == RequestQueue.RequestEvent.REQUEST_QUEUED ? 1 : event == RequestQueue.RequestEvent.REQUEST_FINISHED ? -1 : 0));
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        // The server's nearby answer supplies the bus for the trip and the first stop for the
        // stop-details screen.
        NearestEntityResponse nearby = answer("getnearbyentity", "{currentUserLat:18.9752,currentUserLon:72.8531}",
                GetNearbyEntityResponseData.class).getResponseData();
        NearestBus bus = nearby.getNearestBusesList().get(0);
        // Explore's "track this bus": the bus's trip from its first to its last stop.
        TrackBus trip = new TrackBus();
        // The trip is filled as the explore screen fills it: the bus's first and last stops, with
        // empty strings for display name, bus type and route id.
        trip.setSource(bus.getOriginStopName());
        trip.setDestination(bus.getDestinationStopName());
        trip.setRouteName(bus.getRouteName());
        trip.setRouteDisplayName("");
        trip.setBusType("");
        trip.setBusNo(bus.getBusNo());
        trip.setRouteId("");

        // The launcher intent opens the app's entry screen first.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Started with no extras: by the splash, the drawer, Settings, SOS, the lost-property list.
        for (Class<?> plain : new Class<?>[]{HowToUseActivity.class, LanguageActivity.class, HomeActivity.class,
                SettingsActivity.class, LanguageSettingsActivity.class, SosSettingsActivity.class, SosActivity.class,
                UserProfileActivity.class, NotificationActivity.class, FeedbackComplaintsActivity.class,
                LostPropertyTicketsActivity.class, ReportLostPropertyActivity.class, HelpSupportActivity.class,
                CityGuideActivity.class}) {
            // Each of these is opened by class alone, with no extras.
            open(new Intent(app, plain));
        }
        // The help screen is opened twice more, on the FAQ and contact pages, through from_screen.
        open(new Intent(app, HelpSupportActivity.class).putExtra("from_screen", "FAQ"));
        open(new Intent(app, HelpSupportActivity.class).putExtra("from_screen", "Contact us"));
        // 0 as the second id taps the first row itself; the intent it starts opens that place's
        // details.
        open(tap(CityGuideActivity.class, R.id.rv_tourist_places, 0));
        open(new Intent(app, SuggestionListActivity.class).putExtra("invoke_by_type", INVOKE_TYPE.SEARCH)
                .putExtra("search_by_type", SEARCH_TYPE.DESTINATION).putExtra("suggestion_text", "Central"));
        // The favourite variant is opened last, so it is the SuggestionListActivity the next tap
        // uses.
        open(new Intent(app, SuggestionListActivity.class).putExtra("invoke_by_type", INVOKE_TYPE.FAVOURITE)
                .putExtra("SET_TYPE", app.getString(R.string.home)).putExtra("search_by_type", SEARCH_TYPE.DESTINATION));
        open(tap(SuggestionListActivity.class, R.id.layoutCurrent));
        // Origin and destination are the server's first suggestions for each text.
        open(new Intent(app, JourneyListActivity.class).putExtra("origin", place("Harbour Gate"))
                .putExtra("detination", place("Sea Face")));
        // Taps the first journey option's card.
        open(tap(JourneyListActivity.class, R.id.rv_journey_options, R.id.cardView));
        open(new Intent(app, BusStopDetailsActivity.class).putExtra("bus_stop_details", nearby.getBusStopDetailList().get(0)));
        open(tap(BusStopDetailsActivity.class, R.id.rv_route_list_item_route_list, R.id.item_route_list_layout));
        // Both taps go back to the stop-details screen recorded above.
        open(tap(BusStopDetailsActivity.class, R.id.layout_plan_from_here_item_route_list));
        open(new Intent(app, TrackBusActivity.class).putExtra("TRACK_BUS", trip).putExtra("INVOKED_BY_PARAM", "INVOKED_BY_EXPLORE"));
        // The expand tap starts a service, not a screen, so tap must return null.
        assertEquals(null, tap(TrackBusActivity.class, R.id.layoutExpandMore)); // tracks it: My journeys lists it
        open(new Intent(app, MyJourneysActivity.class));
        open(tap(MyJourneysActivity.class, R.id.rv_journey_list, R.id.tv_rate_now));
        // The rate tap inside the first row opened one screen; tapping the row itself opens the
        // journey details.
        open(tap(MyJourneysActivity.class, R.id.rv_journey_list, 0));
        // Each of these taps brings the details screen back to the front before it is tapped
        // again.
        open(tap(MyJourneyDetailsActivity.class, R.id.tv_maintenance_request));
        open(tap(MyJourneyDetailsActivity.class, R.id.tv_suggestions));
        open(tap(MyJourneyDetailsActivity.class, R.id.tv_report_lost));
        // The case number is the server's reply to a saved lost-property report.
        open(new Intent(app, ReportCaseActivity.class).putExtra("case_no", answer("savereportlostpropertydata",
                "{fullName:'Asha Rao',mobileNo:'9820012345',lostItemName:'Umbrella',lostPropertyDate:'20240105093000',"
                        + "categoryId:'1'}", GetReportLostPropResponseData.class).getResponseData()));

        // A TreeSet keeps the manifest names sorted, so a failure lists them in order.
        TreeSet<String> notOpened = new TreeSet<>();
        for (ActivityInfo activity : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            notOpened.add(activity.name);
        }
        // Whatever is left was declared but never opened.
        notOpened.removeAll(opened.keySet());
        // Comparing against "[]" puts the missing names in the failure message.
        assertEquals("[]", notOpened.toString());
    }

    /** Starts the screen the intent names, waits for the server's answers, checks it is up and shown. */
    private void open(Intent intent) throws Exception {
        // A tap that started nothing gives null and stops the test here.
        assertNotNull("no screen was started", intent);
        // The class is loaded from the intent's component name and built with the intent; setup
        // runs it through create, start and resume and makes it visible.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(
                intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // Waits for the screen's replies before checking it.
        settle();
        Activity activity = screen.get();
        String name = activity.getClass().getName();
        // The cast requires every screen to be an AppCompatActivity; any other class throws here.
        assertEquals(name, Lifecycle.State.RESUMED, ((AppCompatActivity) activity).getLifecycle().getCurrentState());
        // The first child of the content frame is the screen's own layout; it must be shown and
        // have a size, so a layout that was never measured fails.
        View main = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(name + " shows no layout", main.isShown() && main.getWidth() > 0 && main.getHeight() > 0);
        opened.put(name, screen);
    }

    /**
     * Taps a view of an opened screen (in the first row when the first id names a list; 0: the row
     * itself), back on that screen, and returns the intent of the screen the tap started, or null.
     */
    private Intent tap(Class<?> screen, int... ids) throws Exception {
        // Pausing and resuming brings the recorded screen back to RESUMED after other screens were
        // opened. A class never opened gives null and throws.
        Activity activity = opened.get(screen.getName()).pause().resume().get();
        settle();
        View view = activity.findViewById(ids[0]);
        // A list id sends the tap into the first row; ids must then hold a second entry, 0 for the
        // row itself or the id of a view inside it.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // Lists fill after replies arrive, so this waits for row 0 to be bound.
            AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
            view = list.findViewHolderForAdapterPosition(0).itemView;
            view = ids[1] == 0 ? view : view.findViewById(ids[1]);
        }
        // Cleared so that nextStarted returns what this tap started, not intents left over from
        // opening.
        shadowOf(activity).clearNextStartedActivities();
        view.performClick();
        settle();
        // Null when the tap started no activity.
        return AppTestSupport.nextStarted(activity);
    }

    /** Runs the main looper until every request the app sent has been answered and handled. */
    private void settle() throws Exception {
        // Idling first lets queued work send its requests before the wait; checking the counter
        // first could read zero while requests were still unsent.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.waitUntil(() -> inFlight.get() == 0);
    }

    private Suggestion place(String text) throws Exception {
        // The text goes in double quotes inside the request JSON; the method returns the server's
        // first suggestion and throws if there is none.
        return answer("getsuggestions", "{text:\"" + text + "\"}", GetSuggestionResponseData.class)
                .getResponseData().getLocationSuggestions().get(0);
    }
}
