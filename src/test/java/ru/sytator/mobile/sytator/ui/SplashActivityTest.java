/*
 * Checks that the splash screen, started with an empty launch intent and left until its delay has
 * run out, opens the login screen. The login screen must be the root of a new task, with no other
 * flags and no push marker.
 */
package ru.sytator.mobile.sytator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds the splash screen through its whole start-up, then runs the main looper's clock 100
     * ms past SPLASH_DELAY so that the delayed hand-off has surely run, and returns the intent it
     * started. That is null if nothing was started.
     */
    private Intent launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherHandsOnToLoginReplacingTheTask() {
        Intent next = launch(new Intent());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Compared with equals rather than tested bit by bit, so any extra flag on the intent also
        // fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(next.hasExtra("isFromPush"));
    }
}
