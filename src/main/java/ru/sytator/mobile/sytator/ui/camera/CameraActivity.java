/*
 * Drives one camera's viewing screen: a main player in slot 5, four grid player views in slots 0
 * to 3, a time ruler, and a list of the camera's alert events. onCreate reads the start time,
 * duration and camera from the intent and binds every view and listener. It then builds the main
 * player, and either switches to live through resetToLive or, when opened from events or a push,
 * keeps the archive moment it was given. The static activePlayerIndex routes play, loading,
 * snapshot and audio calls to one slot, while startTimeMillis and isArchiveMode decide whether
 * playArchiveStream or playLiveStream runs. Stream URLs and recorded days arrive through callback
 * objects holding this activity, and the lifecycle methods pause, resume and release all five
 * players and save per-device volume and quality.
 */
package ru.sytator.mobile.sytator.ui.camera;

import actions.DialogActionListener;

// staged (imports of the staged lines: the left-out twins app.alarms.ArchiveAlertsRepository and CameraAlarmsRepository, their Rx and prefs types):
/*
import app.alarms.ActiveDay;
import app.alarms.AlarmsRefreshCallback;
import app.alarms.ArchiveAlertsRepository;
import archive.ArchiveCallbacks;
import app.alarms.CameraAlarmsRepository;
import kt.Lazy;
import prefs.AppPrefs;
import scheduler.Schedulers;
import rxcore.Maybe;
import rxdisposables.Disposable;
import rxfusion.FuseToObservable;
import rxops.MaybeToObservable;
import rxschedulers.RxSchedulers;
import support.TextUtil;
import tasks.DelayedRunnable;
import viewcompat.InsetsState;
import ru.sytator.mobile.sytator.api.SytatorRetrofitServiceKotlin;
*/

import app.alerts.OptionListAdapter;
import app.alerts.QualityAdapter;

import app.alarms.DayAlertsCallback;
import archive.MultiViewCamerasListSheet;

import banners.BannerState;

import app.camera.listeners.ArchiveTimelineCallback;
import app.camera.listeners.ArchiveUrlCallback;
import app.camera.listeners.CameraActionClickListener;
import app.camera.listeners.CameraActivityCallbacks;
import app.camera.listeners.CameraActivityHolder;
import app.camera.listeners.CameraActivityWrapper;
import app.camera.listeners.DownloadReceiver;
import app.camera.listeners.AlertRowListener;
import app.camera.listeners.MenuItemClickListener;
import app.camera.listeners.PermissionCallback;
import app.camera.listeners.PlayerCallback;
import app.camera.listeners.PtzTouchListener;
import app.camera.listeners.ScrollSpeedScroller;
import app.camera.listeners.StoragePermissionClickListener;
import app.camera.listeners.StreamProtocol;
import app.camera.listeners.StreamUrlCallback;
import cameraui.ResultCallback;

import app.device.Dispatcher;

import app.ui.overlay.CurvedTabDrawable;
import app.ui.overlay.PermissionDeniedListener;
import app.ui.overlay.RulerClockThread;

import playback.PlaybackThreadHolder;

import io.reactivex.disposables.CompositeDisposable;

import sheets.CamerasSheetBase;

import app.ui.dialogs.SwitchCallbackHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.WeakHashMap;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.exoplayer.ExoPlayer;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.custom.TimeRuler;
import ru.sytator.mobile.sytator.custom.UpSelectorTimeView;
import ru.sytator.mobile.sytator.custom.datetimepicker.DateTimePickerDialog;
import ru.sytator.mobile.sytator.ui.main.ActiveDaysManager;
import ru.sytator.mobile.sytator.ui.main.EventsManager;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.ui.main.players.GiPlayer;
import ru.sytator.mobile.sytator.ui.main.players.GooglePlayer;
import ru.sytator.mobile.sytator.ui.main.players.Player;
import ru.sytator.mobile.sytator.utils.Utils;
import ru.sytator.mobile.sytator.utils.adapters.CameraAlertListAdapter;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;
import ru.sytator.mobile.sytator.utils.sockets.CameraSocketThread;
import ru.sytator.mobile.sytator.utils.adapters.SpeedyLinearLayoutManager;

public class CameraActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this activity and outlives each one.
     */
    public static ActiveDaysManager.ActiveDay cachedActiveDays;
    // 0..3 select one of the grid players, 5 selects the main player
    public static int activePlayerIndex = -1;
    public RecyclerView alertsRecyclerView;
    public SpeedyLinearLayoutManager layoutManager;
    public ScrollSpeedScroller timelineScroller;
    public RelativeLayout rewindLayer;
    public ImageView playbackIcon;
    public ProgressBar loadingBar;
    public TextView cameraNameText;
    public ConstraintLayout singlePlayerContainer;
    /**
     * Music-stream volume level; restoreAudioState loads it from the per-device key "AudioKey_" +
     * deviceCode, default 5, and saveVolume writes it back under the same key.
     */
    public int currentVolume;
    /**
     * Set in onKeyDown to the same level as currentVolume, read before a volume key is applied.
     */
    public int lastVolume;
    public ImageView soundIcon;
    /**
     * Quality label shown in qualityText; loadQuality reads it from "VideoKey_" + deviceCode with
     * "HD" as the default, and "FHD" or "HD" make isHdQuality true.
     */
    public String videoQuality;
    public ImageView archiveIcon;
    public ImageView snapshotIcon;
    public ImageView prevDayButton;
    public TextView weekdayText;
    public ImageView nextDayButton;
    public TextView dayOfMonthText;
    public TextView alertsEmptyText;
    public FrameLayout leftFrame;
    /**
     * Intent extra "source". The value "events", like isFromPush, keeps the archive moment on open
     * and stops onResume from restarting playback; resetToLive empties it.
     */
    public String sourceName;
    public FrameLayout rightFrame;
    /**
     * Intent extra "isFromPush". Besides the effects it shares with sourceName, it makes
     * updateAlerts compare start times divided by 1,000,000 instead of by 1000.
     */
    public boolean isFromPush;
    public TextView labelLeft;
    /**
     * Copied from isFromPush in onCreate; when true, a back press starts MainActivity in a fresh
     * task before finishing.
     */
    public boolean returnToMain;
    public TextView labelRight;
    /**
     * Devcode of cameraInfo, set together with it in setCamera; it keys the per-device preferences
     * and picks the camera time zone used by the Calendars here.
     */
    public String deviceCode;
    public CameraSocketThread streamSession;
    public PlaybackThreadHolder playbackThreadHolder;
    public boolean isTabletLayout;
    public boolean talkButtonPressed;
    public boolean isLandscape;
    public String cachedDeviceCode;
    public String cachedStreamUrl;
    public ConstraintLayout rootLayout;
    public ConstraintSet constraintSet;
    /**
     * Saved per device under "cameraPlayer_" + deviceCode: 0 builds a GiPlayer, any other value a
     * GooglePlayer, and showLoading picks the spinner tint from it.
     */
    public int playerType;
    public ConstraintLayout portraitContainer;
    public FrameLayout playerContainer;
    public Player playerController;
    /**
     * Read and cleared by onPause, which takes streamSession out of its recording state only when
     * this is set.
     */
    public boolean wasPaused;
    public TextView titleText;
    public View controlsView;
    public RelativeLayout topOverlay;
    public RelativeLayout playerLayout;
    public ImageView muteIcon;
    public RelativeLayout ptzControlsLayout;
    public TextView skipForwardText;
    public RelativeLayout zoomControlsLayout;
    public TextView speedText;
    public ImageView ptzButton;
    public ImageView radioIcon;
    public CameraInfo cameraInfo;
    public ImageView archiveButton;
    /**
     * Archive moment in epoch milliseconds. Above zero it is a chosen moment; zero or less means
     * now in getSelectedCalendar and showDateTimePicker. The services receive it in seconds.
     */
    public long startTimeMillis;
    public TextView qualityText;
    /**
     * Length of the archive window in milliseconds; the archive URLs take it divided by 1000, and
     * seekArchive sets it to 3600000, one hour, when it falls back to live.
     */
    public long durationMillis;
    /**
     * Position, in the last alert list passed to updateAlerts, of the alert whose start matched
     * startTimeMillis; it is left unchanged when nothing matches.
     */
    public int alertIndex;
    public TimeRuler timeRuler;
    public AlertDialog alertDialog;
    public long downloadId;
    /**
     * Speed option list: resetPlaybackState moves its selection back to the first entry together
     * with playbackSpeed 1.
     */
    public QualityAdapter selector;
    public int speedIndex;
    public AlertDialog pendingDialog;
    /**
     * Ruler scale option list; onCreate selects the entry whose value equals the saved
     * "scaleResolution".
     */
    public OptionListAdapter optionAdapter;
    public int scaleIndex;
    public CameraAlertListAdapter alertAdapter;
    public RecyclerViewSkeletonScreen alertsPanel;
    public int initialScale = 1;
    public long archiveStartSeconds = 0L;
    public long archiveEndSeconds = 0L;
    /**
     * The four grid player views, added in onCreate in slot order 0 to 3. Slot indexes are used
     * directly as list positions, so that order must not change.
     */
    public final ArrayList<CustomPlayerView> playerViews = new ArrayList<>();
    /**
     * Camera shown in each grid slot, keyed by slot index; it drives the header buttons, the
     * joined title and the reloads in onResume.
     */
    public final HashMap<Integer, CameraInfo> cameraInfoMap = new HashMap<>();
    /**
     * Live stream URL per camera devcode, which onResume uses to restart grid slots that are not
     * playing.
     */
    public final HashMap<String, String> cameraUrls = new HashMap<>();
    public boolean isHdQuality = true;
    /**
     * While true, updateAlerts does not make the alert list visible; resetArchiveUi clears it, and
     * applyOrientationLayout calls that whenever it is set.
     */
    public boolean isAlertsHidden = false;
    public final PreferencesController preferences = PreferencesController.getInstance();
    public final AudioManager audioManager = (AudioManager) SYTATORApplication.appContext.getSystemService("audio");
    public boolean soundEnabled = true;
    public final Handler handler = new Handler();
    public boolean isLoadingAlerts = false;
    public final PlayerCallback primaryListener = new PlayerCallback(this, 0);
    public final PlayerCallback secondaryListener = new PlayerCallback(this, 1);
    public int pendingIndex = 0;
    public boolean isPlaybackLocked = false;
    public boolean isDetaching = false;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by playLiveStream before it requests a URL; while it is true, every further
     * playLiveStream call returns at once with a log line. No method in this class sets it back to
     * false.
     */
    public boolean isRequestInProgress = false;
    /**
     * Starts true when the intent's "startOf" is above zero; playLiveStream and resetToLive clear
     * it. It chooses between archive and live in refreshPlayback and picks the ruler time in
     * several methods.
     */
    public boolean isArchiveMode = false;
    public boolean isArchivePlayback = false;
    public boolean isRadioOn = false;
    public boolean isAlertsExpanded = false;
    public boolean isPtzVisible = false;
    public boolean isAutoHidden = false;
    /**
     * True while no alert refresh is pending: refreshPlayback starts only when it is true, clears
     * it, and sets it back itself only on its direct-play path.
     */
    public boolean isUpdating = true;
    public int alertsLimit = 200;
    /**
     * Rewind speed placed in the HLS rewind URL and on the ruler; resetPlaybackState returns it to
     * 1.
     */
    public int playbackSpeed = 1;
    public final LinkedList eventQueue = new LinkedList<>();
    /**
     * Callback objects built once and handed to adapters, the ruler, the players and the download
     * receiver; each is given this activity.
     */
    public final CameraActivityHolder threadListener = new CameraActivityHolder(this);
    public final CameraActivityWrapper speedListener = new CameraActivityWrapper(this);
    public final CameraActivityHolder scaleListener = new CameraActivityHolder(this);
    public final AlertRowListener alertsListener = new AlertRowListener(this);
    public final CameraActivityCallbacks playerEventListener = new CameraActivityCallbacks(this);
    public final DownloadReceiver downloadReceiver = new DownloadReceiver(this);
    public final CameraActivityCallbacks seekerCallbacks = new CameraActivityCallbacks(this);

    /**
     * Reloads the alerts and restarts playback at timestamp, doing nothing while isUpdating is
     * false. It shows the skeleton, then either asks EventsManager for that day's alerts, which
     * ArchiveTimelineCallback receives, or plays directly with an empty alert list when archive
     * alerts are not available. Only the direct path sets isUpdating back and hides the skeleton
     * here; on the fetch path both stay as they are when this method returns.
     */
    public static void refreshPlayback(CameraActivity activity, long timestamp) {
        if (activity.isUpdating) {
            activity.isUpdating = false;
            RecyclerViewSkeletonScreen panel = activity.alertsPanel;
            if (panel != null) {
                panel.show();
            }
            CameraAlertListAdapter adapter = activity.alertAdapter;
            if (adapter != null) {
                int count = adapter.getItemCount();
                // Removing and reinserting the same number of rows makes the list rebind every row
                // without changing its contents.
                adapter.notifyItemRangeRemoved(0, count);
                CameraAlertListAdapter alertAdapter = activity.alertAdapter;
                int position = alertAdapter.getItemCount();
                alertAdapter.notifyItemRangeInserted(0, position);
            }
            // Alerts are fetched only with an archive tariff, alerts enabled and an "arch_watch"
            // permission other than "0"; a null permissions map counts as allowed.
            if (activity.cameraInfo.hasTariffWithArchive() && activity.cameraInfo.hasAlerts()
                    && (activity.cameraInfo.getPermissions() == null
                    || !"0".equals(activity.cameraInfo.getPermissions().get("arch_watch")))) {
                EventsManager repository = EventsManager.getInstance();
                CameraInfo cameraInfo = activity.cameraInfo;
                ArchiveTimelineCallback callback = new ArchiveTimelineCallback(activity, timestamp);
                // staged (the left-out twin app.alarms.ArchiveAlertsRepository's day load and its Rx wiring; EventsManager.getAlertsForDayByOneCamera is it):
                /*
                Maybe reduced = repository.loadAlerts(cameraInfo, timestamp, false)
                        .reduce(new SwitchCallbackHandler(23));
                reduced.getClass();
                // Uses the fused observable form when the Maybe provides one. Otherwise it wraps
                // it, so the same three callbacks (success, error, complete) apply either way.
                Disposable disposable = (reduced instanceof FuseToObservable
                        ? ((FuseToObservable) reduced).fuseToObservable()
                        : new MaybeToObservable(0, reduced))
                        .subscribeOn(RxSchedulers.BACKGROUND)
                        .observeOn(Schedulers.getScheduler())
                        .subscribe(new ArchiveCallbacks(callback, 0), new ArchiveCallbacks(callback, 1),
                                new ArchiveCallbacks(callback, 2));
                // The subscription is held by the repository's disposables, not the activity's, so
                // clearing the activity bag in onDestroy does not cancel it.
                repository.disposables.add(disposable);
                */
                // The alerts of the day come back on the main thread: success, error and
                // completion each reach the callback.
                repository.getAlertsForDayByOneCamera(cameraInfo, timestamp, new DayAlertsCallback(callback, 0));
            } else {
                // Direct path: archive mode plays from startTimeMillis, otherwise live plays, and
                // then the audio, quality and ruler state are restored.
                if (activity.isArchiveMode) {
                    activity.playArchiveStream();
                } else {
                    activity.playLiveStream();
                }
                activity.restoreAudioState();
                ArrayList<Alert> emptyList = new ArrayList<>();
                activity.isAlertsExpanded = false;
                activity.updateAlerts(emptyList);
                activity.isUpdating = true;
                RecyclerViewSkeletonScreen updatePanel = activity.alertsPanel;
                if (updatePanel != null) {
                    updatePanel.hide();
                }
            }
        }
    }

    /**
     * Reports whether archive downloads may be written. From API 29 it returns true without a
     * check; below that it asks PackageManager about WRITE_EXTERNAL_STORAGE for this package, and
     * any result other than PERMISSION_GRANTED gives false.
     */
    public static boolean hasStoragePermission(CameraActivity activity) {
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean granted = true;

        if (sdkVersion >= 29) {
            activity.getClass();
        } else {
            PackageManager pm = activity.getPackageManager();
            int result = pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", activity.getPackageName());
            if (result != 0) {
                granted = false;
            }
        }

        return granted;
    }

    /**
     * Hides the spinners of all four grid views and of the main player together.
     */
    public static void hideAllPlayers(CameraActivity activity) {
        ArrayList<CustomPlayerView> players = activity.playerViews;

        for (CustomPlayerView player : players) {
            player.progressBar.setVisibility(View.GONE);
        }

        activity.loadingBar.setVisibility(View.GONE);
    }

    /**
     * Selects the alert at index on the ruler and scrolls the list to it; a negative index does
     * nothing.
     */
    public static void seekToIndex(CameraActivity activity, int index) {
        CameraActivity self = activity;

        if (index < 0) {
            activity.getClass();
        } else {
            TimeRuler ruler = self.timeRuler;
            if (ruler != null) {
                ruler.selectAlert(index);
            }

            self.scrollTimelineTo(index);
        }
    }

    public static void playArchiveUrl(CameraActivity activity) {
        activity.getClass();
        String url = String.format(Locale.getDefault(), "https://%s/nvr/hlsrew/%d/%s/%d/%d/index.m3u8", activity.cameraInfo.getStorageDomain(), activity.playbackSpeed, activity.deviceCode, activity.startTimeMillis / 1000, activity.durationMillis / 1000);

        if (!url.isEmpty()) {
            activity.isArchivePlayback = true;
            activity.playStream(url, true);

            int speed = activity.playbackSpeed;
            TimeRuler ruler = activity.timeRuler;
            if (ruler != null) {
                ruler.setPlaybackSpeed(speed);
            }
        }
    }

    /**
     * Saves a snapshot from the selected slot: a grid slot captures its current frame and slot 5
     * asks the main player. Any other index, including -1, does nothing.
     */
    public static void bindCameraToPlayer(CameraActivity activity) {
        ArrayList<CustomPlayerView> views = activity.playerViews;
        switch (activePlayerIndex) {
            case 0:
                views.get(0).captureFrame(activity.cameraInfo);
                break;

            case 1:
                views.get(1).captureFrame(activity.cameraInfo);
                break;

            case 2:
                views.get(2).captureFrame(activity.cameraInfo);
                break;

            case 3:
                views.get(3).captureFrame(activity.cameraInfo);
                break;

            case 5:
                activity.playerController.saveScreenShot(activity.cameraInfo);
                break;
        }
    }

    /**
     * Makes index the selected slot and gives it the only sound. Every grid overlay image is
     * hidden first, then only the chosen grid slot's image is shown; slot 5 has none. Example:
     * index 2 shows the third view's image, mutes the other views and the main player, and unmutes
     * the third view. An index outside 0 to 3 and 5 leaves activePlayerIndex as it was.
     */
    public static void selectPlayer(CameraActivity activity, int index) {
        ArrayList<CustomPlayerView> views = activity.playerViews;

        for (CustomPlayerView view : views) {
            view.imageView.setVisibility(View.GONE);
        }

        switch (index) {
            case 0:
                activePlayerIndex = 0;
                views.get(0).imageView.setVisibility(View.VISIBLE);
                break;

            case 1:
                activePlayerIndex = 1;
                views.get(1).imageView.setVisibility(View.VISIBLE);
                break;

            case 2:
                activePlayerIndex = 2;
                views.get(2).imageView.setVisibility(View.VISIBLE);
                break;

            case 3:
                activePlayerIndex = 3;
                views.get(3).imageView.setVisibility(View.VISIBLE);
                break;

            case 5:
                activePlayerIndex = 5;
                break;
        }

        for (CustomPlayerView view : views) {
            view.setVolume(false);
        }

        Player controller = activity.playerController;
        if (controller != null) {
            controller.enableAudio(false);
        }

        // Switches on the field, not the parameter, so an unknown index unmutes the previously
        // selected slot again.
        switch (activePlayerIndex) {
            case 0:
                views.get(0).setVolume(true);
                break;

            case 1:
                views.get(1).setVolume(true);
                break;

            case 2:
                views.get(2).setVolume(true);
                break;

            case 3:
                views.get(3).setVolume(true);
                break;

            case 5:
                Player control = activity.playerController;
                if (control != null) {
                    control.enableAudio(true);
                }
                break;
        }
    }

    /**
     * Enables or disables every direct child of buttons at once; an index of -1 with no map entry
     * disables them all.
     */
    public static void updateCameraHeaderButtons(CameraActivity activity, ViewGroup buttons) {
        // The header's buttons act on the selected slot's camera: they work only while the slot
        // holds one (the main player, 5, always does).
        boolean enabled = activePlayerIndex == 5 || activity.cameraInfoMap.get(activePlayerIndex) != null;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Starts a download. On API 29 and above it acts at once: a null alert opens the date-time
     * picker to choose a range, and a given alert downloads its own span. Below API 29 Dexter
     * first checks WRITE_EXTERNAL_STORAGE; PermissionCallback receives the result together with
     * the alert, and PermissionDeniedListener is given a message string for the refusal case.
     */
    public static void requestDownload(CameraActivity activity, Alert alert) {
        if (Build.VERSION.SDK_INT >= 29) {
            if (alert == null) {
                activity.showDateTimePicker();
            } else {
                activity.downloadAlert(alert);
            }
        } else {
            activity.getClass();
            PermissionCallback permissionCallback = new PermissionCallback(activity, alert, 0);
            String message = activity.getString(2131952081);
            PermissionDeniedListener deniedListener = new PermissionDeniedListener(activity, message, null);
            Dexter.withContext(SYTATORApplication.appContext).withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(new CompositePermissionListener(permissionCallback, deniedListener)).check();
        }
    }

    /**
     * Opens the multi-view camera list sheet, passing height as "arg_height". It is never opened
     * in landscape, and the tag lookup keeps a second copy from being added while one is attached.
     */
    public static void showCamerasSheet(CameraActivity activity, int height) {
        if (activity.isLandscape) {
            return;
        }

        FragmentManager manager = activity.getSupportFragmentManager();
        String tag = "MultiViewCamerasListSheet";

        Fragment existing = manager.findFragmentByTag(tag);

        if (existing != null) {
            return;
        }

        MultiViewCamerasListSheet sheet = new MultiViewCamerasListSheet();
        Bundle args = new Bundle();
        args.putInt("arg_height", height);
        sheet.setArguments(args);
        sheet.show(manager, tag);
    }

    /**
     * Closes the camera list sheet when one is attached under its tag; nothing happens when it is
     * absent or of another type.
     */
    public final void dismissCamerasSheet() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("MultiViewCamerasListSheet");

        if (fragment instanceof CamerasSheetBase) {
            ((CamerasSheetBase) fragment).dismiss();
        }
    }

    /**
     * Returns to live view now. Clearing isFromPush and sourceName also lets a later onResume
     * restart playback. Speed and the speed selection are reset, and the date labels and the ruler
     * move to the current moment in the camera's time zone. The day's recorded data is then
     * reloaded and the live URL requested.
     */
    public final void resetToLive() {
        isArchiveMode = false;
        isFromPush = false;
        sourceName = "";

        resetPlaybackState();

        Calendar calendar = Calendar.getInstance(Utils.getCameraTimeZone(deviceCode));
        updateDateLabels(calendar);

        if (timeRuler != null) {
            timeRuler.setCurrentCalendar(calendar);
        }

        loadAlerts(getCurrentTimeMillis());
        playLiveStream();
    }

    /**
     * Plays the archive from startMillis when that moment has already passed. A start at or after
     * now goes live instead, with a one-hour window starting now. Example: startMillis = now +
     * 60000 takes the live branch. Both sides are epoch milliseconds, so the time zone does not
     * affect the comparison.
     */
    public final void seekArchive(long startMillis, long durationMillis) {
        Calendar calendar = Calendar.getInstance(Utils.getCameraTimeZone(deviceCode));

        long now = calendar.getTimeInMillis();

        if (now > startMillis) {
            startTimeMillis = startMillis;
            this.durationMillis = durationMillis;
            playArchiveStream();
        } else {
            startTimeMillis = calendar.getTimeInMillis();
            this.durationMillis = 3600000; // 1 hour
            playLiveStream();
        }
    }

    /**
     * Checks the camera's permission map, then hands url to the selected slot. An archive request
     * with "arch_watch" of "0" shows a notice and falls back to live; a live request with
     * "live_watch" of "0" shows a notice and plays nothing. A null map allows both. A null or
     * empty url only produces the error notice, and an index other than 0 to 3 or 5 plays nothing.
     */
    public final void playStream(String url, boolean isArchive) {
        if (isArchive) {
            if (cameraInfo.getPermissions() != null) {
                if (cameraInfo.getPermissions().get("arch_watch") != null && Objects.equals(cameraInfo.getPermissions().get("arch_watch"), "0")) {
                    showToast(getString(2131952535));
                    playLiveStream();
                    return;
                }
            }
        } else {
            if (cameraInfo.getPermissions() != null) {
                if (cameraInfo.getPermissions().get("live_watch") != null && Objects.equals(cameraInfo.getPermissions().get("live_watch"), "0")) {
                    showToast(getString(2131952536));
                    return;
                }
            }
        }

        if (url != null && !url.isEmpty()) {
            switch (activePlayerIndex) {
                case 0:
                    playerViews.get(0).loadSource(url, isArchive);
                    break;

                case 1:
                    playerViews.get(1).loadSource(url, isArchive);
                    break;

                case 2:
                    playerViews.get(2).loadSource(url, isArchive);
                    break;

                case 3:
                    playerViews.get(3).loadSource(url, isArchive);
                    break;

                case 5:
                    playerController.play(url, isArchive);
                    break;
            }

        } else {
            showToast("error: video link is empty");
        }
    }

    /**
     * Requests the archive URL for startTimeMillis and durationMillis, both cut to whole seconds;
     * ArchiveUrlCallback receives the answer while the spinner shows.
     */
    public final void playArchiveStream() {
        showLoading();

        int startTime = (int) (startTimeMillis / 1000);
        int endTime = (int) (durationMillis / 1000);

        SytatorRetrofitService.getInstance().getArchiveStreamUrl(deviceCode, startTime, endTime, new ArchiveUrlCallback(this));
    }

    /**
     * Requests the live URL with the device's saved stream protocol, and StreamUrlCallback gets
     * both this activity and that protocol. Before the request it leaves archive mode, reloads
     * quality, resets speed, moves the date labels to today and shows the spinner.
     */
    public final void playLiveStream() {
        if (isRequestInProgress) {
            Log.d("Play", "playLiveUrl() Request skipped - already in progress");
            return;
        }

        // Set before any other work, so a repeated call during the request is stopped by the check
        // above.
        isRequestInProgress = true;
        StreamProtocol preferredProtocol = PreferencesController.getInstance().getVideoStreamMode(deviceCode);
        isArchiveMode = false;

        loadQuality();
        resetPlaybackState();

        Calendar calendar = Calendar.getInstance(Utils.getCameraTimeZone(deviceCode));
        updateDateLabels(calendar);
        showLoading();

        SytatorRetrofitService.getInstance().getStreamUrl(deviceCode,
                preferredProtocol,
                new StreamUrlCallback(this,
                        preferredProtocol));
    }

    /**
     * Gives the alerts of a day to the ruler and the list, and records in alertIndex the alert
     * whose start matches startTimeMillis. Nothing happens in landscape.
     */
    public final void updateAlerts(List<Alert> alerts) {
        if (this.isLandscape) {
            return;
        }

        int currentIndex = 0;

        // Compares in whole seconds, or after dividing by 1,000,000 when opened from a push.
        // Example: starts 1700000123456 and 1700000123999 both give 1700000123 and match. With
        // several matches the last one wins, since the loop does not stop at the first.
        for (Alert alert : alerts) {
            long startMillis = alert.getStartTime();
            long startTime = this.isFromPush ? startMillis / 1000000 : startMillis / 1000L;
            long currentStartTimeSec = this.startTimeMillis;
            long currentStartTime = this.isFromPush ? currentStartTimeSec / 1000000 : currentStartTimeSec / 1000L;
            if (startTime == currentStartTime) {
                alertIndex = currentIndex >= 0 ? currentIndex : 0;
            }
            currentIndex++;
        }

        if (timeRuler != null) {
            timeRuler.setAlerts(alerts);
        }

        // An empty day hides the list and fills the notice with the "dd MMMM" date of
        // startTimeMillis, or of today when no archive moment is set.
        if (alerts.isEmpty()) {
            alertsRecyclerView.setVisibility(View.GONE);
            TextView textView = alertsEmptyText;
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM", Locale.getDefault());

            Calendar calendar = Calendar.getInstance(Utils.getCameraTimeZone(deviceCode));

            long startMillis = startTimeMillis;

            if (startMillis > 0) {
                calendar.setTimeInMillis(startMillis);
            }

            Date date = calendar.getTime();
            String formattedDate = formatter.format(date);

            Locale locale = Locale.getDefault();
            String resourceFormat = getString(2131952078);

            String message = String.format(locale, resourceFormat, formattedDate);
            textView.setText(message);
        } else {
            // A list hidden through isAlertsHidden stays hidden, but the adapter still receives
            // the new alerts.
            if (!isAlertsHidden) {
                alertsRecyclerView.setVisibility(View.VISIBLE);
            }

            CameraAlertListAdapter adapter = alertAdapter;
            if (adapter != null) {
                // staged (the left-out twin app.alerts.AlertAdapter's fields, inlined; CameraAlertListAdapter.setAlerts is it):
                /*
                // Selection is cleared because positions from the previous list no longer apply.
                adapter.selectedPosition = -1;
                ArrayList<Alert> items = adapter.alerts;
                items.clear();
                items.addAll(alerts);
                // The adapter holds the alerts in reverse of the order passed in. Indexes from
                // this list must be mirrored before use on the adapter, which scrollTimelineTo
                // does.
                Collections.reverse(items);
                adapter.notifyDataSetChanged();
                */
                adapter.setAlerts(alerts);
            }

            if (isTabletLayout) {
                alertsEmptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the camera's name followed by ", " and the name of every other camera in
     * cameraInfoMap. Example: camera A with the map {0: A, 1: B} gives "A, B". Others are skipped
     * by identity, so a distinct object for the same camera is listed again, and the order follows
     * the HashMap's iteration.
     */
    public final void updateTitle(CameraInfo camera) {
        StringBuilder name = new StringBuilder(camera.getName());
        ArrayList<CameraInfo> cams = new ArrayList<>(cameraInfoMap.values());

        for (CameraInfo other : cams) {
            if (other == camera) {
                continue;
            }

            name.append(", ").append(other.getName());
        }

        TextView textView = titleText;

        if (textView != null) {
            textView.setText(name);
        }
    }

    public final void loadCameraSettings(CameraInfo camera) {
        // The header follows the selected camera: its archive tariff, its PTZ and its quality.
        archiveButton.setVisibility(camera.hasTariffWithArchive() ? View.VISIBLE : View.GONE);
        updatePtzVisibility();
        loadQuality();
    }

    /**
     * Brings audio, quality, radio, ruler and player position in line with the current camera and
     * mode. The volume comes from the device's saved key, default 5, or from the current
     * music-stream level when there is no device code, and is then applied to the system stream
     * with no flags. A camera without radio hides the radio icon even in live mode. Tablet layouts
     * and expanded alerts get the 16:9 player at the top; otherwise the player sits at vertical
     * bias 0.1.
     */
    public final void restoreAudioState() {
        loadQuality();

        if (!isArchiveMode) {
            radioIcon.setVisibility(View.VISIBLE);
        } else {
            radioIcon.setVisibility(View.GONE);
        }

        if (deviceCode != null && !deviceCode.isEmpty()) {
            String volumeKey = "AudioKey_" + deviceCode;
            currentVolume = preferences.preferences.getInt(volumeKey, 5);
        } else {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        setSoundEnabled(currentVolume != 0);

        if (!cameraInfo.isRadioEnabled()) {
            isRadioOn = false;
            radioIcon.setVisibility(View.GONE);
        }

        long timeToUse = isArchiveMode ? startTimeMillis : getCurrentTimeMillis();

        if (timeRuler != null) {
            timeRuler.setCurrentTime(timeToUse);
        }

        TimeZone zone = Utils.getCameraTimeZone(deviceCode);

        if (timeRuler != null) {
            timeRuler.setTimezone(zone);
        }

        if (isTabletLayout) {
            updateVideoRectangle();
            showTimelineDelayed();
        } else {
            if (isAlertsExpanded) {
                updateVideoRectangle();
                showTimelineDelayed();
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playerLayout.getLayoutParams();
                layoutParams.verticalBias = 0.1f;
                playerLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Downloads the span of one alert: its start and end go from milliseconds to seconds, while
     * the detect time stays in milliseconds for the file name.
     */
    public final void downloadAlert(Alert alert) {
        Dispatcher dispatcher = Dispatcher.getInstance();

        long startTime = alert.getStartTime() / 1000;
        long endTime = alert.getEndTime() / 1000;

        dispatcher.getClass();

        startDownload(startTime, endTime, alert.getDetectTime());
    }

    /**
     * Queues an MP4 archive download with DownloadManager. Example: start 1000 and end 1060 give
     * duration 60 and the path "/nvr/mp4/1000/60/archive-1060-60.mp4". The file goes to the public
     * Downloads folder, named from the camera name, a separator string and the detect time in the
     * "d-MMMM_HH-mm" pattern. The returned id is kept in downloadId, and downloadReceiver is
     * registered for DOWNLOAD_COMPLETE in onCreate.
     */
    public final void startDownload(long start, long end, long detectTime) {
        long duration = end - start;

        Locale locale = Locale.ENGLISH;
        String url = "https://" +
                cameraInfo.getStorageDomain() +
                "/api/v1/stream/" +
                cameraInfo.getDevcode() +
                "/nvr/mp4/" +
                start +
                "/" +
                duration +
                "/archive-" +
                end +
                "-" +
                duration +
                ".mp4";

        Calendar calendar = Calendar.getInstance(Utils.getCameraTimeZone(deviceCode));
        calendar.setTimeInMillis(detectTime);

        Date date = calendar.getTime();

        SimpleDateFormat formatter = new SimpleDateFormat("d-MMMM_HH-mm", Locale.getDefault());
        String formatted = formatter.format(date);

        CameraInfo camera = cameraInfo;
        String cameraName = camera.getName();
        String separator = getString(2131952047);
        String fileName = cameraName + separator + formatted;

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(getString(2131952066))
                .setAllowedNetworkTypes(3)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName + ".mp4")
                .setNotificationVisibility(1)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        DownloadManager manager = (DownloadManager) getSystemService("download");
        downloadId = manager.enqueue(request);

        showToast(getString(2131952730));

        Dispatcher dispatcher = Dispatcher.getInstance();
        dispatcher.getClass();
    }

    /**
     * Stores currentVolume under "AudioKey_" + deviceCode, and commit writes it synchronously;
     * without a device code nothing is saved.
     */
    public final void saveVolume() {
        if (deviceCode == null || deviceCode.isEmpty()) {
            return;
        }

        preferences.preferences.edit().putInt("AudioKey_" + deviceCode, currentVolume).commit();
    }

    /**
     * Highlights an alert given in ruler order and scrolls to it; positions out of range and a
     * missing adapter are ignored. The row index is mirrored: with 10 alerts, position 2 becomes
     * row 10 - 1 - 2 = 7, so position 0 lands on the last row.
     */
    public final void scrollTimelineTo(int position) {
        if (alertAdapter == null ||
                position < 0 ||
                position >= alertAdapter.getItemCount()) {
            return;
        }

        int total = alertAdapter.getItemCount();
        int translated = total - 1 - position;

        // staged (the left-out twin app.alerts.AlertAdapter's fields, inlined; CameraAlertListAdapter.selectedItem is it):
        /*
        alertAdapter.selectedPosition = translated;
        alertAdapter.openPosition = -1;
        alertAdapter.notifyDataSetChanged();
        */
        alertAdapter.selectedItem(translated);

        scrollToPosition(translated);
    }

    /**
     * Records whether sound is on and swaps the speaker icon; before soundIcon is bound, only the
     * flag changes.
     */
    public final void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
        ImageView soundIcon = this.soundIcon;
        if (soundIcon != null) {
            Drawable icon;

            if (soundEnabled) {
                icon = ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231244);
            } else {
                icon = ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231243);
            }

            soundIcon.setImageDrawable(icon);
        }
    }

    /**
     * Writes the abbreviated weekday and the two-digit day of the given moment into the date
     * button. Both formatters use the camera's time zone, so the labels show the camera's local
     * day whatever zone the phone is in.
     */
    public final void updateDateLabels(Calendar calendar) {
        DateFormat yearMonthFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        DateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());

        yearMonthFormat.setTimeZone(Utils.getCameraTimeZone(deviceCode));
        dayFormat.setTimeZone(Utils.getCameraTimeZone(deviceCode));

        String monthAndYear = yearMonthFormat.format(calendar.getTime());
        String monthAndDay = dayFormat.format(calendar.getTime());

        this.weekdayText.setText(monthAndYear);
        this.dayOfMonthText.setText(monthAndDay);
    }

    /**
     * Sets both fields together: other methods read deviceCode for preferences and time zone, and
     * cameraInfo for everything else.
     */
    public final void setCamera(CameraInfo camera) {
        this.cameraInfo = camera;

        this.deviceCode = camera.getDevcode();
    }

    /**
     * Returns playback to normal: speed 1, the first speed option, the speed label, the ruler
     * speed and no archive playback. It needs selector and speedText, which onCreate binds before
     * its first call.
     */
    public final void resetPlaybackState() {
        playbackSpeed = 1;
        speedIndex = 0;

        QualityAdapter adapter = selector;
        adapter.selected = 0;
        adapter.notifyDataSetChanged();
        speedText.setText(2131952026);

        TimeRuler ruler = timeRuler;

        if (ruler != null) {
            ruler.setPlaybackSpeed(1);
        }
        isArchivePlayback = false;
    }

    /**
     * Rearranges the screen for the current isLandscape value. From API 30 the
     * WindowInsetsController hides the system bars in landscape, letting a swipe show them
     * briefly, and shows them in portrait; older versions set the full-screen or visible flag on
     * the decor view. Landscape hides the controls, stretches the player and closes the camera
     * sheet; portrait restores the controls and the saved constraints and zooms the main player
     * out. Both then reload the day's recorded data and the date labels for the archive moment or
     * now.
     */
    public final void applyOrientationLayout() {
        int sdkVersion = Build.VERSION.SDK_INT;
        ArrayList<CustomPlayerView> views = this.playerViews;

        if (sdkVersion >= 30) {
            WindowInsetsController controller = this.getWindow().getInsetsController();
            if (this.isLandscape) {
                if (controller != null) {
                    controller.hide(WindowInsets.Type.systemBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }

                hideControls();
                applyFullscreenLayout();
                dismissCamerasSheet();
            } else {
                if (controller != null) {
                    controller.show(WindowInsets.Type.systemBars());
                }

                showControls();
                resetConstraints();

                for (CustomPlayerView playerView : views) {
                    playerView.getClass();
                }

                this.playerController.zoomOut();
                // Only this API 30 path sets the status bar color.
                this.getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131099784));
            }
        } else {
            View decorView = this.getWindow().getDecorView();
            int flags;

            if (this.isLandscape) {
                hideControls();
                applyFullscreenLayout();
                dismissCamerasSheet();
                flags = View.SYSTEM_UI_FLAG_FULLSCREEN;
            } else {
                showControls();
                resetConstraints();

                for (CustomPlayerView playerView : views) {
                    playerView.getClass();
                }

                this.playerController.zoomOut();
                flags = View.SYSTEM_UI_FLAG_VISIBLE;
            }

            decorView.setSystemUiVisibility(flags);
        }

        if (isAlertsHidden) {
            resetArchiveUi();
        }

        long currentTime = isArchiveMode ? startTimeMillis : getCurrentTimeMillis();

        loadAlerts(currentTime);
        Calendar selectedCalendar = getSelectedCalendar();
        updateDateLabels(selectedCalendar);
    }

    /**
     * Puts 12 dp on the outer side of each day button when expanded, and removes it otherwise.
     * Example: at density 2.0 the margin is (int) 24.0 = 24 px. Nothing happens before both
     * buttons are bound.
     */
    public final void setIconMargins(boolean isExpanded) {
        if (prevDayButton == null || nextDayButton == null) {
            return;
        }

        int margin = (int) (getResources().getDisplayMetrics().density * 12.0F);

        if (isExpanded) {
            ViewGroup.MarginLayoutParams firstParams = (ViewGroup.MarginLayoutParams) prevDayButton.getLayoutParams();
            firstParams.setMarginStart(margin);
            prevDayButton.setLayoutParams(firstParams);

            ViewGroup.MarginLayoutParams secondParams = (ViewGroup.MarginLayoutParams) nextDayButton.getLayoutParams();
            secondParams.setMarginEnd(margin);
            nextDayButton.setLayoutParams(secondParams);
        } else {
            ViewGroup.MarginLayoutParams firstParams = (ViewGroup.MarginLayoutParams) prevDayButton.getLayoutParams();
            firstParams.setMarginStart(0);
            prevDayButton.setLayoutParams(firstParams);

            ViewGroup.MarginLayoutParams secondParams = (ViewGroup.MarginLayoutParams) nextDayButton.getLayoutParams();
            secondParams.setMarginEnd(0);
            nextDayButton.setLayoutParams(secondParams);
        }
    }

    /**
     * Full-screen layout. For slot 5 the main player's view gets a wrap-content width and a
     * match-parent height (-2 and -1), archive mode shows its video controls, and the grid is
     * hidden. For a grid slot the grid container fills its parent.
     */
    public final void applyFullscreenLayout() {
        if (activePlayerIndex == 5) {
            View playerView = playerController.getView();
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(-2, -1);

            playerView.setLayoutParams(params);

            if (isArchiveMode) {
                playerController.showVideoControls();
            }

            hideSinglePlayerViews();
        } else {
            ViewGroup.LayoutParams list = new FrameLayout.LayoutParams(-1, -1);
            singlePlayerContainer.setLayoutParams(list);
        }
    }

    /**
     * Returns to the constraints cloned from rootLayout in onCreate and hides the video controls,
     * and with slot 5 selected the grid views are hidden as well. Passing null afterwards leaves
     * the layout without a stored constraint set of its own.
     */
    public final void resetConstraints() {
        if (activePlayerIndex == 5) {
            playerController.hideVideoControls();

            constraintSet.applyTo(rootLayout);
            rootLayout.setConstraintSet((ConstraintSet) null);
            rootLayout.requestLayout();

            hideSinglePlayerViews();
        } else {
            playerController.hideVideoControls();

            constraintSet.applyTo(rootLayout);
            rootLayout.setConstraintSet((ConstraintSet) null);
            rootLayout.requestLayout();
        }
    }

    /**
     * Marks the ruler online or offline and moves it: online shows now, offline holds at
     * startTimeMillis.
     */
    public final void setOnlineStatus(boolean isOnline) {
        if (timeRuler != null) {
            timeRuler.setOnline(isOnline);
        }

        long timeToUse = isOnline ? getCurrentTimeMillis() : startTimeMillis;

        if (timeRuler != null) {
            timeRuler.setCurrentTime(timeToUse);
        }
    }

    /**
     * Tells the ruler whether startTimeMillis, in seconds, falls on today for this device code;
     * timeRuler must already be bound, since there is no null check.
     */
    public final void updateTodayStatus() {
        String deviceCode = this.cameraInfo.getDevcode();

        boolean isToday = Utils.isToday(deviceCode, startTimeMillis / 1000);

        timeRuler.setTodayStatus(isToday);
    }

    /**
     * Reads the device's saved quality label, default "HD", shows it and sets isHdQuality: "FHD"
     * and "HD" give true, and anything else, such as "SD", gives false. Without a device code the
     * previous label is reused.
     */
    public final void loadQuality() {
        if (deviceCode != null && !deviceCode.isEmpty()) {
            String qualityKey = "VideoKey_" + deviceCode;
            videoQuality = preferences.preferences.getString(qualityKey, "HD");
        }

        qualityText.setText(videoQuality);
        if (videoQuality.equals("FHD") || videoQuality.equals("HD")) {
            isHdQuality = true;
            return;
        }

        isHdQuality = false;
    }

    /**
     * Fixes the player area at a 16:9 ratio: the grid container on tablets, the portrait container
     * otherwise. Any exception, for example from layout parameters of another type, is logged and
     * not rethrown.
     */
    public final void updateVideoRectangle() {
        try {
            if (isTabletLayout) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) singlePlayerContainer.getLayoutParams();
                layoutParams.dimensionRatio = "16:9";
                singlePlayerContainer.setLayoutParams(layoutParams);
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) portraitContainer.getLayoutParams();
                layoutParams.dimensionRatio = "16:9";
                portraitContainer.setLayoutParams(layoutParams);
            }
        } catch (Exception exception) {
            Log.e("CameraActivity", "Error setVideoViewRectangle", exception);
        }
    }

    /**
     * Builds the main player from the device's saved choice, default 1: 0 makes a GiPlayer without
     * its default stroke, and any other value makes a GooglePlayer; both report to
     * playerEventListener. Its view is added to playerContainer, so that container must be bound
     * first, as onCreate does. If it is null, the player exists with no view in the layout.
     */
    public final void initPlayer() {
        String cameraId = deviceCode;
        PreferencesController cameraPrefs = preferences;
        String playerKey = "cameraPlayer_" + cameraId;
        int savedChoice = playerType = cameraPrefs.preferences.getInt(playerKey, 1);

        if (savedChoice == 0) {
            GiPlayer softwarePlayer = new GiPlayer(this, playerEventListener);
            playerController = softwarePlayer;
            softwarePlayer.removeDefaultStroke();
            ViewGroup container = playerContainer;

            if (container != null) {
                container.addView(playerController.getView());
            }
        } else {
            GooglePlayer hardwarePlayer = new GooglePlayer(this, playerEventListener);
            playerController = hardwarePlayer;
            // staged (players.HardwarePlayer's init, absent; GooglePlayer's constructor does it): hardwarePlayer.init();
            ViewGroup container = playerContainer;

            if (container != null) {
                container.addView(playerController.getView());
            }
        }
    }

    /**
     * Shows the toolbar, top overlay, player area and alert list, but only when all five views are
     * bound; before that the call does nothing.
     */
    public final void showControls() {
        View controlsView = this.controlsView;
        if (controlsView == null || this.topOverlay == null || this.alertsRecyclerView == null || this.playerLayout == null || this.alertsEmptyText == null) {
            return;
        }

        controlsView.setVisibility(View.VISIBLE);
        this.topOverlay.setVisibility(View.VISIBLE);
        this.playerLayout.setVisibility(View.VISIBLE);
        this.alertsRecyclerView.setVisibility(View.VISIBLE);

        if (isTabletLayout && !isAlertsExpanded) {
            this.alertsEmptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the range picker at startTimeMillis, or at now when no archive moment is set. The
     * "result_key_range" listener is registered before the dialog shows and is tied to this
     * activity's lifecycle, and each call replaces the listener for that key.
     */
    public final void showDateTimePicker() {
        long timeToUse = startTimeMillis <= 0 ?
                Calendar.getInstance(Utils.getCameraTimeZone(deviceCode)).getTimeInMillis() : startTimeMillis;

        getSupportFragmentManager().setFragmentResultListener("result_key_range", this, new ResultCallback(this, 5));

        CameraInfo cameraInfo = this.cameraInfo;

        DateTimePickerDialog fragment = new DateTimePickerDialog();
        Bundle args = new Bundle();
        args.putParcelable("arg_camera_info", cameraInfo);
        args.putLong("arg_start_time", timeToUse);
        fragment.setArguments(args);

        fragment.show(getSupportFragmentManager(), "DateTimePickerDialog");

        Dispatcher dispatcher = Dispatcher.getInstance();
        dispatcher.getClass();
    }

    /**
     * Shows a banner message over the player area: on the grid container for tablets and on the
     * portrait container otherwise.
     */
    public final void showToast(String message) {
        if (isTabletLayout) {
            BannerState.show(this.singlePlayerContainer, message, 52, 0);
        } else {
            BannerState.show(this.portraitContainer, message, 8, 0);
        }
    }

    /**
     * Shows the PTZ button only for PTZ cameras; tablet layouts leave it as it is.
     */
    public final void updatePtzVisibility() {
        if (this.isTabletLayout) {
            return;
        }

        boolean hasPtz = this.cameraInfo.isPTZEnable();
        this.ptzButton.setVisibility(hasPtz ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the spinner of the selected slot. For slot 5 the main bar is tinted with a color
     * chosen by playerType; any other index shows nothing.
     */
    public final void showLoading() {
        switch (activePlayerIndex) {
            case 0:
                playerViews.get(0).showProgress();
                break;

            case 1:
                playerViews.get(1).showProgress();
                break;

            case 2:
                playerViews.get(2).showProgress();
                break;

            case 3:
                playerViews.get(3).showProgress();
                break;

            case 5:
                loadingBar.setVisibility(View.VISIBLE);
                ProgressBar bar = loadingBar;

                if (bar == null) {
                    return;
                }

                int colorId = playerType == 0 ? 2131099784 : 2131100476;
                int color = ContextCompat.getColor(SYTATORApplication.appContext, colorId);

                bar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);

                break;
        }
    }

    /**
     * Brings a list row into view; both the scroller and the layout manager must be bound. A
     * direct jump places the row at the top with offset 0.
     */
    public final void scrollToPosition(int position) {
        RecyclerView.SmoothScroller smoothScroller = this.timelineScroller;
        if (smoothScroller == null || this.layoutManager == null) {
            return;
        }

        CameraAlertListAdapter adapter = this.alertAdapter;
        // Long lists jump directly instead of animating through every item
        if (adapter != null && adapter.getItemCount() > 150) {
            SpeedyLinearLayoutManager layoutManager = this.layoutManager;
            layoutManager.scrollToPositionWithOffset(position, 0);
        } else {
            smoothScroller.setTargetPosition(position);
            this.layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Closes the main player and stops, detaches and releases each grid ExoPlayer. Released
     * players cannot play again, which is why this is called from onBackPressed and onDestroy.
     */
    public final void releasePlayers() {
        playerController.close();
        for (CustomPlayerView view : playerViews) {
            ExoPlayer player = view.player;
            player.setPlayWhenReady(false);
            player.stop();
            player.clearVideoSurface();
            player.release();
        }
    }

    /**
     * Releases the players after the default back handling, then finishes. When opened from a
     * push, it first starts MainActivity with NEW_TASK and CLEAR_TASK, so the main screen comes up
     * with a fresh back stack.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        releasePlayers();

        if (returnToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (configuration.orientation == 2) { // 2 = Configuration.ORIENTATION_LANDSCAPE
            // Landscape
            this.isLandscape = true;
            applyOrientationLayout();
        } else {
            // Portrait
            this.isLandscape = false;
            applyOrientationLayout();
        }
    }

    /**
     * Builds the screen in a fixed order: intent values, date and archive controls, ruler, option
     * lists, icons, layout, alert list, toolbar, players, PTZ, then the audio state and the first
     * playback choice. Later steps read fields that earlier steps bind, so reordering them can
     * throw.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558431);

        // Registered here and unregistered in onDestroy. From API 33 the receiver must say whether
        // it is exported, and DOWNLOAD_COMPLETE is sent by the system's download manager.
        if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.registerReceiver(this, downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), ContextCompat.RECEIVER_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        }

        // The intent extras and "camera_info" are required, and a missing one throws at once. A
        // "startOf" above zero opens in archive mode.
        BaseBundle extras = getIntent().getExtras();
        Objects.requireNonNull(extras);
        startTimeMillis = extras.getLong("startOf", 0L);

        durationMillis = getIntent().getExtras()
                .getLong("duration", 0L);

        isArchiveMode = startTimeMillis > 0;

        CameraInfo cameraInfoFromIntent = (CameraInfo) getIntent().getParcelableExtra("camera_info");
        Objects.requireNonNull(cameraInfoFromIntent);
        setCamera(cameraInfoFromIntent);
        // The main player is the selected slot until a grid slot is picked.
        activePlayerIndex = 5;

        topOverlay = findViewById(2131362238);
        playerLayout = findViewById(2131362237);
        weekdayText = findViewById(2131362123);
        dayOfMonthText = findViewById(2131362122);

        View dateButton = (LinearLayout) findViewById(2131362121);

        if (this.cameraInfo.hasTariffWithArchive()) {
            dateButton.setVisibility(View.VISIBLE);
        } else {
            dateButton.setVisibility(View.GONE);
        }

        dateButton.setOnClickListener(new CameraActionClickListener(this, 15));
        updateDateLabels(Calendar.getInstance(Utils.getCameraTimeZone(deviceCode)));
        archiveButton = findViewById(2131362932);
        if (this.cameraInfo.hasTariffWithArchive()) {
            archiveButton.setVisibility(View.VISIBLE);
        } else {
            archiveButton.setVisibility(View.GONE);
        }
        archiveButton.setOnClickListener(new CameraActionClickListener(this, 16));
        muteIcon = findViewById(2131362165);
        muteIcon.setOnClickListener(new CameraActionClickListener(this, 17));
        speedText = findViewById(2131362167);
        speedText.setOnClickListener(new CameraActionClickListener(this, 0));
        skipForwardText = findViewById(2131362164);
        skipForwardText.setOnClickListener(new CameraActionClickListener(this, 1));
        selector = new QualityAdapter(speedListener);
        optionAdapter = new OptionListAdapter(scaleListener);

        UpSelectorTimeView upSelectorView = findViewById(2131363183);
        timeRuler = findViewById(2131362146);
        timeRuler.setTimeZone(this.cameraInfo);
        timeRuler.setUpSelectorTimeView(upSelectorView);

        TimeZone timeZone = Utils.getCameraTimeZone(deviceCode);
        if (timeRuler != null) {
            timeRuler.setTimezone(timeZone);
        }

        // Finds the saved ruler scale, default 900, in the resource array and selects its index.
        // With no matching value scaleIndex stays 0 and the ruler keeps its own scale.
        PreferencesController prefs = preferences;
        int scaleResolution = prefs.preferences.getInt("scaleResolution", 900);
        int[] values = getResources().getIntArray(2130903048);

        // Находим соответствующий масштаб
        for (int i = 0; i < values.length; i++) {
            int value = values[i];
            if (value == scaleResolution) {
                scaleIndex = i;
                timeRuler.setScaleResolution(value);
                OptionListAdapter adapter = optionAdapter;
                adapter.selected = i;
                adapter.notifyDataSetChanged();
            }
        }

        timeRuler.setHasArchive(cameraInfo.hasTariffWithArchive());
        timeRuler.setOnTimeSeekerListener(new CameraActivityCallbacks(this));
        qualityText = findViewById(2131362198);

        qualityText.setOnClickListener(new CameraActionClickListener(this, 2));

        ((ImageView) findViewById(2131362145)).setOnClickListener(new StoragePermissionClickListener(this));

        // The playback thread holder reports to threadListener; onPause reads it and onDestroy
        // drops it.
        PlaybackThreadHolder threadHolder = new PlaybackThreadHolder();
        threadHolder.listener = threadListener;
        this.playbackThreadHolder = threadHolder;

        this.rewindLayer = findViewById(2131363176);
        this.playbackIcon = findViewById(2131363175);
        this.cameraNameText = findViewById(2131363174);
        this.radioIcon = findViewById(2131362135);

        this.radioIcon.setVisibility(isArchiveMode ? View.GONE : View.VISIBLE);

        this.radioIcon.setOnClickListener(new CameraActionClickListener(this, 3));
        this.soundIcon = findViewById(2131362136);
        this.soundIcon.setOnClickListener(new CameraActionClickListener(this, 4));
        this.archiveIcon = findViewById(2131362735);
        this.archiveIcon.setOnClickListener(new CameraActionClickListener(this, 5));
        this.snapshotIcon = findViewById(2131362816);
        this.snapshotIcon.setOnClickListener(new CameraActionClickListener(this, 6));
        this.prevDayButton = findViewById(2131363017);
        this.prevDayButton.setOnClickListener(new CameraActionClickListener(this, 7));
        this.nextDayButton = findViewById(2131363016);
        this.nextDayButton.setOnClickListener(new CameraActionClickListener(this, 8));
        this.leftFrame = findViewById(2131362550);
        this.leftFrame.setBackground(new CurvedTabDrawable(true));
        this.rightFrame = findViewById(2131362918);
        this.rightFrame.setBackground(new CurvedTabDrawable(false));
        this.labelLeft = findViewById(2131363018);
        this.labelRight = findViewById(2131363019);
        ImageView multiCameraButton = findViewById(2131362714);

        if (prefs.preferences.getBoolean("user_has_more_one_camera", true)) {
            multiCameraButton.setVisibility(View.VISIBLE);
        } else {
            multiCameraButton.setVisibility(View.GONE);
        }

        multiCameraButton.setOnClickListener(new DialogActionListener(this, 6, multiCameraButton));
        // The constraints are cloned once here, and resetConstraints reapplies this copy when
        // returning to portrait.
        rootLayout = findViewById(2131362134);
        constraintSet = new ConstraintSet();

        if (rootLayout != null) {
            constraintSet.clone(rootLayout);
        }

        alertsEmptyText = findViewById(2131361901);
        alertsRecyclerView = findViewById(2131361902);
        layoutManager = new SpeedyLinearLayoutManager(1);
        timelineScroller = new ScrollSpeedScroller(this, 0);
        alertsRecyclerView.setLayoutManager(layoutManager);
        alertsRecyclerView.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        alertAdapter = new CameraAlertListAdapter(alertsListener);
        alertAdapter.setTimezone(Utils.getCameraTimeZone(deviceCode));
        alertsRecyclerView.setAdapter(alertAdapter);
        // The skeleton placeholder covers the list until a refresh hides it.
        RecyclerViewSkeletonScreen panel = Skeleton.bind(alertsRecyclerView)
                .adapter(alertAdapter)
                .load(2131558604)
                .show();
        alertsPanel = panel;
        this.getSupportFragmentManager().setFragmentResultListener(
                "multi_view_cameras_result",
                this,
                new ResultCallback(this, 4));
        this.controlsView = findViewById(2131363149);
        Toolbar toolbar = findViewById(2131363147);
        toolbar.setTitle("");
        View view = this.controlsView;
        SwitchCallbackHandler insetsHandler = new SwitchCallbackHandler(6);
        // staged (androidx.core ViewCompat's internal view map, a library field): WeakHashMap viewMap = InsetsState.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsHandler);
        this.titleText = findViewById(2131363152);
        this.titleText.setSelected(true);

        CameraInfo cameraInfo = this.cameraInfo;
        if (cameraInfo != null) {
            this.titleText.setText(cameraInfo.getName());
        }

        ImageView settingsButton = findViewById(2131363148);
        settingsButton.setOnClickListener(new CameraActionClickListener(this, 13));
        this.setSupportActionBar(toolbar);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(2131362000), new SwitchCallbackHandler(8));
        portraitContainer = findViewById(2131362585);
        playerContainer = findViewById(2131362586);
        loadingBar = findViewById(2131362587);
        // initPlayer adds its view to playerContainer, which is bound just above.
        this.initPlayer();
        singlePlayerContainer = (ConstraintLayout) findViewById(2131363218);

        CustomPlayerView player1 = (CustomPlayerView) findViewById(2131362254);
        player1.setListener(playerEventListener);
        player1.getSurface().setOnClickListener(new CameraActionClickListener(this, 9));

        CustomPlayerView player2 = (CustomPlayerView) findViewById(2131362255);
        player2.setListener(playerEventListener);
        player2.getSurface().setOnClickListener(new CameraActionClickListener(this, 10));

        CustomPlayerView player3 = (CustomPlayerView) findViewById(2131362256);
        player3.setListener(playerEventListener);
        player3.getSurface().setOnClickListener(new CameraActionClickListener(this, 11));

        CustomPlayerView player4 = (CustomPlayerView) findViewById(2131362257);
        player4.setListener(playerEventListener);
        player4.getSurface().setOnClickListener(new CameraActionClickListener(this, 12));

        playerViews.add(player1);
        playerViews.add(player2);
        playerViews.add(player3);
        playerViews.add(player4);

        ptzControlsLayout = findViewById(2131362839);
        zoomControlsLayout = findViewById(2131362838);
        ptzButton = (ImageView) findViewById(2131362166);

        updatePtzVisibility();

        this.ptzButton.setOnClickListener(new CameraActionClickListener(this, 14));

        ImageView zoomInButton = (ImageView) findViewById(2131362841);
        ImageView zoomOutButton = (ImageView) findViewById(2131362840);

        // Each PTZ and zoom button passes its command string to PtzTouchListener.
        setZoomTouch(zoomInButton, "zoomin");
        setZoomTouch(zoomOutButton, "zoomout");

        ImageView upButton = (ImageView) findViewById(2131362837);
        ImageView rightButton = (ImageView) findViewById(2131362836);
        ImageView leftButton = (ImageView) findViewById(2131362835);
        ImageView downButton = (ImageView) findViewById(2131362834);

        setZoomTouch(upButton, "up");
        setZoomTouch(rightButton, "right");
        setZoomTouch(leftButton, "left");
        setZoomTouch(downButton, "down");

        hideSinglePlayerViews();
        dismissCamerasSheet();

        // restoreAudioState reads views bound above, so it must come after them.
        restoreAudioState();

        BaseBundle sourceExtras = this.getIntent().getExtras();
        Objects.requireNonNull(sourceExtras);
        this.sourceName = sourceExtras.getString("source", "");
        this.isFromPush = getIntent().getExtras().getBoolean("isFromPush", false);
        this.returnToMain = isFromPush;

        updateTodayStatus();

        long timeToUse = isArchiveMode ? startTimeMillis : getCurrentTimeMillis();

        if (timeRuler != null) {
            timeRuler.setCurrentTime(timeToUse);
        }

        // Recorded days are loaded for the archive moment or for now.
        loadAlerts(isArchiveMode ? startTimeMillis : getCurrentTimeMillis());

        // A normal opening goes live even when "startOf" was given; only openings from events or a
        // push keep the archive moment and show its date on the labels and the ruler.
        if (!sourceName.equals("events") && !isFromPush) {
            resetToLive();
            return;
        }

        updateDateLabels(getSelectedCalendar());
        if (timeRuler != null) {
            timeRuler.setCurrentCalendar(getSelectedCalendar());
        }
    }

    /**
     * Inflates the toolbar menu and routes its settings item to MenuItemClickListener.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689473, menu);

        MenuItem settingsItem = menu.findItem(2131361863);

        settingsItem.setOnMenuItemClickListener(new MenuItemClickListener(0, this));

        return true;
    }

    /**
     * Undoes onCreate: unregisters the receiver, detaches the grid surfaces before releasing all
     * players, stops the ruler's clock thread by clearing running and interrupting it, clears the
     * activity's subscriptions and drops the session references.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        unregisterReceiver(downloadReceiver);

        for (CustomPlayerView view : playerViews) {
            view.player.setVideoSurface(null);
        }

        playerController.resetVideoZoomSurface();
        releasePlayers();

        RulerClockThread clock = timeRuler.playbackController;

        if (clock != null) {
            clock.running = false;
            clock.interrupt();
        }

        disposables.clear();

        streamSession = null;
        playbackThreadHolder = null;
    }

    /**
     * Reads and saves the current music level, then adjusts it for volume keys without sound or
     * vibration, so the saved value is the level from before the press. The speaker icon changes
     * only when that level is 0: up turns it on and down turns it off. Volume keys return false
     * after adjusting; every other key goes to the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager manager = audioManager;
        int volume = manager.getStreamVolume(3);
        currentVolume = volume;
        lastVolume = currentVolume;
        saveVolume();

        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
            if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                return super.onKeyDown(keyCode, event);
            }

            if (currentVolume == 0) {
                setSoundEnabled(false);
            }

            manager.adjustStreamVolume(3, AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

        } else {
            if (currentVolume == 0) {
                setSoundEnabled(true);
            }

            manager.adjustStreamVolume(3, AudioManager.ADJUST_RAISE, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }

        return false;
    }

    /**
     * Stops playback for the background. When wasPaused is set, the stream session leaves its
     * recording state, and the holder is marked stopped with its thread dropped. Then every player
     * pauses, their zoom surfaces pause and the volume is saved.
     */
    @Override
    public final void onPause() {
        super.onPause();

        if (wasPaused) {
            wasPaused = false;

            PlaybackThreadHolder holder = playbackThreadHolder;
            if (holder != null) {
                CameraSocketThread session = streamSession;
                if (session != null) {
                    session.setRecordedState(false);
                    Thread playbackThread = (Thread) holder.thread;

                    if (playbackThread != null) {
                        holder.running = false;
                        holder.thread = null;
                    }
                }
            }
        }

        ArrayList<CustomPlayerView> views = playerViews;
        for (CustomPlayerView view : views) {
            ExoPlayer player = view.player;
            player.setPlayWhenReady(false);
        }

        playerController.pause();

        for (CustomPlayerView viewWithSurface : views) {
            com.otaliastudios.zoom.ZoomSurfaceView surfaceView = viewWithSurface.surface;
            if (surfaceView != null) {
                surfaceView.onPause();
            }
        }

        playerController.pauseZoomView();
        saveVolume();
    }

    /**
     * Resumes the zoom surfaces. Unless opened from a push or events, it then restarts the
     * selected slot and reloads any other grid slot that is not playing from its cached live URL.
     * Last, the permission map hides PTZ for "live_ptz" of "0", resets the radio and rewind
     * overlay for "live_radio" of "0", and hides the archive button for "arch_watch" of "0"; with
     * no camera all three happen.
     */
    @Override
    public final void onResume() {
        super.onResume();

        ArrayList<CustomPlayerView> views = playerViews;
        for (CustomPlayerView view : views) {
            com.otaliastudios.zoom.ZoomSurfaceView surfaceView = view.surface;
            surfaceView.onResume();
        }

        playerController.resumeZoomView();

        if (!isFromPush && !sourceName.equals("events")) {
            int shouldReloadIndex = activePlayerIndex;

            if (shouldReloadIndex != 0) {
                if (shouldReloadIndex != 1) {
                    if (shouldReloadIndex != 2) {
                        if (shouldReloadIndex != 3) {
                            if (shouldReloadIndex == 5) {
                                playerController.resume(this.cameraInfo);
                            }
                        } else {
                            this.playerViews.get(3).togglePlayback(this.cameraInfo);
                        }
                    } else {
                        this.playerViews.get(2).togglePlayback(this.cameraInfo);
                    }
                } else {
                    this.playerViews.get(1).togglePlayback(this.cameraInfo);
                }
            } else {
                this.playerViews.get(0).togglePlayback(this.cameraInfo);
            }

            // The selected slot was handled above, so only the others are checked; a missing or
            // empty cached URL leaves a slot idle.
            for (Map.Entry<Integer, CameraInfo> entry : this.cameraInfoMap.entrySet()) {
                int key = entry.getKey();
                if (key != activePlayerIndex) {
                    CameraInfo camera = entry.getValue();

                    String url;
                    if (key == 0) {
                        if (!this.playerViews.get(0).player.isPlaying()) {
                            url = this.cameraUrls.get(camera.getDevcode());

                            if (url != null && !url.isEmpty()) {
                                this.playerViews.get(0).showProgress();
                                this.playerViews.get(0).loadSource(url, false);
                            }
                        }
                    }

                    if (key == 1) {
                        if (!this.playerViews.get(1).player.isPlaying()) {
                            url = this.cameraUrls.get(camera.getDevcode());

                            if (url != null && !url.isEmpty()) {
                                this.playerViews.get(1).showProgress();
                                this.playerViews.get(1).loadSource(url, false);
                            }
                        }
                    }

                    if (key == 2) {
                        if (!this.playerViews.get(2).player.isPlaying()) {
                            url = this.cameraUrls.get(camera.getDevcode());

                            if (url != null && !url.isEmpty()) {
                                this.playerViews.get(2).showProgress();
                                this.playerViews.get(2).loadSource(url, false);
                            }
                        }
                    }

                    if (key == 3) {
                        if (!this.playerViews.get(3).player.isPlaying()) {
                            url = this.cameraUrls.get(camera.getDevcode());

                            if (url != null && !url.isEmpty()) {
                                this.playerViews.get(3).showProgress();
                                this.playerViews.get(3).loadSource(url, false);
                            }
                        }
                    }
                }
            }
        }

        CameraInfo updatedCamera = this.cameraInfo;

        if (updatedCamera == null) {
            hidePtzControls();
            resetArchiveUi();

            if (this.archiveButton != null) {
                this.archiveButton.setVisibility(View.GONE);
            }
        } else {
            if (this.cameraInfo.getPermissions() != null && this.cameraInfo.getPermissions().get("live_ptz") != null && Objects.equals(this.cameraInfo.getPermissions().get("live_ptz"), "0")) {
                hidePtzControls();
            }

            if (this.cameraInfo.getPermissions() != null && this.cameraInfo.getPermissions().get("live_radio") != null && Objects.equals(this.cameraInfo.getPermissions().get("live_radio"), "0")) {
                resetArchiveUi();
            }

            if (this.cameraInfo.getPermissions() != null && this.cameraInfo.getPermissions().get("arch_watch") != null && Objects.equals(this.cameraInfo.getPermissions().get("arch_watch"), "0")) {
                if (this.archiveButton != null) {
                    this.archiveButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Pins the player area to the top with vertical bias 0, the position used by tablet layouts
     * and expanded alerts.
     */
    public final void showTimelineDelayed() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.playerLayout.getLayoutParams();
        params.verticalBias = 0.0f;
        this.playerLayout.setLayoutParams(params);

        if (!isAutoHidden) {
            if (this.alertsEmptyText != null) {
                // The delayed task runs 1500 ms later and is skipped entirely when isAutoHidden is
                // set.
                // staged (layout role 17 of the merged bottomnav.DelayedRunnable): new Handler().postDelayed(new DelayedRunnable(17, this), 1500);
            }
        }
    }

    /**
     * Attaches a PtzTouchListener that carries this activity and the command string, such as
     * "zoomin" or "left".
     */
    public final void setZoomTouch(ImageView view, String command) {
        view.setOnTouchListener(new PtzTouchListener(this, command));
    }

    /**
     * Keeps the ruler's clock and the play icon in step with playback: playing unpauses the clock
     * and marks the ruler as playing, and stopping does the opposite. The icon changes even when
     * the ruler or its clock is absent.
     */
    public final void setPlaying(boolean playing) {
        if (playing) {
            TimeRuler ruler = timeRuler;
            if (ruler != null) {
                RulerClockThread clock = ruler.playbackController;
                if (clock != null) {
                    clock.paused = false;
                    clock.ruler.wasPlaying = true;
                }
            }
            muteIcon.setImageDrawable(ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231232));
        } else {
            TimeRuler ruler = timeRuler;
            if (ruler != null) {
                RulerClockThread clock = ruler.playbackController;
                if (clock != null) {
                    clock.paused = true;
                    clock.ruler.wasPlaying = false;
                }
            }
            muteIcon.setImageDrawable(ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231226));
        }
    }

    /**
     * Loads the camera's recorded days around timestamp, and ArchiveTimelineCallback receives
     * them.
     */
    public final void loadAlerts(long timestamp) {
        // Tariff "7" turns the ruler's continuous play off and any other non-null tariff turns it
        // on; a null tariff leaves it unchanged.
        if (timeRuler != null) {
            CameraInfo info = this.cameraInfo;
            if (info != null && info.getTariffId() != null) {
                timeRuler.continuousPlay = !this.cameraInfo.getTariffId().equals("7");
            }
        }
        // staged (the left-out twin app.alarms.CameraAlarmsRepository's holder): Lazy instanceHolder = CameraAlarmsRepository.INSTANCE_HOLDER;
        ActiveDaysManager repository = ActiveDaysManager.Companion.getInstance();
        CameraInfo camera = this.cameraInfo;
        ArchiveTimelineCallback callback = new ArchiveTimelineCallback(this, timestamp);
        // staged (the left-out twin app.alarms.CameraAlarmsRepository's day lookup, inlined; ActiveDaysManager.getAvailableDaysWithRecord is it):
        /*
        repository.getClass();
        // The callback is stored before the loading check so that even a skipped call receives the
        // pending result.
        repository.callback = callback;
        // While a load is running, a second call only replaces repository.callback, so the result
        // goes to the most recent caller and no duplicate request is made.
        if (!repository.loading) {
            repository.loading = true;
            String devcode = camera.getDevcode();
            AppPrefs repositoryPrefs = repository.preferences;
            SharedPreferences sharedPreferences = repositoryPrefs.sharedPreferences;
            long lastUpdate = 0L;
            try {
                // The key is per device ("activeDays_" + devcode), so each camera has its own
                // refresh time.
                lastUpdate = sharedPreferences.getLong("activeDays_" + devcode, 0L);
            } catch (ClassCastException exception) {
                // Older versions stored this value as an int
                int legacyValue = sharedPreferences.getInt("activeDays_" + devcode, -1);
                // A legacy value of -1 means none was stored, and lastUpdate stays 0, which forces
                // a refresh.
                if (legacyValue != -1) {
                    String key = TextUtil.concat("activeDays_", devcode);
                    lastUpdate = legacyValue;
                    // The migrated value is written back as a long, so later reads take the
                    // getLong path and no longer throw.
                    repositoryPrefs.putLong(lastUpdate, key);
                }
            }
            // Fetched day data is reused for 120000 ms (two minutes) after the stored update time.
            // After that, or when no time was ever stored (0), a network refresh is made.
            if (System.currentTimeMillis() > lastUpdate + 120000L) {
                SytatorRetrofitServiceKotlin.INSTANCE.getInstance().getAlarmsTime(camera.devcode, new AlarmsRefreshCallback(repository, camera, timestamp));
            } else {
                LinkedHashMap cache = repository.cache;
                // An empty cache or no entry for this device falls through to the same network
                // request as an expired timestamp.
                if (cache.isEmpty()) {
                    SytatorRetrofitServiceKotlin.INSTANCE.getInstance().getAlarmsTime(camera.devcode, new AlarmsRefreshCallback(repository, camera, timestamp));
                } else {
                    List list = (List) cache.get(camera.getDevcode());
                    if (list == null) {
                        SytatorRetrofitServiceKotlin.INSTANCE.getInstance()
                                .getAlarmsTime(camera.devcode, new AlarmsRefreshCallback(repository, camera, timestamp));
                    } else {
                        ActiveDay activeDays = CameraAlarmsRepository.buildActiveDays(camera, list, timestamp);
                        ArchiveTimelineCallback pending = repository.callback;
                        if (pending != null) {
                            pending.onActiveDays(activeDays);
                        }
                        // The cached path delivers synchronously and clears loading itself. The
                        // network paths leave loading set for their callback to handle.
                        repository.loading = false;
                    }
                }
            }
        }
        */
        // The recorded days are cached per camera for two minutes; the result goes to the most
        // recent caller.
        repository.getAvailableDaysWithRecord(camera, timestamp, callback);
    }

    /**
     * Calendar in the camera's zone set to startTimeMillis, or to now when no archive moment is
     * set.
     */
    public final Calendar getSelectedCalendar() {
        Calendar calendar = Calendar.getInstance(Utils.getCameraTimeZone(deviceCode));
        long startMillis = this.startTimeMillis;
        if (startMillis > 0L) {
            calendar.setTimeInMillis(startMillis);
        }
        return calendar;
    }

    /**
     * Epoch milliseconds do not depend on a zone, so this equals System.currentTimeMillis(); the
     * zone only matters for the Calendar fields used elsewhere.
     */
    public final long getCurrentTimeMillis() {
        return Calendar.getInstance(Utils.getCameraTimeZone(deviceCode)).getTimeInMillis();
    }

    /**
     * Prepares the ruler for archive playback at startTimeMillis: play-on-timestamp and skips
     * turned on, orientation matching isLandscape, then a redraw and a speed reset.
     */
    public final void prepareArchiveTimeline() {
        TimeRuler ruler = timeRuler;
        if (ruler != null) {
            ruler.setPlayForTimestamp(true);
            timeRuler.setSkips(true);
            timeRuler.setHorizontalMode(isLandscape);
        }
        long startMillis = this.startTimeMillis;
        TimeRuler currentRuler = timeRuler;
        if (currentRuler != null) {
            currentRuler.setCurrentTime(startMillis);
            timeRuler.refresh();
        }
        resetPlaybackState();
    }

    /**
     * Hides the toolbar, overlay, player area, alert list and notice together, and only when all
     * of them are bound.
     */
    public final void hideControls() {
        View controlsView = this.controlsView;
        if (controlsView != null && topOverlay != null && alertsRecyclerView != null && playerLayout != null && alertsEmptyText != null) {
            controlsView.setVisibility(View.GONE);
            topOverlay.setVisibility(View.GONE);
            playerLayout.setVisibility(View.GONE);
            alertsRecyclerView.setVisibility(View.GONE);
            alertsEmptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the rewind overlay: the list follows isAlertsExpanded, isAlertsHidden is cleared and
     * the radio icon is tinted. A camera without an archive tariff shows the list in any case. The
     * first step runs only when rewindLayer is bound.
     */
    public final void resetArchiveUi() {
        if (rewindLayer != null) {
            alertsRecyclerView.setVisibility(isAlertsExpanded ? View.VISIBLE : View.GONE);
            rewindLayer.setVisibility(View.GONE);
            isAlertsHidden = false;
        }
        ImageView radioIcon = this.radioIcon;
        if (radioIcon != null) {
            radioIcon.setColorFilter(ContextCompat.getColor(SYTATORApplication.appContext, 2131099864), PorterDuff.Mode.SRC_IN);
        }
        if (!cameraInfo.hasTariffWithArchive()) {
            alertsRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the grid container and each grid surface.
     */
    public final void hideSinglePlayerViews() {
        singlePlayerContainer.setVisibility(View.GONE);
        for (CustomPlayerView view : playerViews) {
            view.surface.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the PTZ button and both control panels, tints the button and records the panels as
     * closed in isPtzVisible.
     */
    public final void hidePtzControls() {
        ptzButton.setVisibility(View.GONE);
        ptzButton.setColorFilter(ContextCompat.getColor(this, 2131100581));
        ptzControlsLayout.setVisibility(View.GONE);
        zoomControlsLayout.setVisibility(View.GONE);
        isPtzVisible = false;
    }
}
