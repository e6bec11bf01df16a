/*
 * Finishes turning on fingerprint login once the prompt succeeds. The login response is serialised
 * with Gson and encrypted with challenge, then stored together with the prompt's result value.
 * After that the access token is applied and the push token is registered. An ERROR result or an
 * exception shows a message and stores nothing.
 */
package app.login;

import co.infinum.goldfinger.Goldfinger;

import com.google.gson.Gson;

import n7.CryptoUtils;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;

/**
 * После подтверждения отпечатком сессия сохраняется зашифрованной случайным ключом, а сам ключ -
 * зашифрованным ключом отпечатка.
 */
public final class FingerprintEncryptCallback implements Goldfinger.Callback {
    public final LoginFragment2 owner;
    public final LoginResponse data;
    /**
     * Key for encrypting the session; a later decrypt gives back the session only if it is handed
     * this same key string.
     */
    public final String challenge;

    public FingerprintEncryptCallback(LoginFragment2 owner, LoginResponse data, String challenge) {
        this.owner = owner;
        this.data = data;
        this.challenge = challenge;
    }

    @Override
    public void onResult(Goldfinger.Result result) {
        if (result.type() == Goldfinger.Type.SUCCESS) {
            String encryptedLoginData = CryptoUtils.encrypt(new Gson().toJson(data), challenge);
            owner.appPrefs.setAuthType("finger");
            // commit writes synchronously, so both entries are stored before the auth token is set
            // and push registration starts.
            owner.appPrefs.preferences.edit()
                    .putString("encryptedFingerAuthData", encryptedLoginData)
                    .putString("encryptedFingerAuthDataKey", result.value())
                    .commit();
            MobileRetrofitService.getInstance().setAuthToken(data.accessToken);
            owner.registerPushToken();
        } else if (result.type() == Goldfinger.Type.ERROR) {
            owner.showMessage(owner.getStringSafe(2131952334));
        }
    }

    @Override
    public void onError(Exception e) {
        owner.showMessage(owner.getStringSafe(2131952334));
    }
}
