/*
 * Covers the SOS screen's helpline calls and trusted contacts, rating a tracked trip from My
 * Journeys, and the My Journeys list itself, under Robolectric against the stub server. Trips are
 * written straight into the app's database through DatabaseHelper in the form the tracking code
 * stores them, and My Journeys is then opened from Home's navigation drawer. Contacts are entered
 * through the settings form or picked from a fake contacts provider. Each test starts from the
 * TrackingTest bus setup with the call and contacts permissions granted, which the dialing checks
 * rely on.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.launch;
import static com.raltebex.best.bestapplication.AppTestSupport.nextStarted;
import static com.raltebex.best.bestapplication.AppTestSupport.screenshot;
import static com.raltebex.best.bestapplication.AppTestSupport.waitUntil;
import static com.raltebex.best.bestapplication.TrackingTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.myjourneys.MyJourneyDetailsActivity;
import com.raltebex.best.bestapplication.ui.myjourneys.MyJourneysActivity;
import com.raltebex.best.bestapplication.ui.rating.RatingActivity;
import com.raltebex.best.bestapplication.ui.sos.SosActivity;
import com.raltebex.best.bestapplication.ui.sossettings.SosSettingsActivity;
import com.raltebex.best.bestapplication.ui.trackbus.TrackBusActivity;
import com.raltebex.best.bestapplication.utils.TrackBusService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.TransitServer;

/** SOS alert and contacts, rating a journey, my journeys (jobs 14-17). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SosAndRatingTest extends AppTestSupport {

    /**
     * The Robolectric application, used for permission grants, the database helper and the service
     * start and stop checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void phone() {
        TrackingTest.busesRunFromMonday(9, 0);
        // With CALL_PHONE granted from the start, helpline taps dial at once; one test later
        // denies it to exercise the request path.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started activity and checks that it is a direct ACTION_CALL to "tel:" plus
     * the number.
     */
    private static void dialed(Activity from, String number) {
        Intent call = nextStarted(from);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    @Test
    public void sosFromTrackingSendsTheAlertThenOffersHelplines() throws Exception {
        // The app's first start seeds the helplines (splash).
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        TrackingTest.home();
        TrackBusActivity tracking = launch(TrackingTest.fromExplore());
        waitUntil(() -> ((RecyclerView) tracking.findViewById(R.id.rvTrackedBus)).getAdapter() != null);
        // The expand-more layout is clicked first so the SOS item can be clicked.
        click(tracking, R.id.layoutExpandMore);
        click(tracking, R.id.tvSos);
        // The SOS screen is started later, after the click, so the test waits until a started
        // activity is recorded before taking it.
        waitUntil(() -> shadowOf(tracking).peekNextStartedActivity() != null);
        Intent next = nextStarted(tracking);
        assertEquals(SosActivity.class.getName(), next.getComponent().getClassName());

        SosActivity sos = launch(next);
        screenshot(sos, "sos");
        // With no trusted contacts yet, the add prompt shows; police dials 100 and the accident
        // tile dials 102, both from the helplines stored at first start.
        assertEquals(View.VISIBLE, sos.findViewById(R.id.layout_no_trusted_contacts_added).getVisibility());
        click(sos, R.id.layout_sos_police);
        dialed(sos, "100");
        click(sos, R.id.iv_sos_accident);
        dialed(sos, "102");

        // Without the call permission: Police asks for it, and once allowed dials the police.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(sos, R.id.layout_sos_police);
        ShadowActivity.PermissionsRequest asked = shadowOf(sos).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Intents recorded during the denied tap are dropped, so the next dialed check sees only
        // the call made after the grant.
        shadowOf(sos).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission callback is called by hand with the request's own code and a granted
        // result, as the system would after the user allows it.
        sos.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        dialed(sos, "100");
    }

    @Test
    public void aHelplineTileAfterAResetDoesNotCrash() throws Exception {
        new DatabaseHelper(app).clearDBData(); // Settings' reset: the helplines are gone until the next start
        SosActivity sos = launch(new Intent(app, SosActivity.class));
        // With the helpline rows gone, the police tile starts nothing.
        click(sos, R.id.layout_sos_police);
        assertNull(nextStarted(sos));
    }

    /** The phone's contacts app, answering the contact the user picks. */
    public static class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query answers the same single row, name then number, whatever the URI or
         * selection. The columns come from the caller's projection, and MatrixCursor rejects a row
         * whose length differs from it, so the projection must have exactly two columns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Ravi Kulkarni", "+91 98200 11122"});
            return cursor;
        }
        /**
         * Writes are not supported: insert gives no URI, and delete and update report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Fills the latest dialog, which is the contact form, and saves; a null name leaves the form's
     * name as it stands, as when editing or after a pick.
     */
    private static void fillContact(String name, String number) {
        Dialog form = ShadowDialog.getLatestDialog();
        if (name != null) {
            ((TextView) form.findViewById(R.id.et_sos_contact_name)).setText(name);
        }
        ((TextView) form.findViewById(R.id.et_sos_contact_number)).setText(number);
        form.findViewById(R.id.tv_sos_contact_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sosContactsAreAddedEditedRemovedAndPickedThenDialable() throws Exception {
        TrackingTest.home();
        ActivityController<SosActivity> sosScreen = Robolectric.buildActivity(SosActivity.class).setup();
        SosActivity sos = sosScreen.get();
        click(sos, R.id.layout_no_trusted_contacts_added);
        SosSettingsActivity settings = launch(nextStarted(sos));
        RecyclerView list = settings.findViewById(R.id.rv_sos_contacts);

        click(settings, R.id.tv_add_contact);
        fillContact("Asha", "9876543210");
        assertEquals("Asha", text(row(list, 0), R.id.tv_sos_contact_name));
        // Editing reopens the same form, and the count stays at one afterwards, so saving an edit
        // replaces the row instead of adding one.
        row(list, 0).findViewById(R.id.tv_sos_contact_edit).performClick();
        fillContact(null, "02226543210"); // a landline keeps its leading 0
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("02226543210", text(row(list, 0), R.id.tv_sos_contact_no));
        row(list, 0).findViewById(R.id.tv_sos_contact_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_no_sos_contacts).getVisibility());

        // Registering PhoneContacts under the contacts authority lets the picked phone URI resolve
        // to the provider's one contact.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        click(settings, R.id.tv_pick_contact);
        Intent pick = nextStarted(settings);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        shadowOf(Looper.getMainLooper()).idle();
        // The number is typed as "p919820011122", yet the SOS screen later shows "+919820011122",
        // so the stored number has the leading p turned into a plus.
        fillContact(null, "p919820011122");
        screenshot(settings, "sos-settings");
        assertEquals("Ravi Kulkarni", text(row(list, 0), R.id.tv_sos_contact_name));

        settings.finish();
        // Pause then resume makes the SOS screen refresh its trusted contacts after settings
        // closes, as happens when the user returns to it.
        sosScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView trusted = sos.findViewById(R.id.rv_trusted_contacts);
        assertEquals(1, trusted.getAdapter().getItemCount());
        assertEquals("+919820011122", text(row(trusted, 0), R.id.row_sos_tv_contact_no));
        // The action icon on a trusted row dials that contact's stored number.
        row(trusted, 0).findViewById(R.id.row_sos_trusted_contact_action_icon).performClick();
        dialed(sos, "+919820011122");
    }

    /** A tracked trip as TrackBusHandler stores it. */
    private void trackedTrip(String busNo, String time) {
        // The keys are the database columns; FARE, ROUTE_DISPLAY_NAME and TRACK_TIME are what the
        // details screen shows as fare, route and time, and RATING "0" marks the trip as unrated.
        ContentValues trip = new ContentValues();
        trip.put("SOURCE", "Harbour Gate");
        trip.put("DESTINATION", "Sea Face");
        trip.put("TRACK_DATE_TIME", "Mon, 03 Mar 2025, " + time);
        trip.put("FARE", "30");
        trip.put("RATING", "0");
        trip.put("TRACK_TIME", time);
        trip.put("ROUTE_ID", "");
        trip.put("BUS_NO", busNo);
        trip.put("BUS_SOURCE_ID", "1001");
        trip.put("BUS_DEST_ID", "1011");
        trip.put("ROUTE_DISPLAY_NAME", "11");
        trip.put("ROUTE_NAME", TrackingTest.LINE);
        trip.put("TRACK_DATE", "03-Mar-2025");
        new DatabaseHelper(app).setTrackBusData(trip);
    }

    private MyJourneysActivity myJourneys() throws Exception {
        HomeActivity home = TrackingTest.home();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.id_journey, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return launch(nextStarted(home));
    }

    private List<TrackBus> storedTrips() {
        return new DatabaseHelper(app).getTrackBuses();
    }

    private RatingActivity rateNow(MyJourneysActivity journeys) throws Exception {
        // Taps "Rate now" on the first journey row and launches the rating screen it starts.
        row(journeys.findViewById(R.id.rv_journey_list), 0).findViewById(R.id.tv_rate_now).performClick();
        return launch(nextStarted(journeys));
    }

    @Test
    public void rateAJourneyFromMyJourneys() throws Exception {
        trackedTrip(TrackingTest.BUS, "09:00 AM");
        RatingActivity rating = rateNow(myJourneys());
        ((RatingBar) rating.findViewById(R.id.overall_rating)).setRating(4);
        ((RatingBar) rating.findViewById(R.id.driver_rating)).setRating(5);
        ((TextView) rating.findViewById(R.id.et_comments)).setText("Clean bus, on time");
        screenshot(rating, "rating");
        goOffline();
        // Submitting offline shows the no-internet dialog; after Wi-Fi is back, OK retries, and
        // the screen finishes with the thank-you toast.
        click(rating, R.id.tv_submit);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals(rating.getString(R.string.msg_internet_title), text(offline.getWindow().getDecorView(), R.id.tv_title));
        connectWifi();
        offline.findViewById(R.id.tv_ok_button).performClick();
        waitUntil(rating::isFinishing);
        assertEquals(rating.getString(R.string.thank_you_rating), ShadowToast.getTextOfLatestToast());
        // The stored rating is the overall bar's 4, not the driver's 5.
        assertEquals("4", storedTrips().get(0).getRating());
    }

    @Test
    public void ratingNothingClosesAtOnceAndARefusedRatingIsNotStored() throws Exception {
        trackedTrip("SN09Z9999", "08:00 AM");
        MyJourneysActivity journeys = myJourneys();
        RatingActivity rating = rateNow(journeys);
        // With every bar left at zero, submit closes the screen at once.
        click(rating, R.id.tv_submit);
        assertTrue(rating.isFinishing());

        // The server knows no bus SN09Z9999: it answers a non-zero statusCode.
        rating = rateNow(journeys);
        ((RatingBar) rating.findViewById(R.id.bus_quality_rating)).setRating(2);
        click(rating, R.id.tv_submit);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog hides when the server answers; on a non-zero status the screen stays
        // open, the server's message is toasted and the trip keeps rating "0".
        waitUntil(() -> !progress.isShowing());
        assertFalse(rating.isFinishing());
        assertEquals("Unknown bus: SN09Z9999", ShadowToast.getTextOfLatestToast());
        assertEquals("0", storedTrips().get(0).getRating());
    }

    @Test
    public void myJourneysListsNewestFirstAndStopsTracking() throws Exception {
        MyJourneysActivity journeys = myJourneys();
        // With no stored trips, the empty-list message shows.
        assertEquals(journeys.getString(R.string.no_journey_text), text(journeys, R.id.tvNoDataMessage));

        trackedTrip("SN01A1102", "08:00 AM");
        trackedTrip(TrackingTest.BUS, "09:00 AM");
        SharedPreferenceManager.getInstance().setBusTrackingStatus(true);
        // Tracking is marked on for BUS only, so only that trip's row offers stop tracking; the
        // other row's button is invisible.
        SharedPreferenceManager.getInstance().setTrackedBusRegNo(TrackingTest.BUS);
        journeys = myJourneys();
        RecyclerView list = journeys.findViewById(R.id.rv_journey_list);
        screenshot(journeys, "my-journeys");
        assertEquals(2, list.getAdapter().getItemCount());
        // The 09:00 trip was stored second yet heads the list, so the list runs newest first.
        assertEquals("Mon, 03 Mar 2025, 09:00 AM", text(row(list, 0), R.id.tv_date_time));
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.tv_stop_tracking).getVisibility());
        // Stopping stops TrackBusService, clears the tracking flag and hides the button on that
        // row.
        row(list, 0).findViewById(R.id.tv_stop_tracking).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TrackBusService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(SharedPreferenceManager.getInstance().getBusTrackingStatus());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.tv_stop_tracking).getVisibility());

        row(list, 1).performClick();
        MyJourneyDetailsActivity details = launch(nextStarted(journeys));
        // Row 1 is the 08:00 trip; its details show the rupee label with fare 30, route 11 and the
        // 08:00 AM time.
        assertEquals(details.getString(R.string.label_rs) + " 30", text(details, R.id.tv_fare));
        assertEquals("11", text(details, R.id.tv_route_no));
        assertEquals("08:00 AM", text(details, R.id.tv_time));
    }

    private static String text(Activity screen, int id) {
        // Reads a TextView that sits directly in the activity, where the View overload would need
        // the decor view.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
