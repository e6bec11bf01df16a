/*
 * Login screen fragment that signs a user in with a login and password, a four-digit PIN, a
 * fingerprint, or a saved session, and then leaves for the main screen. onCreateView reads the
 * stored auth type and the stored blobs from shared preferences and picks which layout to show.
 * submitPin either requests a fresh token with the typed credentials or decrypts the stored PIN
 * blob. Successful paths go through handleAuthResponse or the store methods, which set tokens on
 * the shared MobileRetrofitService and end in registerPushToken, which also navigates.
 */
package app.login;

// staged (LoginActivity's progress animator, absent; its start and stop calls are used): import C1.AdapterBinder;

import app.camera.listeners.ViewTouchListener;

import app.device.Dispatcher;

import app.alarms.DismissClickListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

import co.infinum.goldfinger.Goldfinger;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.Calendar;

import n7.CryptoUtils;

import app.ui.clicks.ClickHandler;
import app.ui.util.ContentWrapper;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.CamerasRepository;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;
import ru.sytator.mobile.sytator.utils.Utils;

public class LoginFragment2 extends Fragment {

    public EditText loginField;

    public EditText passwordField;

    public Button loginButton;

    public TextView resetButton;

    public LinearLayout fingerprintLayout;

    public CheckBox termsCheckBox;

    public TextView licenseText;

    public LinearLayout pinLayout;

    public CheckBox privacyCheckBox;

    public TextView pinText;

    public CheckBox rememberCheckBox;

    public RelativeLayout loginChoiceLayout;

    public LinearLayout pinEntryLayout;

    public TextView pinHintText;

    public EditText pinField;

    /**
     * Stored login method read from preferences: "pin", "finger" or "saved" pick a path, and any
     * other value is treated as unknown; it is reset to empty on logout.
     */
    public String authType;

    public Goldfinger biometricManager;

    /**
     * Set from canAuthenticate in onCreateView and forced to false when fingerprint data is
     * cleared or nothing is stored; showAuthChoice shows the fingerprint row only while it is
     * true.
     */
    public boolean biometricAvailable;

    public Goldfinger.PromptParams biometricPrompt;

    /**
     * When null, showMessage falls back to a toast.
     */
    public LoginMessageCallback messageCallback;

    public boolean optionChecked = false;

    /**
     * Taken once at construction; its preferences object backs every read and write in this
     * fragment.
     */
    public final PreferencesController appPrefs = PreferencesController.getInstance();

    /**
     * Handles a typed PIN. With no network it shows a message and clears the PIN field. With
     * neither a PIN blob nor a fingerprint blob stored, this is a first login: login and password
     * are required, the PIN is kept for the session and a token request is sent. Otherwise the
     * stored auth type picks the path, and for "pin" the typed PIN is the decryption key.
     */
    public static void submitPin(LoginFragment2 fragment, String pin) {
        if (!Utils.isNetworkConnected(fragment.requireActivity())) {
            fragment.showMessage(fragment.getStringSafe(2131952527));
            fragment.pinField.getText().clear();
        } else {
            PreferencesController appPrefs = fragment.appPrefs;

            // All spaces are removed from the login, so "12 34" is sent as "1234"; the password is
            // used as typed.
            String email = fragment.loginField.getText().toString().replace(" ", "");
            String password = fragment.passwordField.getText().toString();

            SharedPreferences prefs = appPrefs.preferences;
            // Both reads default to an empty string, so a missing key counts as nothing stored.
            String pinData = prefs.getString("encryptedPinAuthData", "");
            String fingerData = prefs.getString("encryptedFingerAuthData", "");

            if (pinData.isEmpty() && fingerData.isEmpty()) {
                // An empty login or password stops the first login before any progress or request
                // starts.
                if (email.isEmpty() || password.isEmpty()) {
                    fragment.showMessage(fragment.getStringSafe(2131952131));
                    return;
                }

                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof LoginActivity) {
                    // staged (LoginActivity.startProgressFlicker's body, inlined, with its animator C1.AdapterBinder, absent; the call below is it):
                    /*
                    AdapterBinder loginAnimator = ((LoginActivity) activity).loginAnimator;
                    if (loginAnimator != null) {
                        loginAnimator.showProgress();
                    }
                    */
                    ((LoginActivity) activity).startProgressFlicker();
                }

                // The PIN is kept only until the encrypted session is stored: storeEncryptedLogin
                // removes it.
                appPrefs.preferences.edit().putString("pinForSession", pin).commit();
                // The callback receives the PIN together with the fragment.
                MobileRetrofitService.getInstance().getAuthToken(email, password, new AuthTokenCallback(fragment, pin));

            } else {
                fragment.authType = appPrefs.getAuthType();

                if (fragment.authType.equals("pin")) {
                    String decryptedData = CryptoUtils.decrypt(pinData, pin);

                    // An empty decryption result is taken as a wrong PIN: a message is shown, the
                    // field is cleared and no request is made.
                    if (decryptedData.isEmpty()) {
                        fragment.showMessage(fragment.getStringSafe(2131952173));
                        fragment.pinField.getText().clear();
                    } else {
                        LoginResponse resp = new Gson().fromJson(decryptedData, LoginResponse.class);
                        // The PIN is passed on as randomKey, which reaches the refresh callback if
                        // the stored token is close to expiry.
                        fragment.handleAuthResponse(pin, resp, null);
                    }

                } else if (fragment.authType.equals("finger")) {
                    // In fingerprint mode the typed PIN is not used; the stored key is decrypted
                    // through the biometric prompt instead.
                    fragment.startFingerprintAuth(prefs.getString("encryptedFingerAuthDataKey", ""));
                } else {
                    // Stored blobs with an unknown auth type: the user is logged out, the type is
                    // reset and the method choice is shown.
                    fragment.showMessage(fragment.getStringSafe(2131952171));
                    fragment.authType = "";
                    LoginActivity.logout(SYTATORApplication.instance);
                    fragment.showAuthChoice();
                }
            }
        }
    }

    /**
     * Stores the login response encrypted with randomKey as the PIN login, then sets the access
     * token and registers for push. With a null key nothing is written; only the token is set. If
     * encryption yields an empty string, a message is shown and it returns before clearing
     * anything, so the previous stored login stays.
     */
    public static void storeEncryptedLogin(LoginFragment2 fragment, LoginResponse loginResponse, String randomKey) {
        if (randomKey == null) {
            MobileRetrofitService.getInstance().setAuthToken(loginResponse.accessToken);
            fragment.registerPushToken();
            return;
        }

        String content = new Gson().toJson(loginResponse);
        String encryptedContent = CryptoUtils.encrypt(content, randomKey);

        if (encryptedContent.isEmpty()) {
            fragment.showMessage(fragment.getStringSafe(2131952334));
            return;
        }

        // Fingerprint and saved-session data are removed so that only the PIN login remains. Both
        // clear methods also remove authType, so setAuthType has to come after them.
        fragment.clearFingerprintData();
        fragment.clearSavedAuth();

        PreferencesController appPrefs = fragment.appPrefs;
        appPrefs.setAuthType("pin");

        // A single commit writes the blob and removes the session PIN that submitPin stored.
        appPrefs.preferences.edit().putString("encryptedPinAuthData", encryptedContent).remove("pinForSession").commit();

        MobileRetrofitService.getInstance().setAuthToken(loginResponse.accessToken);

        fragment.registerPushToken();
    }

    /**
     * Shows a dialog with a custom title view whose text is a formatted string. The close button
     * dismisses it.
     */
    public static void showTermsDialog(LoginFragment2 fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2132017458);
        View titleView = View.inflate(fragment.requireActivity(), 2131558455, null);
        builder.setCustomTitle(titleView);

        AlertDialog dialog = builder.create();
        String errorPrefix = "";

        if (fragment.fingerprintLayout.getVisibility() == View.VISIBLE) {
            errorPrefix = fragment.getString(2131952552);
        }

        // The argument is a space followed by the optional string, so with the fingerprint row
        // hidden it is a single space.
        String fullErrorMessage = fragment.getString(2131952565, " " + errorPrefix);

        TextView errorText = titleView.findViewById(2131362803);
        errorText.setText(fullErrorMessage);

        TextView closeButton = titleView.findViewById(2131362750);
        closeButton.setOnClickListener(new DismissClickListener(dialog, 3));

        dialog.show();
    }

    /**
     * Stores the response as plain JSON under savedAuthData with auth type "saved", after clearing
     * PIN and fingerprint data; onCreateView later reloads it without asking for a PIN.
     */
    public static void storeSavedLogin(LoginFragment2 fragment, LoginResponse loginResponse) {
        fragment.clearFingerprintData();
        fragment.clearPinData();
        MobileRetrofitService.getInstance().setAuthToken(loginResponse.accessToken);
        String content = new Gson().toJson(loginResponse);
        PreferencesController appPrefs = fragment.appPrefs;
        // Set after the clear calls, because both of them remove authType.
        appPrefs.setAuthType("saved");
        appPrefs.preferences.edit().putString("savedAuthData", content).commit();
        fragment.registerPushToken();
        Dispatcher.getInstance();
    }

    public final void registerPushToken() {
        // Fetch the push token in the background and hand it to the callback
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new PushTokenListener(this));

        // Navigation does not wait for the push token, which PushTokenListener receives later.
        navigateAfterLogin();
    }

    /**
     * Leaves the login screen once the tokens are set. It returns at once when the fragment is
     * detached, because requireActivity would throw.
     */
    public final void navigateAfterLogin() {
        if (!isAdded()) {
            return;
        }

        Bundle extras = requireActivity().getIntent().getExtras();
        // For example, a launch with no extras at all opens the main screen at once. Any extras
        // without "fromRegister" take the camera-loading path, whose result goes to
        // ContentWrapper.
        if (extras == null || extras.containsKey("fromRegister")) {
            startActivity(new Intent(requireActivity(), MainActivity.class));
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof LoginActivity) {
            // staged (LoginActivity.startProgressFlicker's body, inlined, with its animator C1.AdapterBinder, absent; the call below is it):
            /*
            AdapterBinder loginAnimator = ((LoginActivity) activity).loginAnimator;
            if (loginAnimator != null) {
                loginAnimator.showProgress();
            }
            */
            ((LoginActivity) activity).startProgressFlicker();
        }

        CamerasRepository.getInstance().getCameras(new ContentWrapper(22, this));
    }

    /**
     * Decides whether the stored access token can be used as is. If it expires within thirty
     * minutes from now, the token is refreshed first. For example, with expire 20 minutes ahead,
     * now plus 30 minutes is later, so the refresh path runs.
     */
    public final void handleAuthResponse(String randomKey, LoginResponse loginResponse, String authType) {
        // The margin is 30 * 60 * 1000 = 1,800,000 ms added to the current time.
        long currentTime = Calendar.getInstance().getTimeInMillis() + 30L * 60 * 1000;
        // expire is in seconds; multiplying by 1000L makes the product a long, so a value like
        // 1,700,000,000 s becomes milliseconds without int overflow.
        long expireTime = loginResponse.expire * 1000L;

        if (currentTime > expireTime) {
            FragmentActivity activity = getActivity();
            if (activity instanceof LoginActivity) {
                // staged (LoginActivity.startProgressFlicker's body, inlined, with its animator C1.AdapterBinder, absent; the call below is it):
                /*
                AdapterBinder loginAnimator = ((LoginActivity) activity).loginAnimator;
                if (loginAnimator != null) {
                    loginAnimator.showProgress();
                }
                */
                ((LoginActivity) activity).startProgressFlicker();
            }

            // The refresh token is set before the refresh call, and the callback gets randomKey
            // and authType to complete the login.
            MobileRetrofitService.getInstance().setRefreshToken(loginResponse.refreshToken);
            MobileRetrofitService.getInstance().refreshAuthToken(
                    new RefreshAuthTokenCallback(this, randomKey, authType));
        } else {
            // The token is valid past the margin, so both tokens are set directly and no request
            // is made.
            MobileRetrofitService.getInstance().setAuthToken(loginResponse.accessToken);
            MobileRetrofitService.getInstance().setRefreshToken(loginResponse.refreshToken);
            registerPushToken();
        }
    }

    /**
     * Removes authType, the session random key and both fingerprint keys, each with its own
     * synchronous commit, and marks biometrics as unavailable.
     */
    public final void clearFingerprintData() {
        appPrefs.preferences.edit().remove("authType").commit();

        SharedPreferences prefs = appPrefs.preferences;
        prefs.edit().remove("randomKeyForSession").commit();
        prefs.edit().remove("encryptedFingerAuthData").commit();
        prefs.edit().remove("encryptedFingerAuthDataKey").commit();

        biometricAvailable = false;
    }

    /**
     * Removes authType together with the PIN blob and the session PIN.
     */
    public final void clearPinData() {
        appPrefs.preferences.edit().remove("authType").commit();
        SharedPreferences prefs = appPrefs.preferences;
        prefs.edit().remove("encryptedPinAuthData").commit();
        prefs.edit().remove("pinForSession").commit();
    }

    /**
     * Removes authType and the saved plain-JSON session.
     */
    public final void clearSavedAuth() {
        appPrefs.preferences.edit().remove("authType").commit();
        appPrefs.preferences.edit().remove("savedAuthData").commit();
    }

    /**
     * Returns without any feedback if the device cannot authenticate or no fingerprint key is
     * stored. Otherwise the prompt decrypts the key under the alias "authDataFingerKey", and the
     * result goes to FingerprintDecryptCallback.
     */
    public final void startFingerprintAuth(String fingerKey) {
        if (!biometricManager.canAuthenticate()) {
            return;
        }

        if (fingerKey.isEmpty()) {
            return;
        }

        biometricManager.decrypt(biometricPrompt, "authDataFingerKey", fingerKey, new FingerprintDecryptCallback(this));
    }

    public final void showAuthChoice() {
        // Both layouts are null until bindViews has run, and then this is a no-op.
        if (loginChoiceLayout == null || pinEntryLayout == null) {
            return;
        }

        loginChoiceLayout.setVisibility(View.VISIBLE);
        pinEntryLayout.setVisibility(View.GONE);

        pinHintText.setVisibility(View.GONE);
        pinLayout.setVisibility(View.VISIBLE);

        // The privacy checkbox is unchecked each time the choice is shown again.
        privacyCheckBox.setChecked(false);

        // The fingerprint row is only ever shown here, never hidden; callers that need it hidden
        // hide it afterwards.
        if (biometricAvailable) {
            fingerprintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getString throws on a fragment that is not added, so the application instance resolves the
     * resource then.
     */
    public final String getStringSafe(int stringResId) {
        if (isAdded()) {
            return getString(stringResId);
        } else {
            return SYTATORApplication.instance.getString(stringResId);
        }
    }

    public final void showMessage(String message) {
        LoginMessageCallback temp = messageCallback;
        if (temp == null) {
            Toast.makeText(SYTATORApplication.instance, message, Toast.LENGTH_SHORT).show();
        } else {
            temp.accept(message);
        }
    }

    /**
     * Does nothing when the host is not a LoginActivity.
     */
    public final void hideProgress() {
        FragmentActivity activity = getActivity();
        if (activity instanceof LoginActivity) {
            // staged (LoginActivity.stopProgressFlicker's body, inlined, with its animator C1.AdapterBinder, absent; the call below is it):
            /*
            AdapterBinder loginAnimator = ((LoginActivity) activity).loginAnimator;
            if (loginAnimator != null) {
                loginAnimator.hideProgress();
            }
            */
            ((LoginActivity) activity).stopProgressFlicker();
        }
    }

    /**
     * Looks up every view this fragment uses and attaches all listeners, so it must run before any
     * method that touches them. It also builds two texts with a clickable link.
     */
    public final void bindViews(View view) {
        loginChoiceLayout = view.findViewById(2131362564);
        pinEntryLayout = view.findViewById(2131362801);
        loginField = view.findViewById(2131363007);
        passwordField = view.findViewById(2131363008);
        resetButton = view.findViewById(2131363006);
        loginButton = view.findViewById(2131363003);
        pinHintText = view.findViewById(2131362799);
        pinField = view.findViewById(2131362802);
        fingerprintLayout = view.findViewById(2131362433);
        termsCheckBox = view.findViewById(2131363004);
        licenseText = view.findViewById(2131363005);

        {
            String prefix = requireActivity().getString(2131952379);
            String linkedText = requireActivity().getString(2131952377);
            // "%l" in the prefix is replaced by the linked text, and the span covers the first
            // place it occurs. For example, "Accept %l" with "terms" becomes "Accept terms" with a
            // span from 7 to 12, so the prefix must contain the linked text once filled in.
            String fullText = prefix.replace("%l", linkedText);
            int linkStartIndex = fullText.indexOf(linkedText);
            int linkEndIndex = linkStartIndex + linkedText.length();

            SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
            spannable.setSpan(new ClickableLinkSpan(this, 0), linkStartIndex, linkEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            licenseText.setText(spannable);
            // LinkMovementMethod is what makes the span respond to taps.
            licenseText.setMovementMethod(LinkMovementMethod.getInstance());
            // Mode 1 of the listener handles this checkbox; the privacy checkbox gets mode 2 and
            // the remember checkbox mode 0.
            termsCheckBox.setOnCheckedChangeListener(new LoginMethodCheckedListener(this, 1));
        }

        pinLayout = view.findViewById(2131362800);
        privacyCheckBox = view.findViewById(2131363009);
        pinText = view.findViewById(2131363010);

        {
            String prefix = requireActivity().getString(2131952371);
            String linkedText = requireActivity().getString(2131952370);
            String fullText = prefix.replace("%l", linkedText);
            int linkStartIndex = fullText.indexOf(linkedText);
            int linkEndIndex = linkStartIndex + linkedText.length();

            SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
            spannable.setSpan(new ClickableLinkSpan(this, 1), linkStartIndex, linkEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            pinText.setText(spannable);
            pinText.setMovementMethod(LinkMovementMethod.getInstance());
            privacyCheckBox.setOnCheckedChangeListener(new LoginMethodCheckedListener(this, 2));
        }

        LinearLayout rememberPasswordLayout = view.findViewById(2131362934);
        rememberCheckBox = view.findViewById(2131362933);

        TextView infoRememberPasswordButton = view.findViewById(2131362935);
        infoRememberPasswordButton.setOnClickListener(new LoginClickListener(this, 2));

        rememberCheckBox.setOnCheckedChangeListener(new LoginMethodCheckedListener(this, 0));

        if (pinField != null) {
            // The phone input type brings up a numeric keypad for the PIN.
            pinField.setInputType(InputType.TYPE_CLASS_PHONE);

            // Four-digit PIN mask with spaces between the digits
            String verboseMask = "_ _ _ _";

            // A terminated mask stops input once its four digit slots are filled.
            MaskImpl primaryMask = MaskImpl.createTerminated(new UnderscoreDigitSlotsParser().parseSlots(verboseMask));
            new MaskFormatWatcher(primaryMask).installOn(pinField);
            // The editor action on this field is handled in mode 0.
            pinField.setOnEditorActionListener(new EditorActionListener(0, this));
        }

        if (pinHintText != null) {
            // Null checks here and above guard a layout that lacks the PIN views.
            pinHintText.setOnClickListener(new ClickHandler(17, this));
        }

        loginButton.setOnClickListener(new LoginClickListener(this, 0));
        resetButton.setOnClickListener(new LoginClickListener(this, 1));

        // The touch listener on the password field is created with mode 2.
        passwordField.setOnTouchListener(new ViewTouchListener(2, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_CANCELED: {
                Dispatcher.getInstance();
                authType = "";
                LoginActivity.logout(SYTATORApplication.instance);
                LoginActivity.scheduleRestart(SYTATORApplication.instance);
            }
                break;

            case Activity.RESULT_OK: {
                if (requestCode == 5434) {
                    navigateAfterLogin();
                }
            }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131558565, container, false);

        if (getActivity() != null) {
            // With pan mode the window shifts so the focused field stays visible above the
            // keyboard.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        authType = appPrefs.getAuthType();
        SharedPreferences prefs = appPrefs.preferences;

        // A stored saved session logs in at once and returns after binding views, before the
        // fingerprint setup and the method choice below run.
        if (authType.equals("saved")) {
            String authData = prefs.getString("savedAuthData", "");

            if (!authData.isEmpty()) {
                LoginResponse loginResponse = new Gson().fromJson(authData, LoginResponse.class);

                // The key is empty because the saved JSON is stored unencrypted.
                handleAuthResponse("", loginResponse, null);

                bindViews(rootView);
                return rootView;
            } else {
                // The "saved" type with no data is a broken state, so it is reset and the normal
                // setup below continues.
                showMessage(getStringSafe(2131952171));
                authType = "";
                LoginActivity.logout(SYTATORApplication.instance);
                showAuthChoice();
            }
        }

        bindViews(rootView);

        if (getArguments() != null && loginField != null && passwordField != null) {
            String userEmail = getArguments().getString("userEmail");
            String userPassword = getArguments().getString("userPassword");

            // Credentials passed as fragment arguments fill the form only when both are present
            // and non-empty.
            if (userEmail != null && userPassword != null && !userEmail.isEmpty() && !userPassword.isEmpty()) {
                loginField.setText(userEmail);
                passwordField.setText(userPassword);
            }
        }

        FragmentActivity activity = requireActivity();
        biometricManager = new Goldfinger.Builder(activity).build();

        String title = getString(2131952783);
        String cancelMessage = getString(2131952520);
        String negativeButton = getString(2131952270);
        String subtitle = getString(2131952343);
        biometricPrompt = new Goldfinger.PromptParams.Builder(this).title(title).negativeButtonText(negativeButton)
                .description(cancelMessage).subtitle(subtitle).build();

        // Starts from the hardware check; the fingerprint row is hidden when authentication is not
        // possible.
        biometricAvailable = biometricManager.canAuthenticate();

        if (!biometricAvailable) {
            fingerprintLayout.setVisibility(View.GONE);
        }

        // An already authenticated service skips the choice of layout and goes straight to push
        // registration and navigation.
        if (MobileRetrofitService.getInstance().isAuth()) {
            registerPushToken();
        } else {
            String pinData = prefs.getString("encryptedPinAuthData", "");
            String fingerData = prefs.getString("encryptedFingerAuthData", "");

            // Nothing is stored, so the form is shown and the fingerprint flag is cleared, which
            // keeps its row hidden.
            if (pinData.isEmpty() && fingerData.isEmpty()) {
                biometricAvailable = false;
                showAuthChoice();
            } else if (authType.equals("pin")) {
                // Only PIN entry is shown, with focus on the PIN field; the login form and
                // fingerprint row are hidden.
                if (loginChoiceLayout != null && pinEntryLayout != null) {
                    loginChoiceLayout.setVisibility(View.GONE);
                    pinEntryLayout.setVisibility(View.VISIBLE);
                    pinHintText.setVisibility(View.VISIBLE);
                    pinField.requestFocus();
                    pinLayout.setVisibility(View.GONE);
                    fingerprintLayout.setVisibility(View.GONE);
                }
            } else if (authType.equals("finger")) {
                // The form is shown, but the fingerprint row is hidden while the prompt is
                // running.
                showAuthChoice();
                fingerprintLayout.setVisibility(View.GONE);
                startFingerprintAuth(prefs.getString("encryptedFingerAuthDataKey", ""));
            } else {
                showAuthChoice();
            }

            // Credentials handed over from registration or recovery require both extras. They fill
            // the form, and all stored login methods are wiped so the next login starts fresh.
            if (getActivity().getIntent().hasExtra("password_from_register_or_recover") &&
                    getActivity().getIntent().hasExtra("phone_from_register_or_recover")) {
                loginField.setText(getActivity().getIntent().getStringExtra("phone_from_register_or_recover"));
                passwordField.setText(getActivity().getIntent().getStringExtra("password_from_register_or_recover"));

                showAuthChoice();
                authType = "";
                clearPinData();
                clearFingerprintData();
                clearSavedAuth();
            }
        }

        return rootView;
    }
}
