/*
 * Gson model of a publicly listed camera. Its getters turn missing text fields into empty strings,
 * and it builds poster and thumbnail image addresses on the poster host from the device code.
 */
package ru.sytator.mobile.sytator.api.pojo;

import com.google.gson.annotations.SerializedName;

import ru.sytator.mobile.sytator.ClientBuildConfig;

public class PublicCamera {
    @SerializedName("devcode")
    public String devcode;
    @SerializedName("url")
    private String url;
    @SerializedName("lat")
    private String lat;
    @SerializedName("lon")
    private String lon;
    /**
     * The JSON key is spelled adress and must stay so for Gson to fill this field.
     */
    @SerializedName("adress")
    private String address;
    @SerializedName("status")
    private int status;
    @SerializedName("name")
    public String name;

    /**
     * Gson uses this no-argument constructor; fields absent from the JSON stay null and status
     * stays 0.
     */
    public PublicCamera() {}

    public PublicCamera (String devcode, String name, String url, String lat, String lon, String address, int status) {
        this.devcode = devcode;
        this.name = name;
        this.url = url;
        this.lat = lat;
        this.lon = lon;
        this.address = address;
        this.status = status;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getLat() {
        return lat == null ? "" : lat;
    }

    public String getLon() {
        return lon == null ? "" : lon;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDevcode() {
        return devcode == null ? "" : devcode;
    }

    public String getPosterURL() {
        // The deep parameter carries the current time in milliseconds, so calls made in different
        // milliseconds return different addresses, while the thumbnail address below stays fixed
        // for a given device code.
        return ClientBuildConfig.POSTER_HOST + "v1/stream/poster/1/" + devcode + "?deep="
                + System.currentTimeMillis();
    }

    public String getThumbURL() {
        return ClientBuildConfig.POSTER_HOST + "v1/stream/thumb/1/0.2/" + devcode;
    }
}
