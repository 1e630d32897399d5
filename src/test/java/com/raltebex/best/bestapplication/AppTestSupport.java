/*
 * Base class that the app's Robolectric tests extend. A transit server replacement listens on a
 * fixed local port for each test class, and each test starts on Wi-Fi with no recorded screens.
 * Screens are started through launch, which keeps their controllers so that leaveAndComeBack,
 * leaveForGood and later CLEAR_TOP launches can find them. Server answers arrive on other threads,
 * so tests call waitUntil, which idles the main looper between checks, before they read a screen.
 */
package com.raltebex.best.bestapplication;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.google.gson.Gson;

import stubserver.TransitServer;

/** What the tests share (they extend it): the stub server started for each test class, starting screens as the app starts them, waiting, screenshots. */
public abstract class AppTestSupport {

    /** The screens launch() started in this test, oldest first. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Before each test the phone is on Wi-Fi and no screen runs. */
    @Before
    public void phoneOnWifi() {
        // The list is static and would otherwise still hold the previous test's controllers, which
        // launch could then reuse.
        started.clear();
        connectWifi();
    }

    /** The phone is on Wi-Fi, as a phone reports it (Robolectric's default networks have no type names). */
    public static void connectWifi() {
        // Mobile is registered as well, disconnected, so a lookup by either type finds an entry,
        // and only Wi-Fi is active.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.CONNECTED);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                network(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.DISCONNECTED));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
    }

    /** The phone has no connection: Wi-Fi and mobile are both there but disconnected. */
    public static void goOffline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                network(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.DISCONNECTED));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                network(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.DISCONNECTED));
        // With no active network and both typed entries DISCONNECTED, neither an active-network
        // check nor a lookup by type finds a connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Location is allowed and on, and the GPS has a fix at the given point (as before a screen starts). */
    public static void gpsFix(double latitude, double longitude) {
        // The permission is granted on the application, so screens started afterwards find it
        // already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Only the last known fix is set here, so listeners hear nothing until gpsMoveTo is
        // called.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(latitude, longitude));
    }

    /** The phone moves: the GPS reports a new fix to whoever listens. */
    public static void gpsMoveTo(double latitude, double longitude) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Idling afterwards lets any main-thread work posted for the new fix run before the test
        // goes on.
        shadowOf(manager).simulateLocation(location(latitude, longitude));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Location location(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private static NetworkInfo network(int type, String name, NetworkInfo.State state) {
        // NetworkInfo has no setter for the type name, so it is written into the field by
        // reflection. The connection status is set as well, so that isConnected agrees with the
        // state.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, state);
        ReflectionHelpers.setField(info, "mTypeName", name);
        shadowOf(info).setConnectionStatus(state);
        return info;
    }

    /**
     * Starts the transit server replacement on the port of the app's server_url setting, waiting
     * while another test run on this machine holds that port.
     */
    @BeforeClass
    public static void startServer() {
        // Retries every half second, up to 1200 tries or about ten minutes; then the last bind
        // failure fails the class.
        for (int tries = 1; ; tries++) {
            try {
                TransitServer.start(8089);
                return;
            } catch (java.io.UncheckedIOException e) {
                if (tries == 1200) {
                    throw e;
                }
                // Unlike Thread.sleep, parkNanos needs no InterruptedException handling; an early
                // wakeup only shortens one wait.
                java.util.concurrent.locks.LockSupport.parkNanos(500_000_000L);
            }
        }
    }

    /** Stops the server, and its buses run by the wall clock again. */
    @AfterClass
    public static void stopServer() {
        // clock is static and test classes pin it in their own BeforeClass, so it is reset here
        // for the next class.
        TransitServer.clock = System::currentTimeMillis;
        TransitServer.stop();
    }

    /**
     * Hands an intent to the screen Android would, and lets its first work run: a new one, or, for
     * CLEAR_TOP to a singleTop screen of the manifest that is running, that screen's onNewIntent.
     */
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        // The activity class comes from the intent's component, so the intent must name its screen
        // explicitly.
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The launch mode is read from the package manager, so this follows what the manifest
        // declares.
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        if (mode == ActivityInfo.LAUNCH_SINGLE_TOP && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (ActivityController<?> running : started) {
                // started is oldest first, so the oldest running instance of the class gets the
                // intent, and one that is finishing is passed over.
                if (type.isInstance(running.get()) && !running.get().isFinishing()) {
                    running.newIntent(intent);
                    shadowOf(Looper.getMainLooper()).idle();
                    return type.cast(running.get());
                }
            }
        }
        // setup takes the new screen through create, start, post-create, resume and visible; the
        // idle then runs what those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The user leaves a screen that launch() started (Home key) and comes back to it. */
    public static void leaveAndComeBack(Activity screen) {
        for (ActivityController<?> running : started) {
            if (running.get() == screen) {
                running.pause().stop().restart().start().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves a screen that launch() started for good (Back): it is destroyed. */
    public static void leaveForGood(Activity screen) {
        for (ActivityController<?> running : started) {
            // Matching is by identity, so only the instance passed in is destroyed, never another
            // screen of the same class.
            if (running.get() == screen) {
                running.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given one started. */
    public static Intent nextStarted(Activity activity) {
        // Each call removes the intent it returns, so the next call gives the following one, or
        // null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (server answers arrive on their own threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The timeout is ten seconds of wall time, checked after each failed condition.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The short sleep gives network threads time to post their results before idle runs
            // them.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The server's answer to a request (JSON, single quotes allowed), parsed with the app's response class. */
    public static <T> T answer(String endpoint, String body, Class<T> type) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089/" + endpoint).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // Gson parses leniently, so parsing the body into a plain Object and writing it back
            // turns single-quoted text into strict JSON before it is sent.
            out.write(new Gson().toJson(new Gson().fromJson(body, Object.class)).getBytes(StandardCharsets.UTF_8));
        }
        // A status of 400 or above makes getInputStream throw, so a failing endpoint fails the
        // calling test instead of having its error body parsed.
        return new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), type);
    }

    /** Saves what the activity's window shows as target/screenshots/NAME.png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The view is measured and laid out at a fixed 1080 by 1920 pixels, so every screenshot
        // has the same size, whatever the window reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The screen of this app started last; empties Robolectric's record of started screens (one
     * for the whole app, newest first).
     */
    public static Intent latest(Activity activity) {
        Intent last = null;
        for (Intent next = nextStarted(activity); next != null; next = nextStarted(activity)) {
            // The first intent that has a component is kept and every later one is only drained.
            // Because the record is newest first, that is the newest screen started; intents with
            // no component are skipped.
            last = last == null && next.getComponent() != null ? next : last;
        }
        return last;
    }

    /** Taps a drawer item on Home; returns the screen it asks for. */
    public static ShadowActivity.IntentForResult drawer(Activity home, int itemId) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // The item's action runs as a tap would, through the menu's callback, without the drawer
        // being open.
        nav.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivityForResult();
    }

    /** The error a TextInputLayout shows ("" for none). */
    public static String errorOf(View layout) {
        CharSequence error = ((TextInputLayout) layout).getError();
        // A missing error is turned into the empty string, so tests can compare it with equals.
        return error == null ? "" : error.toString();
    }

    /** Collects the server requests the app has finished, as Volley reports them. */
    public static List<Request<?>> watchRequests() {
        List<Request<?>> finished = new ArrayList<>();
        // The queue is fetched by reflection through the static getRequestQueue, so the listener
        // watches the same queue that the app's requests go through.
        RequestQueue queue = ReflectionHelpers.callStaticMethod(VolleyInvokeWebService.class, "getRequestQueue");
        // Volley calls the listener as each request finishes, whether by success, error or cancel,
        // so the list fills over time and should be read after waitUntil.
        queue.addRequestFinishedListener(finished::add);
        return finished;
    }
}
