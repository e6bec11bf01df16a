/*
 * Drives LoginActivity through LoginScreen, starting each time from SplashActivity with CloudStub
 * answering requests. Tests log in with or without a kept session, from a push intent, or with bad
 * input, then check which activity was started, the toast, the fields and the stored preferences.
 * Others tap the password eye, the PIN hint, the tabs and the forgot-password entry. endSession
 * leaves the session cleanup to CloudStub after each test.
 */
package ru.sytator.mobile.sytator.ui.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sytator.mobile.sytator.ui.main.login.LoginScreen.awaitStarted;
import static ru.sytator.mobile.sytator.ui.main.login.LoginScreen.login;
import static ru.sytator.mobile.sytator.ui.main.login.LoginScreen.open;

import android.content.Intent;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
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
        // Ticking the remember-password box stores the auth type as saved.
        login(activity, "demo@example.com", "demo123", R.id.remember_password_checkbox);
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertEquals("saved", PreferencesController.getInstance().getAuthType());

        // the next start signs in from the stored session, with nothing typed
        MobileRetrofitService.getInstance().setAuthToken("");
        // With the token blanked, the only way back to MainActivity without typing is the stored
        // session.
        LoginActivity again = open();
        assertEquals(MainActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheAppsErrorAndClearsTheFields() {
        LoginActivity activity = open();
        // A wrong password must show the app's login error, empty the email field and start
        // nothing.
        login(activity, "demo@example.com", "wrong-password", 0);
        String error = activity.getString(R.string.login_error);
        // The toast appears only once the server replies, so it is awaited.
        CloudStub.await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) activity.findViewById(R.id.login_email_field)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        LoginActivity activity = open();
        // An empty password is refused at once with the fill-all-fields toast, so there is nothing
        // to wait for.
        login(activity, "demo@example.com", "", 0);
        assertEquals(activity.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushOpensItsCameraOnceLoggedIn() {
        // The push carries a camera code, a user id and an event time in milliseconds; after login
        // the app opens that camera rather than the main screen.
        Intent push = new Intent().putExtra("devcode", "dc100102").putExtra("user_id", "7").putExtra("timestamp", "1700000000000");
        LoginActivity activity = open(push);
        login(activity, "demo@example.com", "demo123", 0);
        Intent camera = awaitStarted(activity);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera is found in the account's list by its code and passed on as a parcelable.
        assertEquals("Двор", ((CameraInfo) camera.getParcelableExtra("camera_info")).getName());
        assertTrue(camera.getBooleanExtra("isFromPush", false));
        // The timestamp, a string in the push, arrives at the camera screen as a long under
        // startOf.
        assertEquals(1700000000000L, camera.getLongExtra("startOf", 0));
        // The progress indicator is hidden again once the camera screen starts.
        assertEquals(View.GONE, activity.findViewById(R.id.login_progress).getVisibility());
    }

    /** A finger lifted on the eye at the password field's right end. */
    private static void tapEye(EditText field) {
        // Lifts a finger one pixel inside the field's right edge and one below its top; only an up
        // event is sent, which is enough for the field's handler.
        int[] at = new int[2];
        field.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + field.getWidth() - 1, at[1] + 1, 0));
    }

    @Test
    public void passwordEyeShowsAndHidesThePassword() {
        LoginActivity activity = open();
        EditText password = activity.findViewById(R.id.login_password_field);
        password.setText("demo123");
        tapEye(password);
        // The first tap makes the field plain text and puts the cursor after all seven characters.
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        assertEquals(7, password.getSelectionEnd());
        tapEye(password);
        // The second tap brings back the password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void otherMethodLeavesThePinScreenForTheChoiceOfMethods() {
        // A stored PIN auth type together with stored PIN data makes the login screen open on PIN
        // entry.
        PreferencesController.getInstance().setAuthType("pin");
        PreferencesController.getInstance().preferences.edit().putString("encryptedPinAuthData", "stored").commit();
        LoginActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pin_entry_layout).getVisibility());
        // The hint leaves PIN entry for the choice of methods and clears the stored auth type.
        activity.findViewById(R.id.pin_hint_text).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_choice_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pin_entry_layout).getVisibility());
        assertEquals("", PreferencesController.getInstance().getAuthType());
    }

    @Test
    public void longPressOnTheTabsTogglesTheBuildInfo() {
        LoginActivity activity = open();
        TextView info = activity.findViewById(R.id.login_build_info);
        // Each long press on the tabs flips the build-info label, whose text starts with Build.
        activity.findViewById(R.id.login_tabs).performLongClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        assertTrue(info.getText().toString().startsWith("Build: "));
        activity.findViewById(R.id.login_tabs).performLongClick();
        assertEquals(View.GONE, info.getVisibility());
    }

    @Test
    public void forgotPasswordOpensTheRecoveryWebPage() {
        LoginActivity activity = open();
        // The reset entry opens WebActivity at the account recovery form, titled with the
        // forgot-password string.
        activity.findViewById(R.id.reset_password_button).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(activity.getString(R.string.forgot_password), page.getStringExtra(WebActivity.TITLE_KEY));
        assertEquals("https://account.example/service/#recoverform", page.getStringExtra(WebActivity.LINK_KEY));
    }
}
