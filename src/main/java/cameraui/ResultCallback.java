/*
 * Reacts to fragment results on the camera screen by kind. Kind 4 puts the returned camera in the
 * first free multi-view slot and starts its live stream. Every other kind reads a start and end
 * from the date-time picker and starts a download. Slots are tracked in the activity's
 * cameraInfoMap (slot to camera), playerViews (one view per slot) and cameraUrls (devcode to
 * stream address).
 */
package cameraui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;

import app.camera.listeners.StreamProtocol;

import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.datetimepicker.DateTimePickerDialog;
import ru.sytator.mobile.sytator.custom.datetimepicker.WheelsData;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.ui.camera.CustomPlayerView;

/**
 * Fragment results of the camera screen; kind 4 is a camera picked in the multi-view sheet, kind 5
 * the range picked for a download.
 */
public final class ResultCallback implements FragmentResultListener {

    public final CameraActivity activity;
    public final int kind;

    public ResultCallback(CameraActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        switch (kind) {
            case 4: {
                CameraInfo camera = result.getParcelable("key_camera");
                // "key_close" alone: the sheet was closed with no pick, and the grid stays as it is.
                if (camera == null) {
                    return;
                }
                // The first free slot of the four takes the camera; with none free the pick is
                // dropped.
                int slot = 0;
                // Example: with slots 0 and 1 in cameraInfoMap the loop stops at 2, even if slot 3
                // is taken too.
                while (slot < 4 && activity.cameraInfoMap.containsKey(slot)) {
                    slot++;
                }
                if (slot == 4) {
                    return;
                }
                // The slot is claimed before the stream request, so a pick arriving meanwhile
                // takes the next slot.
                activity.cameraInfoMap.put(slot, camera);
                // playerViews must hold a view at every index from 0 to 3.
                CustomPlayerView view = activity.playerViews.get(slot);
                activity.singlePlayerContainer.setVisibility(View.VISIBLE);
                view.surface.setVisibility(View.VISIBLE);
                view.showProgress();
                // The new slot becomes the selected player, and the title shows its camera.
                CameraActivity.selectPlayer(activity, slot);
                activity.updateTitle(camera);
                // A grid slot plays live as a progressive RTMP source; the address is kept for
                // onResume to reload the slot.
                String devcode = camera.getDevcode();
                // Asynchronous: the view shows progress until this callback loads the source, and
                // a non-success state loads nothing.
                SytatorRetrofitService.getInstance().getStreamUrl(devcode, StreamProtocol.RTMP, (state, url) -> {
                    if (state == RestState.SUCCESS) {
                        // Example: base url U and devcode abc give U/abc, stored under abc.
                        String streamUrl = url + "/" + devcode;
                        activity.cameraUrls.put(devcode, streamUrl);
                        view.loadSource(streamUrl, false);
                    }
                });
                return;
            }
            default: {
                WheelsData start = result.getParcelable(DateTimePickerDialog.KEY_START_DATA);
                WheelsData end = result.getParcelable(DateTimePickerDialog.KEY_END_DATA);
                // Both ends must be present, or the result is dropped. The seconds come from
                // integer division, so 90500 ms becomes 90.
                if (start == null || end == null) {
                    return;
                }
                // Start and end go into the address in seconds; the file name is built from the
                // start in milliseconds.
                activity.startDownload(start.getTimestamp() / 1000, end.getTimestamp() / 1000, start.getTimestamp());
            }
        }
    }
}
