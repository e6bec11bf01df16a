/*
 * Handles the result of a login-token request for LoginFragment2 and decides how the returned
 * login is kept. On success it reloads the stored auth type into the fragment and checks three
 * method checkboxes. Depending on which is ticked, it stores a saved login, asks for a new
 * four-digit PIN, encrypts with the given PIN, or starts biometric encryption. If none is ticked,
 * it only installs the access token and registers for push. On error it hides progress and shows
 * either a plain message or a separate dialog, depending on the active network's transport.
 */
package app.login;

import app.alarms.DismissClickListener;
import app.device.Dispatcher;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import java.security.SecureRandom;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;

/**
 * Обработчик результата {@link MobileRetrofitService.OnMobileRestHandler.OnGetAuthTokenListener}.
 */
public final class AuthTokenCallback implements MobileRetrofitService.OnMobileRestHandler.OnGetAuthTokenListener {
    /**
     * Fragment whose checkboxes, input fields and stored-auth helpers drive every branch below.
     */
    public final LoginFragment2 owner;
    /**
     * Passed to storeEncryptedLogin only when an auth type is already stored; the other branches
     * ignore it.
     */
    public final String pin;

    public AuthTokenCallback(LoginFragment2 owner, String pin) {
        this.owner = owner;
        this.pin = pin;
    }

    @Override
    public final void onGetAuthTokenCallback(RestState state, LoginResponse data) {
        int type;
        // Only SUCCESS and ERROR are handled; any other state leaves the screen unchanged.
        if (state == RestState.SUCCESS) {
            Dispatcher.getInstance().getClass();
            // Runs before any branch, so the device token is cleared on every successful login.
            LoginActivity.clearDeviceToken(SYTATORApplication.instance);

            // Refreshed from prefs here because the checks below treat an empty auth type as a
            // first-time PIN setup.
            this.owner.authType = this.owner.appPrefs.getAuthType();

            // The remember box takes precedence: its branch returns before the other boxes are
            // looked at.
            if (this.owner.rememberCheckBox.isChecked()) {
                // remember method → direct login
                LoginFragment2.storeSavedLogin(this.owner, data);
                Dispatcher.getInstance().getClass();
                return;
            }
            // An empty stored auth type with this box ticked means no PIN exists yet, so one is
            // asked for and the constructor's pin is not used.
            if (this.owner.authType.isEmpty() && this.owner.privacyCheckBox.isChecked()) {
                // PIN method → show PIN dialog
                LoginFragment2 fragment = this.owner;
                this.owner.clearFingerprintData();
                this.owner.clearSavedAuth();
                // Spaces are stripped from the login, so "a b@c" is passed on as "ab@c"; the
                // password is taken exactly as typed.
                String email = this.owner.loginField.getText().toString().replace(" ", "");
                String password = this.owner.passwordField.getText().toString();
                this.owner.hideProgress();
                ContextThemeWrapper themedContext = new ContextThemeWrapper(this.owner.requireActivity(), 2132017515);

                type = 2;
                // The input accepts exactly four characters (minimum and maximum both 4), and the
                // entered value goes to PinInputCallback together with the email and password read
                // above.
                MaterialDialog modal = new MaterialDialog.Builder(themedContext)
                        .title(themedContext.getText(2131952709))
                        .content(themedContext.getText(2131952708))
                        .inputRange(4, 4, ContextCompat.getColor(themedContext, 2131100473))
                        .inputType(type)
                        .input("_ _ _ _", "", new PinInputCallback(fragment, email, password))
                        .build();
                // Color 0 is fully transparent, so only the dialog's own content is drawn.
                modal.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                modal.show();
            } else if (this.owner.privacyCheckBox.isChecked()) {
                // PIN method → encrypt and save
                this.owner.clearFingerprintData();
                this.owner.clearSavedAuth();
                // Here an auth type is already stored, so the pin given to the constructor is used
                // directly.
                LoginFragment2.storeEncryptedLogin(this.owner, data, this.pin);
                Dispatcher.getInstance().getClass();
            } else if (this.owner.termsCheckBox.isChecked()) {
                // fingerprint method → biometric auth
                LoginFragment2 fragment = this.owner;
                this.owner.clearPinData();
                this.owner.clearSavedAuth();
                // If there is no biometric manager or it cannot authenticate, this branch only
                // clears the PIN and saved data and installs no token.
                if (this.owner.biometricManager != null && this.owner.biometricManager.canAuthenticate()) {
                    // A fresh challenge is made per login: 16 random bytes encode to 24 Base64
                    // characters, and the same string is handed to FingerprintEncryptCallback with
                    // the response.
                    SecureRandom secureRandom = new SecureRandom();
                    byte[] randomBytes = new byte[16];
                    secureRandom.nextBytes(randomBytes);
                    String challenge = Base64.encodeToString((byte[])randomBytes, (int)0);
                    this.owner.biometricManager.encrypt(this.owner.biometricPrompt, "authDataFingerKey", challenge,
                            new FingerprintEncryptCallback(fragment, data, challenge));
                }
                Dispatcher.getInstance().getClass();
            } else {
                // No save method selected
                this.owner.clearFingerprintData();
                // With no method ticked, all three stored forms are wiped and the token is set
                // only in the running service.
                this.owner.clearPinData();
                this.owner.clearSavedAuth();
                MobileRetrofitService.getInstance().setAuthToken(data.accessToken);
                this.owner.registerPushToken();
                Dispatcher.getInstance().getClass();
            }
        } else if (state == RestState.ERROR) {
            // Skipped when the fragment is detached, since requireActivity below would throw.
            if (this.owner.isAdded()) {
                this.owner.hideProgress();
                Context context = this.owner.requireActivity();
                // staged (app.util.TimeZones, absent decompiled twin of utils.Utils): List timeZones = TimeZones.zones;
                ConnectivityManager conMgr = (ConnectivityManager)context.getSystemService("connectivity");
                // транспорт 4 — VPN: в этом случае вместо общего сообщения показывается отдельный диалог
                boolean isConnectedToUserInternet = false;
                if (conMgr != null) {
                    Network activeNetwork = conMgr.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities networkCapabilities = conMgr.getNetworkCapabilities(activeNetwork);
                        // Stays false when the manager, the active network or its capabilities are
                        // null; only transport 4 makes it true.
                        isConnectedToUserInternet = networkCapabilities != null && networkCapabilities.hasTransport(4);
                    }
                }
                if (!isConnectedToUserInternet) {
                    this.owner.showMessage(this.owner.getStringSafe(2131952341));
                    // Both fields are emptied after the failed login, so the user has to type the
                    // credentials again.
                    this.owner.loginField.getText().clear();
                    this.owner.passwordField.getText().clear();
                    Dispatcher.getInstance().getClass();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.requireActivity(), 2132017458);
                    int type3 = 2131558703;
                    View view = View.inflate(this.owner.requireActivity(), type3, null);
                    builder.setCustomTitle(view);
                    AlertDialog alertDialog = builder.create();
                    ((TextView)view.findViewById(2131362589)).setText(this.owner.getString(2131952064));
                    TextView firstRootTv2 = view.findViewById(2131362750);
                    // builder.create() has to run before this, because the listener closes that
                    // exact dialog instance.
                    firstRootTv2.setOnClickListener(new DismissClickListener(alertDialog, 2));
                    alertDialog.show();
                }
            }
        }
    }

}
