/*
 * Declares the firmware server requests: the list of available firmwares, as an Observable, and a
 * POST that sends a FlashRequest as its body and reads back a FlashFirmwareResponse.
 */
package ru.sytator.mobile.sytator.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import ru.sytator.mobile.sytator.api.pojo.AvailableFirmwaresResponse;
import ru.sytator.mobile.sytator.api.pojo.FlashFirmwareResponse;
import ru.sytator.mobile.sytator.api.pojo.FlashRequest;

public interface CameraFirmwareAPI {
    @GET("flash.php?method=getlist")
    Observable<AvailableFirmwaresResponse> getAvailableFirmwaresResponseRx();

    @POST("flash.php?method=silientupgrade")
    Call<FlashFirmwareResponse> flash(@Body FlashRequest request);
}
