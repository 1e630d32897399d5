/*
 * Drives the app's bus-tracking screens end to end under Robolectric against a transit test server
 * whose buses move only as the main looper's paused clock is moved on. Most tests reach
 * TrackBusActivity through home(), which grants location and seeds a GPS fix before opening Home,
 * then go on through fromExplore() or the journey-details screens. Tracking starts from the
 * screen's expand control. The service start the app records is then run by hand with runService.
 * serviceTick moves time forward and waits for one more eta_updates broadcast, so each step sees
 * the service's next answer. State is shared through SharedPreferenceManager, the trip database
 * and the shadow application's recorded broadcasts, service starts, dialogs and toasts.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.launch;
import static com.raltebex.best.bestapplication.AppTestSupport.screenshot;
import static com.raltebex.best.bestapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.journeylist.JourneyListActivity;
import com.raltebex.best.bestapplication.ui.rating.RatingActivity;
import com.raltebex.best.bestapplication.ui.trackbus.TrackBusActivity;
import com.raltebex.best.bestapplication.utils.TrackBusService;
import com.raltebex.best.bestapplication.utils.receiver.AlarmReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import stubserver.TransitServer;

/**
 * Live bus tracking, arrival reminders and their resumption when Home starts (jobs 11-13). The buses
 * run by the phone's paused clock from Monday 09:00: bus SN01A1101 is then on line 11UP past its
 * first three stops (Harbour Gate, Fisherman's Wharf, Customs House), next at Clock Tower, and
 * reaches the line's end (Sea Face) at about 09:17.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrackingTest extends AppTestSupport {

    /**
     * Registration number of the bus that most scenarios follow; the line's following bus,
     * SN01A1103, appears only where a test names it.
     */
    static final String BUS = "SN01A1101";
    static final String LINE = "11UP";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by the getMapAsync callback in openTracking and null until that callback runs, which the
     * idle call that follows it allows.
     */
    private GoogleMap map;

    @Before
    public void phone() {
        // Every test starts with buses at 09:00, so the stop positions asserted below hold; a test
        // that needs another time calls busesRunFromMonday again.
        busesRunFromMonday(9, 0);
    }

    /** The server's buses run by the phone's paused clock from a Monday time, so idleFor moves them. */
    static void busesRunFromMonday(int hour, int minute) {
        // Anchors the server at the given time on a fixed Monday in the JVM's default zone, as
        // epoch milliseconds.
        long start = LocalDateTime.of(2025, 3, 3, hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Looper uptime grows only when a test idles the looper for a time, so buses stand still
        // until then; for example, after idleFor(60 s) the server sees start plus 60 000 ms more
        // than before.
        TransitServer.clock = () -> start + SystemClock.uptimeMillis();
    }

    /** The user is in the city centre with GPS on, and the app is on Home (Explore), as when a trip is tracked. */
    static HomeActivity home() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application, so the app's location permission checks pass without
        // a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // No location updates are simulated here, so this last-known fix, stamped with the current
        // wall time, is the only position the app can read.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.9745);
        fix.setLongitude(72.852);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return launch(new Intent(app, HomeActivity.class));
    }

    /** What Explore's upcoming-stops arrow sends (ExploreFragment.navigatetoTrackbus). */
    static Intent fromExplore() {
        // Only the fields Explore fills are set; routeId is an empty string rather than null.
        TrackBus bus = new TrackBus();
        bus.setSource("Harbour Gate");
        bus.setDestination("Sea Face");
        bus.setRouteName(LINE);
        bus.setRouteDisplayName("11");
        bus.setBusType("Ordinary");
        bus.setBusNo(BUS);
        bus.setRouteId("");
        return new Intent(RuntimeEnvironment.getApplication(), TrackBusActivity.class)
                .putExtra("TRACK_BUS", bus).putExtra("INVOKED_BY_PARAM", "INVOKED_BY_EXPLORE");
    }

    private TrackBusActivity openTracking() throws Exception {
        // Home runs first so location and app state exist before the tracking screen starts, as
        // they do on a real phone.
        home();
        TrackBusActivity screen = launch(fromExplore());
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_map)).getMapAsync(m -> map = m);
        // Runs the posted map callback so map is assigned before any test reads polylines or
        // markers.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView stops = screen.findViewById(R.id.rvTrackedBus);
        // The stop list gets its adapter only after the route answer arrives asynchronously, so
        // this is the point where the screen is ready.
        waitUntil(() -> stops.getAdapter() != null);
        return screen;
    }

    /** A list's row, laid out (lists in sliding panels and dialogs lay out only their first rows). */
    static View row(RecyclerView list, int position) {
        // Laying the list out at a fixed 1080 x 4000 px makes it bind rows far below its normal
        // height, so findViewHolderForAdapterPosition returns a holder for positions such as 7
        // instead of null. Rows beyond 4000 px would still be unbound and throw here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int etaUpdates() {
        int n = 0;
        // The shadow keeps every broadcast sent since the test began, so this count only grows;
        // serviceTick relies on that by comparing against a count taken before.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            n += "eta_updates".equals(i.getAction()) ? 1 : 0;
        }
        return n;
    }

    private boolean broadcast(String responseType) {
        // Matches any broadcast recorded so far, so a response type from an earlier tick also
        // counts.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (responseType.equals(i.getStringExtra("service_response_type"))) {
                return true;
            }
        }
        return false;
    }

    /** Runs the phone's clock on by the given seconds, then waits for the service's answer. */
    private void serviceTick(int seconds) throws Exception {
        // Taking the count before idling keeps an old broadcast from ending the wait; the wait
        // ends only when the server's reply has produced one more.
        int before = etaUpdates();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        waitUntil(() -> etaUpdates() > before);
    }

    /** Starts the service the way Android does for the intent the app sent. */
    private TrackBusService runService(Intent started) {
        // Fails at once if the app started another component instead of the tracking service.
        assertEquals(TrackBusService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services by itself; create() and startCommand(0, 1) run
        // onCreate and onStartCommand with the app's own intent and extras.
        return Robolectric.buildService(TrackBusService.class, started).create().startCommand(0, 1).get();
    }

    private TrackBusService startTracking(TrackBusActivity screen) {
        // On this screen, tracking is started from layoutExpandMore; the idle lets its click
        // handler record the service start.
        screen.findViewById(R.id.layoutExpandMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the oldest recorded start, so the tracking service must be the first service
        // started since the queue was last drained.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("get_eta", started.getStringExtra("eta_Service_type"));
        return runService(started);
    }

    @Test
    public void trackABusLiveFromExplore() throws Exception {
        TrackBusActivity screen = openTracking();
        screenshot(screen, "track-bus");
        RecyclerView list = screen.findViewById(R.id.rvTrackedBus);
        // Nine stops from Harbour Gate to Sea Face.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Harbour Gate", ((TextView) screen.findViewById(R.id.tvBusOrigin)).getText().toString());
        assertEquals("Sea Face", ((TextView) screen.findViewById(R.id.tvBusDestination)).getText().toString());
        // At 09:00 the bus has passed rows 0 to 2, so row 2 (Customs House) is the last stop
        // passed and row 3 is the next. Row 7 is a later stop with a minute ETA.
        View passed = row(list, 2), next = row(list, 3), later = row(list, 7);
        assertEquals(0.3f, passed.findViewById(R.id.tvBusStopName).getAlpha(), 0.01);
        assertEquals(View.GONE, passed.findViewById(R.id.tvEta).getVisibility());
        assertEquals(View.VISIBLE, next.findViewById(R.id.ivBus).getVisibility());
        assertEquals("Clock Tower", ((TextView) next.findViewById(R.id.tvBusStopName)).getText().toString());
        // Any whole-minute count is accepted, since the exact ETA comes from the server's
        // schedule.
        assertTrue(((TextView) later.findViewById(R.id.tvEta)).getText().toString().matches("\\d+ minutes"));
        // Eight lines, one fewer than the nine stops.
        assertEquals(8, map.getPolylines().size());
        boolean busShown = false;
        // The bus marker is found by its title, because the map can hold other markers too.
        for (Marker m : map.getMarkers()) {
            busShown |= ("Bus no. " + BUS).equals(m.getTitle());
        }
        assertTrue(busShown);

        // Starting tracking stores the trip in the database and the tracked bus in preferences.
        // The trip's source stop id is 1001, Harbour Gate.
        TrackBusService service = startTracking(screen);
        List<TrackBus> trips = new DatabaseHelper(app).getTrackBuses();
        assertEquals(1, trips.size());
        assertEquals("Harbour Gate", trips.get(0).getSource());
        assertEquals("Sea Face", trips.get(0).getDestination());
        assertEquals("30", trips.get(0).getFare());
        assertEquals("0", trips.get(0).getRating());
        assertEquals(BUS, SharedPreferenceManager.getInstance().getTrackedBusBusRegNo());
        assertEquals("1001", SharedPreferenceManager.getInstance().getTrackedBusSourceId());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvSos).getVisibility());
        // The service runs in the foreground; its notification is titled Bus Tracking.
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertEquals("Bus Tracking", shadowOf(foreground).getContentTitle().toString());
        // Two seconds is enough because serviceTick waits for the reply itself rather than relying
        // on the duration.
        serviceTick(2);
        assertTrue(broadcast("eta_success"));

        // The user leaves the screen and comes back; the route is fetched again every 45 s while it is shown.
        leaveAndComeBack(screen);
        // Clearing the map first proves that the eight polylines awaited next come from the 45 s
        // refresh and not from the first load.
        map.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        waitUntil(() -> map.getPolylines().size() == 8);

        // Back while tracking asks for confirmation; in this dialog, tv_retry_button is the button
        // that confirms stopping.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.tracking_warning), ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.tv_retry_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping shows up as a recorded stopService for TrackBusService.
        assertEquals(TrackBusService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(SharedPreferenceManager.getInstance().getBusTrackingStatus());
        assertEquals(screen.getString(R.string.tracking_stopped), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reachingTheLastStopEndsTrackingAndOpensRating() throws Exception {
        // Starting at 09:12 puts the bus about five minutes from Sea Face, so the finish comes
        // well within the ten one-minute ticks below.
        busesRunFromMonday(9, 12);
        TrackBusActivity screen = openTracking();
        startTracking(screen);
        // Stops ticking as soon as track_finish has been broadcast. The cap of ten ticks ends the
        // loop if it never comes, and the assertions then fail.
        for (int minute = 0; minute < 10 && !broadcast("track_finish"); minute++) {
            serviceTick(60);
        }
        // Lets the screen handle the finish broadcast before its toast and finishing state are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.tracking_finished), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertFalse(SharedPreferenceManager.getInstance().getBusTrackingStatus());
        // Finishing opens the rating screen with the tracked bus passed in track_bus_model.
        Intent rating = shadowOf(screen).getNextStartedActivity();
        assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals(BUS, ((TrackBus) rating.getParcelableExtra("track_bus_model")).getBusNo());
    }

    /** A reminder as BaseActivity stores it: bus SN01A1101 at a stop of the trip from source to destination. */
    static void savedReminder(String stop, String source, String destination) {
        // Writes the preference keys that a saved reminder uses. stop is a stoppage id, source and
        // destination are stop ids, and the lead time is 5 minutes before arrival.
        SharedPreferenceManager prefs = SharedPreferenceManager.getInstance();
        prefs.setAlarmStatus(true);
        prefs.setAlarmStop("Customs House");
        prefs.setAlarmBusRegNo(BUS);
        prefs.setAlarmBusRouteName(LINE);
        prefs.setAlarmStoppageId(stop);
        prefs.setAlarmTime(5);
        prefs.setAlarmBusSourceId(source);
        prefs.setAlarmBusDestinationId(destination);
    }

    @Test
    public void threeAnswersWithoutEtaCloseTheScreen() throws Exception {
        TrackBusActivity screen = openTracking();
        // A reminder for a trip the bus has already done (its stops Harbour Gate to Customs House).
        savedReminder("1002", "1001", "1003");
        // The reminder service is started directly with set_alarm, not through a screen action.
        TrackBusService service = runService(new Intent(screen, TrackBusService.class).putExtra("eta_Service_type", "set_alarm"));
        // The first reply comes within a second and later polls come every 45 s, so three ticks
        // give three answers without an ETA. The screen may close only after the third.
        serviceTick(1);
        serviceTick(45);
        assertFalse(screen.isFinishing());
        serviceTick(45);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.no_eta_available), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertFalse(SharedPreferenceManager.getInstance().getAlarmStatus());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theTrackedBusDoesNotRingAReminderSetForAnotherBus() throws Exception {
        TrackBusActivity screen = openTracking();
        // Coconut Lane, for the line's next bus; the tracked bus passes it first.
        savedReminder("1010", "1001", "1011");
        // Replaces the reminder's bus set by savedReminder, so the reminder names the following
        // bus and not the tracked one.
        SharedPreferenceManager.getInstance().setAlarmBusRegNo("SN01A1103");
        startTracking(screen);
        // The ticks carry the tracked bus past Coconut Lane. No alarm is scheduled and the
        // reminder stays on for SN01A1103.
        for (int minute = 0; minute < 15 && !broadcast("track_finish"); minute++) {
            serviceTick(60);
        }
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        assertTrue(SharedPreferenceManager.getInstance().getAlarmStatus());
    }

    @Test
    public void reminderFromAStopRowRingsWhenTheBusIsFiveMinutesAway() throws Exception {
        TrackBusActivity screen = openTracking();
        // Row 7 is Coconut Lane, stop id 1010, which is still ahead of the bus at 09:00.
        View coconutLane = row(screen.findViewById(R.id.rvTrackedBus), 7);
        assertEquals(View.VISIBLE, coconutLane.findViewById(R.id.ivAlertBusStop).getVisibility());
        coconutLane.findViewById(R.id.ivAlertBusStop).performClick();
        assertEquals(screen.getString(R.string.alert_track_reminder_success), ShadowToast.getTextOfLatestToast());
        // Five seconds of looper time let the screen save the reminder and start the service
        // before either is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("1010", SharedPreferenceManager.getInstance().getAlarmStoppageId());
        assertEquals(5, SharedPreferenceManager.getInstance().getAlarmTime());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("set_alarm", started.getStringExtra("eta_Service_type"));
        runService(started);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Polls every 45 s, up to 20 times (15 minutes), until the service schedules the alarm
        // once the bus is about 5 minutes from Coconut Lane.
        for (int tick = 0; tick < 20 && alarms.peekNextScheduledAlarm() == null; tick++) {
            serviceTick(45);
        }
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The PendingIntent's saved intent shows what the alarm will deliver when it fires.
        Intent ring = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), ring.getComponent().getClassName());
        assertEquals("ring_alarm", ring.getStringExtra("alarm_type"));
        // Android 12+ (the app targets 32) refuses PendingIntents that are neither immutable nor mutable.
        assertTrue(shadowOf(alarm.operation).isImmutable());
        // Once the alarm is scheduled, the reminder's status is turned off.
        assertFalse(SharedPreferenceManager.getInstance().getAlarmStatus());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The reminder notification is posted under id 1001, with DISMISS as its first action.
        Notification reminder = shadowOf(notifications).getNotification(1001);
        assertEquals("Bus Reminder", shadowOf(reminder).getContentTitle().toString());
        assertEquals("DISMISS", reminder.actions[0].title.toString());
        assertTrue(shadowOf(reminder.actions[0].actionIntent).isImmutable());

        // The phone's default alarm sound, which the receiver plays, at an audible volume.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // ShadowMediaPlayer must have media info registered for the default alarm URI (here 60 s
        // long with no preparation delay) before the ringtone can play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Firing delivers the alarm intent to AlarmReceiver; the idle runs its onReceive.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // The playing ringtone is held in the receiver's static mRingtone field, so it is read by
        // reflection.
        Ringtone ringing = ReflectionHelpers.getStaticField(AlarmReceiver.class, "mRingtone");
        assertTrue(ringing.isPlaying());
        // Sending the DISMISS intent must stop the ringtone and remove notification 1001.
        reminder.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ringing.isPlaying());
        assertNull(shadowOf(notifications).getNotification(1001));
    }

    @Test
    public void homeResumesTrackingAndClearsAReminderWithNoStopLeft() throws Exception {
        SharedPreferenceManager prefs = SharedPreferenceManager.getInstance();
        // Preferences as tracking leaves them: a trip from stop 1001 to 1011 that is still being
        // tracked when Home starts.
        prefs.setBusTrackingStatus(true);
        prefs.setTrackedBusRegNo(BUS);
        prefs.setTrackedBusRouteName(LINE);
        prefs.setTrackedBusSourceId("1001");
        prefs.setTrackedBusDestinationId("1011");
        // A reminder for stop 1002, which the bus passed before 09:00, so none of its stops are
        // left.
        savedReminder("1002", "1001", "1003");
        home();
        // Home clears that reminder, turning its status off and emptying its bus number, and then
        // starts the service with get_eta to resume tracking.
        waitUntil(() -> !prefs.getAlarmStatus());
        assertEquals("", prefs.getAlarmBusRegNo());
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("get_eta", started.getStringExtra("eta_Service_type"));
        runService(started);
        serviceTick(2);
        assertTrue(broadcast("eta_success"));
        assertTrue(prefs.getBusTrackingStatus());
    }

    @Test
    public void aReminderWithNoStopLeftLeavesTheTrackingRunning() throws Exception {
        ApplicationClass.getInstance().setTrackingServiceRunning(true); // a bus is being tracked
        savedReminder("1002", "1001", "1003");
        home();
        waitUntil(() -> !SharedPreferenceManager.getInstance().getAlarmStatus());
        assertTrue(ApplicationClass.getInstance().isTrackingServiceRunning());
    }

    @Test
    public void homeStartedOfflineResumesTheReminderOnRetry() throws Exception {
        savedReminder("1010", "1001", "1011");
        goOffline();
        home();
        connectWifi();
        // The shown dialogs are copied first, because clicking OK can dismiss or show dialogs
        // while the list is being walked.
        for (Dialog offline : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            offline.findViewById(R.id.tv_ok_button).performClick();
        }
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals("set_alarm", shadowOf(app).getNextStartedService().getStringExtra("eta_Service_type"));
        assertTrue(SharedPreferenceManager.getInstance().getAlarmStatus());
    }

    /** Picks minutes in the journey details' reminder popup (05, 10, 15) and presses Done. */
    private static void remindBefore(Activity details, int option) {
        // The bell on the first step row opens the popup. option is the popup row index: 0 for 05,
        // 1 for 10 and 2 for 15.
        row(details.findViewById(R.id.rv_route_detail_points), 0).findViewById(R.id.alarm_bell_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        row(popup.findViewById(R.id.reminderTimeList), option).performClick();
        popup.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity journeyDetails() throws Exception {
        return journeyDetails(true);
    }

    /**
     * Journey details of route 11 from Harbour Gate to Sea Face, as the plan-a-journey list opens them
     * (without the list's bus number, as when the server gave none: the screen then asks for it).
     */
    private Activity journeyDetails(boolean busNoFromList) throws Exception {
        home();
        Activity journeys = launch(new Intent(app, JourneyListActivity.class)
                .putExtra("origin", new Suggestion("Harbour Gate", "location", "", "18.94", "72.835"))
                .putExtra("detination", new Suggestion("Sea Face", "location", "", "18.995", "72.837")));
        RecyclerView options = journeys.findViewById(R.id.rv_journey_options);
        waitUntil(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        // The click only records the details intent; the test launches it itself so it can edit
        // the extras first.
        row(options, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(journeys).getNextStartedActivity();
        if (!busNoFromList) {
            // Without busRegNo, the details screen must ask the server for the bus.
            open.removeExtra("busRegNo");
        }
        Activity details = launch(open);
        RecyclerView steps = details.findViewById(R.id.rv_route_detail_points);
        waitUntil(() -> steps.getAdapter() != null);
        return details;
    }

    @Test
    public void trackFromJourneyDetailsStartsAtOnce() throws Exception {
        Activity details = journeyDetails();
        row(details.findViewById(R.id.rv_route_detail_points), 0).findViewById(R.id.iv_track_bus).performClick();
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        TrackBusActivity screen = launch(shadowOf(details).getNextStartedActivity());
        RecyclerView stops = screen.findViewById(R.id.rvTrackedBus);
        waitUntil(() -> stops.getAdapter() != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvSos).getVisibility());
        assertEquals(screen.getString(R.string.more_options), ((TextView) screen.findViewById(R.id.tvExpandMore)).getText().toString());
        // The bus comes from the journey list's option, SN01A1103, not from BUS.
        assertEquals("SN01A1103", SharedPreferenceManager.getInstance().getTrackedBusBusRegNo());
        assertEquals("SN01A1103", new DatabaseHelper(app).getTrackBuses().get(0).getBusNo());
        Intent started = shadowOf(app).getNextStartedService();
        // Other services can be started before the tracking one, so the queue is drained up to its
        // start.
        while (!started.getComponent().getClassName().equals(TrackBusService.class.getName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals("get_eta", started.getStringExtra("eta_Service_type"));
    }

    @Test
    public void reminderFromJourneyDetailsRefusesABusAlreadyCloser() throws Exception {
        Activity details = journeyDetails();
        // Route 11's next bus at Harbour Gate, SN01A1103, is 14 minutes away: 15 is too late.
        remindBefore(details, 2);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.eta_too_short_title), ((TextView) refused.findViewById(R.id.tv_title)).getText().toString());
        // Ten minutes is within the bus's 14, so this choice is accepted and saved.
        remindBefore(details, 1);
        assertEquals(details.getString(R.string.alert_set_alalrm_success), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(10, SharedPreferenceManager.getInstance().getAlarmTime());
        assertEquals("SN01A1103", SharedPreferenceManager.getInstance().getAlarmBusRegNo());
        // The reminder is for Harbour Gate, stop 1001, the first step of the journey.
        assertEquals("1001", SharedPreferenceManager.getInstance().getAlarmStoppageId());
        assertEquals("set_alarm", shadowOf(app).getNextStartedService().getStringExtra("eta_Service_type"));
    }

    @Test
    public void trackTappedBeforeTheStopsLoadStartsNothing() throws Exception {
        home();
        // Going offline after Home but before the screen opens keeps its stops from loading, so
        // the tap comes before any stop exists.
        goOffline();
        TrackBusActivity screen = launch(fromExplore());
        screen.findViewById(R.id.layoutExpandMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every recorded service start and checks that none of them was the tracking
        // service.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            assertFalse(TrackBusService.class.getName().equals(started.getComponent().getClassName()));
        }
        assertEquals(View.GONE, screen.findViewById(R.id.tvSos).getVisibility());
    }

    @Test
    public void trackFromJourneyDetailsOfflineAsksForTheRowsBusOnRetry() throws Exception {
        Activity details = journeyDetails(false);
        // Records the app's outgoing requests so the bus-number request body can be read later.
        List<Request<?>> requests = watchRequests();
        goOffline();
        row(details.findViewById(R.id.rv_route_detail_points), 0).findViewById(R.id.iv_track_bus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        connectWifi();
        // Retry after reconnecting must ask /getbusno for the row's route and stop, since the
        // details intent came without busRegNo.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_button).performClick();
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Request<?> asked = requests.stream().filter(r -> r.getUrl().endsWith("/getbusno")).findFirst().get();
        // The request body is JSON, decoded as UTF-8.
        JsonObject sent = new Gson().fromJson(new String(asked.getBody(), StandardCharsets.UTF_8), JsonObject.class);
        assertEquals(LINE, sent.get("routeName").getAsString());
        assertEquals("Harbour Gate", sent.get("stopageName").getAsString());
        assertEquals("SN01A1103", ((TrackBus) shadowOf(details).getNextStartedActivity().getParcelableExtra("TRACK_BUS")).getBusNo());
    }
}
