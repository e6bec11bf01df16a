/*
 * On click, logs the user out with LoginActivity.logout and then calls
 * LoginActivity.scheduleRestart, both with the application instance, in that order.
 */
package app.ui.profile;

import app.device.Dispatcher;

import android.view.View;

import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;

public final class LogoutClickListener implements View.OnClickListener {
    public LogoutClickListener() {
    }

    @Override
    public final void onClick(View v) {
        Dispatcher.getInstance().getClass();
        SYTATORApplication context = SYTATORApplication.instance;

        LoginActivity.logout(context);

        LoginActivity.scheduleRestart(context);
    }
}
