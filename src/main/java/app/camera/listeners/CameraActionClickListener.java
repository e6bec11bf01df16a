package app.camera.listeners;

import app.alarms.ActiveDay;
import app.alarms.ActiveDayComparator;
import app.alarms.CameraAlarmsRepository;
import app.device.Dispatcher;
import app.prefs.AppPrefs;
import app.tasks.IndexedTask;
import app.ui.dialogs.SwitchCallbackHandler;
import app.ui.dialogs.RxErrorHandler;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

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

/**
 * Click handler for the camera screen controls; {@code mode} selects the action.
 */
public final class CameraActionClickListener implements View.OnClickListener {
    public final int mode;
    public final CameraActivity activity;

    /**
     * The activity is held for the listener's lifetime; mode is fixed at construction and chooses
     * one branch of onClick.
     */
    public CameraActionClickListener(CameraActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CameraActivity ctx = activity;

        // Modes 0 to 16 map to distinct controls; any other value falls through to play/pause of
        // the selected player.
        switch (mode) {
            case 0: {
                // Camera list dialog, half the screen high
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx, 2132017993);
                View dialogView = ctx.getLayoutInflater().inflate(2131558726, (ViewGroup) ctx.findViewById(2131363225));
                builder.setView(dialogView);
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(2131363220);
                LinearLayoutManager layoutManager = new LinearLayoutManager(1);
                recyclerView.setLayoutManager(layoutManager);
                // Scrolls the list so the currently selected camera is in view when the dialog
                // opens.
                layoutManager.p0(ctx.selectedCameraPosition);
                recyclerView.i(new R2.i(recyclerView.getContext(), layoutManager.p));
                recyclerView.setAdapter(ctx.cameraListAdapter);
                ctx.cameraListDialog = builder.show();
                int heightPixels = ctx.getResources().getDisplayMetrics().heightPixels;
                Window window = ctx.cameraListDialog.getWindow();
                Objects.requireNonNull(window);
                // The layout can only be set after show(), since the window is sized then; -2 is
                // WRAP_CONTENT width, height is half the display, e.g. 1920 px gives 960.
                window.setLayout(-2, heightPixels / 2);
                return;
            }
            case 1: {
                // Forces playback mode 5 before returning to live so later checks see the live
                // state.
                if (ctx.playbackMode != 5) {
                    ctx.playbackMode = 5;
                }
                ctx.resetToLive();
                ctx.showPlaybackMode(0);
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
                    AppPrefs prefs = ctx.preferences;
                    if (hdQuality) {
                        // Leaving HD needs a second stream URL; with none the quality stays HD and
                        // only a toast is shown.
                        if (TextUtils.isEmpty(ctx.cameraInfo.getUrl2())) {
                            ctx.showToast(ctx.getString(2131951912));
                        } else {
                            ctx.isHdQuality = false;
                            ctx.qualityLabel.setText("SD");
                            String deviceCode = ctx.deviceCode;
                            // commit() writes synchronously so the saved choice is in place before
                            // playLiveStream reads it.
                            prefs.sharedPreferences.edit().putString("VideoKey_" + deviceCode, "SD").commit();
                            ctx.playLiveStream();
                            ctx.showToast(ctx.getString(2131952088));
                        }
                    } else {
                        ctx.isHdQuality = true;
                        String quality;
                        // Discount tariffs are labelled HD, others FHD; the same label is stored
                        // as the per-camera preference.
                        if (ctx.cameraInfo.isDiscountTariff()) {
                            quality = "HD";
                        } else {
                            quality = "FHD";
                        }
                        ctx.qualityLabel.setText(quality);
                        String deviceCode = ctx.deviceCode;
                        prefs.sharedPreferences.edit().putString("VideoKey_" + deviceCode, quality).commit();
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
                    // Always true here because the outer branch already excluded demo mode.
                    if (!MobileRetrofitService.getInstance().isDemo()) {
                        H8.b_2 disposable = SytatorRetrofitService.getInstance().getCloudIdRx(cameraCode).flatMap(new CameraRxHandler(ctx, 2))
                                .subscribeOn(a9.e_2.b).observeOn(G8.b_2.a()).subscribe(new CameraRxHandler(ctx, 3), new RxErrorHandler(7));
                        // Kept in the activity's disposables so the request can be cancelled with
                        // the activity.
                        ctx.disposables.a(disposable);
                    }
                    // Acts as a toggle: a second press hides the alerts panel; in archive mode
                    // alerts are not opened.
                    if (ctx.alertsVisible) {
                        ctx.hideAlerts();
                    } else if (ctx.isArchiveMode) {
                        ctx.showToast(ctx.getString(2131952774));
                    } else {
                        Dispatcher.getInstance();
                        // Panels swap only when the alerts panel exists; the button tint is
                        // applied either way.
                        if (ctx.alertsPanel != null) {
                            ctx.controlsPanel.setVisibility(8);
                            ctx.timelinePanel.setVisibility(8);
                            ctx.alertsPanel.setVisibility(0);
                            ctx.alertsVisible = true;
                        }
                        ImageView alertsButton = ctx.alertsButton;
                        if (alertsButton != null) {
                            alertsButton.setColorFilter(P0.c_2.a(SYTATORApplication.appContext, 2131100302), PorterDuff.Mode.SRC_IN);
                        }
                    }
                }
                return;
            case 4: {
                // Sound on/off; turning it on restores the saved volume or half of the maximum
                Dispatcher.getInstance();
                boolean soundOn = ctx.soundOn;
                AudioManager audioManager = ctx.audioManager;
                if (soundOn) {
                    // Muting zeroes both the current and saved volume on the music stream (3)
                    // without UI flags.
                    ctx.currentVolume = 0;
                    ctx.savedVolume = 0;
                    audioManager.setStreamVolume(3, 0, 0);
                } else {
                    String deviceCode = ctx.deviceCode;
                    if (deviceCode != null && !deviceCode.isEmpty()) {
                        String cameraCode = ctx.deviceCode;
                        AppPrefs prefs = ctx.preferences;
                        String key = "AudioKey_" + cameraCode;
                        // Per-camera saved volume defaults to 5 when nothing is stored.
                        ctx.savedVolume = prefs.sharedPreferences.getInt(key, 5);
                    } else {
                        ctx.savedVolume = audioManager.getStreamVolume(3);
                    }
                    int volume = ctx.savedVolume;
                    // A saved volume of 0 would leave sound "on" but silent, so half the maximum
                    // is used instead, e.g. max 15 gives 7.
                    if (volume == 0) {
                        int halfVolume = audioManager.getStreamMaxVolume(3) / 2;
                        ctx.currentVolume = halfVolume;
                        ctx.savedVolume = halfVolume;
                        audioManager.setStreamVolume(3, halfVolume, 0);
                    } else {
                        ctx.currentVolume = volume;
                        audioManager.setStreamVolume(3, volume, 0);
                    }
                }
                // Flipped after the volume change so soundOn reflects the new state.
                ctx.setSoundOn(!ctx.soundOn);
                ctx.updateSoundIcon();
                return;
            }
            case 5: {
                TimeRuler timeRuler = ctx.timeRuler;
                if (timeRuler != null) {
                    timeRuler.setPlayForTimestamp(false);
                    ctx.timeRuler.setSkips(false);
                    ctx.timeRuler.selectNext();
                }
                ctx.resetPlaybackState();
                return;
            }
            case 6: {
                TimeRuler timeRuler = ctx.timeRuler;
                if (timeRuler != null) {
                    timeRuler.setPlayForTimestamp(false);
                    ctx.timeRuler.setSkips(false);
                    TimeRuler ruler = ctx.timeRuler;
                    int index = ruler.selectedIndex;
                    // An index of -1 stays -1; selectItem then receives it unchanged.
                    if (index >= 0) {
                        ruler.selectedIndex = index - 1;
                    }
                    ruler.selectItem(ruler.selectedIndex);
                }
                ctx.resetPlaybackState();
                return;
            }
            case 7:
                // Each press moves 15 s; pending callbacks are cleared so rapid presses are
                // coalesced into one task 300 ms after the last.
                ctx.startTimeMillis += 15000L;
                Handler handler1 = ctx.handler;
                handler1.removeCallbacksAndMessages(null);
                handler1.postDelayed(new IndexedTask(21, this), 300L);
                return;
            case 8:
                ctx.startTimeMillis -= 15000L;
                Handler handler2 = ctx.handler;
                handler2.removeCallbacksAndMessages(null);
                handler2.postDelayed(new IndexedTask(22, this), 300L);
                return;
            case 9: {
                CameraActivity.setSelectedCameraIndex(ctx, 0);
                CameraActivity.updateCameraHeaderButtons(ctx, ctx.cameraHeaderButtons);
                CameraActivity.refreshPlayerViews(ctx);
                // Throws if fewer cameras than this slot exist; a null entry only skips playback
                // start.
                CameraInfo info = (CameraInfo) ctx.cameras.get(0);
                if (info != null) {
                    ctx.setCurrentCamera(info);
                    // Archive mode resumes at the shared start time so all slots stay in sync;
                    // live uses the current time.
                    ctx.startPlayback(ctx.isArchiveMode ? ctx.startTimeMillis : ctx.getCurrentTimeMillis());
                    ctx.updateTitle();
                    ctx.loadCameraSettings(info);
                }
                return;
            }
            case 10: {
                CameraActivity.setSelectedCameraIndex(ctx, 1);
                CameraActivity.updateCameraHeaderButtons(ctx, ctx.cameraHeaderButtons);
                CameraActivity.refreshPlayerViews(ctx);
                CameraInfo info = (CameraInfo) ctx.cameras.get(1);
                if (info != null) {
                    ctx.setCurrentCamera(info);
                    ctx.startPlayback(ctx.isArchiveMode ? ctx.startTimeMillis : ctx.getCurrentTimeMillis());
                    ctx.updateTitle();
                    ctx.loadCameraSettings(info);
                }
                return;
            }
            case 11: {
                CameraActivity.setSelectedCameraIndex(ctx, 2);
                CameraActivity.updateCameraHeaderButtons(ctx, ctx.cameraHeaderButtons);
                CameraActivity.refreshPlayerViews(ctx);
                CameraInfo info = (CameraInfo) ctx.cameras.get(2);
                if (info != null) {
                    ctx.setCurrentCamera(info);
                    ctx.startPlayback(ctx.isArchiveMode ? ctx.startTimeMillis : ctx.getCurrentTimeMillis());
                    ctx.updateTitle();
                    ctx.loadCameraSettings(info);
                }
                return;
            }
            case 12: {
                CameraActivity.setSelectedCameraIndex(ctx, 3);
                CameraActivity.updateCameraHeaderButtons(ctx, ctx.cameraHeaderButtons);
                CameraActivity.refreshPlayerViews(ctx);
                CameraInfo info = (CameraInfo) ctx.cameras.get(3);
                if (info != null) {
                    ctx.setCurrentCamera(info);
                    ctx.startPlayback(ctx.isArchiveMode ? ctx.startTimeMillis : ctx.getCurrentTimeMillis());
                    ctx.updateTitle();
                    ctx.loadCameraSettings(info);
                }
                return;
            }
            case 13:
                ctx.onBackPressed();
                return;
            case 14:
                if (ctx.ptzControlsVisible) {
                    ctx.ptzButton.setColorFilter(P0.c_2.a(ctx, 2131100581));
                    ctx.ptzArrowsView.setVisibility(8);
                    ctx.ptzZoomView.setVisibility(8);
                    ctx.ptzControlsVisible = false;
                } else {
                    ctx.ptzButton.setColorFilter(P0.c_2.a(ctx, 2131100302));
                    ctx.ptzArrowsView.setVisibility(0);
                    ctx.ptzZoomView.setVisibility(0);
                    ctx.ptzControlsVisible = true;
                }
                return;
            case 15: {
                // Without an archive tariff there is nothing to pick, so the alerts panel is
                // closed and a toast shown.
                if (!ctx.cameraInfo.hasTariffWithArchive()) {
                    if (ctx.alertsVisible) {
                        ctx.hideAlerts();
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
                calendarView.setTitleFormatter(new R7.a_2(ctx.getResources().getTextArray(2130903040), 1));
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
                UniqueList activeDecorator = new UniqueList(uniqueList);
                calendarView.k.add(activeDecorator);
                Q7.o_2 pagerAdapter = calendarView.f;
                // The adapter is given the decorator list and refreshed so the marks appear on the
                // first drawn month.
                pagerAdapter.q = calendarView.k;
                pagerAdapter.m();
                repositoryLazy = CameraAlarmsRepository.lazyInstance;
                Q7.b_2 selectedDate = android.support.v4.media.session.b_2.F().getSelectedDate(ctx.cameraInfo);
                calendarView.f.p(selectedDate, true);
                Q7.n_2 singleDecorator = new Q7.n_2(calendarView);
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

                singleDecorator.d = selectedDate;
                selectedDate = android.support.v4.media.session.b_2.F().getSelectedDate(ctx.cameraInfo);
                singleDecorator.e = selectedDate;
                singleDecorator.b();
                AlertDialog alertDialog = builder.show();
                // The listener is attached after show() because it needs the dialog to dismiss it.
                calendarView.setOnDateChangedListener(new SwitchCallbackHandler(ctx, 17, alertDialog));
                ctx.resetPlaybackState();
                return;
            }
            case 16:
                if (CameraActivity.isRecording(ctx)) {
                    ctx.stopRecording();
                } else {
                    CameraActivity.startRecording(ctx, null);
                }
                return;
            default:
                // Play/pause of the selected player
                int playerIndex = CameraActivity.selectedPlayerIndex;
                ArrayList players = ctx.playerViews;
                // Slots 0 to 3 toggle their own player view; index 5 uses the shared player
                // controller; other values do nothing.
                if (playerIndex != 0) {
                    if (playerIndex != 1) {
                        if (playerIndex != 2) {
                            if (playerIndex != 3) {
                                if (playerIndex == 5) {
                                    if (ctx.playerController.isPlaying()) {
                                        ctx.playerController.pause();
                                        ctx.setMuteIcon(true);
                                    } else {
                                        ctx.playerController.start();
                                        ctx.setMuteIcon(false);
                                    }
                                }
                            } else if (((CustomPlayerView) players.get(3)).player.q()) {
                                ((CustomPlayerView) players.get(3)).player.a0(false);
                                ctx.setMuteIcon(true);
                            } else {
                                ((CustomPlayerView) players.get(3)).player.r();
                                ctx.setMuteIcon(false);
                            }
                        } else if (((CustomPlayerView) players.get(2)).player.q()) {
                            ((CustomPlayerView) players.get(2)).player.a0(false);
                            ctx.setMuteIcon(true);
                        } else {
                            ((CustomPlayerView) players.get(2)).player.r();
                            ctx.setMuteIcon(false);
                        }
                    } else if (((CustomPlayerView) players.get(1)).player.q()) {
                        ((CustomPlayerView) players.get(1)).player.a0(false);
                        ctx.setMuteIcon(true);
                    } else {
                        ((CustomPlayerView) players.get(1)).player.r();
                        ctx.setMuteIcon(false);
                    }
                } else if (((CustomPlayerView) players.get(0)).player.q()) {
                    ((CustomPlayerView) players.get(0)).player.a0(false);
                    ctx.setMuteIcon(true);
                } else {
                    ((CustomPlayerView) players.get(0)).player.r();
                    ctx.setMuteIcon(false);
                }
        }
    }
}
