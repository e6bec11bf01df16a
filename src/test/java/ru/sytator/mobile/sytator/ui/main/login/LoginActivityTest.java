package ru.sytator.mobile.sytator.ui.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ui.profile.LogoutClickListener;
import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.ui.SplashActivity;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ActivityController<LoginActivity> controller;

    static {
        CloudStub.SERVER.getClass();
    }

    @After
    public void endSession() {
        MobileRetrofitService.getInstance().setAuthToken("");
    }

    private LoginActivity open() {
        controller = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
        return controller.get();
    }

    private void login(LoginActivity activity, String email, String password, boolean remember) {
        ((EditText) activity.findViewById(R.id.login_email_field)).setText(email);
        ((EditText) activity.findViewById(R.id.login_password_field)).setText(password);
        ((CheckBox) activity.findViewById(R.id.remember_password_checkbox)).setChecked(remember);
        activity.findViewById(R.id.login_button).performClick();
    }

    private static Intent awaitStarted(LoginActivity activity) {
        Intent[] next = new Intent[1];
        CloudStub.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void rememberedLoginReachesMainAndIsRestoredOnNextStart() {
        LoginActivity activity = open();
        login(activity, "demo@example.com", "demo123", true);
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertEquals("saved", PreferencesController.getInstance().getAuthType());

        // the next start signs in from the stored session, with nothing typed
        MobileRetrofitService.getInstance().setAuthToken("");
        LoginActivity again = open();
        assertEquals(MainActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheAppsErrorAndClearsTheFields() {
        LoginActivity activity = open();
        login(activity, "demo@example.com", "wrong-password", false);
        String error = activity.getString(R.string.login_error);
        CloudStub.await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) activity.findViewById(R.id.login_email_field)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        LoginActivity activity = open();
        login(activity, "demo@example.com", "", false);
        assertEquals(activity.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutForgetsTheSessionAndRestartsAtTheLauncher() {
        LoginActivity activity = open();
        login(activity, "user@example.com", "secret1", true);
        awaitStarted(activity);

        new LogoutClickListener().onClick(null);
        Application app = RuntimeEnvironment.getApplication();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("", PreferencesController.getInstance().getAuthType());
        assertEquals(false, MobileRetrofitService.getInstance().isAuth());
    }
}
