package app.ui.overlay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

// staged (play-services-cloud-messaging MessengerIpcClient's reply handler): import com.google.firebase.messaging.t_2;
// staged (material SnackbarManager's timeout handler): import com.google.firebase.messaging.u_2;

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
        // staged (material SnackbarManager's timeout handler): boolean handled;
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
            case 2:
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): int requestId = message.arg1;
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): if (Log.isLoggable("MessengerIpcClient", 3)) {
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): Log.d("MessengerIpcClient", "Received response to request: " + requestId);
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): }
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): ipc.MessengerClient client = (ipc.MessengerClient) this.target;
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): ipc.PendingRequest pendingRequest;
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): // Lookup and removal happen under the client lock so a response completes its
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): // request at most once; the idle check follows removal.
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): synchronized (client) {
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): pendingRequest = (ipc.PendingRequest) client.pendingRequests.get(requestId);
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): if (pendingRequest == null) {
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): Log.w("MessengerIpcClient", "Received response for unknown request: " + requestId);
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): // Responses for unknown ids are consumed and dropped.
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): return true;
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): }
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): client.pendingRequests.remove(requestId);
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): client.checkIdle();
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): }
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): Bundle data = message.getData();
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): if (data.getBoolean("unsupported", false)) {
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): pendingRequest.fail(new t_2("Not supported by GmsCore", null));
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): } else {
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): switch (pendingRequest.kind) {
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): // Kind 0 is one-way: only an ack counts as success.
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): case 0:
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): if (data.getBoolean("ack", false)) {
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): pendingRequest.complete(null);
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): break;
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): } else {
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): pendingRequest.fail(new t_2("Invalid response to one way request", null));
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): break;
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): }
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): default:
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): Bundle bundle = data.getBundle("data");
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): if (bundle != null) {
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): pendingRequest.complete(bundle);
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): break;
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): } else {
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): // A missing data bundle completes with an empty Bundle rather than
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): // null.
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): pendingRequest.complete(Bundle.EMPTY);
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): break;
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): }
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): }
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): }
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler): return true;
            default:
                // staged (material SnackbarManager's timeout handler): if (message.what != 0) {
                // staged (material SnackbarManager's timeout handler): handled = false;
                // staged (material SnackbarManager's timeout handler): } else {
                // staged (material SnackbarManager's timeout handler): u_2 serviceProvider = (u_2) this.target;
                // staged (material SnackbarManager's timeout handler): requests.MessageRequest messageRequest = (requests.MessageRequest) message.obj;
                // staged (material SnackbarManager's timeout handler): synchronized (serviceProvider.b) {
                // staged (material SnackbarManager's timeout handler): // Acts only if the request is still one of the two current ones held by
                // staged (material SnackbarManager's timeout handler): // the provider; stale messages are ignored but still handled.
                // staged (material SnackbarManager's timeout handler): if (((requests.MessageRequest) serviceProvider.d) == messageRequest || ((requests.MessageRequest) serviceProvider.e) == messageRequest) {
                // staged (material SnackbarManager's timeout handler): serviceProvider.w(messageRequest, 2);
                // staged (material SnackbarManager's timeout handler): }
                // staged (material SnackbarManager's timeout handler): handled = true;
                // staged (material SnackbarManager's timeout handler): }
                // staged (material SnackbarManager's timeout handler): }
                // staged (material SnackbarManager's timeout handler): return handled;
                return false;
        }
    }
}
