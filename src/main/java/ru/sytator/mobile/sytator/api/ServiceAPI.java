/*
 * Declares the Retrofit calls to the stream service, which carries the device code and time values
 * as URL path segments rather than query parameters. Stream and archive addresses come back as
 * plain Strings, alarm maps come from the nvrmap paths, and the camera lookups return RxJava
 * Observables. getAlarms and getAlarmsObservable request the same URL and differ only in whether a
 * Call or an Observable is returned.
 */
package ru.sytator.mobile.sytator.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import ru.sytator.mobile.sytator.api.pojo.AlarmResponse;
import ru.sytator.mobile.sytator.api.pojo.AlarmTimeResponse;
import ru.sytator.mobile.sytator.api.pojo.GetCloudInfoResponse;

public interface ServiceAPI {

    @GET("v1/stream/server/{devcode}")
    Call<String> getServerIP(@Path("devcode") String devcode);

    @GET("v1/stream/url_hls/{devcode}")
    Call<String> getHLSUrl(@Path("devcode") String devcode);

    /**
     * This is the only v2 path. Retrofit writes the long timestamp and int length into the path as
     * decimal text.
     */
    @GET("v2/stream/url_dvr_hds/{devcode}/{timestamp}/{length}")
    // Get archive url
    Call<String> getArchiveURL(@Path("devcode") String devcode, @Path("timestamp") long timestamp, @Path("length") int length);

    @GET("v1/stream/url_rtsp/{devcode}")
    Call<String> getRTSPUrl(@Path("devcode") String devcode);


    @GET("v1/stream/url_rtmp/{devcode}")
        // Get RTMP streaming address
    Call<String> getRTMPUrl(@Path("devcode") String devcode);

    @GET("v1/stream/nvrmap/{devcode}/{start}/{end}")
        // Get alarms for download
    Call<AlarmResponse> getAlarms(@Path("devcode") String devcode, @Path("start") long timestampStart, @Path("end") long timestampEnd);

    @GET("v1/stream/nvrmap/{devcode}/{start}/{end}")
    Observable<AlarmResponse> getAlarmsObservable(@Path("devcode") String devcode, @Path("start") long timestampStart, @Path("end") long timestampEnd);

    /**
     * Same nvrmap path with no start and end segments.
     */
    @GET("v1/stream/nvrmap/{devcode}")
    // Get archive availability
    Call<AlarmTimeResponse> getAlarmsTime(@Path("devcode") String devcode);

    @GET("v1/camera/get_cloud_info/{cameraSerialNumber}")
    Observable<GetCloudInfoResponse> getCloudInfo(@Path("cameraSerialNumber") String cameraSerialNumber);

    @GET("v1/camera/get_cloud_id/{devcode}")
    Observable<String> getCloudIdRx(@Path("devcode") String devcode);

    /**
     * encoded = true inserts cloudId into the path without URL-encoding, so any reserved
     * characters in it are sent unchanged.
     */
    @GET("v1/camera/get_cloud_server/{cloud_id}")
    Observable<String> getCloudServerIpRx(@Path(value = "cloud_id", encoded = true) String cloudId);
}
