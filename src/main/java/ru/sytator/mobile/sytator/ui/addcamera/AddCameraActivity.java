/*
 * Runs the wizard as a sequence of fragments swapped into one container, moved forward by
 * step-complete callbacks. A shared bundle starts with the camera data from the extras and grows
 * with each finished step's data, and every step gets its own copy as arguments. The model step
 * fixes the cable or Wi-Fi branch, kept in isWifi. Leaving by back or the exit button asks first
 * and stops a connection in progress.
 */
package ru.sytator.mobile.sytator.ui.addcamera;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.clicks.ClickHandler;
import app.ui.dialogs.SetupStep;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.NewlyAddedCamera;
import ru.sytator.mobile.sytator.ui.addcamera.viewholder.StepCameraConnectViewHolder;
import ru.sytator.mobile.sytator.ui.addcamera.viewholder.StepConnectCableScreenViewHolder;
import ru.sytator.mobile.sytator.ui.addcamera.viewholder.StepGreenLampViewHolder;
import ru.sytator.mobile.sytator.ui.addcamera.viewholder.StepModelInfoViewHolder;
import ru.sytator.mobile.sytator.ui.addcamera.viewholder.StepPowerScreenViewHolder;
import ru.sytator.mobile.sytator.ui.addcamera.viewholder.StepSameRouterScreenViewHolder;
import ru.sytator.mobile.sytator.ui.addcamera.viewholder.StepSuccessScreenViewHolder;
import ru.sytator.mobile.sytator.ui.addcamera.viewholder.StepWifiScreenViewHolder;
import ru.sytator.mobile.sytator.ui.main.CamerasRepository;

/**
 * Мастер добавления камеры. Данные камеры приходят в extras: {@code data_start_add_new_camera}
 * (JSON из QR-кода или введённый вручную: SN - серийный номер, SC - код безопасности),
 * {@code camera_model_name}, {@code camera_has_ethernet}.
 * <p>
 * Порядок шагов: модель (выбор кабеля или Wi-Fi) - питание - индикатор; по кабелю - подключение
 * кабеля - тот же роутер, по Wi-Fi - домашняя сеть Wi-Fi; затем подключение камеры (поиск в сети,
 * инициализация, настройка, регистрация в облаке) и имя камеры. После имени мастер закрывается
 * с RESULT_OK, и список камер загружается с сервера заново.
 * <p>
 * Учётные данные камеры: логин - по умолчанию модели, пароль - код безопасности, почта для
 * сброса пароля - по умолчанию модели. Своя сеть Wi-Fi камеры называется её серийным номером,
 * пароль - код безопасности.
 */
public class AddCameraActivity extends AppCompatActivity implements OnAddCameraStepsListener {

    /** The steps under the name the step screens use: they are {@link SetupStep}'s. */
    public interface STEPS {
        /**
         * Aliases only: a switch on SetupStep values and these constants compare the same enum
         * objects.
         */
        SetupStep MODEL_INFO = SetupStep.MODEL_INFO, POWER_SCREEN = SetupStep.POWER_SCREEN,
                GREEN_LAMP_SCREEN = SetupStep.GREEN_LAMP_SCREEN, ETHERNET_CONNECT = SetupStep.ETHERNET_CONNECT,
                SAME_ROUTER = SetupStep.SAME_ROUTER, WIFI_SCREEN = SetupStep.WIFI_SCREEN,
                CAMERA_CONNECT = SetupStep.CAMERA_CONNECT, FINISH_SCREEN = SetupStep.FINISH_SCREEN;
    }

    /** Ключ аргументов шагов: способ подключения (id {@link StepCameraConnectViewHolder.ConnectionType}). */
    public static final String CONNECTION_TYPE = "connectionType";
    /** Ключ аргументов шага индикатора: сразу открыть инструкцию сброса камеры. */
    public static final String OPEN_RESET = "openReset";
    /** Read by the exit button's handler ({@link ClickHandler} kind 8). */
    public static int defaultStep;

    /**
     * Changed only through setCurrentStep; showStep leaves it alone, so it holds the step that
     * last reported itself.
     */
    public SetupStep currentStep = STEPS.MODEL_INFO;

    /** Аргументы шагов: данные камеры и всё, что передали пройденные шаги. */
    private final Bundle stepsData = new Bundle();
    /**
     * Read at the indicator step to choose the next screen, so the model step must have set it
     * first.
     */
    private boolean isWifi;
    private Fragment stepFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_camera);
        findViewById(R.id.add_camera_back).setOnClickListener(new ClickHandler(8, this));
        // Without a serial number there is nothing to add, so the wizard closes before any step is
        // shown.
        if (!parseCamera()) {
            finish();
            return;
        }
        // The first step gets only the parsed camera data, with no one-time flags.
        showStep(STEPS.MODEL_INFO, null);
    }

    /** Данные камеры из extras; false, если серийного номера нет. */
    private boolean parseCamera() {
        String serial;
        String code;
        try {
            JSONObject data = new JSONObject(getIntent().getStringExtra("data_start_add_new_camera"));
            // optString returns an empty string for an absent key, so JSON without SN fails the
            // empty check below rather than throwing.
            serial = data.optString("SN");
            code = data.optString("SC");
        } catch (JSONException | NullPointerException e) {
            Log.e("AddCameraActivity", "Error data_start_add_new_camera", e);
            return false;
        }
        if (serial.isEmpty()) {
            return false;
        }
        String modelName = getIntent().getStringExtra("camera_model_name");
        boolean hasEthernet = getIntent().getBooleanExtra("camera_has_ethernet", false);
        NewlyAddedCamera camera = new NewlyAddedCamera(modelName, hasEthernet);

        // Some values are stored under two keys each (has_ethernet and hasEthernet, serial_name
        // and serial_number), so a step reading either name finds them.
        stepsData.putString("model_name", camera.getCameraModelName());
        stepsData.putString("serial_name", serial);
        stepsData.putBoolean("has_ethernet", camera.isCameraHasEthernetPort());
        stepsData.putBoolean("hasEthernet", camera.isCameraHasEthernetPort());
        stepsData.putInt("camera_image", camera.getImage());
        stepsData.putString("serial_number", serial);
        stepsData.putString("def_login", camera.getDefaultLogin());
        stepsData.putString("def_pass", code);
        stepsData.putString("def_email", camera.getDefaultEmail());
        stepsData.putString("model_ssid", serial);
        stepsData.putString("model_pass", code);
        return true;
    }

    @Override
    public void setCurrentStep(SetupStep step) {
        currentStep = step;
    }

    /**
     * Следующий шаг после пройденного step. Данные шага добавляются к аргументам следующих шагов;
     * признак {@link #OPEN_RESET} действует только на следующий шаг.
     */
    @Override
    public void onStepComplete(SetupStep step, Bundle data) {
        // once keeps the step's data unchanged, OPEN_RESET included, for the next screen only. The
        // copy merged into stepsData has OPEN_RESET removed, so later screens never see it.
        Bundle once = null;
        if (data != null) {
            once = new Bundle(data);
            // Copying before the removal leaves the caller's bundle unchanged.
            data = new Bundle(data);
            data.remove(OPEN_RESET);
            stepsData.putAll(data);
        }
        switch (step) {
            case MODEL_INFO:
                // Reads from stepsData, where the model step's data was just merged; a missing
                // isWifi key reads as false and chooses the cable path.
                isWifi = stepsData.getBoolean("isWifi");
                // Example: with isWifi true, WIFI_AUTO's id is stored under both connection keys;
                // the Wi-Fi screen may later replace it with WIFI_MANUAL.
                setConnectionType(isWifi ? StepCameraConnectViewHolder.ConnectionType.WIFI_AUTO
                        : StepCameraConnectViewHolder.ConnectionType.ETHERNET);
                showStep(STEPS.POWER_SCREEN, once);
                break;
            case POWER_SCREEN:
                showStep(STEPS.GREEN_LAMP_SCREEN, once);
                break;
            case GREEN_LAMP_SCREEN:
                // The only branch point: with isWifi false the path goes cable, same router,
                // connect; with true it goes Wi-Fi screen, then connect.
                showStep(isWifi ? STEPS.WIFI_SCREEN : STEPS.ETHERNET_CONNECT, once);
                break;
            case ETHERNET_CONNECT:
                showStep(STEPS.SAME_ROUTER, once);
                break;
            case SAME_ROUTER:
                showStep(STEPS.CAMERA_CONNECT, once);
                break;
            case WIFI_SCREEN:
                // MANUAL_MODE comes from the Wi-Fi screen's merged data; false or absent keeps the
                // automatic type.
                setConnectionType(stepsData.getBoolean(StepWifiScreenViewHolder.MANUAL_MODE)
                        ? StepCameraConnectViewHolder.ConnectionType.WIFI_MANUAL
                        : StepCameraConnectViewHolder.ConnectionType.WIFI_AUTO);
                showStep(STEPS.CAMERA_CONNECT, once);
                break;
            case CAMERA_CONNECT:
                showStep(STEPS.FINISH_SCREEN, once);
                break;
            case FINISH_SCREEN:
                // the screen that started the wizard reloads its list: the new camera is there
                CamerasRepository.getInstance().resetCashTime();
                // RESULT_OK is set only here; every other exit leaves the default cancelled
                // result.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private void setConnectionType(StepCameraConnectViewHolder.ConnectionType type) {
        // The same id goes under two keys, so steps reading either name get it.
        stepsData.putInt("connection_type", type.getId());
        stepsData.putInt(CONNECTION_TYPE, type.getId());
    }

    private void showStep(SetupStep step, Bundle once) {
        // Each fragment gets a fresh copy, so changes to its arguments never reach stepsData.
        // OPEN_RESET is added only when the step just completed sent it.
        Bundle args = new Bundle(stepsData);
        if (once != null && once.containsKey(OPEN_RESET)) {
            args.putBoolean(OPEN_RESET, once.getBoolean(OPEN_RESET));
        }
        switch (step) {
            case MODEL_INFO:
                stepFragment = StepModelInfoViewHolder.newInstance(args, this);
                break;
            case POWER_SCREEN:
                stepFragment = StepPowerScreenViewHolder.newInstance(args, this);
                break;
            case GREEN_LAMP_SCREEN:
                stepFragment = StepGreenLampViewHolder.newInstance(args, this);
                break;
            case ETHERNET_CONNECT:
                stepFragment = StepConnectCableScreenViewHolder.newInstance(args, this);
                break;
            case SAME_ROUTER:
                stepFragment = StepSameRouterScreenViewHolder.newInstance(args, this);
                break;
            case WIFI_SCREEN:
                stepFragment = StepWifiScreenViewHolder.newInstance(args, this);
                break;
            case CAMERA_CONNECT:
                stepFragment = StepCameraConnectViewHolder.newInstance(args, this);
                break;
            case FINISH_SCREEN:
                stepFragment = StepSuccessScreenViewHolder.newInstance(args, this);
                break;
        }
        // commitAllowingStateLoss lets the swap run even after the state has been saved; such a
        // swap may be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.add_camera_container, stepFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to a previous step; it always asks whether to leave the whole wizard.
        showExitDialog();
    }

    /** Спрашивает, прервать ли добавление; при подключении камеры останавливает его. */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BaseDialogStyle);
        View view = View.inflate(this, R.layout.add_camera_exit_dialog, null);
        builder.setCustomTitle(view);
        AlertDialog dialog = builder.create();
        TextView cancel = view.findViewById(R.id.exit_cancel_btn);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView ok = view.findViewById(R.id.exit_ok_btn);
        ok.setOnClickListener(v -> {
            // Only the connect step has a process to stop; on other steps confirming just
            // finishes.
            if (stepFragment instanceof StepCameraConnectViewHolder) {
                ((StepCameraConnectViewHolder) stepFragment).stopAddCameraProcess();
            }
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }
}
