package ru.sytator.mobile.sytator.api.pojo;

import java.util.List;

import v6.JsonField;

/**
 * Combined payload of tariffs, cameras and groups returned in a single response.
 */
public class DevAndGroupsResponse{

    @JsonField("tariff")
    public List<TariffDetail> tariffs;

    @JsonField("cams")
    public List<CameraInfo> cameras;
    @JsonField("groups")
    public List<Group> groups;
}
