/*
 * Runs the Wi-Fi step of adding a camera: it shows the phone's current network name, fills in a
 * saved password for it, checks the user's input and hands the network name and password to the
 * step listener. onCreateView builds a connectivity receiver, inflates and wires the layout, and
 * reports the current step. onStart, and the receiver while it is registered between onResume and
 * onPause, re-read the connected network through checkConnectedWifi. That method and the
 * WiFiHelper chooser both end in onNetworkSelected, which updates the name, password and checkbox.
 * Either Next button runs onNext, which accepts input only if the shown name matches the connected
 * network, the band is 2.4 GHz and the password is not empty.
 */
package ru.sytator.mobile.sytator.ui.addcamera.viewholder;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.addcamera.ConnectionStatementsActivity;
import ru.sytator.mobile.sytator.ui.addcamera.OnAddCameraStepsListener;
import ru.sytator.mobile.sytator.utils.adapters.OnWiFiHandler;
import ru.sytator.mobile.sytator.utils.helpers.Crypto;
import ru.sytator.mobile.sytator.utils.helpers.WiFiHelper;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class StepWifiScreenViewHolder extends Fragment implements OnWiFiHandler {

    /**
     * Key passed to Crypto.encrypt when a password is saved and to Crypto.decrypt when it is
     * loaded, so both sides must use this same value.
     */
    public static final String WIFI_PASSWORD_KEY = "2516";
    public static final String WIFI_PASS = "wifi_pass";
    public static final String WIFI_NAME_SSID = "wifi_name_ssId";
    /**
     * Dialog tag: only when showAttentionDialog gets this tag does its OK button also open the
     * system Wi-Fi settings.
     */
    public static final String OPEN_WIFI_SETTINGS = "open_wifi_settings_tag";
    public static final String MANUAL_MODE = "manual_mode";
    public static final String LAST_WIFI_SSID = "last_wifi_ssid";
    /**
     * Set only by the private constructor through newInstance; a fragment built with the public
     * no-arg constructor keeps null here, and the null checks then skip step reporting.
     */
    private OnAddCameraStepsListener cameraStepsListener;
    private TextView manualHintText;
    private Button manualNextButton;

    private StepWifiScreenViewHolder(OnAddCameraStepsListener cameraStepsListener) {
        this.cameraStepsListener = cameraStepsListener;
    }

    public StepWifiScreenViewHolder() {
    }

    /**
     * Passes the listener through the private constructor and attaches the given bundle as the
     * fragment's arguments.
     */
    public static StepWifiScreenViewHolder newInstance(Bundle state, OnAddCameraStepsListener cameraStepsListener) {
        StepWifiScreenViewHolder fragment = new StepWifiScreenViewHolder(cameraStepsListener);
        fragment.setArguments(state);
        return fragment;
    }
    /**
     * Placeholder the platform reports as the SSID when the network name cannot be read.
     */
    public static final String UNKNOWN_SSID = "<unknown ssid>";
    /**
     * Tracks which input type the password field has, so the eye icon toggles between showPassword
     * and hidePassword.
     */
    private boolean isPasswordVisible = false;
    private BroadcastReceiver changeNetworkBroadcastReceiver;
    private final PreferencesController preferencesController = PreferencesController.getInstance();
    private final IntentFilter changeNetworkIntentFilter = new IntentFilter();
    private ImageView showHideWiFiPassword;
    private TextView wifiNameSsIdView;
    private EditText wifiPasswordView;
    private CheckBox saveWiFiPasswordCheckBox;
    private WifiManager wifiManager;
    private WiFiHelper wifiHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        changeNetworkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each connectivity broadcast re-runs checkConnectedWifi, so the shown name follows
        // network changes while the fragment is resumed.
        changeNetworkBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                checkConnectedWifi();
            }
        };
        wifiManager = (WifiManager) SYTATORApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        final LayoutInflater gettingStartedInflater = LayoutInflater.from(SYTATORApplication.getAppContext());
        View gettingStartedLayout = gettingStartedInflater.inflate(R.layout.fragment_addcamera_wifi, container, false);
        // Null when the fragment was not made through newInstance; the step is then not reported.
        if(cameraStepsListener != null){
            cameraStepsListener.setCurrentStep(AddCameraActivity.STEPS.WIFI_SCREEN);
        }
        viewInit(gettingStartedLayout);
        // The helper calls back into onNetworkSelected through OnWiFiHandler when the user picks a
        // network from its chooser.
        wifiHelper = new WiFiHelper(getActivity());
        wifiHelper.setListener(this);
        return gettingStartedLayout;
    }

    private void viewInit(View gettingStartedLayout) {
        TextView wifiHintTextView = gettingStartedLayout.findViewById(R.id.wifi_router_hint);
        wifiHintTextView.setOnClickListener((v) -> startActivity(new Intent(getActivity(), ConnectionStatementsActivity.class)));
        wifiNameSsIdView = gettingStartedLayout.findViewById(R.id.wifi_name_ssId_text_view);
        // Tapping the network name opens the chooser instead of allowing the name to be typed.
        wifiNameSsIdView.setOnClickListener( view -> {
            if(wifiHelper != null){
                wifiHelper.showWifiChooseDialog();
            }
        });
        wifiPasswordView = gettingStartedLayout.findViewById(R.id.wifi_password_edit_text);
        showHideWiFiPassword = gettingStartedLayout.findViewById(R.id.image_sign_in_show_pass);
        showHideWiFiPassword.setOnClickListener(v -> {
            if(isPasswordVisible){
                hidePassword();
            } else {
                showPassword();
            }
        });
        saveWiFiPasswordCheckBox = gettingStartedLayout.findViewById(R.id.save_pass);
        Button nextBtnLayout = gettingStartedLayout.findViewById(R.id.button_next);
        manualNextButton = gettingStartedLayout.findViewById(R.id.manualNextButton);
        manualHintText = gettingStartedLayout.findViewById(R.id.manualHintText);
        // Both buttons share onNext; only the flag differs, and it decides whether MANUAL_MODE is
        // added to the result bundle.
        nextBtnLayout.setOnClickListener( v -> onNext(false));
        manualNextButton.setOnClickListener( v -> onNext(true));

        // Makes the manual button and its hint visible every time the view is built.
        showManual();
    }

    @Override
    public void onStart() {
        super.onStart();
        checkConnectedWifi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED; older versions
        // use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(changeNetworkBroadcastReceiver, changeNetworkIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(changeNetworkBroadcastReceiver, changeNetworkIntentFilter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume, so the receiver is active only while the fragment
        // is resumed.
        requireActivity().unregisterReceiver(changeNetworkBroadcastReceiver);
    }

    private void showPassword(){
        isPasswordVisible = true;
        if(showHideWiFiPassword != null){
            showHideWiFiPassword.setImageDrawable(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.ic_eye_grey_off));
        }
        if(wifiPasswordView != null){
            // Plain text input shows the characters; setSelection then puts the cursor after the
            // last character.
            wifiPasswordView.setInputType(InputType.TYPE_CLASS_TEXT);
            wifiPasswordView.setSelection(wifiPasswordView.getText() != null ? wifiPasswordView.getText().toString().length() : 0);
        }
    }

    @Override
    public void onNetworkSelected(String wifiName) {
        // Null or empty names are ignored, so the current name and password stay on screen.
        if(wifiName != null && !wifiName.isEmpty()){
            wifiNameSsIdView.setText(wifiName);
            String pass = preferencesController.getWifiPass(wifiName);
            // An empty stored value means no password was saved; otherwise it is decrypted, shown,
            // and the save box is checked so the next save keeps it.
            if(!pass.isEmpty()){
                pass = Crypto.decrypt(pass, WIFI_PASSWORD_KEY);
                wifiPasswordView.setText(pass);
                saveWiFiPasswordCheckBox.setChecked(true);
            }
        }
    }

    private void checkConnectedWifi(){
        // The platform wraps the SSID in quotes, for example "\"Home\"" becomes "Home".
        String wifiName = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        // When the name cannot be read, the lookup gets an empty name and the user is asked to
        // connect, with OK opening Wi-Fi settings.
        if(wifiName.equals(UNKNOWN_SSID)){
            wifiName = "";
            showAttentionDialog(getString(R.string.add_camera_step_wifi_screen_connect_to_your_wifi), OPEN_WIFI_SETTINGS);
        }
        // What getLastWifiName returns for this name is what gets shown; a null or empty result
        // changes nothing.
        onNetworkSelected(preferencesController.getLastWifiName(wifiName));
    }

    /**
     * No action when the helper reports an entered password.
     */
    @Override
    public void onPasswordEntered() {}

    private void showManual() {
        manualNextButton.setVisibility(View.VISIBLE);
        manualHintText.setVisibility(View.VISIBLE);
    }

    private void onNext(boolean manual) {
        String wifiName = wifiNameSsIdView.getText().toString();
        WifiInfo info = wifiManager.getConnectionInfo();
        String infoWifiName = info.getSSID().replace("\"", "");
        // For example, with "Home" shown while connected to "Guest", the user is asked to join
        // "Home" and nothing is sent on.
        if(!wifiName.equals(infoWifiName)){
            showAttentionDialog(getString(R.string.add_camera_step_wifi_screen_connect_to_wifi, wifiName), OPEN_WIFI_SETTINGS);
            return;
        }
        // getFrequency is in MHz; 2437 passes is24GHz, while 5180 is rejected with the band hint
        // and a dialog that only closes.
        int freq = info.getFrequency();
        if (!is24GHz(freq)) {
            showAttentionDialog(getString(R.string.add_camera_step_wifi_screen_wifi_ghz_hint), "");
            return;
        }
        // An empty password stops the step, so a network without a password cannot get past it.
        if(wifiPasswordView != null){
            if(wifiPasswordView.getText().toString().isEmpty()){
                showAttentionDialog(getString(R.string.add_camera_step_wifi_screen_empty_password), "");
                return;
            }
        }
        Bundle state = new Bundle();
        state.putString(WIFI_NAME_SSID, wifiName);
        state.putString(WIFI_PASS, wifiPasswordView.getText().toString());
        // MANUAL_MODE is written only when true; if the key is absent, the step was finished with
        // the normal button.
        if (manual) {
            state.putBoolean(MANUAL_MODE, manual);
        }
        // The password is stored encrypted only when the box is checked; leaving it unchecked does
        // not remove a password saved earlier.
        if(saveWiFiPasswordCheckBox.isChecked()) {
            preferencesController.setWifiPass(wifiName, Crypto.encrypt(wifiPasswordView.getText().toString(), WIFI_PASSWORD_KEY));
        }
        // Saved on every successful Next, whether or not the password is saved.
        preferencesController.setLastWifiName(wifiName);
        if(cameraStepsListener != null){
            cameraStepsListener.onStepComplete(AddCameraActivity.STEPS.WIFI_SCREEN, state);
        }
    }

    /**
     * The message view is set as the dialog's custom title and holds the OK button. The dialog is
     * created before the listener is attached so the listener can dismiss it.
     */
    private void showAttentionDialog(String string, String tag) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);

        final View messageView = View.inflate(requireActivity(), R.layout.attention_alert_dialog_view, null);

        alertDialogBuilder.setCustomTitle(messageView);

        AlertDialog alertDialog = alertDialogBuilder.create();
        TextView messageText = messageView.findViewById(R.id.attention_mine_text);
        messageText.setText(string);
        TextView okBtn = messageView.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any other tag, such as the empty string, just closes the dialog.
                if (tag.equals(OPEN_WIFI_SETTINGS)) {
                    startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void hidePassword(){
        isPasswordVisible = false;
        if(showHideWiFiPassword != null){
            showHideWiFiPassword.setImageDrawable(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.ic_eye_grey_on));
        }
        if(wifiPasswordView != null){
            // The password variation hides the characters again; the cursor is moved back to the
            // end as in showPassword.
            wifiPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            wifiPasswordView.setSelection(wifiPasswordView.getText() != null ? wifiPasswordView.getText().toString().length() : 0);
        }
    }

    // Frequency is in MHz; only the 2.4 GHz band is accepted
    private boolean is24GHz(int freqMHz) {
        // Both bounds are exclusive, so 2412 (channel 1) through 2484 (channel 14) are accepted,
        // and 2400 or 2500 are not.
        return freqMHz > 2400 && freqMHz < 2500;
    }
}
