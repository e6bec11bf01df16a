/*
 * Shows the add-camera step that asks the user to plug the camera into power. Building the view
 * marks POWER_SCREEN as current on the listener, and the next button reports POWER_SCREEN complete
 * with a null data bundle.
 */
package ru.sytator.mobile.sytator.ui.addcamera.viewholder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.addcamera.OnAddCameraStepsListener;

public class StepPowerScreenViewHolder extends Fragment {

    /**
     * Only newInstance fills this; the public constructor leaves it null, and then neither the
     * current-step nor the completion call is made.
     */
    private OnAddCameraStepsListener mListener;


    public static StepPowerScreenViewHolder newInstance(Bundle args, OnAddCameraStepsListener listener) {
        StepPowerScreenViewHolder fragment = new StepPowerScreenViewHolder(listener);
        fragment.setArguments(args);
        return fragment;
    }

    public StepPowerScreenViewHolder() {
    }

    @SuppressLint("ValidFragment")
    private StepPowerScreenViewHolder(OnAddCameraStepsListener listener) {
        mListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(SYTATORApplication.getAppContext()).inflate(R.layout.fragment_addcamera_connect_plug, container, false);
        viewInit(view);
        if (mListener != null) {
            mListener.setCurrentStep(AddCameraActivity.STEPS.POWER_SCREEN);
        }
        return view;
    }

    private void viewInit(View view) {
        Button button = view.findViewById(R.id.button_next);
        // The null check lets a layout without button_next still inflate, though this screen then
        // has no way to complete the step.
        if (button != null) {
            button.setOnClickListener(this::onNextBtn);
        }
    }

    private void onNextBtn(View view) {
        if (mListener != null) {
            mListener.onStepComplete(AddCameraActivity.STEPS.POWER_SCREEN, null);
        }
    }
}
