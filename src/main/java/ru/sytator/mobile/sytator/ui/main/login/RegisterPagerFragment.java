/*
 * Registration page that checks the email, password and license checkbox, then sends a
 * create-account request. On success it opens the login screen with the new credentials filled in.
 * Every check method updates the same error label and hint, switches the create button on or off,
 * and sets the shared errorsNum counter. The email and password watchers run these checks while
 * the user types. The create button runs them all again in a fixed order before createAccount is
 * called. Messages that cannot be shown in a dialog are sent to the listener, or shown as a toast
 * when there is no listener.
 */
package ru.sytator.mobile.sytator.ui.main.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.infinum.goldfinger.Goldfinger;

import java.util.regex.Pattern;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.ui.ConfirmLicenseActivity;
import ru.sytator.mobile.sytator.utils.Utils;
import ru.sytator.mobile.sytator.utils.analytics.MetricaManager;
import ru.sytator.mobile.sytator.utils.helpers.Crypto;

public class RegisterPagerFragment extends Fragment {

    /**
     * Allows 3 to 32 characters, each a Latin letter, digit, underscore or hyphen. For example
     * "ab" fails for being too short, "abc_1" passes, and "пароль1" fails.
     */
    private static final Pattern passwordPattern = Pattern.compile("[a-zA-Z0-9_-]{3,32}");

    private EditText emailField;
    private EditText passwordField;
    private TextView errorField;
    private Button createButton;
    private CheckBox licenseCheckBox;

    /**
     * Filled only when a check passes, and never cleared when a later check fails. createAccount
     * and successDialog read these values, not the live field text.
     */
    private String userEmailText;
    private String userPasswordText;
    private TextView passPatternHint;

    /**
     * Stored only in a field and not in the arguments Bundle, so a fragment created without
     * newInstance has no listener, and showBanner falls back to a toast.
     */
    private OnNotificationListener listener;

    private boolean isPasswordSeeable = false;

    /*
     * флаг возможности авторизации по отпечатку пальца,
     * влияет на текст диалога успешной регистрации
     */
    private boolean isFingerExist = false;
    /**
     * Each check sets this to 0 when it passes and increments it when it fails. Its return value
     * therefore reflects only that most recent check, not the earlier ones.
     */
    private int errorsNum = 0;

    public static RegisterPagerFragment newInstance(OnNotificationListener listener) {
        RegisterPagerFragment fragment = new RegisterPagerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager_register, container, false);
        if (getActivity() != null) {
            // Pan mode moves the window up instead of resizing it, so the focused field stays
            // visible above the soft keyboard.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        viewInit(view);
        // Must run before any success dialog, because the dialog text depends on isFingerExist.
        checkHaveFingerPrint();
        return view;
    }

    private void viewInit(View view) {
        initLicenseField(view);

        createButton = view.findViewById(R.id.register_create_btn);
        errorField = view.findViewById(R.id.register_pager_error_field);
        passPatternHint = view.findViewById(R.id.register_pager_pass_hint);
        emailField = view.findViewById(R.id.register_email_field);
        // Runs both email checks on every edit. If the field is empty, both fail, and the second
        // one's invalid-address message replaces the empty-field message.
        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEmailField();
                checkCorrectedEmail();
            }
        });

        passwordField = view.findViewById(R.id.register_password_field);
        // Same order as for email: the pattern check runs last, so its message and the pattern
        // hint are what stay on screen.
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPasswordField();
                checkCorrectedPassword();
            }
        });
        passwordField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of the compound drawables is the right-hand icon. A tap counts when
                    // its X is within twice that icon's width of the field's right edge. For
                    // example, with the right edge at 1000 and an icon width of 48, taps at 904 or
                    // more toggle the password. Returning true consumes those taps.
                    if (event.getRawX() >= (passwordField.getRight() - passwordField.getCompoundDrawables()[2].getBounds().width() * 2)) {
                        if (isPasswordSeeable) {
                            isPasswordSeeable = hidePassword(passwordField);
                        } else {
                            isPasswordSeeable = showPassword(passwordField);
                        }
                        return true;
                    }
                }
                return false;
            }
        });


        // Stops at the first failed check and leaves that check's error shown. The license is
        // checked last, so a checked license cannot hide an email or password error.
        createButton.setOnClickListener(v -> {
            if (!checkEmailField()) return;
            if (!checkCorrectedEmail()) return;

            if (!checkPasswordField()) return;
            if (!checkCorrectedPassword()) return;

            if (!checkLicence()) return;

            createAccount();
        });

    }

    private void initLicenseField(View view) {
        licenseCheckBox = view.findViewById(R.id.register_license_checkbox);
        licenseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Because programmatic setChecked calls in onActivityResult also fire this
                // listener, returning from the license screen updates the error label and button
                // state too.
                checkLicence();
            }
        });

        TextView licenseText = view.findViewById(R.id.register_license_text);
        String signRegisterLicenceText = requireActivity().getString(R.string.register_start_licence_text);
        String registerClickableLicenceText = requireActivity().getString(R.string.register_clickable_licence_text);
        // The resource text must contain the %l placeholder or the clickable text itself, because
        // the span range comes from indexOf on the result.
        signRegisterLicenceText = signRegisterLicenceText.replace("%l", registerClickableLicenceText);

        int startClickableLicenceTextIndexRegister = signRegisterLicenceText.indexOf(registerClickableLicenceText);
        SpannableStringBuilder spannableSignRegisterBuilder = new SpannableStringBuilder(signRegisterLicenceText);

        spannableSignRegisterBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull final View textView) {
                Intent intent = new Intent(requireActivity(), ConfirmLicenseActivity.class);
                intent.putExtra("firstRefreshLicense", true);
                // The same request code is matched in onActivityResult to decide whether the
                // checkbox becomes checked.
                startActivityForResult(intent, 5434);  // запуск окна лицензионного соглашения после клика
                MetricaManager.getInstance().sendEvent("CreateAcc.ShowConfirmLicense");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the bold style below but drops the default link underline.
                ds.setUnderlineText(false);
            }
        }, startClickableLicenceTextIndexRegister, startClickableLicenceTextIndexRegister + registerClickableLicenceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableSignRegisterBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                startClickableLicenceTextIndexRegister,
                startClickableLicenceTextIndexRegister + registerClickableLicenceText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        licenseText.setText(spannableSignRegisterBuilder);
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, and the
        // license text could not be opened.
        licenseText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void checkHaveFingerPrint() {
        Goldfinger goldfinger = new Goldfinger.Builder(requireActivity()).build();
        isFingerExist = goldfinger.canAuthenticate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The box is checked only when the result is OK and the request code is the license one.
        // Any other result, including a cancel, unchecks it.
        switch (resultCode) {  // чек бокс в зеленое состояние если лицензия согласована
            case Activity.RESULT_OK: {
                if (requestCode == 5434)
                    licenseCheckBox.setChecked(true);
                else licenseCheckBox.setChecked(false);
                break;
            }
            default:
                licenseCheckBox.setChecked(false);
                break;
        }
    }

    private boolean checkEmailField() {
        // All spaces are removed before both the empty check and the saved value, so input made
        // only of spaces counts as empty.
        final String email = emailField.getText().toString().replace(" ", "");
        if (email.isEmpty()) {
            errorsNum++;
            disableButton();
            errorField.setVisibility(View.VISIBLE);
            errorField.setText(R.string.user_error_empty_email);
            passPatternHint.setVisibility(View.GONE);

        } else {
            enableButton();
            userEmailText = email;
            errorField.setVisibility(View.GONE);
            passPatternHint.setVisibility(View.GONE);
            errorsNum = 0;
        }
        return (errorsNum == 0);
    }

    private boolean checkCorrectedEmail() {
        final String email = emailField.getText().toString().replace(" ", "");
        // Uses Android's built-in email address pattern; the address is checked with all spaces
        // already removed.
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        if (emailPattern.matcher(email).matches()) {
            enableButton();

            userEmailText = email;
            errorField.setVisibility(View.GONE);
            passPatternHint.setVisibility(View.GONE);
            errorsNum = 0;

        } else {
            errorsNum++;
            disableButton();
            errorField.setVisibility(View.VISIBLE);
            errorField.setText(R.string.no_valid_email);
            passPatternHint.setVisibility(View.GONE);

        }
        return (errorsNum == 0);
    }

    private boolean checkPasswordField() {
        final String password = passwordField.getText().toString();
        if (password.isEmpty()) {
            disableButton();
            errorsNum++;
            errorField.setVisibility(View.VISIBLE);
            errorField.setText(R.string.register_error_empty_password);
            passPatternHint.setVisibility(View.GONE);

        } else {
            enableButton();

            userPasswordText = password;
            errorField.setVisibility(View.GONE);
            passPatternHint.setVisibility(View.GONE);
            errorsNum = 0;

        }
        return (errorsNum == 0);
    }

    private boolean checkCorrectedPassword() {
        final String password = passwordField.getText().toString();
        // Unlike the email checks, the password is used exactly as typed, so a space makes it fail
        // the pattern.
        if (passwordPattern.matcher(password).matches()) {
            enableButton();

            userPasswordText = password;
            errorField.setVisibility(View.GONE);
            passPatternHint.setVisibility(View.GONE);
            errorsNum = 0;

        } else {
            disableButton();
            errorsNum++;
            errorField.setVisibility(View.VISIBLE);
            errorField.setText(R.string.no_valid_pass);
            passPatternHint.setVisibility(View.VISIBLE);
        }
        return (errorsNum == 0);
    }

    private boolean checkLicence() {
        boolean licenseCheck = licenseCheckBox.isChecked();
        if (!licenseCheck) {
            disableButton();
            errorsNum++;
            errorField.setVisibility(View.VISIBLE);
            errorField.setText(R.string.register_check_box_error);
            passPatternHint.setVisibility(View.GONE);

        } else {
            enableButton();
            errorField.setVisibility(View.GONE);
            passPatternHint.setVisibility(View.GONE);
            errorsNum = 0;
        }
        return (errorsNum == 0);
    }

    private void createAccount() {
        if (!Utils.isNetworkConnected(requireActivity())) {
            showBanner(safeString(R.string.no_internet_connect_text));
            return;
        }
        // Returns only when both saved values are empty. The click path normally fills them before
        // reaching this point.
        if (userEmailText.isEmpty() && userPasswordText.isEmpty()) {
            errorsNum++;
            errorField.setVisibility(View.VISIBLE);
            errorField.setText(R.string.bad_data_for_registration);
            return;
        }

        // Disabling clicks until the callback runs stops double taps from sending a second create
        // request.
        createButton.setClickable(false);
        startProgress();

        String userLogin = userEmailText;
        // The server receives an MD5 hash of the password, not the password itself, through the
        // project's Crypto helper.
        String userPassword = Crypto.md5(userPasswordText);

        // The callback always re-enables the button and stops the progress indicator. It shows a
        // dialog only for SUCCESS or ERROR, and any other state just ends silently.
        MobileRetrofitService.getInstance().createAccount(userLogin, userPassword, (state, data) -> {  // отправка на сервер на создание аккаунта
            createButton.setClickable(true);
            stopProgress();
            if (state == RestState.SUCCESS) {
                errorField.setVisibility(View.GONE);
                passPatternHint.setVisibility(View.GONE);
                successDialog();
                MetricaManager.getInstance().sendEvent("CreateAcc.Completed");
            } else if (state == RestState.ERROR) {
                failedDialog(data);
                MetricaManager.getInstance().sendEvent("CreateAcc.Error");
            }
        });
    }

    private void successDialog() {
        // If the fragment has left its activity, there is no host for a dialog, so only the banner
        // or toast confirms the account.
        if (!isAdded() || getContext() == null || getActivity() == null) {
            showBanner(safeString(R.string.acc_complete_title));
            return;
        }
        AlertDialog.Builder builder;
        AlertDialog dialog;
        View regView;

        builder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        regView = View.inflate(requireActivity(), R.layout.alert_dialog_register_success, null);
        builder.setCustomTitle(regView);
        dialog = builder.create();

        // в зависимости от поддержки или не поддержки отпечатка пальцев текст соответственный
        String finger = "";
        // With fingerprint support, the "or fingerprint" fragment is put into the success text.
        // Without it, an empty string fills the format slot.
        if (isFingerExist) {
            finger = getString(R.string.or_finger);
        }
        TextView completeText = regView.findViewById(R.id.register_acc_complete_text_view);
        completeText.setText(getString(R.string.acc_complete_text, finger));

        TextView nextButton = regView.findViewById(R.id.register_acc_complete_next_btn);
        nextButton.setOnClickListener(view -> {
            Intent intent = new Intent(requireActivity(), LoginActivity.class);
            intent.putExtra("userEmail", userEmailText);
            intent.putExtra("userPassword", userPasswordText);
            intent.putExtra("fromRegister", "fromRegister");
            // NEW_TASK together with CLEAR_TASK replaces the current task, so Back cannot return
            // to this registration page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);             // переключение на лист Вход и установить логин и пароль в поля
            dialog.dismiss();
        });

        dialog.show();
    }

    private void failedDialog(String data) {
        // Returns silently when detached, so a failed request that finishes late shows nothing.
        if (!isAdded()) {
            return;
        }
        AlertDialog.Builder builder;
        AlertDialog dialog;
        View regView;

        builder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        regView = View.inflate(requireActivity(), R.layout.alert_dialog_register_failed, null);
        builder.setCustomTitle(regView);
        dialog = builder.create();
        TextView errorText = regView.findViewById(R.id.register_acc_description_error);
        // Shows the text that the service passed as the callback data.
        errorText.setText(data);

        TextView buttonOK = regView.findViewById(R.id.register_acc_failed_ok_btn);
        buttonOK.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    private void enableButton() {
        createButton.setBackground(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.start_buttons_ripple));
        createButton.setEnabled(true);
    }

    private void disableButton() {
        createButton.setBackground(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.button_gray_rounded));
        createButton.setEnabled(false);
    }

    /* методы для доступа к паролю по нажатию на значок */
    private boolean showPassword(EditText password) {
        if (password != null) {
            password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_grey_off, 0);
            password.setInputType(InputType.TYPE_CLASS_TEXT);
            // Changing the input type moves the cursor, so it is put back at the end of the
            // current text.
            int length = password.getText() == null ? 0 : password.getText().toString().length();
            password.setSelection(length);
        }
        // Returns the new visibility state, which the touch listener stores in isPasswordSeeable:
        // true means the password is shown.
        return true;
    }

    private boolean hidePassword(EditText password) {
        if (password != null) {
            password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_grey_on, 0);
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            int length = password.getText() == null ? 0 : password.getText().toString().length();
            password.setSelection(length);
        }
        return false;
    }

    private void startProgress() {
        FragmentActivity activity = getActivity();
        // Progress is shown only when the host is LoginActivity; any other host gets no indicator.
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).startProgressFlicker();
        }
    }

    private void stopProgress() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).stopProgressFlicker();
        }
    }

    /**
     * A fragment cannot read its own resources once detached, so the application context is used
     * then. This lets network callbacks build messages at any time.
     */
    private String safeString(int resId) {
        if (isAdded()) {
            return getString(resId);
        }
        return SYTATORApplication.getAppContext().getString(resId);
    }

    /**
     * Shows the text through the listener's banner when one was given, and otherwise as a short
     * toast using the application context.
     */
    private void showBanner(String text) {
        if (listener == null) {
            Toast.makeText(SYTATORApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
            return;
        }
        listener.showNotificationBanner(text);
    }
}
