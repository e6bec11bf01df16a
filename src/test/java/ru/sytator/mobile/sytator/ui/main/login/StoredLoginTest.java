/*
 * Robolectric tests of how LoginActivity lets a later start skip the password: a PIN, a
 * fingerprint, or a saved token that is refreshed near expiry. They also check that a push token
 * is registered at login and removed at logout. Each test signs in through the LoginScreen helpers
 * and then clears the in-memory token with setAuthToken(""). Only what was kept in preferences and
 * on the stub server can then carry the session into a second LoginActivity.
 */
package ru.sytator.mobile.sytator.ui.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sytator.mobile.sytator.ui.main.login.LoginScreen.awaitStarted;
import static ru.sytator.mobile.sytator.ui.main.login.LoginScreen.login;
import static ru.sytator.mobile.sytator.ui.main.login.LoginScreen.open;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowToast;

import app.ui.profile.LogoutClickListener;
import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.FakeAndroidKeyStore;
import ru.sytator.mobile.sytator.FingerprintSensor;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/** The ways a session is kept between starts: PIN, fingerprint, refresh near expiry, push token. */
@RunWith(RobolectricTestRunner.class)
public class StoredLoginTest {

    static {
        // Forces CloudStub's class, and so its static set-up, to load before any activity exists.
        CloudStub.SERVER.getClass();
    }

    @After
    public void endSession() {
        CloudStub.endSession();
    }

    private static String prefs(String key) {
        // The "" default makes a missing key and an empty value look the same to callers.
        return PreferencesController.getInstance().preferences.getString(key, "");
    }

    private static void assertMain(LoginActivity activity) {
        // This fails with a NullPointerException if the started intent has no explicit component.
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }

    @Test
    public void pinChosenAtLoginUnlocksTheNextStartAndAWrongPinIsRefused() {
        LoginActivity activity = open();
        // The fourth argument picks which remember-me option the login ticks.
        login(activity, "demo@example.com", "demo123", R.id.pin_checkbox);
        // The wait checks the type so that it stops at the PIN prompt and not at any other
        // AlertDialog shown earlier.
        CloudStub.await(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof MaterialDialog);
        MaterialDialog pinDialog = (MaterialDialog) ShadowAlertDialog.getLatestAlertDialog();
        pinDialog.getInputEditText().setText("1234");
        pinDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertMain(activity);
        assertEquals("pin", PreferencesController.getInstance().getAuthType());
        // With the PIN option, nothing is stored under savedAuthData.
        assertTrue(prefs("savedAuthData").isEmpty());

        // Clears the in-memory session, so the next start has to go through the PIN.
        MobileRetrofitService.getInstance().setAuthToken("");
        LoginActivity again = open();
        assertEquals(View.VISIBLE, again.findViewById(R.id.pin_entry_layout).getVisibility());
        EditText pin = again.findViewById(R.id.pin_field);
        pin.setText("0000");
        again.findViewById(R.id.login_button).performClick();
        assertEquals(again.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        // A wrong PIN only shows a toast and starts no activity.
        assertNull(shadowOf(again).getNextStartedActivity());

        pin.setText("1234");
        // The field shows the digits separated by spaces, yet the login below still accepts it.
        assertEquals("1 2 3 4", pin.getText().toString());
        again.findViewById(R.id.login_button).performClick();
        assertMain(again);
    }

    @Test
    @Config(shadows = FingerprintSensor.class)
    public void fingerprintKeepsTheSessionBehindTheBiometricPrompt() {
        FakeAndroidKeyStore.install();
        BiometricManager biometrics = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(biometrics)).setCanAuthenticate(true);

        LoginActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fingerprint_layout).getVisibility());
        login(activity, "user@example.com", "secret1", R.id.fingerprint_checkbox);
        CloudStub.await(FingerprintSensor::promptShowing);
        // A simulated successful touch on the sensor answers the biometric prompt.
        FingerprintSensor.touch();
        assertMain(activity);
        assertEquals("finger", PreferencesController.getInstance().getAuthType());

        MobileRetrofitService.getInstance().setAuthToken("");
        LoginActivity again = open();
        // On the second start the prompt appears without pressing login.
        CloudStub.await(FingerprintSensor::promptShowing);
        FingerprintSensor.touch();
        assertMain(again);
        assertTrue(MobileRetrofitService.getInstance().isAuth());
    }

    @Test
    public void storedTokenNearExpiryIsRefreshedAndStoredAgain() {
        LoginResponse[] fresh = new LoginResponse[1];
        MobileRetrofitService.getInstance().getAuthToken("demo@example.com", "demo123",
                (state, data) -> fresh[0] = state == RestState.SUCCESS ? data : null);
        CloudStub.await(() -> fresh[0] != null);
        MobileRetrofitService.getInstance().setAuthToken("");

        LoginResponse stored = fresh[0];
        // expire is in seconds since the epoch: now / 1000 + 60 leaves one minute, which makes the
        // token near expiry.
        stored.expire = System.currentTimeMillis() / 1000 + 60;
        PreferencesController.getInstance().setAuthType("saved");
        // commit() writes synchronously, so the saved data is in place before the activity opens.
        PreferencesController.getInstance().preferences.edit().putString("savedAuthData", new Gson().toJson(stored)).commit();

        assertMain(open());
        LoginResponse saved = new Gson().fromJson(prefs("savedAuthData"), LoginResponse.class);
        assertNotEquals(stored.accessToken, saved.accessToken);
        // Opening must fetch a new token and save it, with a different access token and a later
        // expiry.
        assertTrue(saved.expire > stored.expire);
    }

    @Test
    public void pushTokenIsRegisteredAtLoginAndRemovedAtLogout() {
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        LoginActivity activity = open();
        login(activity, "user@example.com", "secret1", R.id.remember_password_checkbox);
        awaitStarted(activity);
        // Registration runs after MainActivity starts, so the test waits until the preference
        // holds the token.
        CloudStub.await(() -> token.equals(prefs(LoginActivity.PUSH_TOKEN_KEY)));
        assertEquals(token, CloudStub.SERVER.lastDeviceToken("user@example.com"));

        // The listener is called with a null view, since there is no view to pass.
        new LogoutClickListener().onClick(null);
        CloudStub.await(() -> CloudStub.SERVER.lastDeviceToken("user@example.com") == null);
        // Logout must clear the stored token as well as remove it on the server.
        assertEquals("", prefs(LoginActivity.PUSH_TOKEN_KEY));
    }
}

