/*
 * Hosts the password and confirmation fields of sign-up. After every edit, a PasswordWatcher on
 * each field runs validatePasswords and enables the next button only when the two fields match.
 * That call also stores the matched text in password, which PasswordSentCallback later forwards. A
 * PasswordTouchListener on each field flips passwordVisible or confirmVisible and restyles the
 * field through showPassword or hidePassword.
 */
package signup;

import app.ui.clicks.ViewClickHandler;

import ru.sytator.mobile.sytator.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class PasswordFragment extends Fragment {
    public ProgressBar progressBar;
    public TextView errorView;
    public EditText passwordInput;
    public EditText confirmInput;
    /**
     * Written by PasswordWatcher after each edit, and drives whether nextButton is enabled.
     */
    public boolean passwordsMatch;
    public Button nextButton;
    /**
     * Arguments received from the phone step. PasswordSentCallback adds "password" to this same
     * bundle before handing it to CodeFragment.
     */
    public Bundle args;
    public String password;
    public boolean passwordVisible = false;
    public boolean confirmVisible = false;

    /**
     * Returns true only when both fields are non-empty and equal. For example, "abc" and "abc"
     * gives true and stores "abc", while "abc" and "abd", or two empty fields, give false. On
     * false, the password field is left unchanged, so it keeps the last value that matched.
     */
    public static boolean validatePasswords(PasswordFragment fragment) {
        String password = fragment.passwordInput.getText().toString();
        String confirm = fragment.confirmInput.getText().toString();
        if (!password.isEmpty() && !confirm.isEmpty() && password.equals(confirm)) {
            fragment.password = password;
            return true;
        }
        return false;
    }

    /**
     * Shows the ic_hide icon on the right and sets input type 129. It then moves the cursor to the
     * end of the current text, or to 0 when getText returns null. A null field is ignored.
     */
    public static void showPassword(PasswordFragment fragment, @Nullable EditText field) {
        if (field != null) {
            field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide, 0);
            field.setInputType(129);
            field.setSelection(field.getText() != null ? field.getText().toString().length() : 0);
        }
    }

    /**
     * Mirror of showPassword: shows the ic_show icon, sets input type 1, and puts the cursor at
     * the end of the text.
     */
    public static void hidePassword(PasswordFragment fragment, @Nullable EditText field) {
        if (field != null) {
            field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show, 0);
            field.setInputType(1);
            field.setSelection(field.getText() != null ? field.getText().toString().length() : 0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password, container, false);
        if (getArguments() != null) {
            this.args = getArguments();
        }
        progressBar = view.findViewById(R.id.check_passwords);
        nextButton = view.findViewById(R.id.sign_up_password_button);
        // Starts disabled; only a PasswordWatcher finding a match turns it on.
        nextButton.setEnabled(false);
        errorView = view.findViewById(R.id.password_response_error);
        passwordInput = view.findViewById(R.id.password_input);
        // The id tells each listener which field it serves: 0 for the password field, 1 for the
        // confirmation field.
        passwordInput.addTextChangedListener(new PasswordWatcher(this, 0));
        passwordInput.setOnTouchListener(new PasswordTouchListener(this, 0));
        confirmInput = view.findViewById(R.id.confirm_input);
        confirmInput.addTextChangedListener(new PasswordWatcher(this, 1));
        confirmInput.setOnTouchListener(new PasswordTouchListener(this, 1));
        nextButton.setOnClickListener(new ViewClickHandler(23, this));
        return view;
    }
}
