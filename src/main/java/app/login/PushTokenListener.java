/*
 * Receives the push-token task's result and, only when it succeeded with a non-null token, sends
 * that token to the server. PushTokenRegisteredCallback is given the token as well, so it can act
 * on it once the server answers.
 */
package app.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;

/**
 * Получив токен push-уведомлений, отправляет его на сервер; сохраняется он после ответа сервера.
 */
public final class PushTokenListener implements OnCompleteListener<String> {
    public final LoginFragment2 owner;

    public PushTokenListener(LoginFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            String token = task.getResult();
            MobileRetrofitService.getInstance().editDeviceToken(token, "0", new PushTokenRegisteredCallback(owner, token, null));
        }
    }
}
