/*
 * Robolectric tests that drive the registration tab of LoginActivity through its real views. Each
 * test types into the fields, answers the licence screen by clicking the link span, presses
 * create, and then reads the result from the error field, the dialog or the started intents.
 * Requests go to CloudStub, and answers that arrive asynchronously are waited for with
 * CloudStub.await. The successful path continues into a second LoginActivity, built from the
 * intent that the success dialog starts, and signs in there.
 */
package ru.sytator.mobile.sytator.ui.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.ui.ConfirmLicenseActivity;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/** Регистрация по e-mail на вкладке «Регистрация» экрана входа. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPagerFragmentTest {

    static {
        // Reading a static field forces CloudStub's class to load, so its static set-up runs
        // before any test opens an activity.
        CloudStub.SERVER.getClass();
    }

    /**
     * JUnit runs this after every test, including one that failed by throwing.
     */
    @After
    public void endSession() {
        CloudStub.endSession();
    }

    private static LoginActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume. The controller is dropped,
        // so the test never pauses or destroys the activity.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        return controller.get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity) {
        TextView errorField = activity.findViewById(R.id.register_pager_error_field);
        // A hidden field counts as no error even if it still holds old text, so callers can
        // assertNull to mean no message is shown.
        return errorField.getVisibility() == View.VISIBLE ? errorField.getText().toString() : null;
    }

    /** Нажимает ссылку на соглашение, как пользователь, и отвечает на экране соглашения. */
    private static void answerLicense(LoginActivity activity, boolean accept) {
        TextView licenseText = activity.findViewById(R.id.register_license_text);
        // The link is taken to be the first ClickableSpan in the text. If there is none, spans[0]
        // throws ArrayIndexOutOfBoundsException.
        ClickableSpan[] spans = ((Spanned) licenseText.getText()).getSpans(0, licenseText.getText().length(), ClickableSpan.class);
        spans[0].onClick(licenseText);

        // This is null when nothing was started for a result, and the next line then fails with a
        // NullPointerException.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConfirmLicenseActivity.class.getName(), request.intent.getComponent().getClassName());
        // The default of false means a missing extra fails the check, not only an extra set to
        // false.
        assertTrue(request.intent.getBooleanExtra("firstRefreshLicense", false));

        // Robolectric does not run the started activity by itself, so it is built here from the
        // very intent LoginActivity sent.
        ActivityController<ConfirmLicenseActivity> license =
                Robolectric.buildActivity(ConfirmLicenseActivity.class, request.intent).setup();
        if (accept) {
            license.get().findViewById(R.id.confirm_license_accept_btn).performClick();
        } else {
            license.get().onBackPressed();
        }
        // Accepting and declining must both finish the licence screen; only after that is its
        // result code and data final.
        assertTrue(license.get().isFinishing());
        ShadowActivity licenseShadow = shadowOf(license.get());
        // The licence screen's result is handed back to LoginActivity's onActivityResult, as the
        // framework would do. This must come after finishing, or the result is not yet set.
        shadowOf(activity).receiveResult(request.intent, licenseShadow.getResultCode(), licenseShadow.getResultIntent());
    }

    private static AlertDialog awaitDialog() {
        // Robolectric clears the latest dialog between tests, so a non-null value here belongs to
        // this test.
        CloudStub.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Intent nextStarted(Activity activity, Class<?> type) {
        Intent next;
        // Drains the queue of started activities and discards intents that do not match. A later
        // call will not see them again, and implicit intents without a component are skipped.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void newAccountRegisteredAfterTheLicenseLogsIn() {
        LoginActivity activity = open(new Intent());
        type(activity, R.id.register_email_field, "newcomer@example.com");
        type(activity, R.id.register_password_field, "fresh_pass-1");
        answerLicense(activity, true);
        assertTrue(((CheckBox) activity.findViewById(R.id.register_license_checkbox)).isChecked());
        // The empty default means a missing "license" key fails. Accepting is expected to store
        // the version "1.0.0".
        assertEquals("1.0.0", PreferencesController.getInstance().preferences.getString("license", ""));

        activity.findViewById(R.id.register_create_btn).performClick();
        AlertDialog success = awaitDialog();
        TextView text = success.findViewById(R.id.register_acc_complete_text_view);
        // Only the start of the text is compared, so the rest of the message, such as the address,
        // may vary.
        assertTrue(text.getText().toString().startsWith("Аккаунт создан"));
        success.findViewById(R.id.register_acc_complete_next_btn).performClick();

        Intent toLogin = nextStarted(activity, LoginActivity.class);
        assertNotNull(toLogin);
        // The extra's value is expected to equal its own key.
        assertEquals("fromRegister", toLogin.getStringExtra("fromRegister"));

        // the login page comes with the new e-mail and password filled in and signs in with them
        LoginActivity login = open(toLogin);
        assertEquals("newcomer@example.com", ((EditText) login.findViewById(R.id.login_email_field)).getText().toString());
        assertEquals("fresh_pass-1", ((EditText) login.findViewById(R.id.login_password_field)).getText().toString());
        login.findViewById(R.id.login_button).performClick();
        // A one-element array lets the lambda store the intent it finds, since lambdas may only
        // capture effectively final locals.
        Intent[] main = new Intent[1];
        CloudStub.await(() -> (main[0] = nextStarted(login, MainActivity.class)) != null);
        assertTrue(MobileRetrofitService.getInstance().isAuth());
    }

    @Test
    public void takenEmailShowsTheServersRefusalInTheFailureDialog() {
        LoginActivity activity = open(new Intent());
        // This address is one the stub server already holds, so registering it again must be
        // refused by the server and not by the app.
        type(activity, R.id.register_email_field, "demo@example.com");
        type(activity, R.id.register_password_field, "another1");
        ((CheckBox) activity.findViewById(R.id.register_license_checkbox)).setChecked(true);
        activity.findViewById(R.id.register_create_btn).performClick();

        AlertDialog failed = awaitDialog();
        TextView description = failed.findViewById(R.id.register_acc_description_error);
        assertEquals("Пользователь с таким e-mail уже существует", description.getText().toString());
        // The failure dialog has no "next" button, so there is nothing that could lead on to the
        // login page.
        assertNull(failed.findViewById(R.id.register_acc_complete_next_btn));
        assertNull(nextStarted(activity, LoginActivity.class));
    }

    @Test
    public void malformedEmailIsRefusedByTheAppBeforeAnyRequest() {
        LoginActivity activity = open(new Intent());
        type(activity, R.id.register_email_field, "demo@example");
        // The error appears as soon as the text is typed, before any click; "demo@example" has no
        // dot in its domain.
        assertEquals(activity.getString(R.string.no_valid_email), error(activity));
        assertFalse(activity.findViewById(R.id.register_create_btn).isEnabled());

        type(activity, R.id.register_password_field, "another1");
        ((CheckBox) activity.findViewById(R.id.register_license_checkbox)).setChecked(true);
        // View.performClick runs the click listener even on a disabled view, so this checks that
        // the handler itself refuses the address.
        activity.findViewById(R.id.register_create_btn).performClick();
        assertEquals(activity.getString(R.string.no_valid_email), error(activity));
        // No dialog means no answer came back, which here stands for no request having been made.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void emailAndPasswordRules() {
        LoginActivity activity = open(new Intent());
        // an empty field gets its own message when the button is pressed
        activity.findViewById(R.id.register_create_btn).performClick();
        assertEquals(activity.getString(R.string.user_error_empty_email), error(activity));

        type(activity, R.id.register_email_field, "someone@example.com");
        assertNull(error(activity));

        View hint = activity.findViewById(R.id.register_pager_pass_hint);
        // The four bad passwords are too short, Cyrillic, containing a space, and 33 characters
        // long. The last case shows that 32 is the largest length allowed.
        for (String bad : new String[]{"ab", "пароль1", "with space", "x".repeat(33)}) {
            type(activity, R.id.register_password_field, bad);
            // The password is passed as the assertion message so a failure names the input that
            // slipped through.
            assertEquals(bad, activity.getString(R.string.no_valid_pass), error(activity));
            assertEquals(View.VISIBLE, hint.getVisibility());
        }
        type(activity, R.id.register_password_field, "");
        activity.findViewById(R.id.register_create_btn).performClick();
        // An empty password gets its own message, and only when create is pressed.
        assertEquals(activity.getString(R.string.register_error_empty_password), error(activity));

        // The password is 5 + 27 = 32 characters, exactly at the limit, and mixes letters, a
        // digit, "_" and "-".
        type(activity, R.id.register_password_field, "Ok_3-" + "y".repeat(27));
        assertNull(error(activity));
        assertEquals(View.GONE, hint.getVisibility());
        assertTrue(activity.findViewById(R.id.register_create_btn).isEnabled());
    }

    @Test
    public void declinedLicenseKeepsTheAccountFromBeingCreated() {
        LoginActivity activity = open(new Intent());
        type(activity, R.id.register_email_field, "someone@example.com");
        type(activity, R.id.register_password_field, "another1");
        answerLicense(activity, false);
        // Declining on the licence screen must leave the box unticked.
        assertFalse(((CheckBox) activity.findViewById(R.id.register_license_checkbox)).isChecked());

        activity.findViewById(R.id.register_create_btn).performClick();
        assertEquals(activity.getString(R.string.register_check_box_error), error(activity));
        // Without a ticked box the app stops at the checkbox error, and no dialog from the server
        // ever appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
