/*
 * Builds a sign-up style form with an email field, a username field, a terms checkbox and a submit
 * button, and offers static checks that each read one input. Each check updates the shared error
 * text, the username hint and the submit button. All the checks also share one counter,
 * errorCount, which they reset or increment before reporting success. onCreateView must run first,
 * because the checks and the button helpers use the view fields it assigns. Listeners attached
 * there receive this fragment. onActivityResult sets the terms checkbox from the result returned
 * by another screen.
 */
package app.login;

import app.ui.clicks.ViewClickHandler;
import app.camera.listeners.ViewTouchListener;
import app.camera.settings.SwitchCheckListener;
import app.biometric.crypto.BiometricAuthenticator;
import drawables.DrawableResolver;
import provider.ConfigProvider;
import host.ActivityHost;
import adapters.HostAdapter;
import biometric.BiometricConfig;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.regex.Pattern;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public class AuthFormFragment extends Fragment {

    /**
     * matches() must cover the whole string: 3 to 32 ASCII letters, digits, '_' or '-'. For
     * example "ab" fails as too short, "john_doe-1" passes and "john doe" fails on the space.
     */
    public static final Pattern USERNAME_PATTERN = Pattern.compile("[a-zA-Z0-9_-]{3,32}");

    public String email;
    public String username;
    public boolean sessionFlag = false;
    public boolean emojiReady = false;

    public Button submitButton;
    public CheckBox termsCheckBox;
    public EditText emailField;
    public EditText usernameField;
    public TextView usernameHintText;
    public TextView errorText;
    /**
     * Every check sets this to 0 on success and increments it on failure, so a check's result
     * reflects only that check. For example, a failed email check makes it 1, and a passing
     * username check straight after makes it 0 again.
     */
    public int errorCount = 0;

    public LoginMessageCallback presenter;

    public static boolean validateEmail(AuthFormFragment fragment) {
        String input = fragment.emailField.getText().toString().replace(" ", "");
        boolean emailValid = Patterns.EMAIL_ADDRESS.matcher(input).matches();

        if (emailValid) {
            fragment.enableSubmit();
            fragment.email = input;
            fragment.errorText.setVisibility(View.GONE);
            fragment.usernameHintText.setVisibility(View.GONE);
            fragment.errorCount = 0;
        } else {
            fragment.errorCount++;
            fragment.disableSubmit();
            fragment.errorText.setVisibility(View.VISIBLE);
            fragment.errorText.setText(R.string.IncorrectEmailField);
            fragment.usernameHintText.setVisibility(View.GONE);
        }
        // After the failure branch the counter is at least 1, so this is false. After success it
        // was just reset, so this is true.
        return fragment.errorCount == 0;
    }

    /**
     * Unlike the email checks, no spaces are removed, so any space makes the pattern fail. Only
     * this check shows the username hint, and only on failure.
     */
    public static boolean validateUsername(AuthFormFragment fragment) {
        String username = fragment.usernameField.getText().toString();
        boolean usernameValid = USERNAME_PATTERN.matcher(username).matches();

        if (usernameValid) {
            fragment.enableSubmit();
            fragment.username = username;
            fragment.errorText.setVisibility(View.GONE);
            fragment.usernameHintText.setVisibility(View.GONE);
            fragment.errorCount = 0;
        } else {
            fragment.disableSubmit();
            fragment.errorCount++;
            fragment.errorText.setVisibility(View.VISIBLE);
            fragment.errorText.setText(R.string.IncorrectUsername);
            fragment.usernameHintText.setVisibility(View.VISIBLE);
        }
        return fragment.errorCount == 0;
    }

    /**
     * Only tests for emptiness after removing spaces, so "   " counts as empty. Any non-empty text
     * is stored as the email even if its format is wrong.
     */
    public static boolean validateEmailNotEmpty(AuthFormFragment fragment) {
        String input = fragment.emailField.getText().toString().replace(" ", "");

        if (input.isEmpty()) {
            fragment.errorCount++;
            fragment.disableSubmit();
            fragment.errorText.setVisibility(View.VISIBLE);
            fragment.errorText.setText(R.string.AuthFormEmptyEmailField);
            fragment.usernameHintText.setVisibility(View.GONE);
        } else {
            fragment.enableSubmit();
            fragment.email = input;
            fragment.errorText.setVisibility(View.GONE);
            fragment.usernameHintText.setVisibility(View.GONE);
            fragment.errorCount = 0;
        }
        return fragment.errorCount == 0;
    }

    /**
     * Stores no value; it only reflects the checkbox state in the error text and the submit
     * button.
     */
    public static boolean validateTermsAccepted(AuthFormFragment fragment) {
        if (!fragment.termsCheckBox.isChecked()) {
            fragment.disableSubmit();
            fragment.errorCount++;
            fragment.errorText.setVisibility(View.VISIBLE);
            fragment.errorText.setText(R.string.NotAcceptUserLicense);
            fragment.usernameHintText.setVisibility(View.GONE);
        } else {
            fragment.enableSubmit();
            fragment.errorText.setVisibility(View.GONE);
            fragment.usernameHintText.setVisibility(View.GONE);
            fragment.errorCount = 0;
        }
        return fragment.errorCount == 0;
    }

    /**
     * No spaces are removed here, so a username of only spaces passes this check and is stored.
     */
    public static boolean validateUsernameNotEmpty(AuthFormFragment fragment) {
        String username = fragment.usernameField.getText().toString();

        if (username.isEmpty()) {
            fragment.disableSubmit();
            fragment.errorCount++;
            fragment.errorText.setVisibility(View.VISIBLE);
            fragment.errorText.setText(R.string.AuthFormEmptyUsernameField);
            fragment.usernameHintText.setVisibility(View.GONE);
        } else {
            fragment.enableSubmit();
            fragment.username = username;
            fragment.errorText.setVisibility(View.GONE);
            fragment.usernameHintText.setVisibility(View.GONE);
            fragment.errorCount = 0;
        }
        return fragment.errorCount == 0;
    }

    /**
     * Swaps the button background to the disabled drawable as well as disabling it, so its look
     * and its state change together.
     */
    public final void disableSubmit() {
        submitButton.setBackground(DrawableResolver.getDrawable(SYTATORApplication.appContext, R.drawable.button_selector_round_red_corners_disable));
        submitButton.setEnabled(false);
    }

    public final void enableSubmit() {
        submitButton.setBackground(DrawableResolver.getDrawable(SYTATORApplication.appContext, R.drawable.submit_button_selector));
        submitButton.setEnabled(true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checkbox ends up checked only when the result is RESULT_OK and the request code is
        // 5434. A cancel, any other result code or any other request leaves it unchecked.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (resultCode == Activity.RESULT_OK && requestCode == 5434) {
                termsCheckBox.setChecked(true);
            } else {
                termsCheckBox.setChecked(false);
            }
        } else {
            termsCheckBox.setChecked(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_auth_form, container, false);

        // getActivity() can be null here, so the pan mode is only applied when an activity is
        // attached. Panning keeps the focused field visible above the keyboard.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        termsCheckBox = rootView.findViewById(R.id.termsCheckBox);
        termsCheckBox.setOnCheckedChangeListener(new SwitchCheckListener(1, this));

        TextView termsText = rootView.findViewById(R.id.termsText);
        String template = requireActivity().getString(R.string.AgreeWithUserLicense);
        String license = requireActivity().getString(R.string.ConfirmLicenseKey);
        String htmlStr = template.replace("%l", license);
        int urlStart = htmlStr.indexOf(license);
        SpannableStringBuilder spannable = new SpannableStringBuilder(htmlStr);
        spannable.setSpan(new ConfirmLicenseSpan(this, 0), urlStart, license.length() + urlStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), urlStart, license.length() + urlStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setText(spannable);
        // Without a link movement method, taps on clickable spans in the text are not dispatched.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        submitButton = rootView.findViewById(R.id.authFormSubmitButton);
        errorText = rootView.findViewById(R.id.errorMessage);
        usernameHintText = rootView.findViewById(R.id.usernameHint);

        emailField = rootView.findViewById(R.id.email);
        // Both fields get the same watcher type, told apart by the second constructor argument.
        emailField.addTextChangedListener(new FieldTextWatcher(this, 0));

        usernameField = rootView.findViewById(R.id.username);
        usernameField.addTextChangedListener(new FieldTextWatcher(this, 1));
        usernameField.setOnTouchListener(new ViewTouchListener(3, this));

        submitButton.setOnClickListener(new ViewClickHandler(15, this));

        // Builds the authenticator objects only to read one status value. The objects are local,
        // so only the resulting flag is kept.
        FragmentActivity activity = requireActivity();
        ConfigProvider configProvider = new ConfigProvider(8);
        ActivityHost clock = new ActivityHost(activity);
        androidx.emoji2.text.l_2 emojiCompat = new androidx.emoji2.text.l_2(new HostAdapter(clock));
        BiometricConfig biometricConfig = new BiometricConfig(configProvider, (byte) 0);
        BiometricAuthenticator biometrics = new BiometricAuthenticator(activity, emojiCompat, biometricConfig);
        // True when the prompt helper reports status 0.
        emojiReady = biometrics.promptHelper.getStatus() == 0;

        return rootView;
    }
}
