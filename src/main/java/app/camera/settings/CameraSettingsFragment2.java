/*
 * Lets a user adjust one camera's picture settings (five color presets sharing a seek bar, a
 * three-way flip option and an on/off flip toggle) beside a HardwarePlayer view. onCreateView
 * reads the CameraInfo argument and wires every option view to a VideoColorClickListener keyed by
 * index. It then either asks the camera's control API for its VideoColor and VideoInOptions
 * configs or, with no URL or in demo mode, falls back to local defaults. Commands go out through
 * setDayNightMode and setVerticalFlip, which share one guard order. The player is built in
 * onCreateView, given a stream URL request on each onResume and closed in onStop.
 */
package app.camera.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.callbacks.FirmwareRequestMapper;
import app.camera.listeners.StreamProtocol;
import app.player.HardwarePlayer;
import app.resources.DrawableResolver;
import app.ui.overlay.StringConsumer;
import app.util.ColorSettingIndex;

import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public class CameraSettingsFragment2
        extends Fragment {

    /**
     * Holds the raw index last passed to applyColorPreset, not the ordinal that its switch works
     * on.
     */
    public int currentPreset;
    /**
     * Per-preset brightness values loaded into brightnessBar when that preset is selected; all
     * start at 50, the same value resetDefaults writes.
     */
    public int presetValueOne  = 50;
    public int presetValueTwo  = 50;
    public int presetValueThree = 50;
    public int presetValueFour  = 50;
    public int presetValueFive  = 50;

    /**
     * Set in onAttach only when the host context implements StringConsumer; otherwise it stays
     * null and showMessage falls back to a Toast.
     */
    public StringConsumer listener;
    /**
     * Read from the "camera_info" argument in onCreateView; every request method dereferences it,
     * so it must be set before they run.
     */
    public CameraInfo camera;
    public ProgressBar loadingBar;

    public TextView presetOneView, presetTwoView, presetThreeView, presetFourView, presetFiveView;
    public SeekBar brightnessBar;
    public TextView flipOptionOneView, flipOptionTwoView, flipOptionThreeView;
    public TextView flipOffView, flipOnView;
    public FrameLayout playerContainer;
    public ProgressBar playerLoadingBar;
    public HardwarePlayer playerController;

    /**
     * Guards run in a fixed order: no URL means a silent no-op, demo mode resets the controls
     * locally and shows a message, and only otherwise is the loading bar shown and the request
     * enqueued asynchronously.
     */
    public final void setDayNightMode(int dayNightMode) {
        if (camera.getUrl() == null || camera.getUrl().isEmpty()) {
            return;
        }
        if (MobileRetrofitService.getInstance().isDemo()) {
            resetDefaults();
            showMessage(getResourceString(2131952125));
            return;
        }
        String url = camera.getUrl();
        loadingBar.setVisibility(View.VISIBLE);
        CameraControlRetrofitService.getApi(url)
                .requestToDayNightMode(dayNightMode)
                .enqueue(new StreamStartCallback(this));
    }

    /**
     * Same guard sequence as setDayNightMode; the VideoInOptionsResponseCallback gets 0 here,
     * while onCreateView's config load passes 1 to the same class.
     */
    public final void setVerticalFlip(boolean flipValue) {
        if (camera.getUrl() == null || camera.getUrl().isEmpty()) {
            return;
        }
        if (MobileRetrofitService.getInstance().isDemo()) {
            resetDefaults();
            showMessage(getResourceString(2131952125));
            return;
        }
        String url = camera.getUrl();
        loadingBar.setVisibility(View.VISIBLE);
        CameraControlRetrofitService.getApi(url)
                .requestToFlipVertically(flipValue)
                .enqueue(new VideoInOptionsResponseCallback(this, 0));
    }

    /**
     * Fragment.getString needs the fragment attached to a context, so when it is detached the
     * string is read through the application instance instead.
     */
    public final String getResourceString(int resId) {
        if (isAdded()) {
            return getString(resId);
        }
        return SYTATORApplication.instance.getString(resId);
    }

    /**
     * Clears all five preset highlights first, so afterwards one preset is highlighted or none is.
     * ColorSettingIndex.ordinal turns presetIndex into a case 0 to 4; that view is highlighted and
     * its stored value is loaded into brightnessBar. Any other result leaves every preset
     * unhighlighted and the bar untouched, though currentPreset is still updated.
     */
    public final void applyColorPreset(int presetIndex) {
        Drawable bgNormal   = DrawableResolver.getDrawable(SYTATORApplication.instance, 2131230968);
        Drawable bgSelected = DrawableResolver.getDrawable(SYTATORApplication.instance, 2131230977);

        currentPreset = presetIndex;
        presetOneView.setBackground(bgNormal);
        presetTwoView.setBackground(bgNormal);
        presetThreeView.setBackground(bgNormal);
        presetFourView.setBackground(bgNormal);
        presetFiveView.setBackground(bgNormal);

        switch (ColorSettingIndex.ordinal(presetIndex)) {
            case 0:
                presetOneView.setBackground(bgSelected);
                // SeekBar.setProgress reports the change to the listener set in onCreateView, with
                // fromUser false.
                brightnessBar.setProgress(presetValueOne);
                return;
            case 1:
                presetTwoView.setBackground(bgSelected);
                brightnessBar.setProgress(presetValueTwo);
                return;
            case 2:
                presetThreeView.setBackground(bgSelected);
                brightnessBar.setProgress(presetValueThree);
                return;
            case 3:
                presetFourView.setBackground(bgSelected);
                brightnessBar.setProgress(presetValueFour);
                return;
            case 4:
                presetFiveView.setBackground(bgSelected);
                brightnessBar.setProgress(presetValueFive);
                return;
            default:
                return;
        }
    }

    /**
     * Index 0 highlights flipOptionTwoView, 1 highlights flipOptionOneView and 2 highlights
     * flipOptionThreeView, so the call with 1 in resetDefaults selects flipOptionOneView. Indices
     * outside 0 to 2 leave all three unhighlighted.
     */
    public final void applyFlipOption(int optionIndex) {
        Drawable bgNormal   = DrawableResolver.getDrawable(SYTATORApplication.instance, 2131230968);
        Drawable bgSelected = DrawableResolver.getDrawable(SYTATORApplication.instance, 2131230977);

        flipOptionOneView.setBackground(bgNormal);
        flipOptionTwoView.setBackground(bgNormal);
        flipOptionThreeView.setBackground(bgNormal);

        switch (optionIndex) {
            case 0:
                flipOptionTwoView.setBackground(bgSelected);
                return;
            case 1:
                flipOptionOneView.setBackground(bgSelected);
                return;
            case 2:
                flipOptionThreeView.setBackground(bgSelected);
                return;
            default:
                return;
        }
    }

    /**
     * Exactly one of the two toggle views ends up highlighted: flipOnView when enabled,
     * flipOffView otherwise.
     */
    public final void applyFlipToggle(boolean enabled) {
        Drawable bgNormal   = DrawableResolver.getDrawable(SYTATORApplication.instance, 2131230968);
        Drawable bgSelected = DrawableResolver.getDrawable(SYTATORApplication.instance, 2131230977);

        flipOffView.setBackground(bgNormal);
        flipOnView.setBackground(bgNormal);

        if (enabled) {
            flipOnView.setBackground(bgSelected);
        } else {
            flipOffView.setBackground(bgSelected);
        }
    }

    /**
     * Touches every option view, so it is valid only after onCreateView has found them. Brightness
     * is set to 50 last, overriding the value that applyColorPreset(1) has just loaded from a
     * preset field.
     */
    public final void resetDefaults() {
        applyColorPreset(1);
        applyFlipOption(1);
        applyFlipToggle(false);
        brightnessBar.setProgress(50);
    }

    /**
     * The Toast uses the application instance, so a message can still show when no StringConsumer
     * host is attached.
     */
    public final void showMessage(String message) {
        if (listener == null) {
            Toast.makeText(SYTATORApplication.instance, message, 0).show();
        } else {
            listener.accept(message);
        }
    }


    //region Lifecycle
    public final StreamStartCallback handler;

    /**
     * The player callback is built once per fragment instance and handed to each HardwarePlayer
     * created in onCreateView.
     */
    public CameraSettingsFragment2() {
        handler = new StreamStartCallback(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StringConsumer) {
            this.listener = (StringConsumer) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup
                                     container,
                             Bundle bundle) {
        // Inflated with attachToRoot false; the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(2131558582, container, false);
        if (getArguments() != null) {
            camera = getArguments().getParcelable("camera_info");
        }

        loadingBar = (ProgressBar) v.findViewById(2131362010);

        // Preset color options
        presetOneView = (TextView) v.findViewById(2131362153);
        presetOneView.setOnClickListener(new VideoColorClickListener(this, 0));

        presetTwoView = (TextView) v.findViewById(2131362154);
        presetTwoView.setOnClickListener(new VideoColorClickListener(this, 1));

        presetThreeView = (TextView) v.findViewById(2131362160);
        presetThreeView.setOnClickListener(new VideoColorClickListener(this, 2));

        presetFourView = (TextView) v.findViewById(2131362158);
        presetFourView.setOnClickListener(new VideoColorClickListener(this, 3));

        presetFiveView = (TextView) v.findViewById(2131362157);
        presetFiveView.setOnClickListener(new VideoColorClickListener(this, 4));

        // Brightness seek bar
        brightnessBar = (SeekBar) v.findViewById(2131362161);
        brightnessBar.setOnSeekBarChangeListener(new VideoColorSeekBarListener(this));
        // Runs before the flip views are found, which works because it touches only the preset
        // views and brightnessBar, both already assigned.
        applyColorPreset(1);

        // Flip orientation options
        flipOptionOneView = (TextView) v.findViewById(2131362152);
        // Flip option views use listener indices 5 to 7 and the toggle views 8 to 9, continuing
        // after the preset indices 0 to 4, so one listener class serves every control.
        flipOptionOneView.setOnClickListener(new VideoColorClickListener(this, 5));

        flipOptionTwoView = (TextView) v.findViewById(2131362155);
        flipOptionTwoView.setOnClickListener(new VideoColorClickListener(this, 6));

        flipOptionThreeView = (TextView) v.findViewById(2131362159);
        flipOptionThreeView.setOnClickListener(new VideoColorClickListener(this, 7));

        // Flip on/off options
        flipOffView = (TextView) v.findViewById(2131362162);
        flipOffView.setOnClickListener(new VideoColorClickListener(this, 8));

        flipOnView = (TextView) v.findViewById(2131362156);
        flipOnView.setOnClickListener(new VideoColorClickListener(this, 9));

        // Load video color settings from server
        if (camera.getUrl() == null || camera.getUrl().isEmpty() || MobileRetrofitService.getInstance().isDemo()) {
            // resetDefaults needs the flip views, so this branch must stay after they are looked
            // up.
            resetDefaults();
        } else {
            String url = camera.getUrl();
            loadingBar.setVisibility(View.VISIBLE);
            CameraControlRetrofitService.getApi(url)
                    .requestGetConfigByName("VideoColor")
                    .enqueue(new VideoColorResponseCallback(this, 1));
        }

        // Load flip options from server
        if (camera.getUrl() != null && !camera.getUrl().isEmpty() && !MobileRetrofitService.getInstance().isDemo()) {
            String url = camera.getUrl();
            loadingBar.setVisibility(View.VISIBLE);
            CameraControlRetrofitService.getApi(url)
                    .requestGetConfigByName("VideoInOptions")
                    .enqueue(new VideoInOptionsResponseCallback(this, 1));
        }

        playerContainer    = (FrameLayout) v.findViewById(2131362586);
        playerLoadingBar   = (ProgressBar) v.findViewById(2131362828);
        playerLoadingBar.setVisibility(View.VISIBLE);
        // requireActivity succeeds here because onCreateView runs while the fragment is attached;
        // the shared handler receives the player's events.
        playerController = new HardwarePlayer(requireActivity(), handler);
        playerController.prepare();
        // With no container in the layout the view is still returned, but the player view is never
        // added.
        if (playerContainer != null) {
            playerContainer.addView(playerController.view);
        }
        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the RTMP stream URL is requested afresh each time; the result
        // goes to a FirmwareRequestMapper built with 10 and the device code.
        String streamingDeviceCode = camera.getDevcode();
        FirmwareRequestMapper streamUrlCallback = new FirmwareRequestMapper(this, 10, streamingDeviceCode);
        SytatorRetrofitService.getInstance().getStreamUrl(streamingDeviceCode, StreamProtocol.RTMP, streamUrlCallback);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The null check covers a stop that comes before onCreateView has created the player.
        if (playerController != null) {
            playerController.close();
        }
    }
    //endregion
}
