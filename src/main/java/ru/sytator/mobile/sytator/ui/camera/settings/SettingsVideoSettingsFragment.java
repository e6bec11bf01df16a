/*
 * Shows a live preview of one camera next to controls for its picture color (five parameters on
 * one seek bar), day/night mode and vertical flip, loads the camera's current values and writes
 * changes back to it. When the view is created, the camera info is read from the arguments, the
 * tabs are wired, and two config requests start; their responses are parsed into the current*
 * fields and the tab highlights. Each user change passes a demo-account check, then goes as an
 * asynchronous request to the camera's own URL, with a bottom progress bar and a banner that
 * reports the result. The player is built with the view, started on every resume from a stream URL
 * fetched by device code, and closed on stop.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import ru.sytator.mobile.sytator.ui.main.players.GooglePlayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.ui.camera.VideoStreamType;
import ru.sytator.mobile.sytator.ui.main.players.OnChangePlayerStateListener;
import ru.sytator.mobile.sytator.ui.main.players.Player;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class SettingsVideoSettingsFragment extends Fragment {

    /**
     * These mode values are sent as-is by changeDayNightOnCamera, and they match the DayNightColor
     * values that parseVideoInOptions reads back ("1" auto, "0" day, anything else night).
     */
    private static final int NIGHT_MODE_AUTO = 1;
    private static final int NIGHT_MODE_DAY = 0;
    private static final int NIGHT_MODE_NIGHT = 2;

    /**
     * The boolean is passed straight to the flip request and to selectOrientationTab, where true
     * highlights the flip tab.
     */
    private static final boolean CAMERA_ORIENTATION_NORMAL = false;
    private static final boolean CAMERA_ORIENTATION_FLIP = true;

    private FrameLayout playerLayout;
    private ProgressBar progressBarVideo;
    private ProgressBar bottomProgressBar;

    private Player mainPlayer;
    private CameraInfo cameraInfo;
    private OnNotificationListener listener;

    /**
     * Starting value for all five color parameters; it stays in place when no config is loaded or
     * when a key is missing from the camera's response.
     */
    private static final int COLOR_SEEK_DEFAULT = 50;
    private int currentBright = COLOR_SEEK_DEFAULT;
    private int currentContrast = COLOR_SEEK_DEFAULT;
    private int currentSaturation = COLOR_SEEK_DEFAULT;
    private int currentHue = COLOR_SEEK_DEFAULT;
    private int currentGamma = COLOR_SEEK_DEFAULT;
    /**
     * Set only after a VideoColor response is parsed; until then sendNewVideoColorValue refuses to
     * send, so defaults of 50 never overwrite the camera's real values.
     */
    boolean colorConfigLoaded = false;

    private TextView brightTab;
    private TextView contrastTab;
    private TextView saturationTab;
    private TextView hueTab;
    private TextView gammaTab;
    private TextView nightAutoTab;
    private TextView nightDayTab;
    private TextView nightNightTab;
    private TextView orientationZeroTab;
    private TextView orientationFlipTab;
    private SeekBar videoColorSeeker;

    /**
     * Decides which of the five current* fields the seek bar writes when a drag ends;
     * selectColorTab(BRIGHT) in viewInit sets it before any touch can happen.
     */
    private COLOR_PARAMETER currentSelectedColorTab;

    private enum COLOR_PARAMETER {
        BRIGHT, CONTRAST, SATURATION, HUE, GAMMA
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The arguments are read before viewInit because viewInit starts requests that dereference
        // cameraInfo.
        View view = inflater.inflate(R.layout.fragment_settings_video_settings, container, false);

        if (getArguments() != null) {
            cameraInfo = getArguments().getParcelable("camera_info");
        }

        viewInit(view);

        initPlayer(view);

        return view;
    }

    /**
     * The host activity becomes the banner target only if it implements the listener interface;
     * otherwise showBanner falls back to a Toast.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnNotificationListener) {
            listener = (OnNotificationListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so after onStop has closed the player the stream URL is fetched
        // again and playback restarts.
        playLiveUrl(cameraInfo.getDevcode());
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mainPlayer != null) {
            mainPlayer.close();
        }
    }

    /**
     * Binds every tab and the seek bar, selects the brightness tab, and only then starts the two
     * config reads, whose callbacks call the tab-selection methods and so need these views to be
     * bound.
     */
    private void viewInit(View view) {
        bottomProgressBar = view.findViewById(R.id.bottom_progress_bar_video_settings);

        brightTab = view.findViewById(R.id.camera_video_settings_bright);
        brightTab.setOnClickListener(view1 -> selectColorTab(COLOR_PARAMETER.BRIGHT));
        contrastTab = view.findViewById(R.id.camera_video_settings_contrast);
        contrastTab.setOnClickListener(view1 -> selectColorTab(COLOR_PARAMETER.CONTRAST));
        saturationTab = view.findViewById(R.id.camera_video_settings_saturation);
        saturationTab.setOnClickListener(view1 -> selectColorTab(COLOR_PARAMETER.SATURATION));
        hueTab = view.findViewById(R.id.camera_video_settings_hue);
        hueTab.setOnClickListener(view1 -> selectColorTab(COLOR_PARAMETER.HUE));
        gammaTab = view.findViewById(R.id.camera_video_settings_gamma);
        gammaTab.setOnClickListener(view1 -> selectColorTab(COLOR_PARAMETER.GAMMA));

        videoColorSeeker = view.findViewById(R.id.camera_video_settings_seeker);
        // Only the end of a drag sends a request, so one drag gives one request instead of one per
        // progress step; setProgress called from code never triggers it.
        videoColorSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // In a demo session the UI is reset to defaults and nothing is sent.
                if (MobileRetrofitService.getInstance().isDemo()) {
                    setDefaultParameters();

                    showBanner(safeString(R.string.error_demo_user_access));
                    return;
                }

                // Example: the contrast tab is selected and the drag stops at 70, so
                // currentContrast becomes 70 and the stored values of all five parameters are
                // sent.
                prepareColorDataToSend(currentSelectedColorTab, seekBar.getProgress());
            }
        });
        selectColorTab(COLOR_PARAMETER.BRIGHT);

        nightAutoTab = view.findViewById(R.id.camera_video_settings_auto);
        // The tab is highlighted before the request; in a demo session changeDayNightOnCamera then
        // calls setDefaultParameters, which overrides this highlight. With an empty camera URL the
        // highlight stays and no request is made.
        nightAutoTab.setOnClickListener(view1 -> {
            selectNightModeTab(NIGHT_MODE_AUTO);
            changeDayNightOnCamera(NIGHT_MODE_AUTO);
        });
        nightDayTab = view.findViewById(R.id.camera_video_settings_day);
        nightDayTab.setOnClickListener(view1 -> {
            selectNightModeTab(NIGHT_MODE_DAY);
            changeDayNightOnCamera(NIGHT_MODE_DAY);
        });
        nightNightTab = view.findViewById(R.id.camera_video_settings_night);
        nightNightTab.setOnClickListener(view1 -> {
            selectNightModeTab(NIGHT_MODE_NIGHT);
            changeDayNightOnCamera(NIGHT_MODE_NIGHT);
        });

        orientationZeroTab = view.findViewById(R.id.camera_video_settings_zero);
        // Same order as the night-mode tabs: highlight first, so that a demo reset inside
        // changeRotationOnCamera can undo it.
        orientationZeroTab.setOnClickListener(view1 -> {
            selectOrientationTab(CAMERA_ORIENTATION_NORMAL);
            changeRotationOnCamera(CAMERA_ORIENTATION_NORMAL);
        });
        orientationFlipTab = view.findViewById(R.id.camera_video_settings_flip);
        orientationFlipTab.setOnClickListener(view1 -> {
            selectOrientationTab(CAMERA_ORIENTATION_FLIP);
            changeRotationOnCamera(CAMERA_ORIENTATION_FLIP);
        });

        // Both requests run at the same time and each hides the shared bottom progress bar when it
        // finishes, so the bar disappears as soon as the first one completes.
        getCurrentVideoColorConfig();
        getCurrentCameraVideoOptionConfig();
    }

    /**
     * The video progress bar is shown here only; it is hidden by onIsPlaying once playback
     * actually begins.
     */
    private void initPlayer(View view) {
        playerLayout = view.findViewById(R.id.main_player_layout);
        progressBarVideo = view.findViewById(R.id.progress_bar_video_settings);
        progressBarVideo.setVisibility(View.VISIBLE);
        setupMainPlayer();
    }

    private void setupMainPlayer() {
        // The player view is added to the layout once per view creation, and the same instance is
        // reused by each play and close.
        mainPlayer = new GooglePlayer(requireActivity(), onChangePlayerStateListener);

        mainPlayer.removeDefaultStroke();

        if (playerLayout != null) {
            playerLayout.addView(mainPlayer.getView());
        }
    }

    /**
     * selectColorTab(BRIGHT) first moves the seek bar to currentBright, and the last line then
     * forces it to 50, so the bar shows the default even if a loaded brightness differs.
     */
    private void setDefaultParameters() {
        selectColorTab(COLOR_PARAMETER.BRIGHT);
        selectNightModeTab(NIGHT_MODE_AUTO);
        selectOrientationTab(CAMERA_ORIENTATION_NORMAL);

        videoColorSeeker.setProgress(COLOR_SEEK_DEFAULT);
    }

    /**
     * Every tab is set to gray before one is set to white, so exactly one tab is highlighted. The
     * seek bar is moved to that parameter's stored value: with currentHue at 30, tapping Hue shows
     * 30.
     */
    private void selectColorTab(COLOR_PARAMETER tab) {
        Drawable bgGray = ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.bg_gray_rounded);
        Drawable bgWhite = ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.bg_white_rounded);

        currentSelectedColorTab = tab;

        brightTab.setBackground(bgGray);
        contrastTab.setBackground(bgGray);
        saturationTab.setBackground(bgGray);
        hueTab.setBackground(bgGray);
        gammaTab.setBackground(bgGray);

        switch (tab) {
            case BRIGHT:
                brightTab.setBackground(bgWhite);
                videoColorSeeker.setProgress(currentBright);
                break;
            case CONTRAST:
                contrastTab.setBackground(bgWhite);
                videoColorSeeker.setProgress(currentContrast);
                break;
            case SATURATION:
                saturationTab.setBackground(bgWhite);
                videoColorSeeker.setProgress(currentSaturation);
                break;
            case HUE:
                hueTab.setBackground(bgWhite);
                videoColorSeeker.setProgress(currentHue);
                break;
            case GAMMA:
                gammaTab.setBackground(bgWhite);
                videoColorSeeker.setProgress(currentGamma);
                break;
            default:
                break;
        }
    }

    /**
     * Same gray-then-white scheme for the three night-mode tabs; a mode value outside the three
     * constants leaves all of them gray.
     */
    private void selectNightModeTab(int mode) {
        Drawable bgGray = ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.bg_gray_rounded);
        Drawable bgWhite = ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.bg_white_rounded);

        nightAutoTab.setBackground(bgGray);
        nightDayTab.setBackground(bgGray);
        nightNightTab.setBackground(bgGray);

        switch (mode) {
            case NIGHT_MODE_AUTO:
                nightAutoTab.setBackground(bgWhite);
                break;
            case NIGHT_MODE_DAY:
                nightDayTab.setBackground(bgWhite);
                break;
            case NIGHT_MODE_NIGHT:
                nightNightTab.setBackground(bgWhite);
                break;
        }
    }

    /**
     * Only the highlight changes here; the request is made separately by changeRotationOnCamera.
     */
    private void selectOrientationTab(boolean isFlip) {
        Drawable bgGray = ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.bg_gray_rounded);
        Drawable bgWhite = ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.bg_white_rounded);

        orientationZeroTab.setBackground(bgGray);
        orientationFlipTab.setBackground(bgGray);

        if (isFlip) {
            orientationFlipTab.setBackground(bgWhite);
        } else {
            orientationZeroTab.setBackground(bgWhite);
        }
    }

    /**
     * Only one field changes, but all five current values are sent together, so stale values are
     * sent as well.
     */
    private void prepareColorDataToSend(COLOR_PARAMETER parameter, int progress) {
        // Only the field of the given parameter is updated; the other four keep whatever was
        // loaded or last sent.
        switch (parameter) {
            case BRIGHT:
                currentBright = progress;
                break;
            case CONTRAST:
                currentContrast = progress;
                break;
            case SATURATION:
                currentSaturation = progress;
                break;
            case HUE:
                currentHue = progress;
                break;
            case GAMMA:
                currentGamma = progress;
                break;
            default:
                break;
        }

        sendNewVideoColorValue();
    }

    private void sendNewVideoColorValue() {
        // With no camera URL the method returns silently and shows no banner.
        if (cameraInfo.getUrl() == null || cameraInfo.getUrl().isEmpty()) return;
        // Sending before the current config is known would push defaults for the four untouched
        // parameters, so the failure banner is shown instead.
        if (!colorConfigLoaded) {
            showBanner(safeString(R.string.save_color_settings_failed));
            return;
        }
        String url = cameraInfo.getUrl();

        bottomProgressBar.setVisibility(View.VISIBLE);

        // The request is asynchronous; the callbacks only hide the progress bar and report success
        // or failure, and local values are not rolled back if the camera rejects them.
        CameraControlRetrofitService.getApi(url)
                .requestToChangeVideoColor(currentBright, currentContrast, currentSaturation, currentHue, currentGamma)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        bottomProgressBar.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            showBanner(safeString(R.string.save_color_settings_success));
                        } else {
                            showBanner(safeString(R.string.save_color_settings_failed));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        bottomProgressBar.setVisibility(View.GONE);

                        showBanner(safeString(R.string.save_color_settings_failed));
                    }
                });
    }

    /**
     * The URL check comes before the demo check, so with no URL even a demo session gets no reset
     * and no banner.
     */
    private void changeRotationOnCamera(boolean flip) {
        if (cameraInfo.getUrl() == null || cameraInfo.getUrl().isEmpty()) return;

        if (MobileRetrofitService.getInstance().isDemo()) {
            setDefaultParameters();

            showBanner(safeString(R.string.error_demo_user_access));
            return;
        }

        String url = cameraInfo.getUrl();

        bottomProgressBar.setVisibility(View.VISIBLE);

        // The orientation tab was already highlighted before this call; a failed request only
        // shows a banner and leaves that highlight as it is.
        CameraControlRetrofitService.getApi(url)
                .requestToFlipVertically(flip)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        bottomProgressBar.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            showBanner(safeString(R.string.save_orientation_success));
                        } else {
                            showBanner(safeString(R.string.save_orientation_failed));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        bottomProgressBar.setVisibility(View.GONE);

                        showBanner(safeString(R.string.save_orientation_failed));
                    }
                });
    }

    /**
     * Sends the raw mode constant (0, 1 or 2) and follows the same URL check, demo check and
     * banner pattern as changeRotationOnCamera.
     */
    private void changeDayNightOnCamera(int daynight) {
        if (cameraInfo.getUrl() == null || cameraInfo.getUrl().isEmpty()) return;

        if (MobileRetrofitService.getInstance().isDemo()) {
            setDefaultParameters();

            showBanner(safeString(R.string.error_demo_user_access));
            return;
        }

        String url = cameraInfo.getUrl();

        bottomProgressBar.setVisibility(View.VISIBLE);

        CameraControlRetrofitService.getApi(url)
                .requestToDayNightMode(daynight)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        bottomProgressBar.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            showBanner(safeString(R.string.save_night_mode_success));
                        } else {
                            showBanner(safeString(R.string.save_night_mode_failed));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        bottomProgressBar.setVisibility(View.GONE);

                        showBanner(safeString(R.string.save_night_mode_failed));
                    }
                });
    }

    private void getCurrentVideoColorConfig() {
        // Without a URL or in a demo session the UI falls back to defaults and colorConfigLoaded
        // stays false.
        if (cameraInfo.getUrl() == null || cameraInfo.getUrl().isEmpty()) {
            setDefaultParameters();
            return;
        }

        if (MobileRetrofitService.getInstance().isDemo()) {
            setDefaultParameters();
            return;
        }

        String url = cameraInfo.getUrl();

        bottomProgressBar.setVisibility(View.VISIBLE);

        // Asks the camera for its VideoColor config as plain text; a failed or unsuccessful
        // response leaves the fields at their defaults and colorConfigLoaded false.
        CameraControlRetrofitService.getApi(url)
                .requestGetConfigByName("VideoColor")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        bottomProgressBar.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            parseCurrentVideoColorConfig(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        bottomProgressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Reads the response line by line and keeps the text after the first '=' for each of the five
     * keys of the entry with index [0][0]; other entries are ignored. If a key appears more than
     * once, the last line wins.
     */
    private void parseCurrentVideoColorConfig(String response) {
        BufferedReader bufReader = new BufferedReader(new StringReader(response));

        String brightness = null;
        String contrast = null;
        String saturation = null;
        String hue = null;
        String gamma = null;

        try {
            String line;
            // StringReader is always ready, so the loop actually ends when readLine returns null.
            while (bufReader.ready()) {
                line = bufReader.readLine();
                if (line == null) {
                    break;
                }

                if (line.contains("table.VideoColor[0][0].Brightness=")) {
                    // Example: "table.VideoColor[0][0].Brightness=42" gives "42". The key only has
                    // to appear somewhere within the line.
                    brightness = line.substring(line.indexOf("=") + 1);
                } else if (line.contains("table.VideoColor[0][0].Contrast=")) {
                    contrast = line.substring(line.indexOf("=") + 1);
                } else if (line.contains("table.VideoColor[0][0].Saturation=")) {
                    saturation = line.substring(line.indexOf("=") + 1);
                } else if (line.contains("table.VideoColor[0][0].Hue=")) {
                    hue = line.substring(line.indexOf("=") + 1);
                } else if (line.contains("table.VideoColor[0][0].Gamma=")) {
                    gamma = line.substring(line.indexOf("=") + 1);
                }
            }

            // The parsed values are pushed to the seek bar below, once the fields are set.
            bufReader.close();

            // A key that was missing from the response keeps its previous value, which is 50
            // unless something was loaded before.
            if (brightness != null) {
                currentBright = Integer.parseInt(brightness);
            }
            if (contrast != null) {
                currentContrast = Integer.parseInt(contrast);
            }
            if (saturation != null) {
                currentSaturation = Integer.parseInt(saturation);
            }
            if (hue != null) {
                currentHue = Integer.parseInt(hue);
            }
            if (gamma != null) {
                currentGamma = Integer.parseInt(gamma);
            }
            // Reselecting the current tab moves the seek bar to that tab's freshly parsed value
            // without changing which tab is selected.
            colorConfigLoaded = true;
            selectColorTab(currentSelectedColorTab);

        } catch (IOException ex) {
            Log.e("SettingsVideoSettings", "Error parseCurrentVideoColorConfig", ex);
        }
    }

    /**
     * Unlike the color config, nothing is reset here when the URL is empty or the session is a
     * demo, so the night and orientation tabs keep no highlight until one is tapped.
     */
    private void getCurrentCameraVideoOptionConfig() {
        if (cameraInfo.getUrl() == null || cameraInfo.getUrl().isEmpty()) return;

        if (MobileRetrofitService.getInstance().isDemo()) return;

        String url = cameraInfo.getUrl();

        bottomProgressBar.setVisibility(View.VISIBLE);

        CameraControlRetrofitService.getApi(url)
                .requestGetConfigByName("VideoInOptions")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        bottomProgressBar.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            parseVideoInOptions(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        bottomProgressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Turns DayNightColor and Flip from the VideoInOptions entry with index [0] into tab
     * highlights; the text labels are only an intermediate step that is mapped back to the mode
     * constants below.
     */
    private void parseVideoInOptions(String response) {
        BufferedReader bufReader = new BufferedReader(new StringReader(response));

        String nightmode = null;
        String orientation = null;

        try {
            String line;
            while (bufReader.ready()) {
                line = bufReader.readLine();
                if (line == null) {
                    break;
                }

                if (line.contains("table.VideoInOptions[0].DayNightColor=")) {
                    String night = line.substring(line.indexOf("=") + 1);
                    // "1" maps to auto and "0" to day; any other value, including an empty one, is
                    // treated as night.
                    if (night.equals("1")) {
                        nightmode = "Авто";
                    } else if (night.equals("0")) {
                        nightmode = "День";
                    } else {
                        nightmode = "Ночь";
                    }
                } else if (line.contains("table.VideoInOptions[0].Flip=")) {
                    // Only the exact text "false" counts as normal; "true" or any other value
                    // selects the flipped tab.
                    String flip = line.substring(line.indexOf("=") + 1);
                    if (flip.equals("false")) {
                        orientation = "0";
                    } else {
                        orientation = "180";
                    }
                }
            }

            bufReader.close();

            // If the camera sends no DayNightColor or Flip line, that group of tabs is left
            // unchanged.
            if (nightmode != null) {
                if (nightmode.equals("Авто")) {
                    selectNightModeTab(NIGHT_MODE_AUTO);
                } else if (nightmode.equals("День")) {
                    selectNightModeTab(NIGHT_MODE_DAY);
                } else {
                    selectNightModeTab(NIGHT_MODE_NIGHT);
                }
            }
            if (orientation != null) {
                // "0" means normal, so this passes false; "180" passes true and highlights the
                // flip tab.
                selectOrientationTab(!orientation.equals("0"));
            }

        } catch (IOException ex) {
            Log.e("SettingsVideoSettings", "Error parseVideoInOptions", ex);
        }
    }

    /**
     * Only a SUCCESS result starts playback; every other state is dropped with no banner. The
     * played URL is the returned base joined with the device code, for example base "B" and code
     * "7" give "B/7".
     */
    private void playLiveUrl(String devcode) {
        SytatorRetrofitService.SytatorServiceCallbacks.OnStreamUrl cameraLiveLinkCallback = (state, data) -> {
            switch (state) {
                case SUCCESS:
                    play(data + "/" + devcode);
                    break;
                default:
                    break;
            }

        };
        // Requests the camera's saved stream type, so the fallback's HLS preference is used for
        // its retry.
        SytatorRetrofitService.getInstance().getStreamUrl(devcode, PreferencesController.getInstance().getVideoStreamMode(devcode), cameraLiveLinkCallback);
    }

    private void play(String url) {
        // Live playback is blocked only when the permissions map holds "0" for live_watch; a
        // missing map or a missing key allows it.
        if (cameraInfo.getPermissions() != null
                && cameraInfo.getPermissions().get("live_watch") != null
                && Objects.equals(cameraInfo.getPermissions().get("live_watch"), "0")) {
            showBanner(safeString(R.string.not_have_online_permission));
        } else if (url == null || url.equals("")) {
            showBanner("error: video link is empty");
        } else {
            mainPlayer.play(url, false);
        }
    }

    /**
     * Only two callbacks do anything: onIsPlaying hides the video spinner and onAlternativePlay
     * retries with HLS. The others are empty because this screen has no archive, skip or
     * screenshot controls.
     */
    private final OnChangePlayerStateListener onChangePlayerStateListener = new OnChangePlayerStateListener() {

        @Override
        public void playLive() {

        }

        @Override
        public void playComplete() {

        }

        @Override
        public void playArchive() {

        }

        @Override
        public void onIsPlaying() {
            progressBarVideo.setVisibility(View.GONE);
        }

        @Override
        public void onAlternativePlay() {
            if (cameraInfo == null) return;

            // Retry with HLS, then restore RTMP as the saved stream type shortly after
            PreferencesController.getInstance().saveVideoStreamTypeForCamera(cameraInfo.getDevcode(), VideoStreamType.HLS);

            playLiveUrl(cameraInfo.getDevcode());

            // After 2000 ms RTMP is written back whatever the retry's outcome, so the next normal
            // start of this camera uses RTMP again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PreferencesController.getInstance().saveVideoStreamTypeForCamera(cameraInfo.getDevcode(), VideoStreamType.RTMP);
                }
            }, 2000);
        }

        @Override
        public void handleSkip(int sec, boolean isPlus) {

        }

        @Override
        public void onSuccessSaveScreenshot() {

        }

        @Override
        public void onFailSaveScreenshot() {

        }
    };

    /**
     * The application context is used when the fragment is detached, because asynchronous
     * callbacks can arrive after detach, when the fragment's own getString would throw.
     */
    private String safeString(int stringId) {
        String resultString;
        if (isAdded()) {
            resultString = getString(stringId);
        } else {
            resultString = SYTATORApplication.getAppContext().getString(stringId);
        }
        return resultString;
    }

    private void showBanner(String message) {
        // The listener is set only in onAttach and only when the activity implements it; without
        // it the message is shown as a short Toast through the application context.
        if (listener == null) {
            Toast.makeText(SYTATORApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            listener.showNotificationBanner(message);
        }
    }

}
