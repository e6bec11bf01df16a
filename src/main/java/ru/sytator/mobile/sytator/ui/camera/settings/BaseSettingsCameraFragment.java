/*
 * Checks whether a newer firmware exists for the camera passed in the fragment arguments and, if
 * the user agrees, asks a firmware host to flash it. checkUpdateFirmware first copies camera data
 * into fields through prepareData. It then reads the camera's firmware date, fetches the host's
 * firmware list, picks the latest entry dated after the camera's, and offers it in a dialog on the
 * main thread. Accepting calls updateFirmware, which sends the stored serial, login and password
 * with the firmware name and reports the result in a success or error dialog. Subclasses show
 * progress through showUpdateFirmwareProcess and may react to success through onFirmwareUpdated,
 * and onDestroy disposes the pending check.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.sytator.mobile.sytator.ClientBuildConfig;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlAPI;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.CameraFirmwareAPI;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.AvailableFirmwaresResponse;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.api.pojo.FlashFirmwareResponse;
import ru.sytator.mobile.sytator.api.pojo.FlashRequest;

public abstract class BaseSettingsCameraFragment extends Fragment {

    /**
     * Filled from the "camera_info" argument in onCreate and stays null when the fragment has no
     * arguments, so the firmware methods need arguments to have been set.
     */
    public CameraInfo cameraInfo;
    /**
     * Set by prepareData to "bullet", "home" or null; getNewestFirmware uses it as the key into
     * the host's firmware map.
     */
    protected String typeCamera;
    /**
     * Credentials and serial are copied by prepareData and sent in the flash request by
     * updateFirmware.
     */
    protected String loginCurrentCamera;
    protected String passwordCurrentCamera;
    protected String serialCurrentCamera;
    /**
     * Starts as the camera's own firmware date in epoch millis and is raised by getNewestFirmware
     * to each newer entry it finds, so after a check it holds the newest date seen.
     */
    private long timeFirmwareCurrentCamera;
    /**
     * Holds the update-check subscription so onDestroy can dispose it before a late reply tries to
     * show a dialog.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private void readArgs(Bundle args) {
        if (args != null) {
            this.cameraInfo = args.getParcelable("camera_info");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.readArgs(getArguments());
    }

    protected void checkUpdateFirmware() {
        // A camera without a URL or a demo account gets no check, and the early return leaves the
        // fields filled by prepareData as they were.
        if (cameraInfo.getUrl() == null || cameraInfo.getUrl().isEmpty() || MobileRetrofitService.getInstance().isDemo())
            return;

        String urlCurrentCamera = prepareData();

        RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory
                .createWithScheduler(Schedulers.io());

        CameraControlAPI cameraControlAPI = CameraControlRetrofitService.getApi(urlCurrentCamera);

        CameraFirmwareAPI firmwareAPI = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ClientBuildConfig.FIRMWARE_UPDATE_HOST)
                .addCallAdapterFactory(rxAdapter)
                .build().create(CameraFirmwareAPI.class);

        // Order matters: the camera's date must be stored in the field before the list is handled,
        // because getNewestFirmware compares against it. Any exception in a step ends in the error
        // handler and is only logged, including a parse failure or a missing list for typeCamera.
        mCompositeDisposable.add(cameraControlAPI.requestGetFirmwareRx()
                .flatMap(time -> {
                    timeFirmwareCurrentCamera = getTimeFirmwareCurrentCamera(time);
                    return firmwareAPI.getAvailableFirmwaresResponseRx();
                })
                .flatMap(availableFirmwaresResponse -> {
                    // An empty string here means no listed firmware is newer than the camera's,
                    // and the dialog step then does nothing.
                    String newestFirmware = getNewestFirmware(availableFirmwaresResponse.message);
                    return Observable.just(newestFirmware);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showUpdateFirmwareDialogIfNeed,
                        throwable -> {
                            Log.e("UpdateFirmware", "Error! Update Firmware!", throwable);
                        }));
    }

    /**
     * A null radio value gives no type, and a URL without camera data gives no login or password.
     * Any radio value other than "0" is treated as "home".
     */
    @NonNull
    private String prepareData() {
        String urlCurrentCamera = cameraInfo.getUrl();
        serialCurrentCamera = cameraInfo.getSerial();
        String typeRadio = cameraInfo.getRadio();
        typeCamera = typeRadio == null ? null : (typeRadio.equals("0")) ? "bullet" : "home";
        CameraInfo.CameraUrlData cameraUrlData = cameraInfo.getCameraData();
        if (cameraUrlData != null) {
            loginCurrentCamera = cameraUrlData.login;
            passwordCurrentCamera = cameraUrlData.pass;
        }
        return urlCurrentCamera;
    }

    /**
     * Runs on the main thread because of observeOn. The update button starts the flash before
     * dismissing the dialog, while cancel only dismisses it.
     */
    private void showUpdateFirmwareDialogIfNeed(String newestFirmware) {
        if (!newestFirmware.isEmpty()) {
            AlertDialog.Builder mBuilderAlert = new AlertDialog.Builder(getActivity(), R.style.BaseDialogStyle);
            @SuppressLint("InflateParams") View mAlertViewReqPermissions = View.inflate(getActivity(), R.layout.alert_dialog_available_new_firmware, null);
            mBuilderAlert.setCustomTitle(mAlertViewReqPermissions);
            mBuilderAlert.setCustomTitle(mAlertViewReqPermissions);
            @SuppressLint("UseCompatLoadingForDrawables") AlertDialog mAlertReqPermissions = mBuilderAlert.create();
            TextView updateFirmwareBtn = mAlertViewReqPermissions.findViewById(R.id.update_btn);
            updateFirmwareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateFirmware(newestFirmware);
                    mAlertReqPermissions.dismiss();
                }
            });

            TextView cancelBtn = mAlertViewReqPermissions.findViewById(R.id.cancel_btn);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertReqPermissions.dismiss();
                }
            });
            mAlertReqPermissions.show();
        }
    }

    /**
     * Scans only the list stored under typeCamera; requireNonNull throws when that key is absent,
     * including when typeCamera is null. Each entry's date is read as YYMMDD, so "230415" gives
     * year 2023, MONTH field 4 and day 15. An entry wins only if its time is later than
     * timeFirmwareCurrentCamera, which is then raised to it. With entries dated after the camera
     * the latest one's name is returned, and with none the result is "".
     */
    private String getNewestFirmware(HashMap<String, List<AvailableFirmwaresResponse.Message>> message) {
        String newestFirmware = "";
        long timeAvailableNewestFirmware;
        for (AvailableFirmwaresResponse.Message m : Objects.requireNonNull(message.get(typeCamera))) {
            String firmwareName = m.name;
            String date = m.date;
            int year = Integer.parseInt("20" + date.substring(0, 2));
            int month = Integer.parseInt(date.substring(2, 4));
            int dayOfMonth = Integer.parseInt(date.substring(4, 6));
            Calendar newCalendar = Calendar.getInstance();
            newCalendar.set(Calendar.YEAR, year);
            newCalendar.set(Calendar.MONTH, month);
            newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            newCalendar.set(Calendar.MINUTE, 0);
            newCalendar.set(Calendar.SECOND, 0);
            newCalendar.set(Calendar.MILLISECOND, 0);
            timeAvailableNewestFirmware = newCalendar.getTimeInMillis();
            if (timeAvailableNewestFirmware > timeFirmwareCurrentCamera) {
                timeFirmwareCurrentCamera = timeAvailableNewestFirmware;
                newestFirmware = firmwareName;
            }
        }
        return newestFirmware;
    }

    /**
     * Reads the firmware date from the text after the last colon as year-month-day. For
     * "...:2023-04-15\r\n" the tail splits into 2023, 04 and "15\r\n", and stripping carriage
     * returns, commas and newlines leaves day 15. Fewer than three dash parts or non-numeric
     * pieces throw, and the Rx chain routes that to its error handler.
     */
    private long getTimeFirmwareCurrentCamera(String time) {
        String[] split = time.split(":");
        String t = split[split.length - 1];
        String[] split1 = t.split("-");
        int year = Integer.parseInt(split1[0]);
        int month = Integer.parseInt(split1[1]);
        int dayOfMonth = Integer.parseInt(split1[2].replaceAll("[\\r,\\n]", ""));
        Calendar newCalendar = Calendar.getInstance();

        newCalendar.set(Calendar.YEAR, year);
        newCalendar.set(Calendar.MONTH, month);
        newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        newCalendar.set(Calendar.MINUTE, 0);
        newCalendar.set(Calendar.SECOND, 0);
        newCalendar.set(Calendar.MILLISECOND, 0);

        return newCalendar.getTimeInMillis();
    }

    private void updateFirmware(String newestFirmware) {
        showUpdateFirmwareProcess(true);

        // The connect, read and write timeouts are ten minutes each, far above OkHttp's ten-second
        // default, so a long flash reply is not cut off early.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .build();

        CameraFirmwareAPI firmwareAPI = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ClientBuildConfig.FIRMWARE_UPDATE_HOST)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(CameraFirmwareAPI.class);


        FlashRequest request = new FlashRequest();
        request.firmware = newestFirmware;
        request.login = loginCurrentCamera;
        request.password = passwordCurrentCamera;
        request.serial = serialCurrentCamera;

        firmwareAPI.flash(request).enqueue(new Callback<FlashFirmwareResponse>() {

            @Override
            public void onResponse(Call<FlashFirmwareResponse> call, Response<FlashFirmwareResponse> response) {
                // Progress is hidden before any branch, as it is in onFailure, so every outcome
                // ends the progress state started above.
                showUpdateFirmwareProcess(false);
                // A status of 0 means the host refused the flash, and its message is shown, as is
                // the HTTP message of a reply with no body. Any other status counts as success.
                if (response.body() == null) {
                    showErrorDialog(response.message());
                } else if (response.body().status == 0) {
                    String errorMessage = response.body().message;
                    showErrorDialog(errorMessage);
                } else {
                    showSuccessUpdateFirmwareDialog();
                    if (newestFirmware != null && !newestFirmware.isEmpty()) {
                        String humanReadableFirmware = getHumanReadableFirmware(newestFirmware);
                        onFirmwareUpdated(humanReadableFirmware);
                    }
                }
            }

            @Override
            public void onFailure(Call<FlashFirmwareResponse> call, Throwable t) {
                showUpdateFirmwareProcess(false);
                showErrorDialog(t.getMessage());
            }
        });
    }

    /**
     * Removes every ".bin", "bullet_" and "home_" anywhere in the name, for example
     * "home_v1.2.bin" becomes "v1.2".
     */
    private String getHumanReadableFirmware(String newestFirmware) {
        return newestFirmware
                .replaceAll("\\.bin", "")
                .replaceAll("bullet_", "")
                .replaceAll("home_", "");
    }

    /**
     * Fills a dialog layout with the success text naming the camera; only the OK button is wired,
     * and it just dismisses.
     */
    private void showSuccessUpdateFirmwareDialog() {
        AlertDialog.Builder mBuilderAlert = new AlertDialog.Builder(getActivity(), R.style.BaseDialogStyle);
        @SuppressLint("InflateParams") View mAlertViewReqPermissions = View.inflate(getActivity(), R.layout.denied_permission_alert_dialog, null);
        mBuilderAlert.setCustomTitle(mAlertViewReqPermissions);
        @SuppressLint("UseCompatLoadingForDrawables") AlertDialog mAlertReqPermissions = mBuilderAlert.create();
        TextView updateFirmwareTextView = mAlertViewReqPermissions.findViewById(R.id.main_detailed_text);
        updateFirmwareTextView.setText(getString(R.string.success_update_firmware, cameraInfo.name));
        TextView okBtn = mAlertViewReqPermissions.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertReqPermissions.dismiss();
            }
        });
        mAlertReqPermissions.show();
    }

    /**
     * Formats the camera name and the given message into the error text; it is called for a failed
     * call, a reply with no body or a status 0 reply.
     */
    private void showErrorDialog(String errorMessage) {
        AlertDialog.Builder mBuilderAlert = new AlertDialog.Builder(getActivity(), R.style.BaseDialogStyle);
        @SuppressLint("InflateParams") View mAlertViewReqPermissions = View.inflate(getActivity(), R.layout.alert_dialog_update_firmware_error, null);
        mBuilderAlert.setCustomTitle(mAlertViewReqPermissions);
        @SuppressLint("UseCompatLoadingForDrawables") AlertDialog mAlertReqPermissions = mBuilderAlert.create();
        TextView updateFirmwareTextView = mAlertViewReqPermissions.findViewById(R.id.main_detailed_text);
        updateFirmwareTextView.setText(getString(R.string.cant_update_firmware, cameraInfo.name, errorMessage));
        TextView okBtn = mAlertViewReqPermissions.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertReqPermissions.dismiss();
            }
        });
        mAlertReqPermissions.show();
    }

    /**
     * Empty by default; called only after a successful flash whose firmware name is non-empty,
     * with that name shortened by getHumanReadableFirmware.
     */
    protected void onFirmwareUpdated(String humanReadableFirmware) {
    }

    /**
     * Called with true just before the flash request, then with false when the request responds or
     * fails, both times on the main thread.
     */
    protected abstract void showUpdateFirmwareProcess(boolean enable);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the pending update check so its dialog is not shown for a destroyed
        // fragment, and the container stays usable.
        mCompositeDisposable.clear();
    }
}
