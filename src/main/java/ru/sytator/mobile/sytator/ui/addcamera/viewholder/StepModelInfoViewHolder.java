/*
 * Shows the camera's model, serial and picture, and lets the user pick Ethernet or Wi-Fi setup for
 * the add-camera flow. Arguments are parsed into fields before the view is built. The listener
 * comes from newInstance or, failing that, from a parent fragment or the host context in onAttach.
 * Ethernet reports MODEL_INFO complete at once with isWifi false; Wi-Fi first needs fine location
 * permission and enabled location services, and only then reports with isWifi true. Analytics
 * events are sent on entry for models without Ethernet and on each choice.
 */
package ru.sytator.mobile.sytator.ui.addcamera.viewholder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.CustomDeniedPermissionListener;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.addcamera.OnAddCameraStepsListener;
import ru.sytator.mobile.sytator.utils.analytics.MetricaManager;

public class StepModelInfoViewHolder extends Fragment {

    private OnAddCameraStepsListener listener;

    private String modelName;
    private String serialName;
    private int modelImage;
    /**
     * Defaults to true when the key is absent; it both hides the Ethernet button and decides
     * whether the entry analytics event is sent.
     */
    private boolean isHasEthernet;

    public static StepModelInfoViewHolder newInstance(Bundle args, OnAddCameraStepsListener listener) {
        StepModelInfoViewHolder fragment = new StepModelInfoViewHolder(listener);
        fragment.setArguments(args);
        return fragment;
    }

    public StepModelInfoViewHolder() {
    }

    private StepModelInfoViewHolder(OnAddCameraStepsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only fills a listener that newInstance did not supply; the parent fragment is checked
        // before the activity context, so a parent implementing the interface wins.
        if (listener == null) {
            if (getParentFragment() instanceof OnAddCameraStepsListener) {
                listener = (OnAddCameraStepsListener) getParentFragment();
            } else if (context instanceof OnAddCameraStepsListener) {
                listener = (OnAddCameraStepsListener) context;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(SYTATORApplication.getAppContext()).inflate(R.layout.fragment_addcamera_info, container, false);
        parseData(getArguments());
        viewInit(view);
        // The entry event is sent only for cameras without Ethernet, and again each time the view
        // is recreated.
        if (!isHasEthernet){
            MetricaManager.getInstance().sendEvent("AddCam.Start.Home");
        }
        if (listener != null) {
            listener.setCurrentStep(AddCameraActivity.STEPS.MODEL_INFO);
        }
        return view;
    }

    private void parseData(Bundle args){
        if (args != null) {
            // Each string is assigned only when present, so a missing key leaves the field as it
            // was, null on first creation.
            if (args.getString("model_name") != null) {
                modelName = args.getString("model_name");
            }
            if (args.getString("serial_name") != null) {
                serialName = args.getString("serial_name");
            }
            isHasEthernet = args.getBoolean("has_ethernet", true);
            modelImage = args.getInt("camera_image", 0);
        }
    }

    private void viewInit(View view){
        TextView modelText = view.findViewById(R.id.model_text);
        modelText.setText(modelName);
        TextView serialText = view.findViewById(R.id.serial_text);
        serialText.setText(serialName);

        Button ethernet = view.findViewById(R.id.button_ethernet);
        ethernet.setVisibility(isHasEthernet? View.VISIBLE : View.GONE);
        ethernet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEthernetClick();
            }
        });
        Button wifi = view.findViewById(R.id.button_wifi);
        wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWifiClick();
            }
        });
        ImageView imageView = view.findViewById(R.id.camera_image);
        imageView.setImageDrawable(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), modelImage));
    }

    private void onWifiClick() {
        // Only the grant branch acts: with permission granted, location services must also be on
        // before moving on, otherwise the settings dialog is offered and the step stays here. The
        // denied and rationale callbacks are empty.
        PermissionListener singlePermissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                if (isLocationEnabled()){
                    goToNextStep();
                }else{
                    enableWifiLocationDialog();
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
            }
        };
        // Combined with the listener above through CompositePermissionListener, so both receive
        // each Dexter result; this one is built with the long location message.
        CustomDeniedPermissionListener deniedPermissionDialogListener = CustomDeniedPermissionListener.Builder.withContext(getContext())
                .withMessage(getString(R.string.enable_location_text_long))
                .build();

        // Dexter checks ACCESS_FINE_LOCATION and requests it if needed; results arrive later in
        // the listeners, so this method returns before the step advances.
        Dexter.withContext(SYTATORApplication.getAppContext())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new CompositePermissionListener(singlePermissionListener, deniedPermissionDialogListener))
                .check();
    }

    private void goToNextStep(){
        // isWifi true tells the listener which branch was chosen; onEthernetClick sends the same
        // step with false.
        final Bundle data = new Bundle();
        data.putBoolean("isWifi", true);
        MetricaManager.getInstance().sendEvent("AddCam.Start.Outdoor.Wi-Fi");
        if (listener != null) {
            listener.onStepComplete(AddCameraActivity.STEPS.MODEL_INFO, data);
        }
    }

    private void enableWifiLocationDialog() {
        // requireActivity throws if the fragment is detached when the permission result arrives.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        View customTitleView = View.inflate(requireActivity(), R.layout.enable_wifi_location_alert_dialog, null);
        builder.setCustomTitle(customTitleView);
        final AlertDialog dialog = builder.create();
        TextView enableBtn = customTitleView.findViewById(R.id.enable_btn);
        enableBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system location settings; nothing re-checks on return, so the user
                // must press Wi-Fi again to continue.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Static and using only the application context, so it can be called without a fragment
     * instance; it returns a boxed Boolean.
     */
    public static Boolean isLocationEnabled() {
        // On API 28 and later LocationManager answers directly; earlier versions read the
        // LOCATION_MODE secure setting, treating a missing value as LOCATION_MODE_OFF and any
        // other mode as enabled.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager lm = (LocationManager) SYTATORApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
            return lm.isLocationEnabled();
        } else
            // This is Deprecated in API 28
            return Settings.Secure.getInt(SYTATORApplication.getAppContext().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF;
    }

    private void onEthernetClick() {
        // Ethernet needs no permission check, so the step completes immediately with isWifi false.
        final Bundle data = new Bundle();
        data.putBoolean("isWifi", false);
        MetricaManager.getInstance().sendEvent("AddCam.Start.Outdoor.Ethernet");
        if (listener != null) {
            listener.onStepComplete(AddCameraActivity.STEPS.MODEL_INFO, data);
        }
    }

}
