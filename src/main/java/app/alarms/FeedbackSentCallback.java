/*
 * Shows a short confirmation toast, a Russian text saying the letter was sent, only when the send
 * request reports SUCCESS; other states are ignored. The duration 0 is Toast.LENGTH_SHORT.
 */
package app.alarms;

import android.widget.Toast;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class FeedbackSentCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {
    @Override
    public final void onCallback(RestState state, String message) {
        if (state == RestState.SUCCESS) {
            Toast.makeText(SYTATORApplication.instance, "Письмо успешно отправлено!", 0).show();
        }
    }
}
