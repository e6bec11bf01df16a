/*
 * Logs the outcome of a push-token deletion at error level, with the state and response data, and
 * changes nothing else.
 */
package app.login;

import android.util.Log;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;

/**
 * Реализация {@link MobileRetrofitService.OnMobileRestHandler.OnPushTokenDeleted}, записывающая результат в лог.
 */
public final class PushTokenDeleteLogger implements MobileRetrofitService.OnMobileRestHandler.OnPushTokenDeleted {
    @Override
    public final void onPushTokenDeleted(RestState state, String data) {
        Log.e("PushNotificationToken", " delete, state= " + state.toString() + ", data= " + data);
    }


}
