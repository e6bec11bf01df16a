/*
 * Implements each stage of the cloud-registration chain that RefreshTokenListener builds, and the
 * constant action chooses the stage. apply covers the two transform stages. Action 0 checks the
 * get_cloud_info response and, when status is 1, asks to add the camera with the fragment's serial
 * number and default credentials. Action 1 checks that answer, waits fifty seconds and passes the
 * devcode on. accept covers the end of the chain: action 2 reports the devcode to
 * AddCameraActivity, and the other value turns a failure into a message on the fragment. Both
 * apply stages stop with an exception when the fragment's finished flag is set.
 */
package app.addcamera;

import android.os.Bundle;
import android.util.Log;

import java.util.Objects;
import java.util.Optional;

import app.device.Dispatcher;

import app.ui.dialogs.SetupStep;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.AddDeviceResponse;
import ru.sytator.mobile.sytator.api.pojo.GetCloudInfoResponse;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;

// Цепочка вызовов API при добавлении камеры в облако.
// action: 0 — ответ get_cloud_info, 1 — ответ добавления камеры, 2 — успех, 3 — ошибка
public final class CloudConnectCallback implements J8.n_2, J8.f_2 {
    /**
     * Stage selector: 0 and 1 are used through apply, and 2 and 3 through accept, matching the
     * order in RefreshTokenListener.
     */
    public final int action;
    public final RefreshTokenListener listener;

    public CloudConnectCallback(RefreshTokenListener aListener, int aAction) {
        action = aAction;
        listener = aListener;
    }

    @Override
    public void accept(Object o) {
        switch (this.action) {
            case 2:
                {
                    // The value here is the devcode that the action 1 stage passed along.
                    String devcode = (String) o;
                    CameraConnectFragment fragment = listener.fragment;
                    // permissionsGranted is reset on success and on failure alike, undoing the
                    // true set when the chain started.
                    fragment.permissionsGranted = false;
                    fragment.showStepMessage("Камера добавлена.");
                    fragment.setRetainInstance(false);
                    Dispatcher.getInstance();
                    // Without an attached activity the devcode is dropped, and only the message on
                    // the fragment remains.
                    if (fragment.activity != null) {
                        Bundle res = new Bundle();
                        res.putString("devcode", devcode);
                        AddCameraActivity activity = fragment.activity;
                        if (activity != null) {
                            // The Bundle carries the devcode under the key devcode as the
                            // CAMERA_CONNECT step result.
                            activity.onStepResult(SetupStep.CAMERA_CONNECT, res);
                        }
                    }
                    return;
                }
            default:
                {
                    Throwable throwable = (Throwable) o;
                    CameraConnectFragment fragment = listener.fragment;
                    fragment.permissionsGranted = false;
                    // Only an HttpException with a non-null errorBody gets the detailed parsing
                    // below. Every other throwable falls through to the generic message built from
                    // getMessage.
                    if (throwable instanceof HttpException) {
                        Response response = ((HttpException) throwable).response();
                        Objects.requireNonNull(response);
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                // The body is read once and trimmed. A read failure lands in the
                                // catch below, which shows the exception message.
                                String errorTxt = errorBody.string().trim();
                                parse: {
                                    if (errorTxt != null && !errorTxt.isEmpty()) {
                                        // Text is tried as JSON only when it starts and ends with
                                        // matching braces or brackets. For example {"danger":"x"}
                                        // qualifies, while plain text such as Bad Gateway gets the
                                        // Non-JSON message.
                                        String trimmed = errorTxt.trim();
                                        // Тело ошибки похоже на JSON-объект или массив
                                        if (trimmed.startsWith("{") && trimmed.endsWith("}")
                                                || trimmed.startsWith("[") && trimmed.endsWith("]")) {
                                            try {
                                                // If r5.b_2.z throws u6.t_2, break parse jumps to
                                                // the Non-JSON message even though the brackets
                                                // matched.
                                                r5.b_2.z(trimmed);
                                            } catch (u6.t_2 ex) {
                                                break parse;
                                            }
                                            // The body is read as AddDeviceResponse, and its
                                            // danger text, when non-empty, is appended to the
                                            // failure string.
                                            AddDeviceResponse errorResponse = (AddDeviceResponse) new u6.l_2()
                                                    .b(AddDeviceResponse.class, errorTxt);
                                            if (errorResponse != null) {
                                                String danger = errorResponse.danger;
                                                if (danger != null && !danger.isEmpty()) {
                                                    Log.e("connectToCloud", errorResponse.danger);
                                                    fragment.showConnectionError(fragment.getString(R.string.camera_set_up_failed) + "\n" + errorResponse.danger);
                                                    return;
                                                }
                                            }
                                            // Reached when the body passed the checks but carried
                                            // no usable danger text.
                                            fragment.showConnectionError(fragment.getString(R.string.camera_set_up_failed) + "\nEmpty or invalid error body.");
                                            return;
                                        }
                                    }
                                }
                                String error = "Non-JSON response:\n" + errorTxt;
                                Log.e("onObservableError", error);
                                fragment.showConnectionError(fragment.getString(R.string.camera_set_up_failed) + "\n" + error);
                                return;
                            } catch (Exception ex) {
                                String error = "error parse errorText " + ex.getMessage();
                                Log.e("onObservableError", error);
                                fragment.showConnectionError(fragment.getString(R.string.camera_set_up_failed) + "\n" + error);
                                return;
                            }
                        }
                    }
                    // Fallback text for a throwable that has no message.
                    String descr = throwable.getMessage() != null ? throwable.getMessage() : "Error connectToCloud()";
                    Log.e("connectToCloud", descr);
                    fragment.showConnectionError(fragment.getString(R.string.camera_set_up_failed) + "\n" + descr);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object o) {
        try {
            switch (this.action) {
                case 0:
                    {
                        GetCloudInfoResponse response = (GetCloudInfoResponse) o;
                        CameraConnectFragment fragment = listener.fragment;
                        // Checked before any work, so a setup the user stopped never sends the add
                        // request. The exception leaves through sneakyThrow below.
                        if (fragment.finished) {
                            throw new Exception("Вы остановили добавление камеры");
                        }
                        F8.p result;
                        // Status must be exactly 1. Any other value produces an error result
                        // instead of adding the camera.
                        if (response.status != 1L) {
                            result = F8.l_2.error(new Exception("Error get_cloud_info status!=1L"));
                        } else {
                            fragment.showStepMessage("Камера найдена. Добавляем в облако…");
                            // If addImouCam returns null, Optional substitutes an error result, so
                            // this stage does not hand on null.
                            result = (F8.p) Optional.ofNullable(MobileRetrofitService.getInstance()
                                    .addImouCam(fragment.serialNumber, fragment.defaultLogin, fragment.defaultPassword))
                                    .orElse(F8.l_2.error(new Exception("addImouCam returned null")));
                        }
                        return result;
                    }
                default:
                    {
                        AddDeviceResponse response = (AddDeviceResponse) o;
                        CameraConnectFragment fragment = listener.fragment;
                        if (fragment.finished) {
                            throw new Exception("Вы остановили добавление камеры");
                        }
                        F8.l_2 result;
                        // The server's own error text from getErrorMessage becomes the exception
                        // message.
                        if (response.isError()) {
                            result = F8.l_2.error(new Exception(response.getErrorMessage()));
                        } else {
                            fragment.showStepMessage("Камера добавлена. Готовим камеру к работе…");
                            // Даём камере время подготовиться к работе
                            try {
                                // Blocks the current thread for 50000 ms, fifty seconds. An
                                // interruption is only logged and ends the wait early.
                                Thread.sleep(50000L);
                            } catch (InterruptedException e) {
                                Log.e("CameraConnectViewHolder", "Error connectToCloud", e);
                            }
                            // Checked again after the wait, since the setup can be stopped during
                            // those fifty seconds.
                            if (fragment.finished) {
                                throw new Exception("Вы остановили добавление камеры");
                            }
                            // Only the devcode moves on to the action 2 callback.
                            result = F8.l_2.just(response.devcode);
                        }
                        return result;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, including the stop messages above, leave apply as they are,
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Пробрасывает проверяемое исключение без объявления в сигнатуре
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape a method that declares no
        // checked exception. The RuntimeException return type only lets the caller write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
