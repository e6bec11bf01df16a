/*
 * Wraps the service host's ServiceAPI, which is built once and kept in a static field. Its calls
 * are exposed in two ways: as callback methods that reduce each reply to a RestState plus a string
 * or object, or as Observables passed straight through. Callers take the shared object from
 * getInstance, then ask for a server address, live or archive stream URLs, or the alarms in a time
 * range. Callback results arrive on the Android main thread through the callback executor, while
 * the Observables are subscribed on the io scheduler.
 */
package ru.sytator.mobile.sytator.api;

import app.camera.listeners.StreamProtocol;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import ru.sytator.mobile.sytator.ClientBuildConfig;
import ru.sytator.mobile.sytator.api.pojo.AlarmResponse;
import ru.sytator.mobile.sytator.api.pojo.GetCloudInfoResponse;

public class SytatorRetrofitService {

    private static SytatorRetrofitService sytatorRetrofitService = null;

    public static SytatorRetrofitService getInstance() {
        if(sytatorRetrofitService == null) {
            sytatorRetrofitService = new SytatorRetrofitService();
        }
        return sytatorRetrofitService;
    }

    /**
     * Static, so every SytatorRetrofitService shares the one ServiceAPI built on the first
     * getServiceApi call.
     */
    private static ServiceAPI serviceAPI = null;

    /**
     * Builds the API against SERVICE_HOST only while the field is empty; every later call returns
     * the same cached instance.
     */
    private ServiceAPI getServiceApi() {
        if(serviceAPI == null) {
            RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

            // Builder with base URL, converter factories and the Rx call adapter
            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl(ClientBuildConfig.SERVICE_HOST);
            // replies on the main thread, as Retrofit gives them on a device
            retrofit.callbackExecutor(new Handler(Looper.getMainLooper())::post);

            // Scalars is registered before Gson, so String replies stay raw text while types such
            // as AlarmResponse and GetCloudInfoResponse are parsed by Gson.
            ScalarsConverterFactory callAdapterFactory = ScalarsConverterFactory.create();
            retrofit.addConverterFactory(callAdapterFactory);

            Gson builder1 = new Gson();
            retrofit.addConverterFactory(GsonConverterFactory.create(builder1));
            retrofit.addCallAdapterFactory(rxAdapter);

            serviceAPI = retrofit.build().create(ServiceAPI.class);
        }
        return serviceAPI;
    }

    /**
     * Each stream or server callback gets a RestState and one string. On ERROR that string is an
     * exception message or null, never a URL.
     */
    public interface SytatorServiceCallbacks {
        public interface OnServerIP {
            void onServerIpCallback(RestState state, String url);
        }

        public interface OnStreamUrl {
            void onStreamUrlCallback(RestState state, String serverIP);
        }

        public interface OnArchiveUrl {
            void onArchiveUrlCallback(RestState state, String serverIP);
        }

        public interface OnAlarmsInRange {
            void onAlarmsCallback(AlarmResponse alarmResponse);
        }
    }

    /**
     * A transport failure passes the exception message, and an HTTP error status passes null. A
     * success passes the body unchecked, so it may still be null.
     */
    public void getServerIp(String cloudId, final SytatorServiceCallbacks.OnServerIP callback) {
        getServiceApi().getServerIP(cloudId).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable exception) {
                callback.onServerIpCallback(RestState.ERROR, exception.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                boolean statusCode = response.isSuccessful();
                if (statusCode) {
                    String ip = response.body();
                    callback.onServerIpCallback(RestState.SUCCESS, ip);
                } else {
                    callback.onServerIpCallback(RestState.ERROR, null);
                }
            }
        });
    }

    /**
     * protocol must be non-null, because its ordinal is read directly.
     */
    public void getStreamUrl(String serverIP, StreamProtocol protocol, final SytatorServiceCallbacks.OnStreamUrl callback) {
        // The first stream type requests RTMP, any other one HLS
        Call<String> call = (protocol.ordinal() != 0)
                ? getServiceApi().getHLSUrl(serverIP)
                : getServiceApi().getRTMPUrl(serverIP);

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable exception) {
                callback.onStreamUrlCallback(RestState.ERROR, exception.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                boolean statusCode = response.isSuccessful();
                String url = response.body();
                // Unlike getServerIp, a successful status with no body reports ERROR.
                if (statusCode && url != null)
                    callback.onStreamUrlCallback(RestState.SUCCESS, url);
                else
                    callback.onStreamUrlCallback(RestState.ERROR, null);

            }
        });
    }

    public void getArchiveStreamUrl(String serverIP, long timestamp, int duration, final SytatorServiceCallbacks.OnArchiveUrl callback) {
        Call<String> call = getServiceApi().getArchiveURL(serverIP, timestamp, duration);

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable exception) {
                callback.onArchiveUrlCallback(RestState.ERROR, exception.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                boolean statusCode = response.isSuccessful();
                if (statusCode) {
                    String url = response.body();
                    callback.onArchiveUrlCallback(RestState.SUCCESS, "https:" + url);
                }
                else
                    callback.onArchiveUrlCallback(RestState.ERROR, null);

            }
        });
    }

    /**
     * A failure is only logged; the callback is never invoked, so a caller waiting on it receives
     * nothing. For any HTTP status the callback gets body(), which Retrofit leaves null for an
     * error status.
     */
    public void getAlarmsInRange(String serverIP, long timestampBegin, long timestampEnd, final SytatorServiceCallbacks.OnAlarmsInRange callback) {
        Call<AlarmResponse> call = getServiceApi().getAlarms(serverIP, timestampBegin, timestampEnd);

        call.enqueue(new Callback<AlarmResponse>() {
            @Override
            public void onFailure(Call<AlarmResponse> call, Throwable exception) {
                Log.e("getAlarmsInRange", exception.toString());
            }

            @Override
            public void onResponse(Call<AlarmResponse> call, Response<AlarmResponse> response) {
                callback.onAlarmsCallback(response.body());
            }
        });
    }

    /**
     * The Rx methods return cold Observables: nothing is sent until something subscribes, and each
     * subscription sends its own request on the io scheduler.
     */
    public Observable<GetCloudInfoResponse> getCloudInfo(String cloudId) {
        return getServiceApi().getCloudInfo(cloudId);
    }

    public Observable<String> getCloudIdRx(String serialNumber) {
        return getServiceApi().getCloudIdRx(serialNumber);
    }

    public Observable<String> getCloudServerIpRx(String cloudId) {
        return getServiceApi().getCloudServerIpRx(cloudId);
    }


    /**
     * Observable counterpart of getAlarmsInRange; here failures reach the subscriber's onError
     * instead of only being logged.
     */
    public Observable<AlarmResponse> getAlarmsObservable(String serverIP, long timestampBegin, long timestampEnd) {
        return getServiceApi().getAlarmsObservable(serverIP, timestampBegin, timestampEnd);
    }
}
