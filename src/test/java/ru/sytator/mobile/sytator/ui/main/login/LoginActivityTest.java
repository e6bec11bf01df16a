package ru.sytator.mobile.sytator.ui.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ru.sytator.mobile.sytator.ui.main.login.LoginScreen.awaitStarted;
import static ru.sytator.mobile.sytator.ui.main.login.LoginScreen.login;
import static ru.sytator.mobile.sytator.ui.main.login.LoginScreen.open;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    @After
    public void endSession() {
        CloudStub.endSession();
    }

    @Test
    public void rememberedLoginReachesMainAndIsRestoredOnNextStart() {
        LoginActivity activity = open();
        login(activity, "demo@example.com", "demo123", R.id.remember_password_checkbox);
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
        login(activity, "demo@example.com", "wrong-password", 0);
        String error = activity.getString(R.string.login_error);
        CloudStub.await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) activity.findViewById(R.id.login_email_field)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        LoginActivity activity = open();
        login(activity, "demo@example.com", "", 0);
        assertEquals(activity.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutForgetsTheSessionAndRestartsAtTheLauncher() {
        LoginActivity activity = open();
        login(activity, "user@example.com", "secret1", R.id.remember_password_checkbox);
        awaitStarted(activity);

        new LogoutClickListener().onClick(null);
        Application app = RuntimeEnvironment.getApplication();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("", PreferencesController.getInstance().getAuthType());
        assertEquals(false, MobileRetrofitService.getInstance().isAuth());
    }
}

