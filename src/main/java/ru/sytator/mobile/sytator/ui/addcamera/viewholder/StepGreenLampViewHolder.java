/*
 * Shows the step that asks the user to confirm the camera's indicator light, with a prompt chosen
 * by connection type. The Next button starts disabled and greyed, and a checkbox toggles it;
 * pressing it reports GREEN_LAMP_SCREEN complete. A separate button, or an OPEN_RESET key in the
 * arguments, opens the reboot instructions screen with a camera type read from the same arguments.
 * onCreateView must call readArgs before viewInit, since viewInit reads mData.
 */
package ru.sytator.mobile.sytator.ui.addcamera.viewholder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.addcamera.OnAddCameraStepsListener;
import ru.sytator.mobile.sytator.ui.addcamera.RebootCameraInstructionActivity;

public class StepGreenLampViewHolder extends Fragment {

    private Button mNextBtn;
    /**
     * Holds the fragment arguments once readArgs runs; openReset reads its hasEthernet flag.
     */
    private Bundle mData;


    private OnAddCameraStepsListener stepListener;


    public static StepGreenLampViewHolder newInstance(Bundle args, OnAddCameraStepsListener listener) {
        StepGreenLampViewHolder fragment = new StepGreenLampViewHolder(listener);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves mData untouched when args is null, so it keeps any earlier value.
     */
    private void readArgs(Bundle args){
        if (args != null ){
            mData = args;
        }
    }

    public StepGreenLampViewHolder() {
    }

    @SuppressLint("ValidFragment")
    private StepGreenLampViewHolder(OnAddCameraStepsListener listener) {
        stepListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addcamera_indicator, container, false);
        readArgs(getArguments());
        viewInit(view);
        if (stepListener != null) {
            stepListener.setCurrentStep(AddCameraActivity.STEPS.GREEN_LAMP_SCREEN);
        }
        return view;
    }

    private void viewInit(View view){
        TextView promptText = view.findViewById(R.id.prompt_text);
        // A missing key falls back to WIFI_AUTO's id, so only an explicit ETHERNET id switches the
        // prompt to the blinking-green text; any other value keeps the layout's own text.
        int connectionType = mData.getInt(AddCameraActivity.CONNECTION_TYPE, StepCameraConnectViewHolder.ConnectionType.WIFI_AUTO.getId());
        if (connectionType == StepCameraConnectViewHolder.ConnectionType.ETHERNET.getId()) {
            promptText.setText(R.string.add_camera_indicator_green_blink);
        }
        mNextBtn = view.findViewById(R.id.button_next);
        mNextBtn.setOnClickListener(v -> {
            if (stepListener != null) {
                stepListener.onStepComplete(AddCameraActivity.STEPS.GREEN_LAMP_SCREEN, null);
            }
        });
        // Starts disabled so the user must tick the checkbox before moving on.
        changeBtnState(false);
        final CheckBox checkBox = view.findViewById(R.id.prompt_checkbox);
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (mNextBtn != null){
                changeBtnState(isChecked);
            }
        });

        Button notGreenBtn = view.findViewById(R.id.button_indicator_not_green);
        notGreenBtn.setOnClickListener(v -> {
            openReset();
        });
        // Only the key's presence is tested, not its value, so the reset screen opens each time
        // the view is built with that key in the arguments.
        if (mData.containsKey(AddCameraActivity.OPEN_RESET)) {
            openReset();
        }
    }

    private void openReset() {
        Intent intent = new Intent(getActivity(), RebootCameraInstructionActivity.class);
        // getBoolean defaults to false, so a missing hasEthernet key selects the WIFI
        // instructions.
        if (mData != null && mData.getBoolean("hasEthernet") ){
            intent.putExtra("CAMERA_TYPE_KEY", RebootCameraInstructionActivity.CameraType.ETHERNET);
        }else{
            intent.putExtra("CAMERA_TYPE_KEY", RebootCameraInstructionActivity.CameraType.WIFI);
        }
        startActivity(intent);
    }

    private void changeBtnState(boolean enable){
        // Guards calls made before the button lookup; when it returns early the enabled state is
        // not changed.
        if (mNextBtn == null){
            return;
        }
        if (enable){
            mNextBtn.setBackground(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.start_buttons_ripple));
            mNextBtn.setTextColor(ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.white));
        }else{
            mNextBtn.setBackground(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.start_buttons_ripple_white));
            mNextBtn.setTextColor(ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.light_gray));
        }
        mNextBtn.setEnabled(enable);
    }

}
