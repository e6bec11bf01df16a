package app.camera.settings;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.camera.settings.CameraAddLocationActivity;

/**
 * «Сохранить» на экране местоположения камеры: спрашивает подтверждение с найденным адресом;
 * «Да» отправляет координаты (LocationDialogClickListener), «Отмена» закрывает вопрос.
 */
public final class SaveLocationClickListener implements View.OnClickListener {

    public final CameraAddLocationActivity activity;

    public SaveLocationClickListener(CameraAddLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.OverlayTheme);
        View dialogLayout = View.inflate(activity, R.layout.dialog_save_camera_location, null);
        builder.setCustomTitle(dialogLayout);
        AlertDialog dialog = builder.create();
        ((TextView) dialogLayout.findViewById(R.id.save_location_address)).setText(activity.address);
        dialogLayout.findViewById(R.id.save_location_ok).setOnClickListener(new LocationDialogClickListener(activity, dialog, 2));
        dialogLayout.findViewById(R.id.save_location_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
