/*
 * Base for camera screens. It reads a CameraInfo parcel from the fragment arguments and, on
 * request, fetches firmware data for that camera through an Rx chain. The chain's subscription is
 * held until the fragment is destroyed. loadFirmwareInfo copies serial, type and credentials into
 * fields, builds one API on the camera's own URL and a second API from BiometricPromptConfig on
 * DefaultZones.baseUrl, then chains the camera's firmware reply into handlers that also get the
 * second API. Subclasses supply the progress indicator and may override onFirmwareMessage.
 */
package app.camera.settings;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.ui.dialogs.DialogClickListener;
import app.ui.dialogs.SwitchCallbackHandler;
import converter.JsonConverterAdapter;
import disposal.DisposableBag;
import disposal.SubscriptionHandle;
import endpoints.DefaultZones;
import firmware.FirmwareRequestMapper;
import json.JsonConverterFactory;
import network.BiometricPromptConfig;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlAPI;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.CameraFirmwareAPI;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import rxsupport.RxSchedulers;
import scheduling.TaskScheduler;

public abstract class BaseCameraFragment extends Fragment {

    /**
     * Stays null unless onCreate finds a "camera_info" parcel, and loadFirmwareInfo and
     * showCameraMessageDialog read it without a check, so that argument must be supplied.
     */
    public CameraInfo cameraInfo;
    /**
     * These four fields are filled only when loadFirmwareInfo finds a camera URL outside demo
     * mode; otherwise they keep their earlier values.
     */
    public String login;
    public String password;
    public String cameraType;
    public String serial;
    /**
     * Collects the firmware subscription so that onDestroy can dispose it.
     */
    public final DisposableBag disposables = new DisposableBag(0);
    public long updateTime;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments the field stays null, and getParcelable also gives null for a missing
        // key.
        if (args != null) {
            cameraInfo = args.getParcelable("camera_info");
        }
    }

    public abstract void setProgressVisible(boolean visible);

    public final void loadFirmwareInfo() {
        // A null or empty URL makes the whole method a no-op.
        if (cameraInfo.getUrl() != null && !cameraInfo.getUrl().isEmpty()) {

            // In demo mode it returns before any field is filled or any request is made.
            if (MobileRetrofitService.getInstance().isDemo()) {
                return;
            }

            String baseUrl = cameraInfo.getUrl();

            serial = cameraInfo.getSerial();
            // Radio "0" maps to "bullet" and any other value to "home"; a null radio gives no type.
            cameraType = cameraInfo.getRadio() == null ? null : (cameraInfo.getRadio().equals("0") ? "bullet" : "home");
            CameraInfo.CameraUrlData cameraData = cameraInfo.getCameraData();
            // Missing camera data leaves both credentials null instead of failing.
            login = cameraData == null ? null : cameraData.login;
            password = cameraData == null ? null : cameraData.pass;

            TaskScheduler ioScheduler = RxSchedulers.io;
            // Calls made through this factory are subscribed on the I/O scheduler.
            RxJava2CallAdapterFactory requestAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(ioScheduler);
            CameraControlAPI api = CameraControlRetrofitService.getApi(baseUrl);

            BiometricPromptConfig firmwareBuilder = new BiometricPromptConfig(0);
            JsonConverterFactory jsonMapper = new JsonConverterFactory();
            JsonConverterAdapter converterAdapter = new JsonConverterAdapter(jsonMapper);
            ((ArrayList) firmwareBuilder.converterFactories).add(converterAdapter);
            firmwareBuilder.baseUrl(DefaultZones.baseUrl);
            firmwareBuilder.addCallAdapterFactory(requestAdapterFactory);
            CameraFirmwareAPI firmwareAPI = (CameraFirmwareAPI) firmwareBuilder.build().create(CameraFirmwareAPI.class);

            // The camera's firmware reply passes through FirmwareRequestMapper, which gets this
            // fragment and the firmware API, and then through FirmwareDateHandler. Results arrive
            // on the scheduler from scheduler.Schedulers, and errors go to SwitchCallbackHandler.
            SubscriptionHandle firmwareDisposable = api.requestGetFirmwareRx()
                    .flatMap(new FirmwareRequestMapper(this, 8, firmwareAPI))
                    .flatMap(new FirmwareDateHandler(this))
                    .subscribeOn(ioScheduler)
                    .observeOn(scheduler.Schedulers.getScheduler())
                    .subscribe(new FirmwareDateHandler(this), new SwitchCallbackHandler(11));
            // Without this, onDestroy could not cancel the request, and its handlers could still
            // reach the fragment afterwards.
            disposables.add(firmwareDisposable);
        }
    }

    /**
     * Does nothing here; subclasses override it to receive firmware messages.
     */
    public void onFirmwareMessage(String s) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes every subscription that loadFirmwareInfo added.
        disposables.dispose();
    }

    /**
     * Formats the message with the camera's name through camera_message_template. The fragment
     * must be attached, because getActivity supplies the dialog's context.
     */
    public static void showCameraMessageDialog(BaseCameraFragment fragment, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.OverlayTheme);
        View dialogLayout = View.inflate(fragment.getActivity(), R.layout.dialog_generic_alert, null);
        builder.setCustomTitle(dialogLayout);
        AlertDialog dialog = builder.create();
        TextView tvMessage = dialogLayout.findViewById(R.id.dialog_info_message);
        tvMessage.setText(fragment.getString(R.string.camera_message_template, fragment.cameraInfo.name, message));
        TextView tvDialogFormat = dialogLayout.findViewById(R.id.bt_dialog_hide);
        tvDialogFormat.setOnClickListener(new DialogClickListener(dialog, 13));
        dialog.show();
    }
}
