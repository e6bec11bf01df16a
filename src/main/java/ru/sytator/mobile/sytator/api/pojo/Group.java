/*
 * Gson fills the three fields from the matching JSON keys; ids stay as strings, and the getters
 * return the fields unchanged.
 */
package ru.sytator.mobile.sytator.api.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Группа камер; родитель "0" - корень.
 */
public class Group {

    @SerializedName("group_id")
    public String group_id;

    @SerializedName("group_name")
    public String group_name;

    @SerializedName("group_parent_id")
    public String group_parent_id;

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_parent_id() {
        return group_parent_id;
    }
}
