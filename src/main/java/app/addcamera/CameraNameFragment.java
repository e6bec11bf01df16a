/*
 * Name-entry step of the add-camera wizard, showing a camera image, a name field and a confirm
 * button. InputWatcher keeps the button's look and enabled state in line with the field. The
 * confirm tap goes to a MultiClickListener with action 0, and the devcode and image come from the
 * fragment arguments.
 */
package app.addcamera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;

public class CameraNameFragment extends Fragment {
    public AddCameraActivity activity;
    public Button confirmButton;
    public String devcode;
    public int imageRes;

    public CameraNameFragment() {
    }

    /**
     * Background, text colour and enabled state always change together; calls made before the view
     * exists are ignored because confirmButton is still null.
     */
    public final void updateButtonState(boolean enabled) {
        if (confirmButton == null) return;
        if (enabled) {
            confirmButton.setBackground(P0.b_2.b(SYTATORApplication.appContext, R.drawable.background_blue));
            confirmButton.setTextColor(P0.c_2.a(SYTATORApplication.appContext, R.color.textColor_active));
        } else {
            confirmButton.setBackground(P0.b_2.b(SYTATORApplication.appContext, R.drawable.background_grey));
            confirmButton.setTextColor(P0.c_2.a(SYTATORApplication.appContext, R.color.textColor));
        }
        confirmButton.setEnabled(enabled);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(SYTATORApplication.appContext).inflate(R.layout.fragment_name_input, container, false);
        // The instance is kept across activity recreation, so devcode and imageRes survive a
        // rotation.
        this.setRetainInstance(true);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments imageRes keeps its current value; with arguments, a missing
            // camera_image falls back to cam_sytator_360.
            imageRes = args.getInt("camera_image", R.drawable.cam_sytator_360);
            if (args.getString("devcode") != null) {
                devcode = args.getString("devcode");
            }
        }

        ImageView cameraImage = view.findViewById(R.id.name_input_image);
        cameraImage.setImageDrawable(P0.b_2.b(SYTATORApplication.appContext, imageRes));

        EditText nameEditText = view.findViewById(R.id.name_input_name);

        InputWatcher textWatcher = new InputWatcher(this, nameEditText);
        nameEditText.addTextChangedListener(textWatcher);
        confirmButton = view.findViewById(R.id.name_input_confirm);
        confirmButton.setOnClickListener(new MultiClickListener(this, 0, nameEditText));
        // The field starts empty, so the button starts disabled.
        updateButtonState(false);
        // The activity reference is never assigned in this class, and while it is null no step is
        // recorded.
        if (activity != null) {
            activity.currentStep = 7;
        }
        return view;
    }

    public CameraNameFragment(int i) {
    }
}
