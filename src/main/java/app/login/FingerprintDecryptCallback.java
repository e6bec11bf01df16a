/*
 * Handles the fingerprint prompt that unlocks a saved session. On success the prompt's value is
 * the key that decrypts the stored session JSON, which Gson parses into a LoginResponse for the
 * login fragment. A failed decryption, an ERROR result or an exception all show the same message.
 */
package app.login;

import co.infinum.goldfinger.Goldfinger;

import com.google.gson.Gson;

import n7.CryptoUtils;
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;

/**
 * Отпечаток расшифровал ключ сессии: сессия расшифровывается им и продолжается.
 */
public final class FingerprintDecryptCallback implements Goldfinger.Callback {
    public final LoginFragment2 owner;

    public FingerprintDecryptCallback(LoginFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Goldfinger.Result result) {
        if (result.type() == Goldfinger.Type.SUCCESS) {
            String key = result.value();
            String data = CryptoUtils.decrypt(owner.appPrefs.preferences.getString("encryptedFingerAuthData", ""), key);
            // CryptoUtils.decrypt returns an empty string for a wrong key or damaged data, so
            // empty means the stored session cannot be used.
            if (data.isEmpty()) {
                owner.showMessage(owner.getStringSafe(2131952171));
                return;
            }
            // The key goes as the last argument too: a refreshed session is encrypted again with it.
            owner.handleAuthResponse(key, new Gson().fromJson(data, LoginResponse.class), key);
        } else if (result.type() == Goldfinger.Type.ERROR) {
            owner.showMessage(owner.getStringSafe(2131952171));
        }
    }

    @Override
    public void onError(Exception e) {
        owner.showMessage(owner.getStringSafe(2131952171));
    }
}
