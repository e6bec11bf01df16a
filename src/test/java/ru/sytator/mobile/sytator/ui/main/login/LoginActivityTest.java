package ru.sytator.mobile.sytator.ui.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ru.sytator.mobile.sytator.ui.main.login.LoginScreen.awaitStarted;
import static ru.sytator.mobile.sytator.ui.main.login.LoginScreen.login;
import static ru.sytator.mobile.sytator.ui.main.login.LoginScreen.open;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.ui.web.WebActivity;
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
    public void forgotPasswordOpensTheRecoveryWebPage() {
        LoginActivity activity = open();
        activity.findViewById(R.id.reset_password_button).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(activity.getString(R.string.forgot_password), page.getStringExtra(WebActivity.TITLE_KEY));
        assertEquals("https://account.example/service/#recoverform", page.getStringExtra(WebActivity.LINK_KEY));
    }
}
