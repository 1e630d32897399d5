/*
 * Two Robolectric tests push a screen into the network client's failure paths: one sends a bus
 * number the stub server rejects, and the other stops the server. Both wait for the screen's error
 * dialog and then look under the "Volley" log tag for the error text. The second test then
 * restarts the server and taps Retry. Its finally block restarts the server, so later tests always
 * find one running.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.launch;
import static com.raltebex.best.bestapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.ui.cityguide.CityGuideActivity;
import com.raltebex.best.bestapplication.ui.trackbus.TrackBusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The network client's error paths (data/network/VolleyInvokeWebService) reach the handler's
 * onError and, through its presenter, the screen: a reply with a non-zero statusCode arrives there
 * as an error carrying the server's message, and so does a server that does not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest extends AppTestSupport {

    @Test
    public void aRejectedRequestReachesTheScreenWithTheServersMessage() throws Exception {
        TrackBus retired = new TrackBus();
        // A bus number the stub server answers with a non-zero statusCode and the "Unknown bus"
        // message.
        retired.setBusNo("SN09Z0001");
        retired.setRouteName("11UP");
        TrackBusActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), TrackBusActivity.class)
                .putExtra("TRACK_BUS", retired).putExtra("INVOKED_BY_PARAM", "INVOKED_BY_EXPLORE"));

        assertSomethingWentWrong(screen, "Unknown bus: SN09Z0001");
    }

    @Test
    public void aServerThatDoesNotAnswerReachesTheScreenWhichRetries() throws Exception {
        AppTestSupport.stopServer();
        try {
            CityGuideActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CityGuideActivity.class));

            // With no server running, the failure is Volley's NoConnectionError.
            assertSomethingWentWrong(screen, "NoConnectionError");
            // The main layout stays hidden while the load has failed.
            assertEquals(View.GONE, screen.findViewById(R.id.layout_main).getVisibility());

            AppTestSupport.startServer(); // the server answers again and the user taps Retry
            // The dialog's OK button retries the load, which now reaches the server.
            errorDialog().findViewById(R.id.tv_ok_button).performClick();
            waitUntil(() -> screen.findViewById(R.id.layout_main).getVisibility() == View.VISIBLE);
        } finally {
            AppTestSupport.startServer();
        }
    }

    private static Dialog errorDialog() {
        // Picks the first dialog that is still showing and has the message view, skipping dialogs
        // dismissed earlier; it returns null until one appears, which is what waitUntil polls on.
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && dialog.findViewById(R.id.tv) != null).findFirst().orElse(null);
    }

    /** The screen shows its "something went wrong" dialog and its onError got the given error. */
    private static void assertSomethingWentWrong(Activity screen, String error) throws Exception {
        waitUntil(() -> errorDialog() != null);
        assertEquals(screen.getString(R.string.something_went_wrong),
                ((TextView) errorDialog().findViewById(R.id.tv)).getText().toString());
        // A substring match on any Volley log entry, so the error's surrounding text does not
        // matter.
        assertTrue(ShadowLog.getLogsForTag("Volley").stream().anyMatch(log -> log.msg.contains(error)));
    }
}
