/*
 * Wraps one Retrofit interface for the mobile API behind a lazily created singleton that holds the
 * session: access and refresh tokens, uid and a demo flag. Every outgoing request goes through a
 * call factory that adds a bearer header whenever an access token is set. Every response goes
 * through RestCallback, which sorts it into SUCCESS or ERROR on the main thread. Login stores only
 * uid and the refresh token; refreshAuthToken replaces uid and both tokens, so it needs a refresh
 * token stored first. Most endpoints share enqueueString, which hands back the body on success and
 * the error text otherwise.
 */
package ru.sytator.mobile.sytator.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import ru.sytator.mobile.sytator.ClientBuildConfig;
import ru.sytator.mobile.sytator.api.pojo.AddDeviceResponse;
import ru.sytator.mobile.sytator.api.pojo.DevAndGroupsResponse;
import ru.sytator.mobile.sytator.api.pojo.LoginRequest;
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;
import ru.sytator.mobile.sytator.api.pojo.PublicCamera;
import ru.sytator.mobile.sytator.api.pojo.UserBalance;
import ru.sytator.mobile.sytator.utils.helpers.Crypto;

/**
 * Клиент mobile.php: хранит токены сессии и uid, добавляет токен к каждому запросу и переводит
 * ответы в обратные вызовы {@link OnMobileRestHandler} на главном потоке.
 */
public class MobileRetrofitService {

    private static MobileRetrofitService mobileRetrofitService = null;

    /**
     * The session fields live on this single instance, so every caller sees the same tokens and
     * uid.
     */
    public static MobileRetrofitService getInstance() {
        if (mobileRetrofitService == null) {
            mobileRetrofitService = new MobileRetrofitService();
        }
        return mobileRetrofitService;
    }

    private final MobileAPI mobileAPI;
    /**
     * An empty string, never null, means no token: the setters turn null into empty, and both
     * isAuth and the call factory test isEmpty.
     */
    private String authToken = "";
    private String refreshToken = "";
    /**
     * Set from login and refresh responses; it is 0 until one of them succeeds, and it is sent
     * with the ONVIF and RTSP add requests.
     */
    private int uid;
    private boolean demo;

    private MobileRetrofitService() {
        // One OkHttp client serves every call, so all requests share its connection pool.
        OkHttpClient client = new OkHttpClient();
        // Retrofit runs callbacks through this executor, so every handler below runs on the main
        // thread and may update views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The token is bound when a call is made, so a request sent just before logout still
        // carries the session it belongs to.
        mobileAPI = new Retrofit.Builder()
                .baseUrl(ClientBuildConfig.MOBILE_HOST)
                .callFactory(request -> client.newCall(authToken.isEmpty() ? request
                        : request.newBuilder().header("Authorization", "Bearer " + authToken).build()))
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MobileAPI.class);
    }

    /**
     * String endpoints pass the state plus one data argument that holds either the body or the
     * error text; the onSuccess/onError pairs split those two cases.
     */
    public interface OnMobileRestHandler {
        interface OnStringCallback {
            void onCallback(RestState state, String data);
        }

        interface OnDevAndGroupsCallback {
            void onSuccess(RestState state, DevAndGroupsResponse response);

            void onError(String message);
        }

        interface OnAddToBookmarkCallback {
            void onSuccess(RestState state, String data);

            void onError(String message);
        }

        interface OnPublicCamerasCallback {
            void onSuccess(RestState state, List cameras);

            void onError(String message);
        }

        interface OnGetAuthTokenListener {
            void onGetAuthTokenCallback(RestState state, LoginResponse loginResponse);
        }

        interface OnGetRefreshAuthTokenListener {
            void onGetRefreshAuthTokenCallback(RestState state, LoginResponse loginResponse);
        }

        interface OnUserBalanceCallback {
            void onUserBalanceCallback(RestState state, UserBalance userBalance);
        }

        interface OnMovingPtzCameraCallback {
            void onMovingPtzCameraCallback(RestState state);
        }

        interface OnPushTokenRegistered {
            void onPushTokenRegistered(RestState state, String data);
        }

        interface OnPushTokenDeleted {
            void onPushTokenDeleted(RestState state, String data);
        }
    }

    /** Ответ с кодом 2xx и телом - SUCCESS, иначе ERROR с текстом ошибки. */
    private abstract static class RestCallback<T> implements Callback<T> {
        /**
         * body is non-null only with SUCCESS; with ERROR the error text may still be null.
         */
        abstract void onResult(RestState state, T body, String error);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A 2xx reply with an empty body, such as a 204, is reported as ERROR, so SUCCESS
            // never arrives with a null body.
            if (response.isSuccessful() && response.body() != null) {
                onResult(RestState.SUCCESS, response.body(), null);
            } else {
                String error = null;
                try {
                    // The error body's text takes priority over the HTTP status message; the body
                    // can be read only once.
                    error = response.errorBody() == null ? null : response.errorBody().string();
                } catch (java.io.IOException ignored) {
                    // the status code alone tells the caller it failed
                }
                // For example, a 401 whose body is "expired" reports "expired", while a 500 with
                // no error body reports the status message.
                onResult(RestState.ERROR, null, error == null ? response.message() : error);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Network failures and body conversion errors arrive here; getMessage may be null, so
            // ERROR can carry a null message.
            onResult(RestState.ERROR, null, t.getMessage());
        }
    }

    /**
     * data holds the body on SUCCESS and the error text on ERROR, so callers must check state
     * before they use data.
     */
    private static void enqueueString(Call<String> call, OnMobileRestHandler.OnStringCallback callback) {
        call.enqueue(new RestCallback<String>() {
            @Override
            void onResult(RestState state, String body, String error) {
                callback.onCallback(state, state == RestState.SUCCESS ? body : error);
            }
        });
    }

    public boolean isAuth() {
        // True once an access token is set, either directly or by refreshAuthToken; getAuthToken
        // alone does not set one.
        return !authToken.isEmpty();
    }

    public boolean isDemo() {
        return demo;
    }

    public int getUid() {
        return uid;
    }

    public void setAuthToken(String authToken) {
        // Null is stored as empty so that the isEmpty checks never meet null.
        this.authToken = authToken == null ? "" : authToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken == null ? "" : refreshToken;
    }

    public void getAuthToken(String login, String password, OnMobileRestHandler.OnGetAuthTokenListener listener) {
        // The password is hashed with Crypto.md5 before the request is built.
        mobileAPI.getAuthToken(new LoginRequest(login, Crypto.md5(password))).enqueue(new RestCallback<LoginResponse>() {
            @Override
            void onResult(RestState state, LoginResponse body, String error) {
                // Login keeps only uid and the refresh token; the access token is not stored here,
                // so requests carry no bearer header until refreshAuthToken or setAuthToken runs.
                if (body != null) {
                    uid = body.uid;
                    setRefreshToken(body.refreshToken);
                }
                listener.onGetAuthTokenCallback(state, body);
            }
        });
    }

    public void refreshAuthToken(OnMobileRestHandler.OnGetRefreshAuthTokenListener listener) {
        // Sends the stored refresh token, which is the empty string if none has been stored yet.
        mobileAPI.refreshAuthToken(refreshToken).enqueue(new RestCallback<LoginResponse>() {
            @Override
            void onResult(RestState state, LoginResponse body, String error) {
                // On success uid and both tokens are replaced; on error they are left as they were
                // and the listener receives a null response.
                if (body != null) {
                    uid = body.uid;
                    setAuthToken(body.accessToken);
                    setRefreshToken(body.refreshToken);
                }
                listener.onGetRefreshAuthTokenCallback(state, body);
            }
        });
    }

    public void createAccount(String email, String password, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.createAccount(email, password), callback);
    }

    public void passwordRecovery(HashMap<String, String> request, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.passwordRecovery(request), callback);
    }

    public void getDevAndGroups(OnMobileRestHandler.OnDevAndGroupsCallback callback) {
        mobileAPI.getDevAndGroups().enqueue(new RestCallback<DevAndGroupsResponse>() {
            @Override
            void onResult(RestState state, DevAndGroupsResponse body, String error) {
                // onSuccess always gets a non-null body, because RestCallback reports empty bodies
                // as errors.
                if (state == RestState.SUCCESS) {
                    callback.onSuccess(state, body);
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    public void getPublicCameras(OnMobileRestHandler.OnPublicCamerasCallback callback) {
        mobileAPI.getPublicCameras().enqueue(new RestCallback<List<PublicCamera>>() {
            @Override
            void onResult(RestState state, List<PublicCamera> body, String error) {
                if (state == RestState.SUCCESS) {
                    callback.onSuccess(state, body);
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    public void getUserBalance(OnMobileRestHandler.OnUserBalanceCallback callback) {
        mobileAPI.getUserBalance().enqueue(new RestCallback<UserBalance>() {
            @Override
            void onResult(RestState state, UserBalance body, String error) {
                // State and body are passed through as they are; on ERROR userBalance is null and
                // the error text is dropped.
                callback.onUserBalanceCallback(state, body);
            }
        });
    }

    public void createGroup(String name, String parentId, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.createGroup(name, parentId), callback);
    }

    public void deleteGroup(String groupId, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.deleteGroup(groupId), callback);
    }

    public void editGroups(String devcode, int groupId, OnMobileRestHandler.OnStringCallback callback) {
        // A map keeps group_id as an int next to the string devcode in one request body.
        Map<String, Object> request = new HashMap<>();
        request.put("devcode", devcode);
        request.put("group_id", groupId);
        enqueueString(mobileAPI.moveCameraToGroup(request), callback);
    }

    public void editDeviceName(String devcode, String name, String timeZone, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.editDeviceName(devcode, name, timeZone), callback);
    }

    public void editDeviceCoordinates(HashMap<String, String> params, OnMobileRestHandler.OnStringCallback callback) {
        // Missing keys arrive as null arguments, because HashMap.get returns null for them rather
        // than throwing.
        enqueueString(mobileAPI.editDeviceCoordinates(params.get("devcode"), params.get("latitude"),
                params.get("longitude"), params.get("address"), params.get("flag")), callback);
    }

    public void deleteDevice(String devcode, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.deleteDevice(devcode), callback);
    }

    public void doPTZAction(String action, String devcode, OnMobileRestHandler.OnMovingPtzCameraCallback callback) {
        mobileAPI.doPTZAction(action, devcode).enqueue(new RestCallback<String>() {
            @Override
            void onResult(RestState state, String body, String error) {
                // Only the state is reported; the body and the error text are discarded.
                callback.onMovingPtzCameraCallback(state);
            }
        });
    }

    /** Asks whether the account may be deleted ("check"); the deletion itself is "delete". */
    public void checkBeforeDeleteAccount(OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.checkBeforeDeleteAccount("check"), callback);
    }

    public void deleteAccount(OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.deleteAccount("delete"), callback);
    }

    public void sendAppFeedback(String feedback, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.sendAppFeedback(feedback), callback);
    }

    public void addAlertToBookmark(String devcode, String start, String duration, String name,
                                   OnMobileRestHandler.OnAddToBookmarkCallback callback) {
        mobileAPI.addAlertToBookmark(devcode, start, duration, name).enqueue(new RestCallback<String>() {
            @Override
            void onResult(RestState state, String body, String error) {
                if (state == RestState.SUCCESS) {
                    callback.onSuccess(state, body);
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    public void deleteEventFromCamera(String request, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.deleteEventFromCamera(request), callback);
    }

    public void checkCameraSerial(String serial, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.checkCamSerial(serial), callback);
    }

    public void addOnvifCamera(String url, OnMobileRestHandler.OnStringCallback callback) {
        // Sends the uid stored at login or refresh, which is 0 before either has succeeded.
        enqueueString(mobileAPI.addOnvifCam(uid, url), callback);
    }

    public void addRtspCamera(String url, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.addRtspCam(uid, url), callback);
    }

    public Observable<AddDeviceResponse> addImouCam(String serial, String login, String password) {
        // Returns the RxJava2 adapter's Observable directly: nothing is sent until it is
        // subscribed, and it bypasses RestCallback and the main-thread callback executor.
        return mobileAPI.addImouCam(serial, login, password);
    }

    public void getSyncInfo(String devcode, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.getCloudSyncInfo(devcode), callback);
    }

    public void enableCloudSync(String devcode, int cloudSync, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.editCloudSync(devcode, cloudSync), callback);
    }

    public void changeTariff(String devcode, String tariff, int extraLimitSelect, OnMobileRestHandler.OnStringCallback callback) {
        enqueueString(mobileAPI.changeTariff(devcode, tariff, extraLimitSelect), callback);
    }

    public void editDeviceToken(String token, String huawei, OnMobileRestHandler.OnPushTokenRegistered callback) {
        mobileAPI.editDeviceToken(token, huawei).enqueue(new RestCallback<String>() {
            @Override
            void onResult(RestState state, String body, String error) {
                // The same body-or-error shape as enqueueString, delivered through the push-token
                // interface instead.
                callback.onPushTokenRegistered(state, state == RestState.SUCCESS ? body : error);
            }
        });
    }

    public void deleteDeviceToken(String token, OnMobileRestHandler.OnPushTokenDeleted callback) {
        mobileAPI.deleteDeviceToken(token).enqueue(new RestCallback<String>() {
            @Override
            void onResult(RestState state, String body, String error) {
                callback.onPushTokenDeleted(state, state == RestState.SUCCESS ? body : error);
            }
        });
    }
}
