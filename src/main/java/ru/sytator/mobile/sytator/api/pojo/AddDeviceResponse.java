/*
 * Gson-mapped reply to a device add. The error check reads only danger, so a reply that sets both
 * success and danger counts as an error.
 */
package ru.sytator.mobile.sytator.api.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Ответ на добавление камеры по серийному номеру: devcode и success при удаче, danger при ошибке.
 */
public class AddDeviceResponse {

    @SerializedName("devcode")
    public String devcode;

    @SerializedName("success")
    public String success;

    @SerializedName("danger")
    public String danger;

    public boolean isError() {
        return danger != null && !danger.isEmpty();
    }

    public String getErrorMessage() {
        return danger;
    }
}
