/*
 * Declares the Retrofit calls to the mobile.php endpoint, where the "request" query parameter in
 * each URL picks the server operation. Most calls return the raw body as a String for the caller
 * to parse, and a few map JSON into pojo types. Form-encoded methods send their @Field values in
 * the body, while the rest use URL @Query values or a whole @Body object. Several methods share
 * one request value (dev_edit, adddev, get_auth_token, account_deletion) and differ only in which
 * fields they send.
 */
package ru.sytator.mobile.sytator.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.sytator.mobile.sytator.api.pojo.AddDeviceResponse;
import ru.sytator.mobile.sytator.api.pojo.DevAndGroupsResponse;
import ru.sytator.mobile.sytator.api.pojo.LoginRequest;
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;
import ru.sytator.mobile.sytator.api.pojo.ProfileResponse;
import ru.sytator.mobile.sytator.api.pojo.PublicCamera;
import ru.sytator.mobile.sytator.api.pojo.UserBalance;

public interface MobileAPI {

    /**
     * Email and password go out as URL query parameters rather than in the body, so they are part
     * of the request URL.
     */
    @POST("mobile.php?request=reg")
    Call<String> createAccount(@Query("email") String email, @Query("password") String password);


    /**
     * Sends no parameters at all, and the server's reply comes back unparsed as a String.
     */
    @POST("mobile.php?request=version")
    Call<String> checkHost();


    /**
     * The LoginRequest body is serialized by the converter on the Retrofit instance. This shares
     * the get_auth_token request with refreshAuthToken, which sends a form-encoded refresh_token
     * instead.
     */
    @POST("mobile.php?request=get_auth_token")
    Call<LoginResponse> getAuthToken(@Body LoginRequest loginRequest);


    // Refresh the old auth token
    @FormUrlEncoded
    @POST("mobile.php?request=get_auth_token")
    Call<LoginResponse> refreshAuthToken(@Field("refresh_token") String refresh_token);


    // Get cameras and groups
    @GET("mobile.php?request=dev_and_groups")
    Call<DevAndGroupsResponse> getDevAndGroups();


    /**
     * Unlike the other device-adding calls, this one returns an RxJava Observable, so the request
     * only runs on subscription and the Retrofit instance needs an Rx call adapter.
     */
    @FormUrlEncoded
    @POST("mobile.php?request=add_dev_by_sn")
    Observable<AddDeviceResponse> addImouCam(@Field("serial") String serialNumber, @Field("login") String login, @Field("password") String password);

    /**
     * Sends the same two fields to the same adddev request as addRtspCam, so the server gets
     * identical requests from both methods.
     */
    @FormUrlEncoded
    @POST("mobile.php?request=adddev")
    Call<String> addOnvifCam(@Field("uid") Integer uid, @Field("url") String rtspUrl);

    @FormUrlEncoded
    @POST("mobile.php?request=adddev")
    Call<String> addRtspCam(@Field("uid") Integer uid, @Field("url") String rtspUrl);

    @FormUrlEncoded
    @POST("mobile.php?request=check_cam")
    Call<String> checkCamSerial(@Field("serial") String serialNumber);

    @FormUrlEncoded
    @POST("mobile.php?request=dev_del")
    Call<String> deleteDevice(@Field("devcode") String devcode);

    @POST("mobile.php?request=deleteDeviceToken")
    @FormUrlEncoded
    Call<String> deleteDeviceToken(@Field("token") String token);

    /**
     * One of several dev_edit calls, each sending devcode plus a different subset of device
     * fields.
     */
    @FormUrlEncoded
    @POST("mobile.php?request=dev_edit")
    Call<String> editDeviceName(@Field("devcode") String devcode, @Field("name") String name, @Field("timezone") String timeZone);

    /**
     * The parent value is sent as given to place the new group under another group.
     */
    @FormUrlEncoded
    @POST("mobile.php?request=dev_group_add")
    Call<String> createGroup(@Field("name") String group_name, @Field("parent") String parent);

    @FormUrlEncoded
    @POST("mobile.php?request=dev_group_del")
    Call<String> deleteGroup(@Field("id") String group_id);

    /**
     * Form-encodes the action name and the device code for the ptz request.
     */
    @FormUrlEncoded
    @POST("mobile.php?request=ptz")
    Call<String> doPTZAction(@Field("action") String action, @Field("dev") String devCode);// Add user feedback

    @FormUrlEncoded
    @POST("mobile.php?request=feedback")
    Call<String> sendAppFeedback(@Field("feedback") String feedback);

    @GET("mobile.php?request=pubDevices")
    Call<List<PublicCamera>> getPublicCameras();

    @GET("mobile.php?request=ip_region")
    Call<String> getRegions();

    @GET("mobile.php?request=profile")
        // Get user current profile data
    Call<ProfileResponse> getUserData();

    @POST("mobile.php?request=profile_edit")
    // Edit user current profile data
    Call<String> editUserData(@Body Map<String, Object> request);

    /**
     * cloud_sync is a bare flag with no value in the fixed URL, and Retrofit appends devcode to
     * that existing query string.
     */
    @POST("mobile.php?request=dev_info&cloud_sync")
    // Get cloud sync status
    Call<String> getCloudSyncInfo(@Query("devcode") String devcode);

    /**
     * The int cloud_sync is form-encoded as its decimal text, for example 1 becomes "1".
     */
    @FormUrlEncoded
    @POST("mobile.php?request=dev_edit")
    // Change cloud sync status
    Call<String> editCloudSync(@Field("devcode") String devcode, @Field("cloud_sync") int cloud_sync);

    /**
     * Two bare flags name the fields to return, and devcode is appended as a query parameter.
     */
    @POST("mobile.php?request=dev_info&enable_scheduler_alarm&time_scheduler_alarm")
    // Check user camera scheduler
    Call<String> getCameraSchedulerInfo(@Query("devcode") String devcode);

    @FormUrlEncoded
    @POST("mobile.php?request=dev_edit")
    // Set user camera scheduler off/on
    Call<String> setCameraSchedulerEnable(@Field("devcode") String devcode, @Field("enable_scheduler_alarm") String enable_scheduler_alarm);

    @FormUrlEncoded
    @POST("mobile.php?request=dev_edit")
    // Set camera scheduler time
    Call<String> setCameraScheduler
            (@Field("devcode") String devcode, @Field("time_scheduler_alarm") String time_scheduler_alarm);

    @FormUrlEncoded
    @POST("mobile.php?request=dev_edit")
    // Edit device location
    Call<String> editDeviceCoordinates
            (@Field("devcode") String devcode, @Field("latitude") String latitude, @Field("longitude") String longitude,
             @Field("address") String address, @Field("pub_flag") String pubFlag);

    /**
     * extra_limit_select is an int, form-encoded as decimal text next to the tariff string.
     */
    @FormUrlEncoded
    @POST("mobile.php?request=dev_edit")
    // Change userTariff
    Call<String> changeTariff
    (@Field("devcode") String devcode, @Field("tariff") String tariff, @Field("extra_limit_select") int extra_limit_select);

    /**
     * The os=android value is fixed in the URL, so every call reports Android whatever huawei
     * holds.
     */
    @FormUrlEncoded
    @POST("mobile.php?request=editDeviceToken&os=android")
        //Send firebase or huawei token
    Call<String> editDeviceToken(@Field("token") String token, @Field("huawei") String huawei);

    /**
     * Posts the same request and field as deleteAccount, so the only difference between the two
     * calls is the ad_type value the caller passes.
     */
    @FormUrlEncoded
    @POST("mobile.php?request=account_deletion")
    // Check if user can delete account before
    Call<String> checkBeforeDeleteAccount(@Field("ad_type") String ad_type);

    @FormUrlEncoded
    @POST("mobile.php?request=account_deletion")
    // Delete account
    Call<String> deleteAccount(@Field("ad_type") String ad_type);

    @GET("mobile.php?request=account")
    // Get the user's balance
    Call<UserBalance> getUserBalance();

    /**
     * The Map is handed to the converter as the whole request body, so the caller chooses the
     * keys.
     */
    @POST("mobile.php?request=dev_togroup_add")
    // Move camera to group
    Call<String> moveCameraToGroup(@Body Map<String, Object> request);

    // Add alert to bookmarks
    @FormUrlEncoded
    @POST("mobile.php?request=favorites_add")
    Call<String> addAlertToBookmark(@Field("devcode") String clientId,
                                    @Field("start") String start,
                                   @Field("duration") String duration,
                                    @Field("name") String name);

    /**
     * Takes a prebuilt String body, so the caller assembles the payload.
     */
    @POST("mobile.php?request=attention_remove_array")
    // Delete event from camera
    Call<String> deleteEventFromCamera(@Body String request);

    @POST("mobile.php?request=validator")
    // Validate registered data
    Call<String> validateRegisteredData(@Body String request);

    @POST("mobile.php?request=recovery_password")
    // Recover password
    Call<String> passwordRecovery(@Body Map<String, String> request);


}
