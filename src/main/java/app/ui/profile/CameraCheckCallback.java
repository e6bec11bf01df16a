/*
 * Handles the server reply to a camera check for scanned QR data. On success it reads the model
 * name and whether the model has an Ethernet port. A code of 201 shows a dialog with a custom
 * title, where one view gets a DismissClickListener and another a DialogClickListener carrying
 * this callback, the model name, the Ethernet flag and the dialog. Any other code opens the
 * add-camera screen through MainProfileFragment.openAddCamera. On error, a 400 reply shows the
 * server's message and any other reply a generic string. JSON failures are only logged.
 */
package app.ui.profile;

import app.device.Dispatcher;

import app.alarms.DialogClickListener;
import app.alarms.DismissClickListener;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;

public final class CameraCheckCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {
    public final String qrData;
    public final MainProfileFragment fragment;

    public CameraCheckCallback(MainProfileFragment fragment, String qrData) {
        this.qrData = qrData;
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(RestState state, String response) {
        MainProfileFragment fragment = this.fragment;
        // Nothing happens once the fragment is detached, since the dialogs and the intent need its
        // activity.
        if (!fragment.isAdded()) {
            return;
        }
        if (state == RestState.SUCCESS) {
            Dispatcher.getInstance();
            try {
                JSONObject json = new JSONObject(response);
                String modelName = json.optString("model");
                // optInt returns 0 for a missing field, so an absent Ethernet field reads as false
                // and an absent code takes the direct add-camera path. optString returns an empty
                // string for a missing model.
                boolean hasEthernet = json.optInt("modelHasEthernetPort") > 0;
                if (json.optInt("code") == 201) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2132017458);
                    View titleView = View.inflate(fragment.requireActivity(), 2131558714, null);
                    builder.setCustomTitle(titleView);
                    AlertDialog dialog = builder.create();
                    ((TextView) titleView.findViewById(2131362905)).setOnClickListener(new DismissClickListener(dialog, 7));
                    ((TextView) titleView.findViewById(2131362909)).setOnClickListener(new DialogClickListener(this, modelName, hasEthernet, dialog, 1));
                    dialog.show();
                } else {
                    MainProfileFragment.openAddCamera(fragment, this.qrData, modelName, hasEthernet);
                }
            } catch (JSONException e) {
                Log.e("MainProfileFragment", "Error checkIfCameraAddToCloud on success", e);
            }
        } else if (state == RestState.ERROR) {
            try {
                JSONObject errorJson = new JSONObject(response);
                // getInt throws when code is missing, which lands in the catch, so only a log line
                // results.
                if (errorJson.getInt("code") == 400) {
                    MainProfileFragment.showErrorDialog(fragment, errorJson.getString("message"));
                } else {
                    MainProfileFragment.showErrorDialog(fragment, fragment.getString(2131952020));
                }
            } catch (JSONException e) {
                Log.e("MainProfileFragment", "Error checkIfCameraAddToCloud on error", e);
            }
        }
    }
}
