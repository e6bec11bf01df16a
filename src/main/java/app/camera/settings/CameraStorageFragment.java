/*
 * Camera SD-card screen: it shows whether cloud sync is on and offers format and cloud-sync
 * buttons. Creating the view starts a sync-info request, whose SyncInfoCallback sets
 * cloudSyncEnabled and repaints the status through updateSyncStatus; CloudSyncStateCallback does
 * the same after a toggle. Both buttons go through sendCommand, which refuses in demo mode or
 * without a camera URL. Otherwise it asks the camera for device info and passes the command on to
 * MultiTypeHelper. Messages go to the host when it is a StringConsumer, and to a toast otherwise.
 */
package app.camera.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import app.ui.overlay.StringConsumer;
import n7.MultiTypeHelper;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlAPI;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.settings.BaseSettingsCameraFragment;

public class CameraStorageFragment extends BaseSettingsCameraFragment {

    /**
     * Null until onCreateView runs, and updateSyncStatus skips painting while it is null.
     */
    public TextView syncStatusView;
    /**
     * Set only when the host context implements StringConsumer; while it is null, showMessage
     * falls back to a toast.
     */
    public StringConsumer callback;
    public LinearLayout controlsLayout;
    public ProgressBar progressBar;
    /**
     * Stays false until SyncInfoCallback or CloudSyncStateCallback sets it from a successful
     * reply.
     */
    public boolean cloudSyncEnabled = false;
    public String extraText;
    /** Name of the camera's SD card as the camera reports it (list.info[0].Name). */
    public String sdCardName;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof StringConsumer) {
            callback = (StringConsumer) context;
        }
    }

    @Override
    protected final void showUpdateFirmwareProcess(boolean visible) {
        // GONE rather than INVISIBLE, so hidden controls take no space in the layout.
        if(visible) {
            controlsLayout.setVisibility(View.VISIBLE);
        } else {
            controlsLayout.setVisibility(View.GONE);
        }
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_sd, container, false);
        checkUpdateFirmware();

        progressBar = view.findViewById(R.id.progress_bar);
        controlsLayout = view.findViewById(R.id.controls_layout);
        RelativeLayout formatButton = view.findViewById(R.id.bt_format);
        // Action 0 sends the format command, and the sync button below uses action 1 for the
        // cloud-sync command.
        formatButton.setOnClickListener(new SdCardActionListener(this, 0));
        syncStatusView = view.findViewById(R.id.tv_sync_status);
        // cameraInfo comes from the base class arguments and must be set by now.
        String devcode = cameraInfo.getDevcode();
        SyncInfoCallback callback = new SyncInfoCallback(this);
        // The status view is found before this request, so that SyncInfoCallback's reply can paint
        // it through updateSyncStatus.
        MobileRetrofitService.getInstance().getSyncInfo(devcode, callback);
        LinearLayout syncButton = view.findViewById(R.id.bt_sync);
        syncButton.setOnClickListener(new SdCardActionListener(this, 1));
        return view;
    }

    public static void updateSyncStatus(CameraStorageFragment csf) {
        if (csf.syncStatusView != null) {
            // The switchOn colour and sync-on text are used when enabled, and redBackground with
            // sync-off text otherwise. The colour is resolved through the application context.
            int color = csf.cloudSyncEnabled ? R.color.switchOn : R.color.redBackground;
            csf.syncStatusView.setTextColor(ContextCompat.getColor(SYTATORApplication.appContext, color));
            int message = csf.cloudSyncEnabled ? R.string.message_sync_on : R.string.message_sync_off;
            csf.syncStatusView.setText(csf.getSafeString(message));
        }
    }

    public final void sendCommand(String command) {
        // In demo mode it answers with a message and sends nothing to the camera.
        if (MobileRetrofitService.getInstance().isDemo()) {
            showMessage(getSafeString(R.string.message_no_for_demo));
            return;
        }

        if (cameraInfo.getUrl() == null || cameraInfo.getUrl().isEmpty()) {
            showMessage(getSafeString(R.string.message_camera_no_url));
        } else {
            CameraControlAPI cameraAPI = CameraControlRetrofitService.getApi(cameraInfo.getUrl());
            // The command is not sent yet: device info is fetched first, and MultiTypeHelper
            // receives the command together with this fragment.
            cameraAPI.getDeviceInfo().enqueue(new MultiTypeHelper(this, 20, command));
        }
    }

    public final String getSafeString(int id) {
        // getString throws on a detached fragment, so the application context resolves the
        // resource instead.
        return isAdded() ? getString(id) : SYTATORApplication.appContext.getString(id);
    }

    public final void showMessage(String msg) {
        if (callback == null) {
            Toast.makeText(SYTATORApplication.appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            callback.accept(msg);
        }
    }
}
