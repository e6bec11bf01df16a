/*
 * Handles the result of registering a push token: on success it stores that token in the
 * fragment's preferences, and otherwise it only logs an error.
 */
package app.login;

import app.device.Dispatcher;

import android.util.Log;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;

/**
 * Реализация {@link
 * MobileRetrofitService.OnMobileRestHandler.OnPushTokenRegistered}.
 *
 * <p>При успешной регистрации сохраняет новый токен в настройках авторизации.
 */
public final class PushTokenRegisteredCallback implements MobileRetrofitService.OnMobileRestHandler.OnPushTokenRegistered {
    public final LoginFragment2 owner;
    public final String token;

    /**
     * Only the first two arguments are kept; the third is not stored.
     */
    public PushTokenRegisteredCallback(LoginFragment2 owner, String token, String unused) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void onPushTokenRegistered(
            RestState state,
            String data
    ) {
        if (state == RestState.SUCCESS) {
            // commit writes synchronously, so the token is persisted before the success line is
            // logged.
            this.owner.appPrefs.preferences.edit().putString("firebase_or_huawei_token", this.token).commit();
            Dispatcher.getInstance().getClass();
            Log.e("PushNotificationToken", "SUCCESS set new PushNotificationToken");
        } else {
            Log.e("PushNotificationToken", "ERROR set new PushNotificationToken");
        }
    }


}
