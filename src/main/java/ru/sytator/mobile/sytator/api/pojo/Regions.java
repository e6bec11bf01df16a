/*
 * Wraps a regions reply that is parsed from JSON text at construction, and reads the code/name
 * region list and the recommended value from it on demand. An error message can be attached
 * separately through a chainable setter and is null until then.
 */
package ru.sytator.mobile.sytator.api.pojo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Regions {
    private JSONObject data;
    private String error;

    public Regions(String data) throws JSONException {
        this.data = new JSONObject(data);
    }

    public static class Region {
        public String code;
        public String name;
    }

    public String getError() {
        return this.error;
    }

    /**
     * Builds a new list on each call; a missing list key, or an entry without code or name, throws
     * JSONException instead of being skipped.
     */
    public List<Region> getList() throws JSONException {
        List<Region> regionList = new ArrayList<>();

        JSONArray array = this.data.getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject regionJSONObject = array.getJSONObject(i);
            Region region = new Region();
            region.code = regionJSONObject.getString("code");
            region.name = regionJSONObject.getString("name");
            regionList.add(region);
        }
        return regionList;
    }


    public String getRecommend() throws JSONException {
        return this.data.getString("recommended");
    }

    public Regions setError(String error) {
        this.error = error;
        return this;
    }
}
