/*
 * Shows one of two reset instruction texts, picked from an intent extra, and wires two buttons to
 * RebootInstructionClickListener.
 */
package ru.sytator.mobile.sytator.ui.addcamera;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dialogs.RebootInstructionClickListener;

import ru.sytator.mobile.sytator.R;

/**
 * Как сбросить камеру к заводским настройкам: для камеры с разъёмом Ethernet и для камеры только
 * с Wi-Fi (extra {@code CAMERA_TYPE_KEY}, по умолчанию Wi-Fi). Отсюда можно вернуться к мастеру или
 * на главный экран.
 */
public class RebootCameraInstructionActivity extends AppCompatActivity {

    public enum CameraType {
        WIFI,
        ETHERNET
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reboot_camera_instruction);
        // Read as a plain Object, so a missing extra gives null rather than an exception.
        Object type = getIntent().getSerializableExtra("CAMERA_TYPE_KEY");
        TextView text = findViewById(R.id.reset_instruction_text);
        // Only ETHERNET picks the Ethernet text; null, WIFI or any other value falls back to the
        // Wi-Fi text. Comparing with == works because a deserialized enum constant is the same
        // instance as the declared one.
        text.setText(type == CameraType.ETHERNET ? R.string.reset_instruction_ethernet : R.string.reset_instruction_wifi);
        findViewById(R.id.reset_instruction_ok).setOnClickListener(new RebootInstructionClickListener(this, 0));
        findViewById(R.id.reset_instruction_home).setOnClickListener(new RebootInstructionClickListener(this, 1));
    }
}
