package app.ui.overlay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import ru.sytator.mobile.sytator.custom.TimeRuler;
import ru.sytator.mobile.sytator.ui.SplashActivity;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;

/**
 * One Handler callback whose behaviour and target type are selected by mode.
 */
public final class MessageDispatcher implements Handler.Callback {

    public final int mode;
    public final Object target;

    public MessageDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                ((TimeRuler) this.target).zoomEnabled = false;
                return false;
            case 1:
                if (message.what != 0) {
                    return false;
                }
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intent intent = new Intent(splashActivity, LoginActivity.class);
                // Push-launch extras are added only when a non-empty device code is present; the
                // window is fixed at 300000 ms, i.e. 5 minutes.
                if (splashActivity.devCode != null && !splashActivity.devCode.isEmpty()) {
                    intent.putExtra("isFromPush", true);
                    intent.putExtra("devcode", splashActivity.devCode);
                    intent.putExtra("MobileRetrofitService.user_id", splashActivity.userId);
                    intent.putExtra("startOf", splashActivity.timestamp);
                    intent.putExtra("duration", 300000L);
                }
                // This flag value is FLAG_ACTIVITY_NEW_TASK combined with
                // FLAG_ACTIVITY_CLEAR_TASK, so the login screen replaces the task.
                intent.setFlags(268468224);
                splashActivity.startActivity(intent);
                return false;
            default:
                return false;
        }
    }
}
