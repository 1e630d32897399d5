/*
 * Tests feedback and complaints, lost-property reports and the search for lost-property tickets
 * through their forms and the requests they send. Profile fields in shared preferences and a
 * tracked-trip row in the database are set up first, and the forms read them to fill their fields.
 * Each submit is caught by watching the outgoing requests and reading the JSON body sent to a
 * named endpoint. The lost-property tests move the default time zone so that local time is 10:30,
 * which makes the limits of the time picker predictable, and restore the zone afterwards.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.pojo.ItemTypesList;
import com.raltebex.best.bestapplication.ui.feedbackcomplaints.FeedbackComplaintsActivity;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.myjourneys.MyJourneyDetailsActivity;
import com.raltebex.best.bestapplication.ui.reportlostproperty.ReportCaseActivity;
import com.raltebex.best.bestapplication.ui.reportlostproperty.ReportLostPropertyActivity;
import com.raltebex.best.bestapplication.ui.tracklostpropery.LostPropertyTicketsActivity;
import com.raltebex.best.bestapplication.utils.RangeTimePickerDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** Feedback and complaints, reporting lost property and the lost-property tickets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackAndLostPropertyTest extends AppTestSupport {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Home is launched directly with an explicit intent, so the splash and first-run screens are
     * skipped.
     */
    private static HomeActivity home() throws Exception {
        return launch(new Intent(app(), HomeActivity.class));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /** The user's profile, as Edit profile stores it. */
    private static void profile() {
        // These values are what the feedback form copies into its name and mobile fields, and what
        // the ticket search later uses.
        SharedPreferenceManager prefs = SharedPreferenceManager.getInstance();
        prefs.setUserFirstName("Asha");
        prefs.setUserLastName("Patil");
        prefs.setUserMobile("9876543210");
    }

    /** A trip tracked on route 24 LTD, saved as the tracking screen saves it. */
    private static void trackedTrip() {
        // Column values are strings as stored, and the forms are expected to turn them into typed
        // JSON, such as ROUTE_ID becoming the integer routeId.
        ContentValues values = new ContentValues();
        values.put("SOURCE", "Harbour Gate");
        values.put("DESTINATION", "Lake View Depot");
        // The forms split this into a date part and a time part, and the feedback request sends it
        // back whole as journeyStartTime.
        values.put("TRACK_DATE_TIME", "Tue, 15 Dec 2026, 09:40 AM");
        values.put("FARE", "30");
        values.put("RATING", "0");
        values.put("TRACK_TIME", "09:40 AM");
        values.put("ROUTE_ID", "21");
        values.put("BUS_NO", "SN01B2401");
        values.put("BUS_SOURCE_ID", "1001");
        values.put("BUS_DEST_ID", "1014");
        values.put("ROUTE_DISPLAY_NAME", "24 LTD");
        values.put("ROUTE_NAME", "24UP");
        values.put("TRACK_DATE", "15-Dec-2026");
        new DatabaseHelper(app()).setTrackBusData(values);
    }

    /**
     * Decodes the Volley request body as UTF-8 JSON, so assertions can read the fields that were
     * sent.
     */
    private static JSONObject body(Request<?> request) throws Exception {
        return new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8));
    }

    private static void showRows(RecyclerView list) {
        // A RecyclerView only creates its child rows during layout, so without this pass
        // getChildAt(0) would find no row; the height spec of 0 is unspecified, letting the list
        // size itself.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
    }

    private static Request<?> submitted(List<Request<?>> requests, String endpoint) throws Exception {
        // The request is queued in the background, so this waits until one whose URL ends with the
        // endpoint shows up, then returns the first such request.
        waitUntil(() -> requests.stream().anyMatch(r -> r.getUrl().endsWith("/" + endpoint)));
        return requests.stream().filter(r -> r.getUrl().endsWith("/" + endpoint)).findFirst().get();
    }

    @Test
    public void feedbackFromTheDrawerTakesARecentTripAndIsSent() throws Exception {
        profile();
        trackedTrip();
        HomeActivity home = home();
        // The drawer item's intent opens the form, which is expected to prefill name and mobile
        // from the stored profile.
        FeedbackComplaintsActivity feedback = launch(drawer(home, R.id.id_feedback_compaints).intent);
        assertEquals("Asha Patil", text(feedback.getWindow().getDecorView(), R.id.et_name));
        assertEquals("9876543210", text(feedback.getWindow().getDecorView(), R.id.et_mobile));

        // Clicking the route field reveals the recently tracked trips instead of free entry.
        feedback.findViewById(R.id.et_route_no).performClick();
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.layout_recently_tracked).getVisibility());
        RecyclerView recent = feedback.findViewById(R.id.rv_recently_tracked);
        showRows(recent);
        recent.getChildAt(0).performClick();
        View form = feedback.getWindow().getDecorView();
        assertEquals("SN01B2401", text(form, R.id.et_bus_no));
        // The route field gets ROUTE_NAME from the trip, not its display name.
        assertEquals("24UP", text(form, R.id.et_route_no));
        assertEquals("Tue, 15 Dec 2026", text(form, R.id.tv_date));
        assertEquals("09:40 AM", text(form, R.id.tv_time));
        // Once a tracked trip is chosen, the date comes from the trip and its layout stops being
        // clickable.
        assertFalse(feedback.findViewById(R.id.layout_date).isClickable());

        type(form, R.id.et_comment, "The bus skipped the Customs House stop.");
        // Lets pending delayed work on the main looper run before the screenshot is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(feedback, "feedback");
        // Requests are watched only from here, so the list holds just what the submit sends.
        List<Request<?>> requests = watchRequests();
        feedback.findViewById(R.id.tv_submit).performClick();
        JSONObject sent = body(submitted(requests, "saveappsuggestioncomplaint"));
        // A successful send shows the success toast and finishes the form.
        assertEquals(feedback.getString(R.string.sent_data_success), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        assertEquals("Asha Patil", sent.getString("fullName"));
        // The string ROUTE_ID from the stored trip arrives as the integer 21.
        assertEquals(21, sent.getInt("routeId"));
        assertEquals("SN01B2401", sent.getString("busRegNo"));
        assertEquals("1001", sent.getString("sourceId"));
        assertEquals("Tue, 15 Dec 2026, 09:40 AM", sent.getString("journeyStartTime"));
    }

    @Test
    public void feedbackOnATrackedJourneyIsFilledAndLocked() throws Exception {
        trackedTrip();
        Intent details = new Intent(app(), MyJourneyDetailsActivity.class)
                .putExtra("my_journey_detail", new DatabaseHelper(app()).getTrackBuses().get(0));
        MyJourneyDetailsActivity journey = launch(details);
        journey.findViewById(R.id.tv_suggestions).performClick();
        FeedbackComplaintsActivity feedback = launch(latest(journey));
        View form = feedback.getWindow().getDecorView();
        assertEquals("SN01B2401", text(form, R.id.et_bus_no));
        assertEquals("24UP", text(form, R.id.et_route_no));
        assertEquals("Tue, 15 Dec 2026", text(form, R.id.tv_date));

        // Choosing a specific bus and clicking the date are expected to change nothing here: the
        // date stays as the trip's and no date picker opens.
        feedback.findViewById(R.id.tv_specific_bus_no).performClick();
        feedback.findViewById(R.id.layout_date).performClick();
        assertEquals("Tue, 15 Dec 2026", text(form, R.id.tv_date));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.layout_bus_no).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);

        type(form, R.id.et_comment, "Driver was very helpful.");
        List<Request<?>> requests = watchRequests();
        feedback.findViewById(R.id.tv_submit).performClick();
        JSONObject sent = body(submitted(requests, "saveappsuggestioncomplaint"));
        assertEquals("SN01B2401", sent.getString("busRegNo"));
        // The destination id comes from the trip's BUS_DEST_ID column.
        assertEquals("1014", sent.getString("destinationId"));
        assertEquals("Tue, 15 Dec 2026, 09:40 AM", sent.getString("journeyStartTime"));
    }

    @Test
    public void feedbackNeedsAFullMobileNumberAndComments() throws Exception {
        FeedbackComplaintsActivity feedback = launch(new Intent(app(), FeedbackComplaintsActivity.class));
        View form = feedback.getWindow().getDecorView();
        // Five digits fail the mobile check, and that error is shown even though comments are
        // given.
        type(form, R.id.et_mobile, "98765");
        type(form, R.id.et_comment, "Late again.");
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals(feedback.getString(R.string.req_valid_mobile_no), errorOf(feedback.findViewById(R.id.layout_mobile)));

        type(form, R.id.et_mobile, "9876543210");
        // With a valid mobile, empty comments are the next error, and the form stays open.
        type(form, R.id.et_comment, "");
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals(feedback.getString(R.string.req_empty_comments), errorOf(feedback.findViewById(R.id.layout_comment)));
        assertFalse(feedback.isFinishing());

        // a date picked, the time left as it is: the time sent is the current one
        feedback.findViewById(R.id.layout_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling applies the picked date, so the field no longer shows the current-date label.
        idle();
        assertFalse(text(form, R.id.tv_date).equals(feedback.getString(R.string.current_date)));
        type(form, R.id.et_comment, "Late again.");
        List<Request<?>> requests = watchRequests();
        feedback.findViewById(R.id.tv_submit).performClick();
        String start = body(submitted(requests, "saveappsuggestioncomplaint")).getString("journeyStartTime");
        // The time was never picked, yet the start time sent must still match a full weekday, day,
        // month, year and 12-hour time string.
        assertTrue(start, start.matches("\\w{3}, \\d{2} \\w{3} \\d{4}, \\d{1,2}:\\d{2} [AP]M"));
    }

    /** Sets the phone's clock to 10:30 local time, so the range of the time picker is known. */
    private static TimeZone localTime1030() {
        // The previous zone is returned so the caller can put it back in a finally block, since
        // the default zone is shared by the whole JVM.
        TimeZone original = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Minutes from the current UTC time to 10:30; for example, at 14:00 UTC this is 630 - 840
        // = -210.
        int offset = 10 * 60 + 30 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE);
        // Folds the offset into -720 to +720; for example, at 23:00 UTC, 630 - 1380 = -750 becomes
        // +690, giving GMT+11:30.
        offset = offset > 720 ? offset - 1440 : offset < -720 ? offset + 1440 : offset;
        // Builds an id such as GMT-03:30 from the sign, hours and minutes. Seconds are ignored, so
        // local time is 10:30 only within the current minute.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        return original;
    }

    private static void pickToday(ReportLostPropertyActivity report) {
        report.findViewById(R.id.date_layout).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the time picker, tries 11:00 (past the allowed range), then sets 09:15. */
    private static void pickTime(ReportLostPropertyActivity report) {
        report.findViewById(R.id.time_layout).performClick();
        RangeTimePickerDialog dialog = (RangeTimePickerDialog) ShadowDialog.getLatestDialog();
        // The dialog's TimePicker is read from its private mTimePicker field, so hours can be set
        // as a user would scroll them.
        TimePicker picker = ReflectionHelpers.getField(dialog, "mTimePicker");
        picker.setHour(11);
        // With today chosen and the clock at 10:30, an hour of 11 is held back to 10, which shows
        // the picker's upper limit.
        assertEquals(10, (int) picker.getHour());
        picker.setHour(9);
        picker.setMinute(15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void category(ReportLostPropertyActivity report, int position) {
        Spinner spinner = report.findViewById(R.id.request_type);
        // A Spinner reports a new selection during layout, so measuring and laying it out, then
        // idling, delivers the position to the activity.
        spinner.setSelection(position);
        spinner.measure(0, 0);
        spinner.layout(0, 0, 1080, 100);
        idle();
    }

    @Test
    public void lostPropertyReportGetsACaseNumberListedUnderTheMobileNumber() throws Exception {
        profile();
        trackedTrip();
        TimeZone zone = localTime1030();
        try {
            HomeActivity home = home();
            LostPropertyTicketsActivity tickets = launch(drawer(home, R.id.id_lost_property).intent);
            // The list of tickets loads in the background, so the empty-state layout is waited for
            // rather than checked at once.
            waitUntil(() -> tickets.findViewById(R.id.ll_no_data_layout).getVisibility() == View.VISIBLE);
            assertEquals(tickets.getString(R.string.no_records_found),
                    text(tickets.getWindow().getDecorView(), R.id.tv_no_data_main_text));

            tickets.findViewById(R.id.btn_new_ticket).performClick();
            ReportLostPropertyActivity report = launch(latest(tickets));
            Spinner types = report.findViewById(R.id.request_type);
            // The item types arrive in the background as well; 7 entries are expected, with
            // Umbrella at position 5.
            waitUntil(() -> types.getAdapter() != null);
            assertEquals(7, types.getAdapter().getCount());
            assertEquals("Umbrella", types.getAdapter().getItem(5));
            View form = report.getWindow().getDecorView();
            RecyclerView recent = report.findViewById(R.id.recently_tracked_rv);
            showRows(recent);
            // Choosing the tracked trip fills the bus and route fields, as on the feedback form.
            recent.getChildAt(0).performClick();
            assertEquals("SN01B2401", text(form, R.id.bus_no));
            assertEquals("24UP", text(form, R.id.route_no));
            pickToday(report);
            pickTime(report);
            assertEquals("09:15", text(form, R.id.time));
            type(form, R.id.lost_item_name, "Umbrella");
            type(form, R.id.comments, "Black, with a wooden handle");
            // Position 5 is sent as categoryId 5, so position and id line up for this list.
            category(report, 5);
            type(form, R.id.email, "asha.patil@example.com");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screenshot(report, "report-lost-property");
            List<Request<?>> requests = watchRequests();
            report.findViewById(R.id.submit).performClick();
            JSONObject sent = body(submitted(requests, "savereportlostpropertydata"));
            // The date sent is today as yyyyMMdd followed by 091500, the 09:15 picked with seconds
            // set to zero.
            assertEquals(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + "091500",
                    sent.getString("lostPropertyDate"));
            assertEquals(5, sent.getInt("categoryId"));
            assertEquals("SN01B2401", sent.getString("busRegNo"));
            assertEquals("9876543210", sent.getString("mobileNo"));

            Intent toCase = latest(report);
            String caseNo = toCase.getStringExtra("case_no");
            // The case number starts with LP, then eight digits, a hyphen and four digits.
            assertTrue(caseNo, caseNo.matches("LP\\d{8}-\\d{4}"));
            ReportCaseActivity shown = launch(toCase);
            screenshot(shown, "report-case");
            assertEquals(caseNo, text(shown.getWindow().getDecorView(), R.id.tv_case_no));

            // Searching on the tickets screen, which stays open under the report, should now find
            // the new ticket for the profile's mobile number.
            tickets.findViewById(R.id.contact_info_search_layout).performClick();
            RecyclerView list = tickets.findViewById(R.id.rv_journeys);
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            showRows(list);
            assertEquals(caseNo, text(list.getChildAt(0), R.id.tvTicketId));
            // The ticket's description joins the item name and the comments with a colon and a
            // space.
            assertEquals("Umbrella: Black, with a wooden handle", text(list.getChildAt(0), R.id.tvDescription));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void lostPropertyFormChecksEachFieldInTurn() throws Exception {
        TimeZone zone = localTime1030();
        try {
            ReportLostPropertyActivity report = launch(new Intent(app(), ReportLostPropertyActivity.class));
            View form = report.getWindow().getDecorView();
            View submit = report.findViewById(R.id.submit);
            // Each submit is expected to flag only the first field still missing, so the fields
            // are filled one at a time in form order.
            submit.performClick();
            assertEquals(report.getString(R.string.empt_name), errorOf(report.findViewById(R.id.name_layout)));
            type(form, R.id.name, "Asha Patil");
            submit.performClick();
            assertEquals(report.getString(R.string.empty_mobile), errorOf(report.findViewById(R.id.mobile_layout)));
            type(form, R.id.mobile, "98765");
            submit.performClick();
            assertEquals(report.getString(R.string.valid_mobile), errorOf(report.findViewById(R.id.mobile_layout)));
            // A number with the +91 prefix passes, and the request later sends only the ten digits
            // after it.
            type(form, R.id.mobile, "+919812345678");
            submit.performClick();
            assertEquals(report.getString(R.string.empty_route), errorOf(report.findViewById(R.id.route_no_layout)));
            type(form, R.id.route_no, "24");
            submit.performClick();
            assertEquals(View.VISIBLE, report.findViewById(R.id.date_error).getVisibility());
            report.findViewById(R.id.date_layout).performClick();
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            // With yesterday chosen, the time picker is expected to allow 21:00, beyond the 10:30
            // limit that applies to today.
            date.getDatePicker().updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            report.findViewById(R.id.time_layout).performClick();
            RangeTimePickerDialog time = (RangeTimePickerDialog) ShadowDialog.getLatestDialog();
            TimePicker evening = ReflectionHelpers.getField(time, "mTimePicker");
            evening.setHour(21);
            assertEquals(21, (int) evening.getHour());
            time.dismiss();
            // Switching the date back to today after dismissing the picker leaves no time set, so
            // the next submit flags the time.
            pickToday(report);
            submit.performClick();
            assertEquals(View.VISIBLE, report.findViewById(R.id.time_error).getVisibility());
            pickTime(report);
            submit.performClick();
            assertEquals(report.getString(R.string.empty_item), errorOf(report.findViewById(R.id.lost_item_name_ll)));
            type(form, R.id.lost_item_name, "Wallet");
            submit.performClick();
            assertEquals(View.VISIBLE, report.findViewById(R.id.request_type_error).getVisibility());
            category(report, 3);
            type(form, R.id.email, "asha.patil@");
            List<Request<?>> requests = watchRequests();
            submit.performClick();
            // An incomplete email blocks the submit, and requests.size() below shows that nothing
            // was sent.
            assertEquals(report.getString(R.string.invalid_email), errorOf(report.findViewById(R.id.email_layout)));

            type(form, R.id.email, "");
            // An empty email is accepted, and a value of just a dot is expected not to block the
            // submit.
            type(form, R.id.value_item, ".");
            submit.performClick();
            JSONObject sent = body(submitted(requests, "savereportlostpropertydata"));
            assertEquals(1, requests.size());
            assertEquals("9812345678", sent.getString("mobileNo"));
            assertEquals(3, sent.getInt("categoryId"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void anEmptyItemTypeListLeavesTheCategoryEmpty() throws Exception {
        // Going offline before launch keeps the activity's own item-type load from landing, so the
        // only answer it gets is the one handed to onSuccess below.
        AppTestSupport.goOffline();
        ReportLostPropertyActivity report = launch(new Intent(app(), ReportLostPropertyActivity.class));
        AppTestSupport.connectWifi();
        report.onSuccess(new ArrayList<ItemTypesList>(), 215); // the server's answer: no item types
        idle();
        // With no item types, the spinner is expected never to get an adapter.
        assertNull(((Spinner) report.findViewById(R.id.request_type)).getAdapter());
    }

    @Test
    public void ticketSearchNeedsATenDigitMobileNumber() throws Exception {
        LostPropertyTicketsActivity tickets = launch(new Intent(app(), LostPropertyTicketsActivity.class));
        // With no profile stored, the empty-mobile error is expected as soon as the screen opens.
        assertEquals(tickets.getString(R.string.err_empty_mobile_number), errorOf(tickets.findViewById(R.id.et_ref_mob_lay)));
        type(tickets.getWindow().getDecorView(), R.id.et_ref_mob_no, "98765");
        tickets.findViewById(R.id.contact_info_search_layout).performClick();
        idle();
        // Five digits give the invalid-number error once the search is clicked.
        assertEquals(tickets.getString(R.string.err_invalid_mobile_number), errorOf(tickets.findViewById(R.id.et_ref_mob_lay)));
    }
}
