/*
 * Walks the maintenance request, edit profile and reset flows through their real screens under
 * Robolectric, starting each one from Home's drawer or from a journey and launching every started
 * intent by hand. Trips are written straight into the TRACK_BUS table, so the journey list and the
 * form's recent list have rows. Profile changes go through the form and are read back from Home's
 * drawer header, the feedback form and the profile form. Validation tests submit bad values and
 * check the TextInputLayout errors that keep the form open, and reset is checked against the
 * preference file and the database directly.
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
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.trackbus.TrackBusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Maintenance request, edit profile and reset app data, started as a user starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileAndMaintenanceTest extends AppTestSupport {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A trip as tracking stores it in TRACK_BUS. */
    private static void trackedTrip(String bus, String routeId, String route, String from, String to) {
        // Column names must match TRACK_BUS. Every row gets the same time, fare and rating, so
        // only the bus, route and stops differ between trips.
        ContentValues v = new ContentValues();
        v.put("SOURCE", from);
        v.put("DESTINATION", to);
        v.put("TRACK_DATE_TIME", "Mon, 03 Mar 2025, 09:15 AM");
        v.put("FARE", "30");
        v.put("RATING", "0");
        v.put("TRACK_TIME", "09:15 AM");
        v.put("ROUTE_ID", routeId);
        v.put("BUS_NO", bus);
        v.put("ROUTE_DISPLAY_NAME", route);
        v.put("ROUTE_NAME", route);
        v.put("TRACK_DATE", "03-Mar-2025");
        new DatabaseHelper(RuntimeEnvironment.getApplication()).setTrackBusData(v);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns "" when no error is set, so assertions compare strings with no null check.
     */
    private static String error(Activity a, int layout) {
        CharSequence e = ((TextInputLayout) a.findViewById(layout)).getError();
        return e == null ? "" : e.toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static HomeActivity home() throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private static String userName(HomeActivity home) {
        return ((TextView) ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.user_name)).getText().toString();
    }

    /** Home, then the drawer item: the screen it starts. */
    private static <T extends Activity> T fromDrawer(HomeActivity home, int item) throws Exception {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The drawer action's start is posted; idling makes it happen before nextStarted reads it.
        idle();
        return launch(nextStarted(home));
    }

    private static Activity editProfile(HomeActivity home) throws Exception {
        ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.edit_nav).performClick();
        return launch(nextStarted(home));
    }

    @Test
    public void maintenanceRequestFromAJourneyIsSent() throws Exception {
        // Two trips are inserted. The journey list shows the later one first, so its row 0 opens
        // the 24UP trip.
        trackedTrip("SN01A1101", "11", "11UP", "Harbour Gate", "Sea Face");
        trackedTrip("SN01B2402", "21", "24UP", "Harbour Gate", "Lake View Depot");
        Activity journeys = fromDrawer(home(), R.id.id_journey);
        RecyclerView list = journeys.findViewById(R.id.rv_journey_list);
        // The click target is the row's rl view, not the item root.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl).performClick();
        Activity details = launch(nextStarted(journeys));
        details.findViewById(R.id.tv_maintenance_request).performClick();
        Activity form = launch(nextStarted(details));
        Spinner types = form.findViewById(R.id.req_type_sp);
        // The request types come from the server; the spinner has more than one entry only after
        // they have loaded.
        waitUntil(() -> types.getCount() > 1);
        screenshot(form, "maintenance");
        assertEquals("SN01B2402", text(form, R.id.bus_no));
        assertEquals("24UP", text(form, R.id.route_no));
        RecyclerView recent = form.findViewById(R.id.recent_track_rv);
        // The recent list holds both trips in insert order, so tapping its row 0 switches the form
        // to the 11UP trip.
        assertEquals(2, recent.getAdapter().getItemCount());
        recent.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("SN01A1101", text(form, R.id.bus_no));
        assertEquals("11UP", text(form, R.id.route_no));
        // Type index 2 is picked; idling applies the selection before the form is submitted.
        types.setSelection(2);
        idle();
        type(form, R.id.comments, "Rear door sticks");
        form.findViewById(R.id.submit).performClick();
        // The form finishes only after the server accepts the request, so the test polls.
        waitUntil(form::isFinishing);
        assertEquals(form.getString(R.string.sent_data_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void maintenanceFromTheTrackingSheetChecksTheForm() throws Exception {
        TrackBus bus = new TrackBus();
        bus.setSource("Harbour Gate");
        bus.setDestination("Sea Face");
        bus.setRouteName("11UP");
        bus.setRouteDisplayName("");
        bus.setBusType("");
        bus.setBusNo("SN01A1102");
        bus.setRouteId("");
        TrackBusActivity tracking = launch(new Intent(RuntimeEnvironment.getApplication(), TrackBusActivity.class)
                .putExtra("TRACK_BUS", bus).putExtra("INVOKED_BY_PARAM", "INVOKED_BY_EXPLORE"));
        waitUntil(() -> tracking.findViewById(R.id.tvExpandMore).isShown());
        // It takes two taps on the expand control to bring up the bottom sheet fragment looked up
        // by its tag.
        tracking.findViewById(R.id.tvExpandMore).performClick();
        idle();
        tracking.findViewById(R.id.tvExpandMore).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) tracking.getSupportFragmentManager().findFragmentByTag("track_bus_bottom_fragment");
        sheet.getDialog().findViewById(R.id.tv_maintenance_request).performClick();
        Activity form = launch(nextStarted(tracking));
        Spinner types = form.findViewById(R.id.req_type_sp);
        waitUntil(() -> types.getCount() > 1);
        assertEquals("SN01A1102", text(form, R.id.bus_no));

        // The fields are checked in order (mobile, then request type, then comments), and each
        // submit shows the first one still wrong; a five-digit mobile fails first.
        type(form, R.id.mobile, "98765");
        form.findViewById(R.id.submit).performClick();
        assertEquals(form.getString(R.string.req_valid_mobile_no), error(form, R.id.mobile_layout));
        type(form, R.id.mobile, "9876543210");
        form.findViewById(R.id.submit).performClick();
        assertTrue(form.findViewById(R.id.req_type_error).isShown());
        types.setSelection(1);
        idle();
        form.findViewById(R.id.submit).performClick();
        assertEquals(form.getString(R.string.req_empty_comments), error(form, R.id.comments_layout));
        idle();
        // With the comments still empty, the form stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void editedProfileShowsInTheDrawerAndPrefillsTheForms() throws Exception {
        // CAMERA is granted up front, so the picture dialog goes straight to the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity profile = editProfile(home());
        type(profile, R.id.et_first_name, "Asha");
        type(profile, R.id.et_last_name, "Patil");
        type(profile, R.id.et_phone_number, "9876543210");
        type(profile, R.id.et_email, "asha@example.com");
        shadowOf(profile).clearNextStartedActivities(); // Home's location request
        profile.findViewById(R.id.et_edit_profile).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent camera = nextStarted(profile);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The camera result carries a 40 by 30 bitmap in the "data" extra, the key where image
        // capture returns its thumbnail.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        profile.findViewById(R.id.done_button).performClick();
        // Done saves and finishes at once, with no server round trip.
        assertTrue(profile.isFinishing());
        assertEquals(profile.getString(R.string.profile_update_success), ShadowToast.getTextOfLatestToast());

        HomeActivity home = home();
        assertEquals("Asha Patil", userName(home));
        View pic = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.user_pic);
        Bitmap shown = ((BitmapDrawable) ((ImageView) pic).getDrawable()).getBitmap();
        // Only the pixel count is compared, 40 × 30 = 1200, so a 30 by 40 copy of the picture
        // would pass too.
        assertEquals(40 * 30, shown.getWidth() * shown.getHeight());
        Activity feedback = fromDrawer(home, R.id.id_feedback_compaints);
        // The feedback form shows first and last name joined; trim ignores spaces around them.
        assertEquals("Asha Patil", text(feedback, R.id.et_name).trim());
        assertEquals("9876543210", text(feedback, R.id.et_mobile));
        // The email is checked in a fresh profile form, which is filled in from the saved profile.
        profile = editProfile(home);
        assertEquals("asha@example.com", text(profile, R.id.et_email));
    }

    @Test
    public void profileRejectsAShortMobileAndABadEmail() throws Exception {
        // a picture is taken, then the user leaves without saving it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity left = editProfile(home());
        // Clears Home's location request, as in the test above, so nextStarted returns the camera
        // intent.
        shadowOf(left).clearNextStartedActivities();
        left.findViewById(R.id.et_edit_profile).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        shadowOf(left).receiveResult(nextStarted(left), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // Leaving with finish instead of Done must not store the picture; the last assertion
        // checks that the image preference is still "".
        left.finish();

        Activity profile = editProfile(home());
        type(profile, R.id.et_phone_number, "98765");
        type(profile, R.id.et_email, "asha@example.com");
        profile.findViewById(R.id.done_button).performClick();
        // "98765" has five digits and fails the mobile check.
        assertEquals(profile.getString(R.string.error_mbl), error(profile, R.id.et_phone_number_lay));
        type(profile, R.id.et_phone_number, "9876543210");
        type(profile, R.id.et_email, "asha@example");
        profile.findViewById(R.id.done_button).performClick();
        // An address with no dot after the @ fails the email check.
        assertEquals(profile.getString(R.string.email_error), error(profile, R.id.et_email_lay));
        assertFalse(profile.isFinishing());
        // A save that fails validation stores nothing, so the mobile preference is still empty.
        assertEquals("", SharedPreferenceManager.getInstance().getUserMobile());
        type(profile, R.id.et_email, "asha@example.com");
        profile.findViewById(R.id.done_button).performClick();
        assertTrue(profile.isFinishing());
        // The picture taken on the abandoned screen was never kept.
        assertEquals("", SharedPreferenceManager.getInstance().getUserImage());
    }

    @Test
    public void resetClearsPreferencesAndDatabaseAndOpensAnEmptyHome() throws Exception {
        SharedPreferenceManager.getInstance().setUserFirstName("Asha");
        // A preference is set here, so the check below shows that reset emptied a file that had
        // entries.
        SharedPreferenceManager.getInstance().setNotificationStatus(true);
        trackedTrip("SN01A1101", "11", "11UP", "Harbour Gate", "Sea Face");
        Activity settings = fromDrawer(home(), R.id.id_settings);
        settings.findViewById(R.id.settings_reset_layout).performClick();
        // OK in the confirmation dialog runs the reset.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_button).performClick();
        Intent next = nextStarted(settings);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP makes the new Home replace the screens above it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Mode 0 is MODE_PRIVATE; the whole PREF_NextBus file must be empty.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("PREF_NextBus", 0).getAll().isEmpty());
        assertTrue(new DatabaseHelper(RuntimeEnvironment.getApplication()).getTrackBuses().isEmpty());
        HomeActivity home = launch(next);
        // Home opened after the reset shows the guest name in the drawer.
        assertEquals(home.getString(R.string.guest), userName(home));
    }
}
