/*
 * Test helpers that go through the app's start as a user would. open launches SplashActivity, runs
 * its delay and builds LoginActivity from the intent the splash started; login fills the fields,
 * may tick a method checkbox and taps the button; awaitStarted waits for the next activity start.
 * Calls come in that order: open, login, then awaitStarted.
 */
package ru.sytator.mobile.sytator.ui.main.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.SplashActivity;

/**
 * Drives the login screen as a user does: starts the app, types, ticks a method and taps the button.
 */
public final class LoginScreen {

    static {
        // Reading CloudStub.SERVER loads CloudStub, so its static setup is done before any helper
        // runs.
        CloudStub.SERVER.getClass();
    }

    private LoginScreen() {
    }

    /** Starts the app at its launcher and opens the login screen it hands on to. */
    public static LoginActivity open() {
        return open(new Intent());
    }

    /** The same, with the launcher started as a push starts it (its data in the extras). */
    public static LoginActivity open(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advancing the main looper by SPLASH_DELAY lets the splash hand on to the login screen.
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
        Intent login = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    public static void login(LoginActivity activity, String email, String password, int methodCheckBox) {
        ((EditText) activity.findViewById(R.id.login_email_field)).setText(email);
        ((EditText) activity.findViewById(R.id.login_password_field)).setText(password);
        // 0 means that no method checkbox is ticked.
        if (methodCheckBox != 0) {
            ((CheckBox) activity.findViewById(methodCheckBox)).setChecked(true);
        }
        activity.findViewById(R.id.login_button).performClick();
    }

    public static Intent awaitStarted(LoginActivity activity) {
        Intent[] next = new Intent[1];
        // Polled because the start follows a server reply; the assignment inside the lambda keeps
        // the first intent found.
        CloudStub.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // taken: Robolectric also lists a fragment's start among the starts for a result
        shadowOf(activity).clearNextStartedActivities();
        return next[0];
    }
}
