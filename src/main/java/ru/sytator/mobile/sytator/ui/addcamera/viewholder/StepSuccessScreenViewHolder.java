/*
 * Final add-camera step: shows the camera picture and asks for a name, then sends it to the server
 * for the device identified by devcode. The next button is enabled only while the name field is
 * non-empty; pressing it calls editDeviceName with the user's time zone. Success reports
 * FINISH_SCREEN complete to the listener, and any other result shows an error dialog and leaves
 * the user here to retry. The instance is retained across configuration changes.
 */
package ru.sytator.mobile.sytator.ui.addcamera.viewholder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.addcamera.OnAddCameraStepsListener;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class StepSuccessScreenViewHolder extends Fragment {

    private OnAddCameraStepsListener stepListener;

    private int cameraImage;
    /**
     * Server id of the device being renamed; stays null if the arguments lack it.
     */
    private String devcode;

    private Button nextBtn;

    public static StepSuccessScreenViewHolder newInstance(Bundle args, OnAddCameraStepsListener listener) {
        StepSuccessScreenViewHolder fragment = new StepSuccessScreenViewHolder(listener);
        fragment.setArguments(args);
        return fragment;
    }

    public StepSuccessScreenViewHolder() {
    }

    @SuppressLint("ValidFragment")
    private StepSuccessScreenViewHolder(OnAddCameraStepsListener listener) {
        stepListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(SYTATORApplication.getAppContext()).inflate(R.layout.fragment_addcamera_addok, container, false);
        // setRetainInstance(true) keeps this fragment object, and so its listener and parsed
        // fields, across activity recreation from configuration changes, while the view is still
        // rebuilt.
        setRetainInstance(true);
        Bundle bundle = getArguments();
        if (bundle != null){
            parseData(bundle);
        }
        viewInit(view);

        if (stepListener != null) {
            stepListener.setCurrentStep(AddCameraActivity.STEPS.FINISH_SCREEN);
        }
        return view;
    }

    private void parseData(Bundle args) {
        // A missing key falls back to the group5982 drawable; if there are no arguments at all,
        // parseData is skipped and cameraImage stays 0.
        cameraImage = args.getInt("camera_image", R.drawable.group5982);
        if (args.getString("devcode") != null){
            devcode = args.getString("devcode");
        }
    }


    private void viewInit(View view) {
        ImageView cameraImageView = view.findViewById(R.id.camera_image);
        cameraImageView.setImageDrawable(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), cameraImage));
        final EditText cameraNameField = view.findViewById(R.id.name_field);
        cameraNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = cameraNameField.getText().toString();
                if (!text.isEmpty()) {
                    changeBtnState(true);
                } else {
                    changeBtnState(false);
                }
            }
        });
        nextBtn = view.findViewById(R.id.button_next);
        // Checks emptiness again on the current field text; no trimming is done, so a name made of
        // spaces is sent as typed.
        nextBtn.setOnClickListener(view1 -> {
            String cameraName = cameraNameField.getText().toString();
            if (!cameraName.isEmpty()) {
                changeCameraName(cameraName);
            }
        });
        // Sets the initial disabled look; it must follow the nextBtn assignment, since
        // changeBtnState returns early while that field is null.
        changeBtnState(false);
    }

    private void changeCameraName(String cameraName){
        // The time zone id comes from stored preferences and is sent with each rename request.
        String timeZone = PreferencesController.getInstance().getUserTimeZoneId();
        MobileRetrofitService.getInstance().editDeviceName(this.devcode, cameraName, timeZone
                , new MobileRetrofitService.OnMobileRestHandler.OnStringCallback() {
                    @Override
                    public void onCallback(RestState result, String info) {
                        // Any state other than SUCCESS goes to showError; the info string is not
                        // used.
                        if (result == RestState.SUCCESS){
                            if (stepListener != null) {
                                stepListener.onStepComplete(AddCameraActivity.STEPS.FINISH_SCREEN, null);
                            }
                        }else{
                            showError();
                        }
                    }
                });
    }


    private void showError() {
        // No dialog is shown when the fragment is detached by the time the reply comes.
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        View customTitleView = View.inflate(requireActivity(), R.layout.error_dialog_view, null);
        builder.setCustomTitle(customTitleView);

        TextView errorMessage = customTitleView.findViewById(R.id.tv_error_message);
        errorMessage.setText(R.string.error_send_name_new_camera_text);
        final AlertDialog dialog = builder.create();
        TextView okBtn = customTitleView.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void changeBtnState(boolean isFilled) {
        // The text watcher is attached before nextBtn is assigned, so edits arriving first are
        // ignored here instead of failing.
        if (nextBtn == null) {
            return;
        }
        // Background, text colour and enabled flag are set together so the button's look always
        // matches whether it can be pressed.
        if (isFilled) {
            nextBtn.setBackground(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.button_dark_grey_round_stroke));
            nextBtn.setTextColor(ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.background));
        } else {
            nextBtn.setBackground(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.button_gray_round_stroke));
            nextBtn.setTextColor(ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.light_gray));
        }
        nextBtn.setEnabled(isFilled);
    }

}
