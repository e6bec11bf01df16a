/*
 * Shows the camera settings menu and opens the chosen page in the activity's settings container,
 * passing on the same "camera_info" bundle it received. Some items first check edit rights or the
 * tariff type, and several are hidden unless isImouCamera() is true. Each allowed tap commits a
 * back-stack transaction and sends an analytics event. Deleting a camera goes through a
 * confirmation dialog and a server request, then on success local cleanup and a return to
 * MainActivity. Refusals and errors go to showBanner, which uses the host's notification banner
 * when the host provides one and a Toast otherwise.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.camera.settings.CameraStorageFragment;
import app.camera.settings.TariffFragment;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.ui.main.CamerasRepository;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.utils.analytics.MetricaManager;
import ru.sytator.mobile.sytator.utils.db.Db;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class CameraSettingsItemsFragment extends Fragment {

    private final PreferencesController prefController = PreferencesController.getInstance();
    /**
     * Every handler and visibility check dereferences it, so the fragment needs a "camera_info"
     * argument.
     */
    private CameraInfo cameraInfo;
    /**
     * Set in onAttach only when the host implements OnNotificationListener; while null, showBanner
     * falls back to a Toast.
     */
    private OnNotificationListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_camera_settings_items, container, false);

        // Arguments are read before viewInit, which needs cameraInfo for the visibility checks.
        if (getArguments() != null) {
            cameraInfo = getArguments().getParcelable("camera_info");
        }

        viewInit(view);

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof OnNotificationListener) {
            this.listener = (OnNotificationListener) context;
        }
    }

    private void viewInit(View view) {
        TextView generalItemTextView = view.findViewById(R.id.general_item);
        // One bundle is built and shared by every item, so each page receives the cameraInfo read
        // when the view was created.
        Bundle bundle = new Bundle();
        bundle.putParcelable("camera_info", cameraInfo);

        generalItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Using replace with addToBackStack lets Back return to this menu instead of
                // leaving the settings screen.
                requireActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.camera_settings_fragment_container_view,
                                SettingsGeneralItemFragment.class, bundle)
                        .addToBackStack(null)
                        .commit();
                MetricaManager.getInstance().sendEvent("Cam.Settings.General");
            }
        });

        TextView groupsItemTextView = view.findViewById(R.id.groups_item);
        groupsItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The general page opens without a check, while groups needs edit rights; a
                // refusal shows its banner inside hasEditPermissions.
                if (hasEditPermissions()) {
                    requireActivity()
                            .getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.camera_settings_fragment_container_view,
                                    SettingsGroupsItemFragment.class, bundle)
                            .addToBackStack(null)
                            .commit();
                    MetricaManager.getInstance().sendEvent("Cam.Settings.Groups");
                }
            }
        });
        TextView tariffItemTextView = view.findViewById(R.id.tariffs_item);
        tariffItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && short-circuits, so a user without edit rights sees one banner and the tariff
                // type is not checked.
                if (hasEditPermissions() && isNotDesktopTariff()) {
                    requireActivity()
                            .getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.camera_settings_fragment_container_view,
                                    TariffFragment.class, bundle)
                            .addToBackStack(null)
                            .commit();
                    MetricaManager.getInstance().sendEvent("Cam.Settings.Tariffs");
                }
            }
        });
        TextView videoSettingsItemTextView = view.findViewById(R.id.video_settings_item);
        // The video, Wi-Fi, memory card, serial and firmware items are shown only when
        // isImouCamera() is true, and they open without a permission check.
        videoSettingsItemTextView.setVisibility((cameraInfo.isImouCamera()) ? View.VISIBLE : View.GONE);
        videoSettingsItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetricaManager.getInstance().sendEvent("Cam.Settings.VideoSettings");
                requireActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.camera_settings_fragment_container_view,
                                SettingsVideoSettingsFragment.class, bundle)
                        .addToBackStack(null)
                        .commit();
            }
        });

        TextView cameraWifiSettingsItemTextView = view.findViewById(R.id.wifi_settings_item);
        cameraWifiSettingsItemTextView.setVisibility((cameraInfo.isImouCamera()) ? View.VISIBLE : View.GONE);
        cameraWifiSettingsItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetricaManager.getInstance().sendEvent("Cam.Settings.Wi-Fi");
                requireActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.camera_settings_fragment_container_view,
                                SettingsCameraWifiFragment.class, bundle)
                        .addToBackStack(null)
                        .commit();
            }
        });

        TextView sdCardSettingsItemTextView = view.findViewById(R.id.sd_memory_card_item);
        sdCardSettingsItemTextView.setVisibility((cameraInfo.isImouCamera()) ? View.VISIBLE : View.GONE);
        sdCardSettingsItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetricaManager.getInstance().sendEvent("Cam.Settings.MemoryCard");
                requireActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.camera_settings_fragment_container_view,
                                CameraStorageFragment.class, bundle)
                        .addToBackStack(null)
                        .commit();
            }
        });

        TextView cameraSerialNumberItemTextView = view.findViewById(R.id.camera_serial_number_item);
        cameraSerialNumberItemTextView.setVisibility((cameraInfo.isImouCamera()) ? View.VISIBLE : View.GONE);
        cameraSerialNumberItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetricaManager.getInstance().sendEvent("Cam.Settings.Serial");
                requireActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.camera_settings_fragment_container_view,
                                SettingsCameraSerialNumberFragment.class, bundle)
                        .addToBackStack(null)
                        .commit();
            }
        });

        TextView cameraFirmwareVersionItemTextView = view.findViewById(R.id.camera_firmware_version_item);
        cameraFirmwareVersionItemTextView.setVisibility((cameraInfo.isImouCamera()) ? View.VISIBLE : View.GONE);
        cameraFirmwareVersionItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetricaManager.getInstance().sendEvent("Cam.Settings.Software");
                requireActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.camera_settings_fragment_container_view,
                                SettingsCameraFirmwareFragment.class, bundle)
                        .addToBackStack(null)
                        .commit();
            }
        });

        TextView deleteCameraTextView = view.findViewById(R.id.delete_camera_item);
        deleteCameraTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only delete rights are checked here; the demo check follows in deleteCamera.
                if (hasDeletePermissions()) {
                    deleteCamera();
                }
            }
        });
    }

    private void deleteCamera() {
        // Demo accounts get a banner and no dialog, so no delete request is sent.
        if (MobileRetrofitService.getInstance().isDemo()) {
            showBanner(safeString(R.string.error_demo_user_access));
            return;
        }
        MetricaManager.getInstance().sendEvent("Cam.Settings.ClickDelete");
        AlertDialog.Builder mBuilderAlert = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        @SuppressLint("InflateParams") View mAlertViewReqPermissions = View.inflate(requireActivity(), R.layout.before_delete_camera_alert_dialog, null);
        mBuilderAlert.setCustomTitle(mAlertViewReqPermissions);
        @SuppressLint("UseCompatLoadingForDrawables") AlertDialog mAlertReqPermissions = mBuilderAlert.create();
        TextView okButton = mAlertViewReqPermissions.findViewById(R.id.delete_cam_delete_btn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives through a callback that may come after the user has left, and
                // isAdded drops it then, so nothing runs on a detached fragment. States other than
                // SUCCESS and ERROR are ignored.
                MobileRetrofitService.getInstance().deleteDevice(cameraInfo.getDevcode(), (state, msg) -> {
                    if (!isAdded()) return;
                    switch (state) {
                        case SUCCESS:
                            // On success the repository's cache time is reset, stored alerts with
                            // this device code are removed in one transaction, and MainActivity is
                            // started if a context is still available.
                            CamerasRepository.getInstance().resetCashTime();
                            Db.getAlertsDB().beginTransaction().removeAllAlertsByDevcode(cameraInfo.getDevcode()).commit();
                            Context context = getContext();
                            if (context != null) {
                                Intent intent = new Intent(context, MainActivity.class);
                                context.startActivity(intent);
                            }
                            MetricaManager.getInstance().sendEvent("Cam.Settings.DeleteSuccess");
                            break;
                        case ERROR:
                            showBanner(safeString(R.string.delete_camera_error_text));
                            break;
                    }
                });
                // The dialog closes right after the request is sent, without waiting for its
                // result.
                mAlertReqPermissions.dismiss();
            }
        });

        TextView cancelButton = mAlertViewReqPermissions.findViewById(R.id.delete_cam_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertReqPermissions.dismiss();
            }
        });
        mAlertReqPermissions.show();
    }

    /**
     * Refuses only when the permissions map holds "dev_edit" equal to "0". {"dev_edit":"0"} shows
     * the not-permitted banner and returns false, while a missing map, a missing key or any other
     * value such as "1" returns true.
     */
    private boolean hasEditPermissions() {
        if (cameraInfo.getPermissions() != null &&
                cameraInfo.getPermissions().get("dev_edit") != null &&
                Objects.equals(cameraInfo.getPermissions().get("dev_edit"), "0")) {
            this.showBanner(safeString(R.string.not_have_permission));
            return false;
        }
        return true;
    }

    /**
     * A camType of 1 is refused with the same banner as missing rights; any other value passes.
     */
    private boolean isNotDesktopTariff() {
        if (cameraInfo.getCamType() == 1) {
            this.showBanner(safeString(R.string.not_have_permission));
            return false;
        }
        return true;
    }

    /**
     * Same rule as hasEditPermissions with the "dev_del" key: only "0" refuses, and a refusal also
     * shows the banner.
     */
    private boolean hasDeletePermissions() {
        if (cameraInfo.getPermissions() != null &&
                cameraInfo.getPermissions().get("dev_del") != null &&
                Objects.equals(cameraInfo.getPermissions().get("dev_del"), "0")) {
            this.showBanner(safeString(R.string.not_have_permission));
            return false;
        }
        return true;
    }

    /**
     * Fragment.getString needs an attached fragment and throws otherwise, so a detached fragment
     * reads the string from the application context instead.
     */
    private String safeString(int res) {
        if (this.isAdded())
            return getString(res);
        else
            return SYTATORApplication.getAppContext().getString(res);

    }

    /**
     * Uses the host's banner when onAttach found an OnNotificationListener, otherwise a short
     * Toast on the application context, which does not need this fragment attached.
     */
    private void showBanner(String msg) {
        if (this.listener == null) {
            Toast.makeText(SYTATORApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        this.listener.showNotificationBanner(msg);
    }
}
