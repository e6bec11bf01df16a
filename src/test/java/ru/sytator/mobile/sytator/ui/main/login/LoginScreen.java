package ru.sytator.mobile.sytator.ui.main.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.Robolectric;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;

/**
 * Drives the login screen as a user does: opens it, types, ticks a method and taps the button.
 */
final class LoginScreen {

    static {
        CloudStub.SERVER.getClass();
    }

    private LoginScreen() {
    }

    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
    }

    static void login(LoginActivity activity, String email, String password, int methodCheckBox) {
        ((EditText) activity.findViewById(R.id.login_email_field)).setText(email);
        ((EditText) activity.findViewById(R.id.login_password_field)).setText(password);
        if (methodCheckBox != 0) {
            ((CheckBox) activity.findViewById(methodCheckBox)).setChecked(true);
        }
        activity.findViewById(R.id.login_button).performClick();
    }

    static Intent awaitStarted(LoginActivity activity) {
        Intent[] next = new Intent[1];
        CloudStub.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
