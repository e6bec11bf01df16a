/*
 * Dispatches a click by kind to the settings screen held in target, casting target to the type
 * that kind expects. A kind paired with the wrong target throws ClassCastException; kinds not
 * handled here do nothing.
 */
package app.ui.clicks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.camera.settings.ActionResultCallback;
import app.camera.settings.LocationDialogClickListener;
import app.camera.settings.TariffFragment;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.ui.camera.settings.CameraAddLocationActivity;
import ru.sytator.mobile.sytator.ui.camera.settings.CameraSettingsActivity;
import ru.sytator.mobile.sytator.ui.camera.settings.MotionDetectionSensitiveActivity;

/**
 * Buttons of the camera settings screens, by kind: 6 «Сохранить» of the camera location asks to
 * confirm the address found («Да» sends the point), 7 the settings' back arrow, 9 the motion
 * sensitivity screen's back arrow, 12 «Применить» of the tariffs sends the picked tariff
 * (activeTariff) with no extra archive.
 */
public final class ViewClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                CameraAddLocationActivity activity = (CameraAddLocationActivity) target;
                // The inflated layout is set as the custom title and gives the dialog all its
                // content; no message or built-in buttons are set.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.OverlayTheme);
                View dialogLayout = View.inflate(activity, R.layout.dialog_save_camera_location, null);
                builder.setCustomTitle(dialogLayout);
                AlertDialog dialog = builder.create();
                ((TextView) dialogLayout.findViewById(R.id.save_location_address)).setText(activity.address);
                // The dialog is created before its buttons' listeners so they can close it;
                // LocationDialogClickListener gets the activity, the dialog and kind 2.
                dialogLayout.findViewById(R.id.save_location_ok).setOnClickListener(new LocationDialogClickListener(activity, dialog, 2));
                // Cancel only dismisses the dialog; nothing is sent.
                dialogLayout.findViewById(R.id.save_location_cancel).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
                return;
            }
            case 7:
                ((CameraSettingsActivity) target).onBackPressed();
                return;
            case 9:
                ((MotionDetectionSensitiveActivity) target).onBackPressed();
                return;
            case 12: {
                TariffFragment fragment = (TariffFragment) target;
                // Demo accounts get a message and no request.
                if (MobileRetrofitService.getInstance().isDemo()) {
                    fragment.showMessage(fragment.getStringSafe(R.string.error_demo_user_access));
                    return;
                }
                // Nothing can be sent until a tariff is picked and the camera info is loaded.
                if (fragment.activeTariff == null || fragment.cameraInfo == null) {
                    return;
                }
                // The button is disabled before the request, so repeated taps do not resend the
                // tariff while it runs; ActionResultCallback receives the outcome.
                fragment.disableButton();
                MobileRetrofitService.getInstance().changeTariff(fragment.cameraInfo.getDevcode(),
                        fragment.activeTariff.getTariffId(), 0, new ActionResultCallback(fragment));
                return;
            }
        }
    }
}
