/*
 * Handles the result of a token refresh by storing the new login in the form set by the fragment's
 * auth type: saved, PIN-encrypted, or encrypted with a fingerprint key. On error it hides progress
 * and shows a message.
 */
package app.login;

import com.google.gson.Gson;
import n7.CryptoUtils;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;

/**
 * Обработчик результата {@link MobileRetrofitService.OnMobileRestHandler.OnGetRefreshAuthTokenListener}.
 */
public final class RefreshAuthTokenCallback implements MobileRetrofitService.OnMobileRestHandler.OnGetRefreshAuthTokenListener {
    public final LoginFragment2 owner;
    public final String pin;
    /**
     * Key used to encrypt the login only on the "finger" path.
     */
    public final String key;

    public RefreshAuthTokenCallback(LoginFragment2 owner, String pin, String key) {
        this.owner = owner;
        this.pin = pin;
        this.key = key;
    }

    @Override
    public final void onGetRefreshAuthTokenCallback(
            RestState state,
            LoginResponse data
    ) {
        if (state == RestState.SUCCESS) {
            if (this.owner.authType.equals("saved")) {
                LoginFragment2.storeSavedLogin(this.owner, data);
                return;
            }
            // A "pin" type with a null PIN or one not four characters long matches no branch, so
            // nothing is stored and nothing is shown.
            if (this.owner.authType.equals("pin") && this.pin != null && this.pin.length() == 4) {
                LoginFragment2.storeEncryptedLogin(this.owner, data, this.pin);
                return;
            }
            if (this.owner.authType.equals("finger")) {
                // This variable holds the response as plain JSON; encryption happens on the next
                // line.
                String encryptedData = new Gson().toJson(data);
                String encryptedLoginData = CryptoUtils.encrypt(encryptedData,this.key);
                this.owner.appPrefs.preferences.edit().putString("encryptedFingerAuthData", encryptedLoginData).commit();
                // Unlike the two branches above, this one sets the access token and registers push
                // directly.
                MobileRetrofitService.getInstance().setAuthToken(data.accessToken);
                this.owner.registerPushToken();
                return;
            }
        } else if (state == RestState.ERROR) {
            this.owner.hideProgress();
            this.owner.showMessage(this.owner.getStringSafe(2131952152));
            return;
        }
    }

}
