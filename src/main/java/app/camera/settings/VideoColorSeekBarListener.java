/*
 * Sends a color change when the user releases a seek bar in VideoSettingsFragment. The progress is
 * stored in the preset field chosen by the fragment's currentPreset. All five preset values then
 * go to the camera in one request, and VideoColorResponseCallback handles its reply as SAVE. In
 * demo mode nothing is sent, and the fragment is reset instead.
 */
package app.camera.settings;

import android.view.View;
import android.widget.SeekBar;

import app.util.ColorSettingIndex;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;

public final class VideoColorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoSettingsFragment fragment;

    public VideoColorSeekBarListener(VideoSettingsFragment controller) {
        this.fragment = controller;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (MobileRetrofitService.getInstance().isDemo()) {
            fragment.resetDefaults();
            fragment.showMessage(fragment.getResourceString(2131952125));
            return;
        }
        int preset = fragment.currentPreset;
        int progress = seekBar.getProgress();
        // ColorSettingIndex.ordinal slot 0 stores to presetValueOne and slots 1 to 4 to
        // presetValueTwo through presetValueFive; any other slot stores nothing, but the request
        // below is still sent.
        switch (ColorSettingIndex.ordinal(preset)) {
            default:
                break;
            case 1:
                fragment.presetValueTwo = progress;
                break;
            case 2:
                fragment.presetValueThree = progress;
                break;
            case 3:
                fragment.presetValueFour = progress;
                break;
            case 4:
                fragment.presetValueFive = progress;
                break;
            case 0:
                fragment.presetValueOne = progress;
                break;
        }
        // Without a camera URL the new value stays only in the fragment and no request is made.
        if (fragment.cameraInfo.getUrl() != null && !fragment.cameraInfo.getUrl().isEmpty()) {
            String url = fragment.cameraInfo.getUrl();
            fragment.loadingBar.setVisibility(View.VISIBLE);
            // All five values are sent each time, so the camera receives the full color set, not
            // just the value that changed.
            CameraControlRetrofitService.getApi(url).requestToChangeVideoColor(fragment.presetValueOne, fragment.presetValueTwo, fragment.presetValueThree, fragment.presetValueFour, fragment.presetValueFive)
                    .enqueue(new VideoColorResponseCallback(fragment, VideoColorResponseCallback.SAVE));
        }
    }
}
