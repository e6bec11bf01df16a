/*
 * Handles the server's reply to a camera lookup made for a CamerasFragment and carries along the
 * data string it was built with. On SUCCESS it reads the model name and the Ethernet flag. It then
 * opens the add-camera screen at once, or, for reply code 201, first shows a confirm dialog whose
 * confirm text gets a DialogClickListener in mode 0. On ERROR it shows the server's message for
 * code 400 and a generic add-camera error otherwise; every other state is ignored.
 */
package app.alarms;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.Dispatcher;
import app.ui.dialogs.DialogDismissListener;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;

public final class CameraInfoCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {
    public final CamerasFragment fragment;
    public final String data;

    /**
     * data is passed unchanged to CamerasFragment.openAddCamera, which puts it in the
     * data_start_add_new_camera extra.
     */
    public CameraInfoCallback(CamerasFragment camerasFragment, String str) {
        this.fragment = camerasFragment;
        this.data = str;
    }

    @Override
    public final void onCallback(RestState restState, String str) {
        RestState restState2 = RestState.SUCCESS;
        CamerasFragment camerasFragment = this.fragment;
        if (restState == restState2) {
            Dispatcher.getInstance().getClass();
            try {
                JSONObject jSONObject = new JSONObject(str);
                // optString returns an empty string rather than throwing when "model" is absent.
                String strOptString = jSONObject.optString("model");
                // A missing or zero modelHasEthernetPort gives false; a value such as 1 gives
                // true.
                boolean z = jSONObject.optInt("modelHasEthernetPort") > 0;
                // Code 201 asks the user to confirm before adding the camera
                if (jSONObject.optInt("code") == 201) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(camerasFragment.requireActivity(), R.style.AlertDialogTheme);
                    View viewInflate = View.inflate(camerasFragment.requireActivity(), R.layout.alert_dialog_minimal_title, null);
                    builder.setCustomTitle(viewInflate);
                    AlertDialog alertDialogCreate = builder.create();
                    ((TextView) viewInflate.findViewById(R.id.cancel_text)).setOnClickListener(new DialogDismissListener(alertDialogCreate, 27));
                    ((TextView) viewInflate.findViewById(R.id.confirm_text)).setOnClickListener(new DialogClickListener(this, strOptString, z, alertDialogCreate, 0));
                    alertDialogCreate.show();
                    return;
                }
                CamerasFragment.openAddCamera(camerasFragment, this.data, strOptString, z);
                return;
            } catch (JSONException e) {
                // Invalid JSON is only logged, and the user sees nothing.
                Log.e("MainCamerasFragment", "Error JSON onSuccess", e);
                return;
            }
        }
        // States other than SUCCESS and ERROR fall through with no action.
        if (restState == RestState.ERROR) {
            try {
                JSONObject jSONObject2 = new JSONObject(str);
                // getInt and getString throw JSONException when the field is missing, so a reply
                // without "code" or "message" lands in the catch and shows no dialog.
                if (jSONObject2.getInt("code") == 400) {
                    CamerasFragment.showErrorDialog(camerasFragment, jSONObject2.getString("message"));
                } else {
                    CamerasFragment.showErrorDialog(camerasFragment, camerasFragment.getString(R.string.dialog_message_add_camera_error));
                }
            } catch (JSONException e2) {
                Log.e("MainCamerasFragment", "Error JSON onError", e2);
            }
        }
    }
}
