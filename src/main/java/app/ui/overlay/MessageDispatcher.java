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
        boolean handled;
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
                // staged (play-services-cloud-messaging MessengerIpcClient's reply handler):
                /*
                int requestId = message.arg1;
                if (Log.isLoggable("MessengerIpcClient", 3)) {
                    Log.d("MessengerIpcClient", "Received response to request: " + requestId);
                }
                ipc.MessengerClient client = (ipc.MessengerClient) this.target;
                ipc.PendingRequest pendingRequest;
                // Lookup and removal happen under the client lock so a response completes its
                // request at most once; the idle check follows removal.
                synchronized (client) {
                    pendingRequest = (ipc.PendingRequest) client.pendingRequests.get(requestId);
                    if (pendingRequest == null) {
                        Log.w("MessengerIpcClient", "Received response for unknown request: " + requestId);
                        // Responses for unknown ids are consumed and dropped.
                        return true;
                    }
                    client.pendingRequests.remove(requestId);
                    client.checkIdle();
                }
                Bundle data = message.getData();
                if (data.getBoolean("unsupported", false)) {
                    pendingRequest.fail(new t_2("Not supported by GmsCore", null));
                } else {
                    switch (pendingRequest.kind) {
                        // Kind 0 is one-way: only an ack counts as success.
                        case 0:
                            if (data.getBoolean("ack", false)) {
                                pendingRequest.complete(null);
                                break;
                            } else {
                                pendingRequest.fail(new t_2("Invalid response to one way request", null));
                                break;
                            }
                        default:
                            Bundle bundle = data.getBundle("data");
                            if (bundle != null) {
                                pendingRequest.complete(bundle);
                                break;
                            } else {
                                // A missing data bundle completes with an empty Bundle rather than
                                // null.
                                pendingRequest.complete(Bundle.EMPTY);
                                break;
                            }
                    }
                }
                return true;
                */
            default:
                // staged (material SnackbarManager's timeout handler):
                /*
                if (message.what != 0) {
                    handled = false;
                } else {
                    u_2 serviceProvider = (u_2) this.target;
                    requests.MessageRequest messageRequest = (requests.MessageRequest) message.obj;
                    synchronized (serviceProvider.b) {
                        // Acts only if the request is still one of the two current ones held by
                        // the provider; stale messages are ignored but still handled.
                        if (((requests.MessageRequest) serviceProvider.d) == messageRequest || ((requests.MessageRequest) serviceProvider.e) == messageRequest) {
                            serviceProvider.w(messageRequest, 2);
                        }
                        handled = true;
                    }
                }
                return handled;
                */
                return false;
        }
    }
}
