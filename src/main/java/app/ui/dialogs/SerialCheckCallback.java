/*
 * Processes the server's answer to a camera serial check started from ActivitySerialAdd. On
 * success it packs the entered serial and security code into a JSON string, reads the model name
 * and Ethernet flag from the reply, and moves on to AddCameraActivity. On an error whose JSON code
 * is 400 it shows the server's message. Other error codes get a generic unknown-error message. Any
 * other status is ignored.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.ui.addcamera.ActivitySerialAdd;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;

public final class SerialCheckCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {
    public final ActivitySerialAdd activity;

    public SerialCheckCallback(ActivitySerialAdd activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(RestState status, String message) {
        // The reply can arrive after the user has left the screen, so it is dropped then. This
        // stops dialogs and activity starts from running on a dead activity.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        if (status == RestState.SUCCESS) {
            // The Gson object holds the two user inputs under the keys SN and SC. It is sent on as
            // a string extra, not parsed back here.
            JsonObject deviceData = new JsonObject();
            String serial = this.activity.serialInput.getText().toString();
            deviceData.add("SN", serial == null ? JsonNull.INSTANCE : new JsonPrimitive(serial));
            String code = this.activity.serialNumberInput.getText().toString();
            deviceData.add("SC", code == null ? JsonNull.INSTANCE : new JsonPrimitive(code));
            try {
                JSONObject json = new JSONObject(message);
                // optString returns an empty string when "model" is absent. optInt returns 0, so a
                // missing or zero Ethernet flag gives false and 1 gives true.
                String modelName = json.optString("model");
                boolean hasEthernetPort = json.optInt("modelHasEthernetPort") > 0;
                Intent intent = new Intent(this.activity, AddCameraActivity.class);
                intent.putExtra("data_start_add_new_camera", deviceData.toString());
                intent.putExtra("camera_model_name", modelName);
                intent.putExtra("camera_has_ethernet", hasEthernetPort);
                this.activity.startActivity(intent);
                // The activity finishes after launching so that going back from AddCameraActivity
                // skips the serial screen.
                this.activity.finish();
            } catch (JSONException e) {
                Log.e("ActivitySerialAdd", "Error onSuccess checkCameraSerial", e);
            }
        } else if (status == RestState.ERROR) {
            try {
                JSONObject errorJson = new JSONObject(message);
                // getInt and getString throw JSONException when a key is missing. That lands in
                // the catch and only logs, so no dialog appears.
                if (errorJson.getInt("code") == 400) {
                    ActivitySerialAdd.showMessageDialog(this.activity, errorJson.getString("message"));
                } else {
                    ActivitySerialAdd.showMessageDialog(this.activity, this.activity.getString(R.string.unknown_error));
                }
            } catch (JSONException e) {
                Log.e("ActivitySerialAdd", "Error onError checkCameraSerial", e);
            }
        }
    }
}
