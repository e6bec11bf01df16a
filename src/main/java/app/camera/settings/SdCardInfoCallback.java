package app.camera.settings;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;

/**
 * Ответ камеры о карте памяти (storageDevice.cgi getDeviceAllInfo) для экрана карты памяти: имя карты
 * из list.info[0].Name, затем команда экрана - "formatSdCard" спрашивает и форматирует карту,
 * "cloudSyncSdCard" переключает синхронизацию с облаком. Без имени карты - сообщение об ошибке.
 */
public final class SdCardInfoCallback implements Callback<String> {

    public final CameraStorageFragment fragment;
    public final String command;

    public SdCardInfoCallback(CameraStorageFragment fragment, String command) {
        this.fragment = fragment;
        this.command = command;
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        fragment.showMessage(fragment.getSafeString(R.string.message_sd_card_not_found));
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        CameraStorageFragment fragment = this.fragment;
        if (response.isSuccessful()) {
            String body = response.body();
            BufferedReader reader = new BufferedReader(new StringReader(body));
            found: {
                try {
                    // Scans the body line by line for the first line with the name key and keeps
                    // the text after the first equals sign. If the body has no such line, an error
                    // message is shown and no action runs.
                    while (reader.ready()) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        if (line.contains("list.info[0].Name=")) {
                            fragment.sdCardName = line.substring(line.indexOf("=") + 1);
                            break found;
                        }
                    }
                    reader.close();
                } catch (IOException e) {
                    Log.e("SettingsSdMemoryCard", "Error parseSdCardInformation", e);
                }
                fragment.showMessage(fragment.getSafeString(R.string.message_sd_card_not_found));
                return;
            }
            // Which action runs depends on the command. Any other value does nothing once the name
            // has been found.
            if (command.equals("formatSdCard")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.BaseDialogStyle);
                View view = fragment.getLayoutInflater()
                        .inflate(R.layout.format_sd_card_alert_view, (ViewGroup) fragment.requireView().findViewById(R.id.format_sd_card_alert_view));
                builder.setView(view);
                String name = fragment.cameraInfo.name;
                if (name != null && !name.isEmpty()) {
                    ((TextView) view.findViewById(R.id.format_sd_card_camera_name)).setText(fragment.cameraInfo.name + "?");
                }
                builder.setNeutralButton(R.string.alert_cancel, (dialog, which) -> dialog.dismiss());
                builder.setPositiveButton(R.string.format_sd_card_btn, (dialog, which) -> formatCard(fragment));
                builder.create().show();
            } else if (command.equals("cloudSyncSdCard")) {
                // Asks for the opposite of the current sync state: 1 turns sync on and 0 turns it
                // off.
                int enable = !fragment.cloudSyncEnabled ? 1 : 0;
                String devcode = fragment.cameraInfo.getDevcode();
                View progressView = fragment.progressBar;
                if (progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                }
                CloudSyncStateCallback callback = new CloudSyncStateCallback(fragment, enable != 0);
                MobileRetrofitService.getInstance().enableCloudSync(devcode, enable, callback);
            }
        } else {
            fragment.showMessage(fragment.getSafeString(R.string.message_sd_card_not_found));
        }
    }

    /** Форматирует карту sdCardName; итог - сообщением экрана. */
    private static void formatCard(CameraStorageFragment fragment) {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
        CameraControlRetrofitService.getApi(fragment.cameraInfo.getUrl())
                .requestToFormatSD(fragment.sdCardName)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (fragment.progressBar != null) {
                            fragment.progressBar.setVisibility(View.GONE);
                        }
                        fragment.showMessage(fragment.getSafeString(response.isSuccessful()
                                ? R.string.message_sd_card_formatted : R.string.message_sd_card_format_failed));
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (fragment.progressBar != null) {
                            fragment.progressBar.setVisibility(View.GONE);
                        }
                        fragment.showMessage(fragment.getSafeString(R.string.message_sd_card_format_failed));
                    }
                });
    }
}
