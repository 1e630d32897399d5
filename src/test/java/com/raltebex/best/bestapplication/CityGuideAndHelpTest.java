/*
 * Robolectric tests that open the city guide, the help pages, the rate-app dialog and the contact
 * list from Home's navigation drawer, then check what each screen shows and which intents its taps
 * start. fromDrawer launches Home, fires one drawer item and launches the screen that item
 * started. started polls for the next intent aimed at a given activity class and drops any others
 * on the way. row scrolls a list so that one position is bound before its view is read. Native
 * graphics mode lets real bitmaps be decoded and screenshots be drawn.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.launch;
import static com.raltebex.best.bestapplication.AppTestSupport.nextStarted;
import static com.raltebex.best.bestapplication.AppTestSupport.screenshot;
import static com.raltebex.best.bestapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.raltebex.best.bestapplication.data.pojo.CityGuideList;
import com.raltebex.best.bestapplication.ui.cityguide.CityGuideDetailsActivity;
import com.raltebex.best.bestapplication.ui.helpsupport.HelpSupportActivity;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** City guide, help pages, rate app and contact us, opened from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CityGuideAndHelpTest extends AppTestSupport {

    /**
     * Base of every help page; each expected URL is this base plus a file name, so the WebView
     * assertions fail if the app builds its URLs from another base.
     */
    private static final String PAGES = "https://mobile.transitapp.example/html/";

    /**
     * Runs every task queued on the main looper up to now, so posted clicks, layout passes and
     * activity starts finish before the test reads the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home, then the drawer item: the screen it starts. */
    private static <T extends Activity> T fromDrawer(int item) throws Exception {
        // Home is launched fresh on every call, so a test that calls this twice gets two Home
        // screens, each with its own started intents.
        HomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // performIdentifierAction runs the menu's selection handling as a tap would; the idle lets
        // any work it posted start the next screen before nextStarted reads it.
        idle();
        // The result is cast, unchecked, to whatever T the caller asked for, so a wrong screen
        // class fails only where the caller uses it.
        return launch(nextStarted(home));
    }

    /** The next screen started for the given activity class (Home's location request may come first). */
    private static Intent started(Activity from, Class<?> screen) throws Exception {
        // A one-element array, because the lambda cannot assign a local; it carries the match out
        // of waitUntil.
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            // Each poll consumes one started intent; intents for other classes, such as Home's
            // location request, are dropped and never seen again.
            Intent i = nextStarted(from);
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                next[0] = i;
            }
            // Once a match is stored this stays true, so no later poll can replace it.
            return next[0] != null;
        });
        return next[0];
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling puts the row on screen and the idle runs the layout pass; a row that is not
        // bound gives a null holder and a NullPointerException.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cityGuideListsPlacesAndOpensOneWithItsImage() throws Exception {
        Activity guide = fromDrawer(R.id.id_city);
        RecyclerView places = guide.findViewById(R.id.rv_tourist_places);
        // The adapter is set only once the places have arrived, so this waits for the server's
        // answer.
        waitUntil(() -> places.getAdapter() != null);
        idle();
        screenshot(guide, "city-guide");
        assertTrue(text(guide.getWindow().getDecorView(), R.id.tv_city_description).startsWith("Sagar Nagar is a made-up harbour city"));
        assertEquals(5, places.getAdapter().getItemCount());
        View clockTower = row(places, 1);
        assertEquals("Old Town Clock Tower", text(clockTower, R.id.tv_tourist_place_name));
        // The position label counts from one: adapter position 1 reads "2 of 5".
        assertEquals("2 of 5", text(clockTower, R.id.tv_position));
        clockTower.performClick();

        Activity details = launch(started(guide, CityGuideDetailsActivity.class));
        screenshot(details, "city-guide-details");
        assertEquals("Old Town Clock Tower", text(details.getWindow().getDecorView(), R.id.heading));
        assertTrue(text(details.getWindow().getDecorView(), R.id.details).startsWith("The red-brick clock tower"));
        // The cast requires the background to be a bitmap, which means the place's image was set;
        // the width ties it to the expected image.
        BitmapDrawable image = (BitmapDrawable) details.findViewById(R.id.background_layout).getBackground();
        assertEquals(16, image.getBitmap().getWidth());
    }

    @Test
    public void aPlaceTappedOfflineOpensOnRetry() throws Exception {
        Activity guide = fromDrawer(R.id.id_city);
        RecyclerView places = guide.findViewById(R.id.rv_tourist_places);
        waitUntil(() -> places.getAdapter() != null);
        // The network goes only after the list has loaded, so only the tap meets the missing
        // connection.
        AppTestSupport.goOffline();
        row(places, 0).performClick();
        // Offline, the tap shows the no-network dialog instead of starting the details.
        Dialog noNetwork = ShadowDialog.getLatestDialog();
        assertTrue(noNetwork.isShowing());
        // The connection comes back before Retry is tapped, so the retried action finds the
        // network.
        AppTestSupport.connectWifi();
        noNetwork.findViewById(R.id.tv_ok_button).performClick();
        // The place travels as a parcelable extra; row 0 must be the lighthouse, so Retry opens
        // the place that was tapped and not another.
        CityGuideList place = started(guide, CityGuideDetailsActivity.class).getParcelableExtra("tourist_place_model");
        assertEquals("Harbour Lighthouse", place.getName());
    }

    @Test
    public void helpPagesLoadInTheWebView() throws Exception {
        Activity help = fromDrawer(R.id.id_help);
        // The terms tap loads its page into the screen's WebView and retitles the toolbar.
        help.findViewById(R.id.tv_terms_conditions).performClick();
        idle();
        // getLastLoadedUrl is the last URL passed to loadUrl.
        assertEquals(PAGES + "terms_and_conditions.html", shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(help.getString(R.string.terms_conditions), text(help.getWindow().getDecorView(), R.id.tv_toolbar_layout));
        // Back from a page must show the list again rather than close the screen.
        help.onBackPressed();
        idle();
        assertTrue(help.findViewById(R.id.layout_main).isShown());
        help.findViewById(R.id.tv_privacy_policy).performClick();
        idle();
        assertEquals(PAGES + "privacypolicy.html", shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());

        // The FAQ drawer item opens the help screen straight on its page, with no list tap.
        Activity faq = fromDrawer(R.id.faq);
        assertEquals(PAGES + "faq.html", shadowOf((WebView) faq.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(faq.getString(R.string.faq), text(faq.getWindow().getDecorView(), R.id.tv_toolbar_layout));

        // a page, back to the list, then the phone is turned: the list stays
        ActivityController<HelpSupportActivity> hub = Robolectric.buildActivity(HelpSupportActivity.class).setup();
        // This screen is built through its own controller rather than the drawer, so recreate can
        // be called on it.
        hub.get().findViewById(R.id.tv_terms_conditions).performClick();
        idle();
        hub.get().onBackPressed();
        idle();
        // recreate destroys and rebuilds the activity as a rotation does; the list and the help
        // title must come back, not the page last shown.
        hub.recreate();
        idle();
        assertTrue(hub.get().findViewById(R.id.layout_main).isShown());
        assertEquals(hub.get().getString(R.string.help_support), text(hub.get().getWindow().getDecorView(), R.id.tv_toolbar_layout));
    }

    private static void installAppFor(Intent intent) {
        // Registers a resolver from a made-up package for exactly this intent, so the package
        // manager reports an app that can handle it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "some.app";
        info.activityInfo.name = "some.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void rateAppOpensTheStoreOrElseItsWebAddress() throws Exception {
        String id = RuntimeEnvironment.getApplication().getPackageName();
        // The web address the app falls back to; it is registered first and alone.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id));
        installAppFor(web);
        Activity help = fromDrawer(R.id.id_help);
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent
        // nothing resolves, so the store intent fails and the app must fall back to the web one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        help.findViewById(R.id.tv_rate_app).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_rate_now).performClick();
        // Only the data is compared, because the app builds its own intent object.
        assertEquals(web.getData(), nextStarted(help).getData());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        // With the store intent now registered as well, the same tap must pick the store over the
        // web address.
        installAppFor(store);
        help.findViewById(R.id.tv_rate_app).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_rate_now).performClick();
        assertEquals(store.getData(), nextStarted(help).getData());
    }

    @Test
    public void contactUsListsContactsAndCallsMailsAndMaps() throws Exception {
        // CALL_PHONE is granted so a phone tap can start ACTION_CALL at once; the mail resolver
        // gives the e-mail path a handler.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        installAppFor(mail);
        Activity contacts = fromDrawer(R.id.contact_us);
        RecyclerView list = contacts.findViewById(R.id.rv_contact_us);
        idle();
        screenshot(contacts, "contact-us");
        assertEquals(7, list.getAdapter().getItemCount());
        // Clears the intents started while opening, Home's included, so each nextStarted below
        // returns the tap's own.
        shadowOf(contacts).clearNextStartedActivities();

        View general = row(list, 0);
        assertEquals("General Bus Operation information", text(general, R.id.tv_contact_name));
        ((RecyclerView) general.findViewById(R.id.rv_phone_no)).getChildAt(0).performClick();
        // The tapped phone is the first child of the card's own phone list; the call carries the
        // number in a tel: URI.
        Intent call = nextStarted(contacts);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1800 00 0000", call.getDataString());

        row(list, 2).findViewById(R.id.tv_email).performClick();
        // The e-mail goes through a chooser; the SENDTO intent is its EXTRA_INTENT, with the
        // card's address as the first EXTRA_EMAIL entry.
        Intent chooser = nextStarted(contacts);
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("suggestions@transit.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        View refunds = row(list, 3);
        refunds.findViewById(R.id.tv_address).performClick();
        Intent map = nextStarted(contacts);
        // The address opens the maps app by package name, with a geo query at 0,0 that searches
        // for the address text shown on the card.
        assertEquals("com.google.android.apps.maps", map.getPackage());
        assertEquals("geo:0,0?q=" + text(refunds, R.id.tv_address), map.getDataString());

        // scrolled up and down, each card (a reused one too) shows just its own e-mail, address and phones
        for (int position : new int[]{6, 5, 2, 0, 1, 5}) {
            // Positions 6, 5, 2, 0, 1, 5 scroll down, up and down again, so rows are bound into
            // holders reused from other rows, and a section left visible by an earlier card would
            // show. Expected: e-mail from position 2 on, address only at 3 and from 5 on, phones
            // on every card but 2. For example, position 3 shows all three sections and position 0
            // only phones.
            View card = row(list, position);
            assertEquals(position >= 2 ? View.VISIBLE : View.GONE, card.findViewById(R.id.layout_email).getVisibility());
            assertEquals(position == 3 || position >= 5 ? View.VISIBLE : View.GONE, card.findViewById(R.id.layout_address).getVisibility());
            assertEquals(position == 2 ? View.GONE : View.VISIBLE, card.findViewById(R.id.layout_phone).getVisibility());
        }
    }
}
