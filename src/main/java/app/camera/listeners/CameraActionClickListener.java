/*
 * A single click listener whose fixed mode picks one camera screen action. The actions are a
 * camera list dialog, a return to live, a stream quality toggle, an alerts panel toggle with a
 * cloud id request, a sound toggle, next and previous alert, 15-second time shifts, choosing one
 * of four player slots, back, PTZ controls, an archive calendar dialog, download, and play/pause.
 * The listener keeps no state beyond its mode and activity. Every branch reads and writes the
 * CameraActivity's own fields and views, so the effect of a click depends on that shared activity
 * state. Each case returns, so one click runs exactly one action.
 */
package app.camera.listeners;

// staged (imports of the staged lines: the left-out twin app.alarms.CameraAlarmsRepository):
/*
import app.alarms.ActiveDay;
import app.alarms.ActiveDayComparator;
import app.alarms.CameraAlarmsRepository;
*/
import app.device.Dispatcher;
import app.tasks.IndexedTask;
import app.ui.dialogs.SwitchCallbackHandler;
// RxErrorHandler, the cloud id's error logger, is role 7 of SwitchCallbackHandler.
import app.ui.dialogs.SwitchCallbackHandler;
import app.ui.overlay.UniqueList;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.custom.TimeRuler;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.ui.camera.CustomPlayerView;
import ru.sytator.mobile.sytator.ui.main.ActiveDaysManager;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * Click handler for the camera screen controls; {@code mode} selects the action.
 */
public final class CameraActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 16 pick a case in onClick, and any other value falls
     * through to play/pause of the active player.
     */
    public final int mode;
    /**
     * The activity whose fields and views every branch reads and changes.
     */
    public final CameraActivity activity;

    public CameraActionClickListener(CameraActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CameraActivity ctx = activity;

        switch (mode) {
            case 0: {
                // Camera list dialog, half the screen high
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx, 2132017993);
                View dialogView = ctx.getLayoutInflater().inflate(2131558726, (ViewGroup) ctx.findViewById(2131363225));
                builder.setView(dialogView);
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(2131363220);
                LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                // Scrolls the list so the item at ctx.speedIndex is in view when the dialog opens.
                layoutManager.scrollToPosition(ctx.speedIndex);
                recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
                recyclerView.setAdapter(ctx.selector);
                ctx.alertDialog = builder.show();
                int heightPixels = ctx.getResources().getDisplayMetrics().heightPixels;
                Window window = ctx.alertDialog.getWindow();
                Objects.requireNonNull(window);
                // -2 is WRAP_CONTENT for the width. The height is half the display, so a 1920 px
                // screen gives a 960 px dialog.
                window.setLayout(-2, heightPixels / 2);
                return;
            }
            case 1: {
                // Index 5 is the value the play/pause branch routes to ctx.playerController rather
                // than to a slot in playerViews, so play/pause targets that controller after this.
                if (CameraActivity.activePlayerIndex != 5) {
                    CameraActivity.activePlayerIndex = 5;
                }
                ctx.resetToLive();
                ctx.scrollToPosition(0);
                TimeRuler timeRuler = ctx.timeRuler;
                if (timeRuler != null) {
                    timeRuler.setSkips(false);
                }
                return;
            }
            case 2:
                // Toggles between SD and HD/FHD and remembers the choice per camera
                if (MobileRetrofitService.getInstance().isDemo()) {
                    ctx.showToast(ctx.getString(2131952125));
                } else {
                    boolean hdQuality = ctx.isHdQuality;
                    PreferencesController prefs = ctx.preferences;
                    if (hdQuality) {
                        // Dropping to SD needs the camera's second URL. When getUrl2() is empty,
                        // isHdQuality stays true and only a toast is shown.
                        if (TextUtils.isEmpty(ctx.cameraInfo.getUrl2())) {
                            ctx.showToast(ctx.getString(2131951912));
                        } else {
                            ctx.isHdQuality = false;
                            ctx.qualityText.setText("SD");
                            String deviceCode = ctx.deviceCode;
                            // commit() writes synchronously under "VideoKey_" plus the device
                            // code, so a camera "cam1" gets "VideoKey_cam1" = "SD". The flag and
                            // the preference are both set before playLiveStream restarts the
                            // stream.
                            prefs.preferences.edit().putString("VideoKey_" + deviceCode, "SD").commit();
                            ctx.playLiveStream();
                            ctx.showToast(ctx.getString(2131952088));
                        }
                    } else {
                        ctx.isHdQuality = true;
                        String quality;
                        // Cameras on a discount tariff are labelled and saved as "HD", all others
                        // as "FHD".
                        if (ctx.cameraInfo.isDiscountTariff()) {
                            quality = "HD";
                        } else {
                            quality = "FHD";
                        }
                        ctx.qualityText.setText(quality);
                        String deviceCode = ctx.deviceCode;
                        prefs.preferences.edit().putString("VideoKey_" + deviceCode, quality).commit();
                        ctx.playLiveStream();
                        ctx.showToast(ctx.getString(2131952082));
                    }
                }
                return;
            case 3:
                if (MobileRetrofitService.getInstance().isDemo()) {
                    ctx.showToast(ctx.getString(2131952125));
                } else {
                    String cameraCode = ctx.deviceCode;
                    if (!MobileRetrofitService.getInstance().isDemo()) {
                        // Fetches the cloud id on an io thread and maps it through CameraRxHandler
                        // mode 2. The result goes to mode 3 on the main thread, and errors go to
                        // SwitchCallbackHandler(7). The Disposable is added to ctx.disposables so
                        // it is tracked with the activity's other subscriptions.
                        Disposable disposable = SytatorRetrofitService.getInstance().getCloudIdRx(cameraCode).flatMap(new CameraRxHandler(ctx, 2))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CameraRxHandler(ctx, 3), new SwitchCallbackHandler(7));
                        ctx.disposables.add(disposable);
                    }
                    // There are three outcomes. A panel already hidden is restored by
                    // resetArchiveUi. Archive mode only shows a toast. Otherwise the alert list
                    // and its empty text are hidden in favour of rewindLayer.
                    if (ctx.isAlertsHidden) {
                        ctx.resetArchiveUi();
                    } else if (ctx.isArchiveMode) {
                        ctx.showToast(ctx.getString(2131952774));
                    } else {
                        Dispatcher.getInstance();
                        // Visibility 8 is GONE and 0 is VISIBLE. isAlertsHidden becomes true only
                        // when rewindLayer exists; without it, the next click takes this branch
                        // again.
                        if (ctx.rewindLayer != null) {
                            ctx.alertsRecyclerView.setVisibility(8);
                            ctx.alertsEmptyText.setVisibility(8);
                            ctx.rewindLayer.setVisibility(0);
                            ctx.isAlertsHidden = true;
                        }
                        ImageView alertsButton = ctx.radioIcon;
                        if (alertsButton != null) {
                            alertsButton.setColorFilter(ContextCompat.getColor(SYTATORApplication.appContext, 2131100302), PorterDuff.Mode.SRC_IN);
                        }
                    }
                }
                return;
            case 4: {
                // Sound on/off; turning it on restores the saved volume or half of the maximum
                Dispatcher.getInstance();
                // The current state is read first and flipped only at the end, so the volume
                // branch chosen matches the state before the click.
                boolean soundOn = ctx.soundEnabled;
                AudioManager audioManager = ctx.audioManager;
                if (soundOn) {
                    ctx.currentVolume = 0;
                    ctx.lastVolume = 0;
                    // Stream 3 is AudioManager.STREAM_MUSIC, and flag 0 changes the volume without
                    // showing the system volume UI.
                    audioManager.setStreamVolume(3, 0, 0);
                } else {
                    String deviceCode = ctx.deviceCode;
                    if (deviceCode != null && !deviceCode.isEmpty()) {
                        String cameraCode = ctx.deviceCode;
                        PreferencesController prefs = ctx.preferences;
                        String key = "AudioKey_" + cameraCode;
                        // The volume saved for this camera is read under "AudioKey_" plus the
                        // device code, defaulting to 5 when none was saved. Without a device code,
                        // the current system music volume is used instead.
                        ctx.lastVolume = prefs.preferences.getInt(key, 5);
                    } else {
                        ctx.lastVolume = audioManager.getStreamVolume(3);
                    }
                    int volume = ctx.lastVolume;
                    // A restored volume of 0 would turn sound on but leave it silent, so half the
                    // maximum is used and also kept as lastVolume. With a maximum of 15 this gives
                    // 7.
                    if (volume == 0) {
                        int halfVolume = audioManager.getStreamMaxVolume(3) / 2;
                        ctx.currentVolume = halfVolume;
                        ctx.lastVolume = halfVolume;
                        audioManager.setStreamVolume(3, halfVolume, 0);
                    } else {
                        ctx.currentVolume = volume;
                        audioManager.setStreamVolume(3, volume, 0);
                    }
                }
                // The flag flips after the volume has been changed, using the value read at the
                // start.
                ctx.setSoundEnabled(!ctx.soundEnabled);
                return;
            }
            case 5: {
                TimeRuler timeRuler = ctx.timeRuler;
                if (timeRuler != null) {
                    // Both alert buttons switch off timestamp play and skips before moving. This
                    // case then moves on with advanceAlert.
                    timeRuler.setPlayForTimestamp(false);
                    ctx.timeRuler.setSkips(false);
                    ctx.timeRuler.advanceAlert();
                }
                // Runs even when there is no time ruler.
                ctx.resetPlaybackState();
                return;
            }
            case 6: {
                TimeRuler timeRuler = ctx.timeRuler;
                if (timeRuler != null) {
                    timeRuler.setPlayForTimestamp(false);
                    ctx.timeRuler.setSkips(false);
                    TimeRuler ruler = ctx.timeRuler;
                    // Moves back one alert, so 3 becomes 2 and 0 becomes -1. A -1 index is passed
                    // to selectAlert as is.
                    int index = ruler.selectedAlertIndex;
                    // An index of -1 stays -1; selectAlert then receives it unchanged.
                    if (index >= 0) {
                        ruler.selectedAlertIndex = index - 1;
                    }
                    ruler.selectAlert(ruler.selectedAlertIndex);
                }
                ctx.resetPlaybackState();
                return;
            }
            case 7:
                // Moves the archive start 15 s later. Clearing every pending callback on
                // ctx.handler merges rapid taps: three taps within 300 ms shift 45 s and run a
                // single IndexedTask 300 ms after the last one.
                ctx.startTimeMillis += 15000L;
                Handler handler1 = ctx.handler;
                handler1.removeCallbacksAndMessages(null);
                handler1.postDelayed(new IndexedTask(21, this), 300L);
                return;
            case 8:
                // The mirror of case 7: 15 s earlier, and IndexedTask 22 is posted instead of 21.
                ctx.startTimeMillis -= 15000L;
                Handler handler2 = ctx.handler;
                handler2.removeCallbacksAndMessages(null);
                handler2.postDelayed(new IndexedTask(22, this), 300L);
                return;
            case 9: {
                // Cases 9 to 12 repeat this for slots 0 to 3: select the player, refresh the
                // header buttons and hide the other players. Only when the slot has a camera is
                // that camera loaded.
                CameraActivity.selectPlayer(ctx, 0);
                CameraActivity.updateCameraHeaderButtons(ctx, ctx.topOverlay);
                CameraActivity.hideAllPlayers(ctx);
                // A slot with no camera only skips playback start.
                CameraInfo info = (CameraInfo) ctx.cameraInfoMap.get(0);
                if (info != null) {
                    ctx.setCamera(info);
                    // Alerts load from the archive position in archive mode, or from the current
                    // time when live.
                    ctx.loadAlerts(ctx.isArchiveMode ? ctx.startTimeMillis : ctx.getCurrentTimeMillis());
                    ctx.updateTitle(info);
                    ctx.loadCameraSettings(info);
                }
                return;
            }
            case 10: {
                CameraActivity.selectPlayer(ctx, 1);
                CameraActivity.updateCameraHeaderButtons(ctx, ctx.topOverlay);
                CameraActivity.hideAllPlayers(ctx);
                CameraInfo info = (CameraInfo) ctx.cameraInfoMap.get(1);
                if (info != null) {
                    ctx.setCamera(info);
                    ctx.loadAlerts(ctx.isArchiveMode ? ctx.startTimeMillis : ctx.getCurrentTimeMillis());
                    ctx.updateTitle(info);
                    ctx.loadCameraSettings(info);
                }
                return;
            }
            case 11: {
                CameraActivity.selectPlayer(ctx, 2);
                CameraActivity.updateCameraHeaderButtons(ctx, ctx.topOverlay);
                CameraActivity.hideAllPlayers(ctx);
                CameraInfo info = (CameraInfo) ctx.cameraInfoMap.get(2);
                if (info != null) {
                    ctx.setCamera(info);
                    ctx.loadAlerts(ctx.isArchiveMode ? ctx.startTimeMillis : ctx.getCurrentTimeMillis());
                    ctx.updateTitle(info);
                    ctx.loadCameraSettings(info);
                }
                return;
            }
            case 12: {
                CameraActivity.selectPlayer(ctx, 3);
                CameraActivity.updateCameraHeaderButtons(ctx, ctx.topOverlay);
                CameraActivity.hideAllPlayers(ctx);
                CameraInfo info = (CameraInfo) ctx.cameraInfoMap.get(3);
                if (info != null) {
                    ctx.setCamera(info);
                    ctx.loadAlerts(ctx.isArchiveMode ? ctx.startTimeMillis : ctx.getCurrentTimeMillis());
                    ctx.updateTitle(info);
                    ctx.loadCameraSettings(info);
                }
                return;
            }
            case 13:
                ctx.onBackPressed();
                return;
            case 14:
                // The PTZ and zoom layouts are shown or hidden together. The button tint and
                // isPtzVisible record which state is on.
                if (ctx.isPtzVisible) {
                    ctx.ptzButton.setColorFilter(ContextCompat.getColor(ctx, 2131100581));
                    ctx.ptzControlsLayout.setVisibility(8);
                    ctx.zoomControlsLayout.setVisibility(8);
                    ctx.isPtzVisible = false;
                } else {
                    ctx.ptzButton.setColorFilter(ContextCompat.getColor(ctx, 2131100302));
                    ctx.ptzControlsLayout.setVisibility(0);
                    ctx.zoomControlsLayout.setVisibility(0);
                    ctx.isPtzVisible = true;
                }
                return;
            case 15: {
                // Without an archive tariff no calendar opens. An alerts panel hidden by case 3 is
                // restored first, then a toast is shown.
                if (!ctx.cameraInfo.hasTariffWithArchive()) {
                    if (ctx.isAlertsHidden) {
                        ctx.resetArchiveUi();
                    }
                    ctx.showToast(ctx.getString(2131951911));
                    return;
                }
                // Calendar dialog marking the days that have archive records
                Dispatcher.getInstance();
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx, 2132017463);
                View dialogView = ctx.getLayoutInflater().inflate(2131558453, (ViewGroup) ctx.findViewById(2131361890));
                builder.setView(dialogView);
                MaterialCalendarView calendarView = (MaterialCalendarView) dialogView.findViewById(2131362163);
                // Month titles in the header come from a string array resource instead of the
                // library's default names.
                calendarView.setTitleFormatter(new MonthArrayTitleFormatter(ctx.getResources().getTextArray(2130903040)));
                ActiveDaysManager repository = ActiveDaysManager.Companion.getInstance();
                // staged (the left-out twin app.alarms.CameraAlarmsRepository's days by camera, inlined; ActiveDaysManager.getActiveDays is it):
                /*
                l9.m_2 repositoryLazy = CameraAlarmsRepository.lazyInstance;
                ArrayList uniqueList = new ArrayList();
                List<?> activeDays = (List<?>) android.support.v4.media.session.b_2.F().activeDaysByCamera.get(ctx.cameraInfo.getDevcode());
                if (activeDays != null) {
                    Iterable dayIterable = (Iterable) activeDays;
                    Iterator iterator = dayIterable.iterator();
                    while (iterator.hasNext()) {
                        ActiveDay ad = (ActiveDay) iterator.next();
                        uniqueList.add(new Q7.b_2(ad.year, ad.month, ad.day));
                    }
                }
                */
                ArrayList uniqueList = repository.getActiveDays(ctx.cameraInfo);
                // The days that have records are wrapped in UniqueList so the calendar can
                // decorate them.
                UniqueList activeDecorator = new UniqueList(uniqueList);
                // The decorator marks the days with records from the first drawn month on.
                calendarView.addDecorator(activeDecorator);
                // staged (the left-out twin app.alarms.CameraAlarmsRepository's holder): repositoryLazy = CameraAlarmsRepository.lazyInstance;
                CalendarDay selectedDate = repository.getLastActiveCalendarDay(ctx.cameraInfo);
                // The last day with records starts out selected; it is also the upper bound set
                // below.
                calendarView.setDateSelected(selectedDate, true);
                MaterialCalendarView.StateBuilder singleDecorator = calendarView.state().edit();
                // staged (the left-out twin app.alarms.CameraAlarmsRepository's first recorded day, inlined, with its ActiveDayComparator; ActiveDaysManager.getFirstActiveCalendarDay is it):
                /*
                CameraAlarmsRepository repository = android.support.v4.media.session.b_2.F();
                CameraInfo cameraInfo = ctx.cameraInfo;
                List<?> days = (List<?>) repository.activeDaysByCamera.get(cameraInfo.getDevcode());
                if (days != null && days.size() > 1) {
                    ActiveDayComparator dayComparator = new ActiveDayComparator(0);
                    // Sorted so index 0 is the earliest day used as the calendar's lower bound.
                    m9.q_2.d0(dayComparator, (List) days);
                }

                // Earliest archive day, or one year back from today when there is none
                if (days != null && !days.isEmpty()) {
                    ActiveDay day1 = (ActiveDay) days.get(0);
                    selectedDate = new Q7.b_2(day1.year, day1.month, day1.day);
                } else {
                    // Fallback lower bound keeps today's month and day in the previous year.
                    int year = Q7.b_2.b().a.a - 1;
                    short month = Q7.b_2.b().a.b;
                    short day = Q7.b_2.b().a.c;
                    selectedDate = new Q7.b_2(year, month, day);
                }
                */
                // Earliest archive day, or one year back from today when there is none; the last
                // day with records is the upper bound.
                selectedDate = repository.getFirstActiveCalendarDay(ctx.cameraInfo);
                // Minimum and maximum go into one StateBuilder edit and apply only on commit().
                // Dates before the first or after the last recorded day cannot be picked.
                singleDecorator.setMinimumDate(selectedDate);
                selectedDate = repository.getLastActiveCalendarDay(ctx.cameraInfo);
                singleDecorator.setMaximumDate(selectedDate);
                singleDecorator.commit();
                AlertDialog alertDialog = builder.show();
                // Date changes go to SwitchCallbackHandler mode 17. It is given the dialog object,
                // which exists only once builder.show() has returned.
                calendarView.setOnDateChangedListener(new SwitchCallbackHandler(ctx, 17, alertDialog));
                ctx.resetPlaybackState();
                return;
            }
            case 16:
                // Without storage permission, requestDownload is called in place of the picker.
                if (CameraActivity.hasStoragePermission(ctx)) {
                    ctx.showDateTimePicker();
                } else {
                    CameraActivity.requestDownload(ctx, null);
                }
                return;
            default:
                // Play/pause of the selected player
                int playerIndex = CameraActivity.activePlayerIndex;
                ArrayList players = ctx.playerViews;
                if (playerIndex != 0) {
                    if (playerIndex != 1) {
                        if (playerIndex != 2) {
                            if (playerIndex != 3) {
                                if (playerIndex == 5) {
                                    if (ctx.playerController.isPlaying()) {
                                        ctx.playerController.pause();
                                        ctx.setPlaying(false);
                                    } else {
                                        ctx.playerController.start();
                                        ctx.setPlaying(true);
                                    }
                                }
                            } else if (((CustomPlayerView) players.get(3)).player.isPlaying()) {
                                ((CustomPlayerView) players.get(3)).player.setPlayWhenReady(false);
                                ctx.setPlaying(false);
                            } else {
                                ((CustomPlayerView) players.get(3)).player.play();
                                ctx.setPlaying(true);
                            }
                        } else if (((CustomPlayerView) players.get(2)).player.isPlaying()) {
                            ((CustomPlayerView) players.get(2)).player.setPlayWhenReady(false);
                            ctx.setPlaying(false);
                        } else {
                            ((CustomPlayerView) players.get(2)).player.play();
                            ctx.setPlaying(true);
                        }
                    } else if (((CustomPlayerView) players.get(1)).player.isPlaying()) {
                        ((CustomPlayerView) players.get(1)).player.setPlayWhenReady(false);
                        ctx.setPlaying(false);
                    } else {
                        ((CustomPlayerView) players.get(1)).player.play();
                        ctx.setPlaying(true);
                    }
                } else if (((CustomPlayerView) players.get(0)).player.isPlaying()) {
                    ((CustomPlayerView) players.get(0)).player.setPlayWhenReady(false);
                    ctx.setPlaying(false);
                } else {
                    ((CustomPlayerView) players.get(0)).player.play();
                    ctx.setPlaying(true);
                }
        }
    }
}
