/*
 * Declares the HTTP requests a camera accepts through its CGI endpoints, for Retrofit to turn into
 * calls. Every method is a GET whose fixed action is part of the relative path, and whose
 * arguments Retrofit appends as extra query parameters after that action. Read requests return the
 * raw reply text as a String. All write requests go to configManager.cgi with action=setConfig and
 * differ only in which config keys they send. Instances come from CameraControlRetrofitService,
 * whose base URL ends in cgi-bin/ so these relative paths resolve under it, and whose scalars
 * converter hands each reply body over as a String.
 */
package ru.sytator.mobile.sytator.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CameraControlAPI {

    /**
     * Функция получения серийного номера камеры
     */
    @GET("magicBox.cgi?action=getSerialNo")
    Call<String> requestGetSerialNo();

    /**
     * Sends the same request as requestGetFirmware but returns an Observable. The Rx adapter of
     * CameraControlRetrofitService subscribes it on the io scheduler, and each subscription sends
     * a new request.
     */
    @GET("magicBox.cgi?action=getSoftwareVersion")
    Observable<String> requestGetFirmwareRx();

    @GET("magicBox.cgi?action=getSoftwareVersion")
    Call<String> requestGetFirmware();

    /**
     * The int goes out unchanged as the DayNightColor value; nothing here checks its range, so the
     * caller must pass a value the camera accepts.
     */
    @GET("configManager.cgi?action=setConfig")
    Call<String> requestToDayNightMode(@Query("VideoInOptions[0].DayNightColor") int dayNightMode);

    /**
     * Retrofit writes the boolean into the query as the text true or false.
     */
    @GET("configManager.cgi?action=setConfig")
    Call<String> requestToFlipVertically(@Query("VideoInOptions[0].Flip") boolean isFlipVertically);

    /**
     * Every call sets all five colour keys at once, so a caller changing one value passes the
     * current values of the others. The kTop argument is sent as the Gamma value.
     */
    @GET("configManager.cgi?action=setConfig")
    Call<String> requestToChangeVideoColor(
        @Query("VideoColor[0][0].Brightness") int brightness,
        @Query("VideoColor[0][0].Contrast") int contrast,
        @Query("VideoColor[0][0].Saturation") int saturation,
        @Query("VideoColor[0][0].Hue") int hue,
        @Query("VideoColor[0][0].Gamma") int kTop
    );

    @GET("configManager.cgi?action=setConfig")
    Call<String> setCameraMotion(@Query("MotionDetect[0].Enable") boolean enable);

    /**
     * The enable flag and the Human object type travel in one request, so both are set together.
     */
    @GET("configManager.cgi?action=setConfig")
    Call<String> setCameraHumanDetect(
        @Query("SmartMotionDetect[0].Enable") boolean enable,
        @Query("SmartMotionDetect[0].ObjectTypes.Human") boolean humanDetection
    );

    /**
     * Each argument fills the Region entry with the same index, REGION0 through REGION17, so one
     * call rewrites all 18 entries of window 0.
     */
    @GET("configManager.cgi?action=setConfig")
    Call<String> setCameraMotionArea(
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[0]") long REGION0,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[1]") long REGION1,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[2]") long REGION2,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[3]") long REGION3,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[4]") long REGION4,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[5]") long REGION5,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[6]") long REGION6,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[7]") long REGION7,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[8]") long REGION8,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[9]") long REGION9,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[10]") long REGION10,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[11]") long REGION11,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[12]") long REGION12,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[13]") long REGION13,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[14]") long REGION14,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[15]") long REGION15,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[16]") long REGION16,
        @Query(value = "MotionDetect[0].MotionDetectWindow[0].Region[17]") long REGION17
    );

    @GET("configManager.cgi?action=setConfig")
    Call<String> setMotionSensitive(@Query(value = "MotionDetect[0].Level") int level);

    @GET("configManager.cgi?action=setConfig")
    Call<String> setCameraAlarmMotionEnable(@Query(value = "MotionDetect[0].EventHandler.VoiceEnable")boolean voiceEnable);

    /**
     * Sets five AudioDetect[0] keys in a single request, in the argument order shown; a caller
     * changing one flag passes the current values of the rest.
     */
    @GET("configManager.cgi?action=setConfig")
    Call<String> setAudioDetect(
        @Query(value = "AudioDetect[0].Enable") boolean enable,
        @Query(value = "AudioDetect[0].AnomalyDetect") boolean anomalyEnabled,
        @Query(value = "AudioDetect[0].MutationDetect") boolean mutationEnabled,
        @Query(value = "AudioDetect[0].EventHandler.AlarmOutEnable") boolean audioNotifierEnable,
        @Query(value = "AudioDetect[0].EventHandler.ExAlarmOutEnable") boolean externalDeviceNotifierEnable);

    @GET("configManager.cgi?action=setConfig")
    Call<String> setAudioSensitive(@Query(value = "AudioDetect[0].MinVolume") int level);


    /**
     * Функция получения данных о камере
     * @param configName - параметры типа WLan, Camera, Network....
     */
    @GET("configManager.cgi?action=getConfig")
    Call<String> requestGetConfigByName(
        @Query("name") String configName
    );

    /**
     * The fixed part of the path enables WLan.eth2 with KeyType Hex and KeyID 0. Retrofit appends
     * SSID and Keys[0] after it, taking their values from SSID and Pass.
     */
    @GET("configManager.cgi?action=setConfig&WLan.eth2.Enable=true&WLan.eth2.KeyType=Hex&WLan.eth2.KeyID=0")
    Call<String> setWiFiCamera(@Query("WLan.eth2.SSID") String SSID, @Query("WLan.eth2.Keys[0]") String Pass);

    @GET("wlan.cgi?action=scanWlanDevices")
    Call<String> getAvailableCameraWifi();

    @GET("storageDevice.cgi?action=getDeviceAllInfo")
    Call<String> getDeviceInfo();

    /**
     * encoded = true makes Retrofit insert path without percent-encoding it, so the caller must
     * pass a value already encoded for use in a query string.
     */
    @GET("storageDevice.cgi?action=setDevice&type=FormatPatition")
    Call<String> requestToFormatSD(@Query(value = "path", encoded = true) String path);
}
