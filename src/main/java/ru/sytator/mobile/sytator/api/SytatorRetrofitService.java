package ru.sytator.mobile.sytator.api;

import Ba.Q_2;
import Ba.T_2;

import Da.c_2;

import app.camera.listeners.StreamProtocol;

import a9.e_2;

import android.util.Log;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import ru.sytator.mobile.sytator.api.pojo.AlarmResponse;
import ru.sytator.mobile.sytator.api.pojo.GetCloudInfoResponse;

import u6.l_2;

public class SytatorRetrofitService {

    private static SytatorRetrofitService sytatorRetrofitService = null;

    public static SytatorRetrofitService getInstance() {
        if(sytatorRetrofitService == null) {
            sytatorRetrofitService = new SytatorRetrofitService();
        }
        return sytatorRetrofitService;
    }

    private static ServiceAPI serviceAPI = null;

    private ServiceAPI getServiceApi() {
        if(serviceAPI == null) {
            RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.createWithScheduler(e_2.b);

            // Builder with base URL, converter factories and the Rx call adapter
            T_2 retrofit = new T_2(0);
            retrofit.k("https://api.video-cloud.example/");

            ArrayList converterFactories = (ArrayList) retrofit.e;
            c_2 callAdapterFactory = new c_2();
            converterFactories.add(callAdapterFactory);

            l_2 builder1 = new l_2();
            converterFactories.add(new Ca.a_2(builder1));
            retrofit.i(rxAdapter);

            serviceAPI = (ServiceAPI) retrofit.l().b(ServiceAPI.class);
        }
        return serviceAPI;
    }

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

    public void getServerIp(String cloudId, final SytatorServiceCallbacks.OnServerIP callback) {
        getServiceApi().getServerIP(cloudId).w(new Ba.e_2<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable exception) {
                callback.onServerIpCallback(RestState.ERROR, exception.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Q_2<String> response) {
                boolean statusCode = response.a.c();
                if (statusCode) {
                    String ip = (String) response.b;
                    callback.onServerIpCallback(RestState.SUCCESS, ip);
                } else {
                    callback.onServerIpCallback(RestState.ERROR, null);
                }
            }
        });
    }

    public void getStreamUrl(String serverIP, StreamProtocol protocol, final SytatorServiceCallbacks.OnStreamUrl callback) {
        // The first stream type requests RTMP, any other one HLS
        Call<String> call = (protocol.ordinal() != 0)
                ? getServiceApi().getHLSUrl(serverIP)
                : getServiceApi().getRTMPUrl(serverIP);

        call.w(new Ba.e_2<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable exception) {
                callback.onStreamUrlCallback(RestState.ERROR, exception.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Q_2<String> response) {
                boolean statusCode = response.a.c();
                String url = (String) response.b;
                if (statusCode && url != null)
                    callback.onStreamUrlCallback(RestState.SUCCESS, url);
                else
                    callback.onStreamUrlCallback(RestState.ERROR, null);

            }
        });
    }

    public void getArchiveStreamUrl(String serverIP, long timestamp, int duration, final SytatorServiceCallbacks.OnArchiveUrl callback) {
        Call<String> call = getServiceApi().getArchiveURL(serverIP, timestamp, duration);

        call.w(new Ba.e_2<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable exception) {
                callback.onArchiveUrlCallback(RestState.ERROR, exception.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Q_2<String> response) {
                boolean statusCode = response.a.c();
                if (statusCode) {
                    String url = (String) response.b;
                    callback.onArchiveUrlCallback(RestState.SUCCESS, "https:" + url);
                }
                else
                    callback.onArchiveUrlCallback(RestState.ERROR, null);

            }
        });
    }

    public void getAlarmsInRange(String serverIP, long timestampBegin, long timestampEnd, final SytatorServiceCallbacks.OnAlarmsInRange callback) {
        Call<AlarmResponse> call = getServiceApi().getAlarms(serverIP, timestampBegin, timestampEnd);

        call.w(new Ba.e_2<AlarmResponse>() {
            @Override
            public void onFailure(Call<AlarmResponse> call, Throwable exception) {
                Log.e("getAlarmsInRange", exception.toString());
            }

            @Override
            public void onResponse(Call<AlarmResponse> call, Q_2<AlarmResponse> response) {
                callback.onAlarmsCallback((AlarmResponse) response.b);
            }
        });
    }

    public F8.l_2<GetCloudInfoResponse> getCloudInfo(String cloudId) {
        return getServiceApi().getCloudInfo(cloudId);
    }

    public F8.l_2<String> getCloudIdRx(String serialNumber) {
        return getServiceApi().getCloudIdRx(serialNumber);
    }

    public F8.l_2<String> getCloudServerIpRx(String cloudId) {
        return getServiceApi().getCloudServerIpRx(cloudId);
    }


    public F8.l_2<AlarmResponse> getAlarmsObservable(String serverIP, long timestampBegin, long timestampEnd) {
        return getServiceApi().getAlarmsObservable(serverIP, timestampBegin, timestampEnd);
    }
}
