/*
 * Shows the add-camera step that asks the user to connect the Ethernet cable, and reports it
 * through OnAddCameraStepsListener. Building the view marks ETHERNET_CONNECT as the current step,
 * and the next button reports that same step as complete with no data bundle.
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

public class StepConnectCableScreenViewHolder extends Fragment {

    /**
     * Only the private constructor used by newInstance sets this. An instance made by the public
     * no-argument constructor keeps it null, and then every listener call below is skipped.
     */
    private OnAddCameraStepsListener mListener;


    public static StepConnectCableScreenViewHolder newInstance(Bundle args, OnAddCameraStepsListener listener) {
        StepConnectCableScreenViewHolder fragment = new StepConnectCableScreenViewHolder(listener);
        fragment.setArguments(args);
        return fragment;
    }

    public StepConnectCableScreenViewHolder() {
    }

    @SuppressLint("ValidFragment")
    private StepConnectCableScreenViewHolder(OnAddCameraStepsListener listener) {
        mListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the application context rather than the passed inflater, with
        // attachToRoot false so the fragment manager attaches the view itself.
        View view = LayoutInflater.from(SYTATORApplication.getAppContext()).inflate(R.layout.fragment_addcamera_connect_ethernet, container, false);
        viewInit(view);
        if (mListener != null) {
            mListener.setCurrentStep(AddCameraActivity.STEPS.ETHERNET_CONNECT);
        }
        return view;
    }

    private void viewInit(View view) {
        Button button = view.findViewById(R.id.button_next);
        if (button != null) {
            button.setOnClickListener(this::onNextBtn);
        }
    }

    private void onNextBtn(View view) {
        if (mListener != null) {
            mListener.onStepComplete(AddCameraActivity.STEPS.ETHERNET_CONNECT, null);
        }
    }
}
