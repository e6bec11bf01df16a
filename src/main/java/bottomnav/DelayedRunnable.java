package bottomnav;

// staged (imports of the staged roles):
/*
import prefs.LongPreference;

import analytics.AnalyticsDatabase;
import analytics.AnalyticsHost;
import analytics.AnalyticsTask;
import analytics.BackgroundEvent;
import analytics.ComponentLink;
import analytics.Config;
import analytics.ConfigSource;
import app.device.Dispatcher;
import analytics.EligibilityHelper;
import analytics.EngagementRecorder;
import analytics.EngagementTimer;
import analytics.Flag;
import analytics.Flags;
import analytics.LifecycleTracker;
import analytics.Logger;
import analytics.RemoteService;
import analytics.ServiceRequest;
import analytics.ServiceTask;
import analytics.TriggerManager;
import analytics.UploadController;
import analytics.UploadQueue;
import analytics.UploadSettings;
import analytics.UploadTask;
import analytics.UploadValidator;
import analytics.UploadWorker;

import ops.OperationHolder;

import rx.DelayedObserver;
import rx.DisposingObserver;
*/

import app.camera.listeners.CameraActivityCallbacks;
import app.camera.listeners.StreamProtocol;

import app.camera.settings.MapCameraCallbacks;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

// staged (imports of the staged roles):
/*
import app.camera.settings.StreamStartCallback;

import app.alarms.CamerasFragment;
import app.alarms.FeedbackDialogListener;

import app.storage.AppPrefs;

import app.biometric.crypto.AuthCallback;
import app.biometric.crypto.ResultPoster;

import handlers.MessageHandler;
import access.ServiceAccess;
import holders.TrackerHolder;
import power.WakeLockWrapper;
import gestures.FlingDetector;
import matrix.MatrixController;
import matrix.MatrixUpdate;
import matrix.UpdateBuilder;
import zoom.GlobalLayoutListener;
import zoom.ScaledPoint;
import zoom.ZoomEngine;
import lang.PropertyChecks;
import scroll.FastScrollHelper;
import drag.DragHelper;
import sheet.ActivityCallback;
import sheet.SettlingTracker;
import indicator.IndicatorController;
import jobs.DeferredAction;
import taskimpl.ListenerEntry;
import taskapi.TaskListener;
import pushinit.PushManager;
import pushtoken.TokenProvider;
import pushservice.ServiceStarter;
import dialog.AppAlertDialog;
import dialog.DialogBuilder;
import dialog.DialogController;
import promptui.NegativeButtonAction;
*/

import android.animation.ValueAnimator;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
// staged (imports of the library roles):
/*
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.Util;
import com.rd.PageIndicatorView;
*/

import java.util.Arrays;
import java.util.Calendar;
import java.util.Queue;

import playback.PlaybackThreadHolder;

// staged (imports of the library roles):
/*
import presets.CameraPresetFragment;

import n7.MultiTypeHelper;
import util.Token;
*/

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.ui.main.MainActivity;

/** Runs one of several deferred actions, selected by {@code kind}, on {@code target}. */
public final class DelayedRunnable implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 28 have their own branch, and any other value falls
     * through to the default branch.
     */
    public final int kind;

    /**
     * Must be an instance of the type that the selected branch casts to, or run() throws
     * ClassCastException.
     */
    public Object target;

    public DelayedRunnable(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only the push branch uses this. It stays 0 unless getting the token throws ApiException.
        int errorCode = 0;
        switch (kind) {
            case 0:
                ((AHBottomNavigation) this.target).requestLayout();
                return;
            // staged (library roles: Firebase Analytics, GMS wake lock, ZoomLayout, RecyclerView, RxJava, Material, page indicator, Tasks):
            /*
            case 1:
                ((MessageHandler) this.target).sendEmptyMessage(1);
                return;
            case 2:
                ((UploadTask) this.target).controller.processQueue();
                return;
            case 3:
                // Engagement recording is skipped entirely when the config is restricted. The
                // background flag and the log line are still written.
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                TrackerHolder trackerHolder = backgroundEvent.holder;
                ((LifecycleTracker) trackerHolder.tracker).checkOnWorkerThread();
                LifecycleTracker tracker = (LifecycleTracker) trackerHolder.tracker;
                tracker.getLogger().debug.log("Application going to the background");
                tracker.getSettings().backgroundedFlag.set(true);
                tracker.checkOnWorkerThread();
                tracker.backgrounded = true;
                AnalyticsHost host = (AnalyticsHost) tracker.host;
                if (!host.config.isRestricted()) {
                    boolean engagementFirst = host.config.isEnabled(null, Flags.RECORD_ENGAGEMENT_FIRST);
                    long elapsedTime = backgroundEvent.elapsedTime;
                    EngagementRecorder engagement = tracker.engagement;
                    // The flag decides whether the elapsed time is recorded before or after the
                    // timer reset. Swapping the two calls changes what the recorder sees.
                    if (engagementFirst) {
                        engagement.record(elapsedTime, false, false);
                        ((EngagementTimer) engagement.timer).reset();
                    } else {
                        ((EngagementTimer) engagement.timer).reset();
                        engagement.record(elapsedTime, false, false);
                    }
                }
                tracker.getLogger().info.logValue(backgroundEvent.timestamp, "Application backgrounded at: timestamp_millis");
                Config config = host.config;
                Flag syncFlag = Flags.SYNC_ON_BACKGROUND;
                // The sync flag is checked twice, once on the tracker's host and once on the
                // trigger manager's host, and both must be enabled.
                if (config.isEnabled(null, syncFlag)) {
                    TriggerManager triggerManager = tracker.getTriggerManager();
                    triggerManager.checkOnWorkerThread();
                    triggerManager.checkInitialized();
                    AnalyticsHost triggerHost = (AnalyticsHost) triggerManager.host;
                    if (triggerHost.config.isEnabled(null, syncFlag)) {
                        RemoteService service = ServiceAccess.getRemoteService(triggerHost);
                        // The request runs when the remote service is not in use, or when its
                        // reported version is at least 242600.
                        if (!service.usesService() || service.getUtils().getServiceVersion() >= 242600) {
                            RemoteService remoteService = ServiceAccess.getRemoteService(triggerHost);
                            ServiceRequest request = remoteService.buildRequest(true);
                            remoteService.runTask(new ServiceTask(remoteService, request, 2));
                        }
                    }
                }
                return;
            case 4:
                // The components below are built and installed in a fixed order: link, database,
                // config source, settings, validator, queue, worker, upload task. Later components
                // are constructed with the controller after the earlier ones are set on it.
                UploadController controller = (UploadController) this.target;
                controller.getScheduler().checkOnWorkerThread();
                ComponentLink link = new ComponentLink();
                link.target = controller.linkTarget;
                controller.link = link;
                AnalyticsDatabase database = new AnalyticsDatabase(controller);
                database.initialize();
                controller.database = database;
                Config controllerConfig = controller.getConfig();
                ConfigSource configSource = controller.configSource;
                // Fails here if no config source was supplied, before any settings are built.
                CameraPresetFragment.checkNotNull(configSource);
                controllerConfig.configSource = configSource;
                UploadSettings settings = new UploadSettings(controller);
                settings.initialize();
                controller.settings = settings;
                UploadValidator validator = new UploadValidator(controller);
                validator.initialize();
                controller.validator = validator;
                UploadQueue queue = new UploadQueue(controller, 1);
                queue.initialize();
                controller.queue = queue;
                UploadWorker worker = new UploadWorker(controller);
                worker.initialize();
                controller.worker = worker;
                controller.uploadTask = new UploadTask(controller);
                // A count mismatch is only logged. The controller is still marked initialized on
                // the next step.
                if (controller.initializedCount != controller.expectedCount) {
                    Logger logger = controller.getLogger();
                    Integer initializedCount = controller.initializedCount;
                    Integer expectedCount = controller.expectedCount;
                    logger.error.logValues(initializedCount, expectedCount, "Not all upload components initialized");
                }
                controller.initialized = true;
                controller.getScheduler().checkOnWorkerThread();
                AnalyticsDatabase storedDatabase = controller.database;
                UploadController.ensureInitialized(storedDatabase);
                storedDatabase.prepare();
                AnalyticsDatabase triggerDatabase = controller.database;
                UploadController.ensureInitialized(triggerDatabase);
                triggerDatabase.checkOnWorkerThread();
                triggerDatabase.checkInitialized();
                if (triggerDatabase.supportsTriggers()) {
                    Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    // A max age of 0 disables the cleanup. The absolute difference also removes
                    // rows whose timestamp lies that far in the future.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase sqLiteDatabase = triggerDatabase.getDatabase();
                        ((AnalyticsHost) triggerDatabase.host).clock.getClass();
                        int delete = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (delete > 0) {
                            Logger databaseLogger = triggerDatabase.getLogger();
                            Integer deletedRows = delete;
                            databaseLogger.verbose.logValue(deletedRows, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The start time is written only once, when it is still 0, so later runs keep the
                // first value.
                if (controller.settings.startTime.get() == 0L) {
                    LongPreference startTime = controller.settings.startTime;
                    controller.getClock().getClass();
                    startTime.set(System.currentTimeMillis());
                }
                controller.processQueue();
                return;
            case 5:
                AnalyticsHost analyticsHost = (AnalyticsHost) this.target;
                EligibilityHelper helper = analyticsHost.helper;
                AnalyticsHost.ensureHelper(helper);
                helper.checkOnWorkerThread();
                // Only an eligibility of exactly 1 starts registration, and it runs on a new
                // thread rather than this one. Any other value only logs a warning.
                if (helper.getTriggerEligibility() == 1L) {
                    TriggerManager triggers = analyticsHost.triggerManager;
                    AnalyticsHost.ensureTriggerManager(triggers);
                    AnalyticsTask task = new AnalyticsTask(3);
                    task.target = triggers;
                    new Thread(task).start();
                } else {
                    Logger hostLogger = analyticsHost.logger;
                    AnalyticsHost.ensureLogger(hostLogger);
                    hostLogger.warning.log("registerTrigger called but app not eligible");
                }
                return;
            case 6:
                WakeLockWrapper wakeLock = (WakeLockWrapper) this.target;
                Object lock = wakeLock.lock;
                // The check and both releases happen under the wrapper's lock, so no other acquire
                // or release can interleave.
                synchronized (lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        // If one release leaves it held, the count is forced to 1 so the next
                        // release drops the lock completely, whatever the count was.
                        wakeLock.releaseOnce();
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 7:
                FlingDetector flingDetector = (FlingDetector) this.target;
                // Once the scroller has finished, the state is reset to 0 and long-press is
                // re-enabled. This runnable is then not posted again.
                if (flingDetector.scroller.isFinished()) {
                    flingDetector.stateController.setState(0);
                    flingDetector.gestureDetector.setIsLongpressEnabled(true);
                    return;
                }
                OverScroller scroller = flingDetector.scroller;
                if (scroller.computeScrollOffset()) {
                    float currX = scroller.getCurrX();
                    float currY = scroller.getCurrY();
                    ScaledPoint point = new ScaledPoint(currX, currY);
                    MatrixController matrixController = flingDetector.matrixController;
                    UpdateBuilder builder = new UpdateBuilder();
                    builder.zoom = Float.NaN;
                    builder.notifyListeners = true;
                    builder.scaledPan = point;
                    builder.pan = null;
                    builder.panRelative = false;
                    // Over-panning is allowed so the fling can move past the content bounds.
                    builder.overPan = true;
                    matrixController.apply(new MatrixUpdate(builder.zoom, builder.zoomRelative, builder.pan, builder.scaledPan, builder.panRelative, builder.overPan, builder.pivotX, builder.pivotY, builder.notifyListeners));
                    View container = ((ZoomEngine) matrixController.callbacks.engine).container;
                    if (container == null) {
                        PropertyChecks.throwUninitialized("container");
                        throw null;
                    }
                    // Reposts itself for the next animation frame. This repeats until the scroller
                    // finishes or stops computing offsets.
                    container.postOnAnimation(this);
                }
                return;
            case 8:
                ((OperationHolder) this.target).operation.cancel();
                return;
            case 9:
                FastScrollHelper scrollHelper = (FastScrollHelper) this.target;
                int animationState = scrollHelper.animationState;
                ValueAnimator valueAnimator = scrollHelper.showHideAnimator;
                // Only states 1 and 2 start the fade. From state 1 the running animation is
                // cancelled first. Any other state leaves everything untouched.
                if (animationState == 1) {
                    valueAnimator.cancel();
                } else if (animationState != 2) {
                    return;
                }
                scrollHelper.animationState = 3;
                // The fade starts from the current animated value rather than a fixed start, so an
                // interrupted animation does not jump. It lasts 500 ms.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 10:
                ((StaggeredGridLayoutManager) this.target).D0();
                return;
            case 11:
                DelayedObserver observer = (DelayedObserver) this.target;
                try {
                    // The worker is disposed in finally, so it is released even if onComplete
                    // throws.
                    observer.downstream.onComplete();
                    return;
                } finally {
                    observer.worker.dispose();
                }
            case 12:
                ((DisposingObserver) this.target).upstream.dispose();
                return;
            case 13:
                SettlingTracker settlingTracker = (SettlingTracker) this.target;
                // The flag is cleared first so that continueSettlingTo can post this runnable
                // again.
                settlingTracker.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settlingTracker.behavior;
                DragHelper dragHelper = behavior.M;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settlingTracker.continueSettlingTo(settlingTracker.targetState);
                    return;
                } else {
                    // When settling has stopped, the target state is applied only if field L
                    // equals 2. Otherwise nothing happens.
                    if (behavior.L == 2) {
                        behavior.O(settlingTracker.targetState);
                        return;
                    }
                    return;
                }
            case 14:
                PageIndicatorView pageIndicatorView = (PageIndicatorView) this.target;
                ((IndicatorController) pageIndicatorView.a.b).getState().getClass();
                pageIndicatorView.animate().cancel();
                pageIndicatorView.animate().alpha(0.0f).setDuration(250L);
                return;
            case 15:
                ((DeferredAction) this.target).perform();
                return;
            case 16:
                // The listener is read and called under the entry's lock. A null listener is
                // skipped.
                synchronized (((ListenerEntry) this.target).lock) {
                    TaskListener listener = (TaskListener) ((ListenerEntry) this.target).listener;
                    if (listener != null) {
                        listener.onEvent();
                    }
                }
                return;
            */
            // staged (the camera screen's layout task: zoom.GlobalLayoutListener, whose kind 1 it needs, is absent):
            /*
            case 17:
                ((CameraActivity) this.target).alertsEmptyText.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(1, this));
                return;
            */
            case 18:
                CameraActivityCallbacks cameraActivityCallbacks = (CameraActivityCallbacks) this.target;
                CameraActivity cameraActivity = cameraActivityCallbacks.activity;
                cameraActivity.preferences.setVideoStreamMode(cameraActivity.deviceCode, StreamProtocol.RTMP);
                return;
            case 19:
                PreferencesController.getInstance().setVideoStreamMode(((MapCameraCallbacks) this.target).activity.selectedCamera.getDevcode(), StreamProtocol.RTMP);
                return;
            // staged (video settings, the left-out twin app.camera.settings.CameraSettingsFragment2):
            /*
            case 20:
                AppPrefs.getInstance().saveStreamProtocol(((StreamStartCallback) this.target).owner.camera.getDevcode(), StreamProtocol.RTMP);
                return;
            */
            // staged (Huawei push auto-init, library role):
            /*
            case 21:
                Context context = (Context) this.target;
                try {
                    PushManager pushManager = PushManager.instance;
                    // The token stays null if getToken throws. The broadcast then carries a null
                    // token together with the error code.
                    String token = null;
                    try {
                        TokenProvider tokenProvider = TokenProvider.getInstance(context);
                        Util.getAppId(context);
                        token = tokenProvider.getToken(null);
                        HMSLog.i("AutoInit", "Push init succeed");
                        // A successful call that returns an empty token ends here without
                        // notifying the messaging service.
                        if (TextUtils.isEmpty(token)) {
                            return;
                        }
                    } catch (ApiException e) {
                        errorCode = e.getStatusCode();
                        HMSLog.e("AutoInit", "new Push init failed");
                    }
                    try {
                        // Flag 128 asks for the metadata bundle. The bundle can still be null,
                        // which is treated as the push kit being absent.
                        BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                        if (metaData != null && metaData.getString("com.huawei.hms.client.service.name:push") != null) {
                            Intent intent = new Intent("com.huawei.push.action.MESSAGING_EVENT");
                            intent.setPackage(context.getPackageName());
                            Bundle bundle = new Bundle();
                            bundle.putString("message_type", "new_token");
                            bundle.putString("device_token", token);
                            bundle.putInt("error", errorCode);
                            ServiceStarter starter = new ServiceStarter();
                            starter.callback = null;
                            // The start result is only logged. No retry happens here.
                            if (!starter.start(context, intent, bundle)) {
                                HMSLog.e("AutoInit", "start service failed");
                            }
                        } else {
                            HMSLog.i("AutoInit", "push kit sdk not exists");
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        HMSLog.i("AutoInit", "push kit sdk not exists");
                    }
                } catch (Exception e) {
                    HMSLog.e("AutoInit", "Push init failed", e);
                }
                return;
            */
            case 22: {
                // Микрофон двусторонней связи: пока держатель не остановлен, звук 8 кГц 16 бит
                // моно (как в заголовке CameraSocketThread) частями по 800 отсчётов идёт в очередь
                // экрана камеры, которую CameraSocketThread отправляет облачному серверу.
                PlaybackThreadHolder holder = (PlaybackThreadHolder) this.target;
                int bufferSize = Math.max(1600, AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
                AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                Queue<byte[]> queue = holder.listener.activity.eventQueue;
                recorder.startRecording();
                while (holder.running) {
                    byte[] part = new byte[1600];
                    int read = recorder.read(part, 0, part.length);
                    if (read > 0) {
                        queue.add(read == part.length ? part : Arrays.copyOf(part, read));
                    }
                }
                recorder.stop();
                recorder.release();
                return;
            }
            // staged (another version's kind 22, MainActivity's bottom bar: sheet.ActivityCallback is absent and nothing posts it; here kind 22 is the microphone of two-way audio):
            /*
            case 22:
                ((MainActivity) ((ActivityCallback) this.target).activity).bottomNavigation.b();
                return;
            */
            // staged (the left-out twin app.alarms.CamerasFragment):
            /*
            case 23:
                CamerasFragment camerasFragment = (CamerasFragment) this.target;
                // The saved layout state is restored once and then cleared so it is not applied
                // again.
                camerasFragment.recyclerView.getLayoutManager().f0(camerasFragment.layoutState);
                camerasFragment.layoutState = null;
                return;
            */
            // staged (app feedback prompt: left-out twin app.alarms.Feedback* of ui.main.OnboardingManager, which shows it):
            /*
            case 24:
                MultiTypeHelper multiTypeHelper = (MultiTypeHelper) this.target;
                // Demo sessions never show the feedback dialog.
                if (!MobileRetrofitService.getInstance().isDemo()) {
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    AppPrefs appPrefs = (AppPrefs) multiTypeHelper.primary;
                    // 604800000 ms is 7 days (7 × 24 × 3600 × 1000). The dialog is considered at
                    // most once per 7 days since the stored time, which is 0 when the time has
                    // never been stored.
                    if (timeInMillis >= 604800000 + appPrefs.preferences.getLong("app_feedback_last_show_time", 0L)) {
                        SharedPreferences sharedPreferences = appPrefs.preferences;
                        // The timestamp is committed before the flag checks, so the 7-day wait
                        // restarts even when a flag then suppresses the dialog.
                        sharedPreferences.edit().putLong("app_feedback_last_show_time", timeInMillis).commit();
                        // The dialog is shown only if neither "show later" was clicked nor the
                        // dialog was already shown.
                        if (!sharedPreferences.getBoolean("app_feedback_show_later_clicked", false) && !sharedPreferences.getBoolean("app_feedback_already_shown", false)) {
                            AppAlertDialog create = new DialogBuilder((MainActivity) multiTypeHelper.secondary, 2132017458).create();
                            View inflate = View.inflate((MainActivity) multiTypeHelper.secondary, 2131558546, null);
                            DialogController dialogController = create.controller;
                            dialogController.customView = inflate;
                            dialogController.viewSpacingSpecified = false;
                            create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            inflate.findViewById(2131362426).setOnClickListener(new FeedbackDialogListener(multiTypeHelper, create, 0));
                            inflate.findViewById(2131362424).setOnClickListener(new FeedbackDialogListener(multiTypeHelper, create, 1));
                            create.show();
                            Dispatcher.getInstance().getClass();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            */
            // staged (androidx.activity back press and androidx.biometric prompt, library roles):
            /*
            case 25:
                try {
                    ComponentActivity.access$001((ComponentActivity) this.target);
                    return;
                } catch (IllegalStateException e) {
                    // Only these two exact messages are ignored. Any other IllegalStateException
                    // or NullPointerException is rethrown.
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    } else {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    } else {
                        throw e;
                    }
                }
            case 26:
                AuthCallback authCallback = (AuthCallback) ((androidx.biometric.b_2) this.target).a.e;
                // A result is posted only while the callback is still active.
                if (authCallback.active) {
                    AuthCallback.handler.post(new ResultPoster(authCallback, 0));
                    return;
                }
                return;
            case 27:
                ((androidx.biometric.d_2) this.target).k = true;
                return;
            case 28:
                if (androidx.biometric.g_2.b()) {
                    androidx.biometric.g_2 prompt = (androidx.biometric.g_2) ((NegativeButtonAction) this.target).owner;
                    androidx.biometric.d_2 dialogFragment = prompt.g;
                    if (dialogFragment != null) {
                        CharSequence charSequence = dialogFragment.g;
                        // A missing negative text is passed as an empty string, never null.
                        if (charSequence == null) {
                            charSequence = "";
                        }
                        prompt.d.J(13, charSequence);
                        ((androidx.biometric.g_2) ((NegativeButtonAction) this.target).owner).g.e();
                        return;
                    }
                }
                androidx.biometric.g_2 promptOwner = (androidx.biometric.g_2) ((NegativeButtonAction) this.target).owner;
                androidx.biometric.j_2 negativeFragment = promptOwner.e;
                // Both fields must be set. Otherwise the callback is not run and only an error is
                // logged.
                if (negativeFragment != null && promptOwner.f != null) {
                    CharSequence charSequence2 = negativeFragment.b.getCharSequence("negative_text");
                    if (charSequence2 == null) {
                        charSequence2 = "";
                    }
                    ((androidx.biometric.g_2) ((NegativeButtonAction) this.target).owner).d.J(13, charSequence2);
                    ((androidx.biometric.g_2) ((NegativeButtonAction) this.target).owner).f.d(2);
                    return;
                }
                Log.e("BiometricPromptCompat", "Negative button callback not run. Fragment was null.");
                return;
            default:
                ((androidx.biometric.j_2) this.target).e();
                return;
            */
        }
    }

    public DelayedRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always uses kind 2 for this target.
     */
    // staged (analytics upload constructor, Firebase Analytics library):
    /*
    public DelayedRunnable(UploadTask uploadTask, boolean flag) {
        this.kind = 2;
        this.target = uploadTask;
    }
    */

    /**
     * Always uses kind 4 for this target.
     */
    // staged (analytics upload constructor, Firebase Analytics library):
    /*
    public DelayedRunnable(UploadController controller, Token token) {
        this.kind = 4;
        this.target = controller;
    }
    */
}
