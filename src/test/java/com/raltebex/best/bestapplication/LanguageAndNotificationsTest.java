/*
 * Drives the home, settings, language picker, schedule search, notification inbox and push service
 * screens under Robolectric as a user would, and checks what they show and store. Each test
 * launches a screen through the shared launch helper and clicks its views. It then hands the
 * recorded start intent or result back to the calling screen with receiveResult or
 * callOnActivityResult, so the next screen runs on real data. Server calls go to the stub server:
 * serverWith restarts it with one part of its network file replaced, and the test that uses it
 * restarts the default server in a finally block. The main looper is idled explicitly because
 * posted work does not run on Robolectric's paused clock by itself.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.drawer;
import static com.raltebex.best.bestapplication.AppTestSupport.errorOf;
import static com.raltebex.best.bestapplication.AppTestSupport.latest;
import static com.raltebex.best.bestapplication.AppTestSupport.launch;
import static com.raltebex.best.bestapplication.AppTestSupport.screenshot;
import static com.raltebex.best.bestapplication.AppTestSupport.waitUntil;
import static com.raltebex.best.bestapplication.AppTestSupport.watchRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.language.LanguageSettingsActivity;
import com.raltebex.best.bestapplication.ui.notification.NotificationActivity;
import com.raltebex.best.bestapplication.ui.settings.SettingsActivity;
import com.raltebex.best.bestapplication.ui.suggestionlist.SuggestionListActivity;
import com.raltebex.best.bestapplication.utils.MyFirebaseMessagingService;
import com.raltebex.best.bestapplication.utils.TrackBusService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Settings' language, the schedule tab, the notification inbox and badge, push messages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageAndNotificationsTest extends AppTestSupport {

    /**
     * Every helper goes through this one application, so resources, system services and the
     * content resolver are the same instances the activities use.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs everything queued on the main looper now; tab selections, finishes and result handling
     * that were posted only take effect after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeActivity home() throws Exception {
        return launch(new Intent(app(), HomeActivity.class));
    }

    /**
     * Resolves a string in a chosen language without touching the app's own locale, so the screen
     * can be compared with both the English and the Marathi text whatever the app has switched to.
     */
    private static String text(int stringId, String language) {
        // A copy is edited, so the live configuration of the app's resources is left as it was.
        Configuration config = new Configuration(app().getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return app().createConfigurationContext(config).getString(stringId);
    }

    @Test
    public void languageChosenInSettingsIsStoredAndHomeComesBackInIt() throws Exception {
        HomeActivity home = home();
        // Keeps the start-for-result recorded when the drawer's settings item is picked; its
        // requestCode is what Home gets back at the end.
        ShadowActivity.IntentForResult toSettings = drawer(home, R.id.id_settings);
        assertEquals(SettingsActivity.class.getName(), toSettings.intent.getComponent().getClassName());
        SettingsActivity settings = launch(toSettings.intent);
        settings.findViewById(R.id.layout_settings_language).performClick();
        // Tapping the language row starts the picker for a result; the test launches the recorded
        // intent itself.
        ShadowActivity.IntentForResult toLanguage = shadowOf(settings).getNextStartedActivityForResult();

        LanguageSettingsActivity language = launch(toLanguage.intent);
        screenshot(language, "language-settings");
        // Picking Marathi must store the choice and finish the picker with RESULT_OK; the finish
        // is posted, hence the idle.
        language.findViewById(R.id.rlMarathi).performClick();
        idle();
        assertTrue(language.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());

        // Settings only learns of the new language when this result arrives; receiveResult pairs
        // the recorded intent with its request code.
        shadowOf(settings).receiveResult(toLanguage.intent, Activity.RESULT_OK, new Intent());
        idle();
        // The intent settings started last is launched, so the checks run on the screen as it
        // comes back.
        SettingsActivity refreshed = launch(latest(settings));
        // The preference keeps the language as an integer, and after the Marathi row it reads 2.
        assertEquals(2, SharedPreferenceManager.getInstance().getLanguagePref());
        // The label is compared with the resource text resolved in Marathi, not a literal, so it
        // follows the translations.
        assertEquals(text(R.string.lang_hindi, "mr"),
                ((TextView) refreshed.findViewById(R.id.settings_tv_language_selected)).getText().toString());
        // Backing out of the refreshed settings must still report RESULT_OK, which is what makes
        // Home rebuild.
        refreshed.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(refreshed).getResultCode());

        // Home gets the request code captured from the drawer start, delivered directly with
        // callOnActivityResult.
        shadowOf(home).callOnActivityResult(toSettings.requestCode, Activity.RESULT_OK, new Intent());
        idle();
        // Home's latest start is launched so its tabs are read in the new locale.
        HomeActivity again = launch(latest(home));
        screenshot(again, "home-marathi");
        TabLayout tabs = again.findViewById(R.id.tabs);
        String planTab = ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.title)).getText().toString();
        // Guards the check below: if both translations were equal, finding the Marathi text on the
        // tab would prove nothing.
        assertNotEquals(text(R.string.nav_plan, "en"), text(R.string.nav_plan, "mr"));
        assertEquals(text(R.string.nav_plan, "mr"), planTab);
    }

    /** Home's schedule tab, with the route field tapped: the suggestion list it asks for. */
    private static ShadowActivity.IntentForResult scheduleSearch(HomeActivity home) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        // Selecting the tab is posted; idling attaches the schedule view before its search field
        // is clicked.
        idle();
        home.findViewById(R.id.et_search).performClick();
        // The route field does not take typing. Clicking it starts the suggestion list for a
        // result, and this method returns that start for the caller to launch and answer.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    @Test
    public void scheduleTabShowsThePickedRoutesTimetable() throws Exception {
        HomeActivity home = home();
        ShadowActivity.IntentForResult search = scheduleSearch(home);
        SuggestionListActivity suggestions = launch(search.intent);
        ((TextView) suggestions.findViewById(R.id.et_search)).setText("24");
        RecyclerView list = suggestions.findViewById(R.id.rv_suggestions);
        // Suggestions for the typed "24" arrive from the server asynchronously, so the test polls
        // until the adapter has a row.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // A RecyclerView has no child views until it is measured and laid out; the 1080 by 1920
        // frame makes sure getChildAt(0) exists.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // Clicking a row sets the suggestion list's result; its result intent is what Home
        // receives next.
        assertEquals(Activity.RESULT_OK, shadowOf(suggestions).getResultCode());

        // Home gets the list's own result intent, carrying the picked suggestion, under the search
        // request's code.
        shadowOf(home).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(suggestions).getResultIntent());
        View card = home.findViewById(R.id.ticket_list_layout);
        // The timetable card becomes visible only after Home's route request has answered.
        waitUntil(() -> card.getVisibility() == View.VISIBLE);
        screenshot(home, "schedule");
        assertEquals("24 LTD", ((TextView) home.findViewById(R.id.et_search)).getText().toString());
        assertEquals("24 LTD", ((TextView) home.findViewById(R.id.route_number)).getText().toString());
        assertEquals("Harbour Gate", ((TextView) home.findViewById(R.id.source_station)).getText().toString());
        assertEquals("Lake View Depot", ((TextView) home.findViewById(R.id.destination_station)).getText().toString());
        // The date is today's, formatted as dd-MMM-yyyy in the default locale, so the expected
        // value is built the same way when the test runs.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()),
                ((TextView) home.findViewById(R.id.date)).getText().toString());
        String schedule = ((TextView) home.findViewById(R.id.departure_schedule)).getText().toString();
        // Departures start at 06:30 AM in 20-minute steps and end at 09:50 PM. Only the head and
        // the tail are checked, and the message argument prints the whole text if the check fails.
        assertTrue(schedule, schedule.contains("every 20 min\n06:30 AM   06:50 AM\n07:10 AM") && schedule.endsWith("09:50 PM"));
    }

    @Test
    public void scheduleSearchAsksForARouteAndSaysWhenNoneIsFound() throws Exception {
        HomeActivity home = home();
        ShadowActivity.IntentForResult search = scheduleSearch(home);
        // Tapping the search icon with no route picked shows the fill-the-blank error on the
        // search layout.
        home.findViewById(R.id.iv_search_icon).performClick();
        assertEquals(home.getString(R.string.error_fill_the_blank), errorOf(home.findViewById(R.id.layout_search)));

        // A suggestion built directly, with route id 99, for which the stub network has no route.
        Suggestion unknown = new Suggestion();
        unknown.setRouteId(99);
        unknown.setDisplayName("99");
        // The extra key must match the one Home reads the picked suggestion from.
        shadowOf(home).receiveResult(search.intent, Activity.RESULT_OK,
                new Intent().putExtra("suggestion_item_selected", unknown));
        TextView noData = home.findViewById(R.id.tv_no_data);
        // The no-data text is filled in only once the server's answer is handled.
        waitUntil(() -> noData.getText().length() > 0);
        assertEquals(home.getString(R.string.no_route_found), noData.getText().toString());
        // When no route is found, the timetable card is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ticket_list_layout).getVisibility());
    }

    private static TextView badge(HomeActivity home) {
        // The unread-count view in Home's toolbar menu.
        return home.findViewById(R.id.id_notification_count);
    }

    /**
     * Home as a user comes back to it: its toolbar menu (the badge) is drawn with the first frame,
     * which Robolectric's paused clock holds back while a server answer may already arrive.
     */
    private static ActivityController<HomeActivity> homeAgain() {
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup();
        // Advancing the clock by 100 ms lets the first frame and any queued server answer run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Pausing and resuming repeats the way back to Home, so the badge is refreshed now that
        // the menu has been drawn.
        return controller.pause().resume();
    }

    @Test
    public void badgeCountsUnreadAndTheInboxListsThemMarksThemReadAndDismissesTheReminder() throws Exception {
        SharedPreferenceManager prefs = SharedPreferenceManager.getInstance();
        // One notification already counts as read. The server lists four, so the badge should show
        // 4 - 1 = 3.
        prefs.setReadNotificationCount(1);
        // An active alarm for a stop, with an ETA of 5, makes the inbox show its reminder strip.
        prefs.setAlarmStatus(true);
        prefs.setAlarmStop("Clock Tower");
        ApplicationClass.getInstance().setAlarmETA("5");
        HomeActivity home = homeAgain().get();
        // The badge appears once the count request has answered.
        waitUntil(() -> badge(home).getVisibility() == View.VISIBLE);
        assertEquals("3", badge(home).getText().toString());

        ((View) badge(home).getParent()).performClick();
        // Tapping the badge's parent hides the badge and starts the inbox.
        assertEquals(View.GONE, badge(home).getVisibility());
        Intent toInbox = latest(home);
        assertEquals(NotificationActivity.class.getName(), toInbox.getComponent().getClassName());
        NotificationActivity inbox = launch(toInbox);
        RecyclerView list = inbox.findViewById(R.id.rv_notification);
        // The adapter is set only after the inbox's list arrives from the server.
        waitUntil(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        screenshot(inbox, "notifications");
        // All four server notifications are listed, including the one already read.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Lost something on a bus? Report it in the app and track your case number.",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_notification_msg)).getText().toString());
        assertEquals("20 Mar 2025", ((TextView) list.getChildAt(0).findViewById(R.id.tv_notification_date)).getText().toString());
        // Opening the inbox marks every listed notification read, which raises the stored read
        // count from 1 to 4.
        assertEquals(4, prefs.getReadNotificationCount());

        View strip = inbox.findViewById(R.id.ll_alerts);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The stop line is the lbl_at label, a space, and the stored stop.
        assertEquals(inbox.getString(R.string.lbl_at) + " Clock Tower",
                ((TextView) inbox.findViewById(R.id.tv_alert_stop)).getText().toString());
        // The ETA line is the stored minutes, "mins", and the lbl_away label.
        assertEquals("5 mins " + inbox.getString(R.string.lbl_away),
                ((TextView) inbox.findViewById(R.id.tv_alert_time_remaining)).getText().toString());
        // Dismissing hides the strip, shows a toast and starts TrackBusService with the no-alarm
        // action in eta_Service_type.
        inbox.findViewById(R.id.tv_dismiss_alarm).performClick();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(inbox.getString(R.string.alarm_dismiss), ShadowToast.getTextOfLatestToast());
        Intent dismiss = shadowOf(app()).getNextStartedService();
        assertEquals(TrackBusService.class.getName(), dismiss.getComponent().getClassName());
        assertEquals("no_alarm_Action", dismiss.getStringExtra("eta_Service_type"));

        // Requests are recorded from here on, so only those made by the next Home are counted.
        List<Request<?>> requests = watchRequests();
        HomeActivity later = homeAgain().get();
        // homeAgain brings Home up and then resumes it once more. The test waits for two count
        // requests, so both answers are handled before the badge is read.
        waitUntil(() -> requests.stream().filter(r -> r.getUrl().endsWith("/getnotificationscount")).count() == 2);
        // All four notifications are now read (4 - 4 = 0), so the badge stays hidden.
        assertEquals(View.GONE, badge(later).getVisibility());
    }

    @Test
    public void inboxOpenedOfflineOffersRetryAndListsOnceOnline() throws Exception {
        // With no network, the inbox shows the internet-unavailable dialog instead of a list.
        AppTestSupport.goOffline();
        NotificationActivity inbox = launch(new Intent(app(), NotificationActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(inbox.getString(R.string.msg_internet_unavailable),
                ((TextView) dialog.findViewById(R.id.tv)).getText().toString());
        // Connectivity comes back before OK is tapped, so the load that follows finds a network.
        AppTestSupport.connectWifi();
        dialog.findViewById(R.id.tv_ok_button).performClick();
        RecyclerView list = inbox.findViewById(R.id.rv_notification);
        // The four stub notifications arrive once the retry has gone through.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void settingsSwitchTurnsTheBadgeOffAndAnEmptyInboxSaysSo() throws Exception {
        ActivityController<HomeActivity> controller = homeAgain();
        HomeActivity home = controller.get();
        // Waiting for the badge first shows it was on before the switch was flipped.
        waitUntil(() -> badge(home).getVisibility() == View.VISIBLE);
        SettingsActivity settings = launch(drawer(home, R.id.id_settings).intent);
        Switch notifications = settings.findViewById(R.id.settings_switch_notification);
        assertTrue(notifications.isChecked());
        notifications.performClick();
        // The switch writes the preference at once, with no save step.
        assertFalse(SharedPreferenceManager.getInstance().getNotificationStatus());
        // Home re-reads the setting on resume and hides the badge.
        controller.pause().resume();
        assertEquals(View.GONE, badge(home).getVisibility());

        // Restarts the stub server with an empty notification list; the finally block brings the
        // default network back for the tests that follow.
        serverWith("notifications", new JsonArray());
        try {
            NotificationActivity inbox = launch(new Intent(app(), NotificationActivity.class));
            View noData = inbox.findViewById(R.id.ll_no_data);
            waitUntil(() -> noData.getVisibility() == View.VISIBLE);
            assertEquals(inbox.getString(R.string.NO_NOTIFICATIONS),
                    ((TextView) inbox.findViewById(R.id.no_data_main)).getText().toString());
            // With nothing listed, no notification is marked read and the count stays 0.
            assertEquals(0, SharedPreferenceManager.getInstance().getReadNotificationCount());
        } finally {
            AppTestSupport.startServer();
        }
    }

    /** Restarts the server over the made-up network with one part replaced. */
    private static void serverWith(String part, JsonElement value) throws Exception {
        // The default network file is read relative to the working directory.
        JsonObject network = JsonParser.parseString(
                Files.readString(Paths.get("stubs/server/stubserver/network.json"))).getAsJsonObject();
        // add replaces any existing member of the same name, so only this part changes.
        network.add(part, value);
        File file = File.createTempFile("network", ".json");
        // The file is removed when the JVM exits, not when this method returns.
        file.deleteOnExit();
        Files.writeString(file.toPath(), network.toString());
        // The property names the network file for the server being started. Clearing it afterwards
        // means a later startServer loads the default file again.
        System.setProperty("stubserver.network", file.getPath());
        try {
            AppTestSupport.startServer();
        } finally {
            System.clearProperty("stubserver.network");
        }
    }

    @Test
    public void newPushTokenIsRegisteredButAnEmptyOneIsNot() throws Exception {
        // A fixed ANDROID_ID makes the deviceId in the registration body known in advance.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c41d07e3a86");
        // Recording starts before the service runs, so its requests are captured.
        List<Request<?>> requests = watchRequests();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // An empty token must not be sent; only the second call may reach the network.
        service.onNewToken("");
        service.onNewToken("fcm-token-1");
        waitUntil(() -> requests.size() == 1);
        // After the first request shows up, the sleep and idle give a late second request time to
        // appear, so the count of 1 means something.
        Thread.sleep(300);
        idle();
        assertEquals(1, requests.size());
        assertTrue(requests.get(0).getUrl().endsWith("/registerfirebasetoken"));
        // The request body is UTF-8 JSON carrying tokenId, deviceId and deviceType.
        JSONObject body = new JSONObject(new String(requests.get(0).getBody(), StandardCharsets.UTF_8));
        assertEquals("fcm-token-1", body.getString("tokenId"));
        assertEquals("5f2b9c41d07e3a86", body.getString("deviceId"));
        assertEquals("Android", body.getString("deviceType"));
    }

    @Test
    public void pushMessageIsNotifiedAndThePlanTabOpensTheInbox() throws Exception {
        HomeActivity home = home();
        // the Plan tab of Home's bottom tabs (below the container), opened a second time after another tab
        ViewGroup content = (ViewGroup) home.findViewById(R.id.container).getParent();
        for (int tab : new int[]{0, 1, 0}) {
            ((TabLayout) content.getChildAt(content.getChildCount() - 1)).getTabAt(tab).select();
            idle();
        }
        latest(home);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The message's title and the noteMsg field of its body become the notification's title
        // and text, as the assertions below check.
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(), "EMS",
                "{\"noteMsg\":\"Route 56 EXP is diverted via Museum Square today.\"}"));
        idle();

        NotificationManager manager = app().getSystemService(NotificationManager.class);
        List<android.app.Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        // On Android 8 and later a notification is shown only if its channel exists.
        assertNotNull(manager.getNotificationChannel(posted.get(0).getChannelId())); // Android 8+ shows it
        // Android 13+ asks the user itself for an app that targets 32 or lower (this app does not ask)
        assertTrue(app().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.S_V2);
        assertEquals("EMS", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("Route 56 EXP is diverted via Museum Square today.", shadowOf(posted.get(0)).getContentText().toString());
        Intent tapped = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tapped.getComponent().getClassName());
        // The tap intent must be immutable; Android 12 and later require every PendingIntent to
        // declare its mutability.
        assertTrue(shadowOf(posted.get(0).contentIntent).isImmutable());
        // the inbox opens once
        int inboxes = 0;
        // Drains every start recorded on Home and counts those aimed at the inbox, so both a
        // missing start and an extra one fail.
        for (Intent next = nextStarted(home); next != null; next = nextStarted(home)) {
            inboxes += next.getComponent() != null && NotificationActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, inboxes);
    }
}
