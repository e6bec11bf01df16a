/*
 * Shows the camera reboot instructions. The next button starts disabled and is restyled through
 * setNextEnabled, and the confirmation checkbox and the help button get their listeners. The help
 * path opens RebootCameraInstructionActivity with the Wi-Fi or Ethernet variant chosen from the
 * arguments, and an openReset key makes the screen open that activity at once.
 */
package app.addcamera;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.dialogs.ConnectionType;
import resources.DrawableResolver;
import resources.ColorResolver;
import listeners.CheckedChangeListener;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.addcamera.RebootCameraInstructionActivity;

public class RebootInstructionFragment extends Fragment {

    /**
     * Arguments kept for openRebootActivity, which reads hasEthernet from them.
     */
    public Bundle arguments;
    public AddCameraActivity activity;
    public Button nextButton;

    public RebootInstructionFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reboot_instruction, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            arguments = bundle;
        }

        TextView titleTextView = rootView.findViewById(R.id.tvInstructionTitle);

        int defaultStep = AddCameraActivity.defaultStep;
        // A connectionType of 1 switches to the Wi-Fi title; any other value keeps the layout's
        // title.
        if (arguments.getInt("connectionType", 0) == 1) {
            titleTextView.setText(R.string.reboot_instruction_title_wi_fi);
        }

        nextButton = rootView.findViewById(R.id.btnNext);
        nextButton.setOnClickListener(new StepClickListener(this, 0));
        // Starts disabled so the user has to deal with the checkbox first; the checkbox listener
        // receives this fragment.
        setNextEnabled(false);

        CheckBox rebootCheckBox = rootView.findViewById(R.id.rbCamRebootCheck);
        rebootCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(1, this));

        Button helpButton = rootView.findViewById(R.id.btnNotSee);
        helpButton.setOnClickListener(new StepClickListener(this, 1));

        // Only the presence of openReset counts, not its value.
        if (arguments.containsKey("openReset")) {
            openRebootActivity();
        }

        if (activity != null) {
            activity.currentStep = 2;
        }
        return rootView;
    }

    /**
     * Returns when called before the view exists. Otherwise it swaps the background and text
     * colour together with the enabled state, so the button's look matches whether it accepts
     * clicks.
     */
    public final void setNextEnabled(boolean enabled) {
        if (nextButton == null) {
            return;
        }

        if (enabled) {
            nextButton.setBackground(DrawableResolver.getDrawable(SYTATORApplication.instance, R.drawable.button_white));
            nextButton.setTextColor(ColorResolver.getColor(SYTATORApplication.instance, R.color.colorWhiteText));
        } else {
            nextButton.setBackground(DrawableResolver.getDrawable(SYTATORApplication.instance, R.drawable.button_white_inactive));
            nextButton.setTextColor(ColorResolver.getColor(SYTATORApplication.instance, R.color.colorNewBlack));
        }

        nextButton.setEnabled(enabled);
    }

    public final void openRebootActivity() {
        Intent intent = new Intent(getActivity(), RebootCameraInstructionActivity.class);
        // No arguments, or a false or missing hasEthernet flag, selects the Wi-Fi variant; only an
        // explicit true selects Ethernet.
        if (arguments == null || !arguments.getBoolean("hasEthernet")) {
            intent.putExtra("CAMERA_TYPE_KEY", ConnectionType.WIFI);
        } else {
            intent.putExtra("CAMERA_TYPE_KEY", ConnectionType.ETHERNET);
        }
        startActivity(intent);
    }

    public RebootInstructionFragment(int i) { }
}
