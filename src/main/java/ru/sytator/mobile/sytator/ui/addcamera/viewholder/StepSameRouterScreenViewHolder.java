/*
 * Shows one fixed add-camera screen from the connect_same_router layout with a single next button.
 * onCreateView marks SAME_ROUTER as the current step, and pressing next reports SAME_ROUTER
 * complete with no data, leaving the host to pick the following step.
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

public class StepSameRouterScreenViewHolder extends Fragment {

    /**
     * Set only through newInstance's private constructor; when null, both step notifications are
     * silently skipped.
     */
    private OnAddCameraStepsListener mListener;


    public static StepSameRouterScreenViewHolder newInstance(Bundle args, OnAddCameraStepsListener listener) {
        StepSameRouterScreenViewHolder fragment = new StepSameRouterScreenViewHolder(listener);
        fragment.setArguments(args);
        return fragment;
    }

    public StepSameRouterScreenViewHolder() {
    }

    @SuppressLint("ValidFragment")
    private StepSameRouterScreenViewHolder(OnAddCameraStepsListener listener) {
        mListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the application context's inflater instead of the one passed in; attachToRoot is
        // false because the fragment manager adds the returned view.
        View view = LayoutInflater.from(SYTATORApplication.getAppContext()).inflate(R.layout.fragment_addcamera_connect_same_router, container, false);
        viewInit(view);
        if (mListener != null) {
            mListener.setCurrentStep(AddCameraActivity.STEPS.SAME_ROUTER);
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
            mListener.onStepComplete(AddCameraActivity.STEPS.SAME_ROUTER, null);
        }
    }
}
