/*
 * Gson model of one reply that carries tariff details, cameras as `CameraInfo` and groups, under
 * the keys `tariff`, `cams` and `groups`.
 */
package ru.sytator.mobile.sytator.api.pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DevAndGroupsResponse{

    @SerializedName("tariff")
    public List<TariffDetail> tariffs;

    @SerializedName("cams")
    public List<CameraInfo> cameras;
    @SerializedName("groups")
    public List<Group> groups;
}
