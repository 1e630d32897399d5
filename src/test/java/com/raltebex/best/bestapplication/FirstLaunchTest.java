/*
 * Walks through the app as a first-time user would, from the launcher's splash screen through the
 * how-to-use pages and the language choice to Home, and saves screenshots on the way. Each step
 * follows the intent the previous activity started, so the order of screens is checked as well as
 * their content. A second test runs that whole path and then starts the splash again, expecting it
 * to skip straight to Home because of the choices saved during the first run.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.launch;
import static com.raltebex.best.bestapplication.AppTestSupport.nextStarted;
import static com.raltebex.best.bestapplication.AppTestSupport.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.robolectric.RuntimeEnvironment;

import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.home.explore.ExploreFragment;
import com.raltebex.best.bestapplication.ui.howtouse.HowToUseActivity;
import com.raltebex.best.bestapplication.ui.language.LanguageActivity;
import com.raltebex.best.bestapplication.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The app as a first-time user starts it: splash, how to use (3 pages), language, Home with the
 * Explore tab, its toolbar and drawer. Saves a screenshot of each screen under target/screenshots (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstLaunchTest extends AppTestSupport {

    private Intent launcherIntent() {
        // The launcher intent is resolved from the package manager, so the test starts whichever
        // activity the manifest marks as the entry point.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private Intent splashToNext() throws Exception {
        SplashActivity splash = launch(launcherIntent());
        screenshot(splash, "1-splash");
        // Idling for two seconds lets the splash screen's delayed navigation run, after which it
        // has started the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return nextStarted(splash);
    }

    @Test
    public void firstLaunchGoesThroughHowToUseAndLanguageToHome() throws Exception {
        Intent next = splashToNext();
        assertEquals(HowToUseActivity.class.getName(), next.getComponent().getClassName());

        HowToUseActivity howToUse = launch(next);
        TextView button = howToUse.findViewById(R.id.next_text);
        assertEquals(howToUse.getString(R.string.how_to_use_title_1), ((TextView) howToUse.findViewById(R.id.title)).getText().toString());
        // Three clicks go through the three pages; the idle after each lets the pager finish its
        // scroll, and the last click starts the language screen.
        for (int page = 1; page <= 3; page++) {
            screenshot(howToUse, "2-how-to-use-" + page);
            button.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager scrolls to the next page
        }
        // After the last page the button label is expected to be GET STARTED.
        assertEquals("GET STARTED", button.getText().toString());
        next = nextStarted(howToUse);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());

        LanguageActivity language = launch(next);
        screenshot(language, "3-language");
        language.findViewById(R.id.textViewEnglish).performClick();
        // Idling lets the language choice finish before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        next = nextStarted(language);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = launch(next);
        screenshot(home, "4-home");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ExploreFragment);
        assertNotNull(home.getSupportActionBar());
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opening without animation means one idle is enough for the drawer to report itself open.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        screenshot(home, "5-home-drawer");
    }

    @Test
    public void secondLaunchGoesStraightHome() throws Exception {
        firstLaunchGoesThroughHowToUseAndLanguageToHome();
        // Within the test, the choices stored by the first walk-through make the splash go
        // straight to Home.
        assertEquals(HomeActivity.class.getName(), splashToNext().getComponent().getClassName());
    }
}
