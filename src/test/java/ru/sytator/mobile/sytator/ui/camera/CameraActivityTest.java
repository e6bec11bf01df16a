/*
 * Runs CameraActivity against CloudStub's server while logged in to the demo account. openCamera
 * opens a camera through the camera list or a push-style launch and stores the controller and
 * activity in fields. tearDown takes both down and clears the static caches that openCamera waits
 * on. awaitApp is the single wait loop: it draws a frame, moves the looper clock on 10 ms and
 * sleeps a little real time, so that player and network threads progress. Tests press views and
 * dispatch touches, then check the addresses the players get, the stored preferences and the
 * requests and data the server recorded.
 */
package ru.sytator.mobile.sytator.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import banners.BannerState;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.camera.listeners.StreamProtocol;
import ru.sytator.mobile.sytator.custom.PickerScreen;
import ru.sytator.mobile.sytator.custom.TimeRuler;
import ru.sytator.mobile.sytator.custom.datetimepicker.DateTimePickerDialog;
import ru.sytator.mobile.sytator.ui.main.players.GiPlayer;
import tcking.github.com.giraffeplayer2.VideoView;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;
import ru.sytator.mobile.sytator.ui.main.login.LoginScreen;
import ru.sytator.mobile.sytator.ui.main.ActiveDaysManager;
import ru.sytator.mobile.sytator.ui.main.CamerasRepository;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    static {
        // Forces CloudStub to initialise before any test in this class.
        CloudStub.SERVER.getClass();
    }

    /**
     * Kept so tearDown can drive the lifecycle to destroy and rotationTogglesFullScreen can
     * deliver configuration changes.
     */
    private ActivityController<CameraActivity> controller;
    private CameraActivity activity;

    /** Starts the app, logs in to the demo account and opens the camera of the given row of the camera list. */
    private void openCamera(int row) {
        // The main screen is built from the intent that the login started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn(new Intent())).setup().get();
        RecyclerView list = main.findViewById(R.id.cameras_rv);
        // The list creates row views only once it has been measured and laid out, so the layout is
        // redone on each poll until the account's three cameras have rows.
        CloudStub.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() == 3;
        });
        // Row 0 is the hall camera dc100101 and row 2 the garage camera dc100103, as the tests
        // below use them.
        list.getChildAt(row).findViewById(R.id.camera_item_thumb).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        openCamera(intent);
    }

    /** Starts the app as launch starts it and logs in to the demo account: the screen the login starts. */
    private static Intent logIn(Intent launch) {
        // Registers PicassoProvider with Robolectric before the screens start loading pictures.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Clears the camera and active-day caches so this login fetches from the server rather
        // than reusing an earlier test's data.
        CamerasRepository.getInstance().resetCashTime();
        ActiveDaysManager.Companion.getInstance().clearActiveDaysCache();
        LoginActivity login = LoginScreen.open(launch);
        LoginScreen.login(login, "demo@example.com", "demo123", 0);
        return LoginScreen.awaitStarted(login);
    }

    private void openCamera(Intent intent) {
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen is live when control returns.
        controller = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        activity = controller.get();
        // the recorded days, the day's alerts and the live address have come from the server (a
        // pick made while the first load runs is dropped by the screen's refresh guard)
        awaitApp(() -> CameraActivity.cachedActiveDays != null && activity.isUpdating
                && (activity.playerController instanceof GiPlayer || mainUri() != null));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Static, so a value left from an earlier test would let openCamera's wait on it pass
        // before this test's days have loaded.
        CameraActivity.cachedActiveDays = null;
        CloudStub.endSession();
    }

    /**
     * Runs the app until the condition holds, letting the clock run so that the players' own
     * threads go on too.
     */
    private void awaitApp(java.util.function.BooleanSupplier condition) {
        // The deadline is in wall-clock time, since the looper clock is moved on by the loop
        // itself.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Drawing is part of each poll because the ruler only seeks while it is drawn.
            drawFrame();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Each poll runs 10 ms of main-looper time, then sleeps 5 ms of real time so threads
            // off the main looper get to run.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Draws the screen once, as the display does on every frame (the ruler seeks when drawn). */
    private void drawFrame() {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // An unlaid-out window has zero size, and Bitmap.createBitmap rejects a zero width or
        // height, so drawing is skipped until then.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** The main (hardware) player. */
    private ExoPlayer mainPlayer() {
        try {
            // Reads the private exoPlayer field of whatever class playerController is. For a
            // controller without that field getDeclaredField throws, which ends the test as an
            // AssertionError.
            Field field = activity.playerController.getClass().getDeclaredField("exoPlayer");
            field.setAccessible(true);
            return (ExoPlayer) field.get(activity.playerController);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The address the main (hardware) player was given. */
    private String mainUri() {
        MediaItem item = mainPlayer().getCurrentMediaItem();
        // Null until the player has been given a media item.
        return item == null ? null : item.localConfiguration.uri.toString();
    }

    /** Waits until the main player has fetched the playlist of its address and its first segment from the stand-in, and is ready with no error. */
    private void awaitStreamLoaded() {
        java.util.List<PlaybackException> errors = new java.util.ArrayList<>();
        mainPlayer().addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // Errors are collected rather than failing at once, so the wait below can stop
                // early and the final assert can show them.
                errors.add(error);
            }
        });
        awaitApp(() -> {
            String path = android.net.Uri.parse(mainUri()).getPath();
            // Gives the directory the segments are expected in. "/x/index.m3u8" loses its last 10
            // characters and becomes "/x/", while a path without the file name, such as
            // "/api/v1/stream/hls/dc100101", has a slash appended.
            String segments = path.endsWith("/index.m3u8") ? path.substring(0, path.length() - 10) : path + "/";
            java.util.List<String> requests = CloudStub.SERVER.requests();
            // Since && binds tighter than ||, any error ends the wait at once; otherwise the
            // playlist, segment seg0.ts and the READY state are all required.
            return !errors.isEmpty() || requests.contains(path) && requests.contains(segments + "seg0.ts")
                    && mainPlayer().getPlaybackState() == Player.STATE_READY;
        });
        assertEquals(java.util.Collections.emptyList(), errors);
    }

    @Test
    public void failedRtmpFallsBackToHlsAndRtmpIsStoredAgainTwoSecondsLater() {
        openCamera(0);
        // nothing serves RTMP on this machine: the player fails and the screen asks for HLS
        awaitApp(() -> mainUri().startsWith("https://"));
        assertEquals("https://127.0.0.1:" + CloudStub.SERVER.tlsPort() + "/api/v1/stream/hls/dc100101", mainUri());
        awaitStreamLoaded();
        assertEquals(StreamProtocol.HLS, PreferencesController.getInstance().getVideoStreamMode("dc100101"));
        // Two seconds of looper time after the fallback, the camera's stored mode must be back to
        // RTMP.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(StreamProtocol.RTMP, PreferencesController.getInstance().getVideoStreamMode("dc100101"));
    }

    @Test
    public void softwarePlayerWhenTheCameraIsSetToIt() {
        // the player and the protocol, as the camera's general settings keep them
        PreferencesController.getInstance().savePlayerForCamera("dc100101", 0);
        PreferencesController.getInstance().saveVideoStreamTypeForCamera("dc100101", VideoStreamType.HLS);
        // Server requests made before the camera opens are skipped, so the final check sees only
        // what this player fetched.
        int before = CloudStub.SERVER.requests().size();
        openCamera(0);
        assertTrue(activity.playerController instanceof GiPlayer);
        VideoView view = activity.playerController.getView().findViewById(R.id.giraffe2_video_view);
        awaitApp(() -> view.getVideoInfo() != null);
        assertEquals("https://127.0.0.1:" + CloudStub.SERVER.tlsPort() + "/api/v1/stream/hls/dc100101", view.getVideoInfo().getUri().toString());
        // the software player fetches the playlist and its first segment
        String path = view.getVideoInfo().getUri().getPath();
        awaitApp(() -> CloudStub.SERVER.requests().subList(before, CloudStub.SERVER.requests().size()).containsAll(List.of(path, path + "/seg0.ts")));
    }

    /** Taps the ruler where the given second of the day lies. */
    private void tapRuler(int secondOfDay) {
        TimeRuler ruler = activity.timeRuler;
        // Maps a second of the day onto the ruler's full width, then subtracts the scroll. With
        // totalWidth 8640, second 43200 lands at 4320 minus scrollOffset.
        float x = ruler.totalWidth * secondOfDay / 86400f - ruler.scrollOffset;
        long t = SystemClock.uptimeMillis();
        // Touches just above the ruler's bottom edge; the ACTION_UP 50 ms later completes a tap.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ruler.getHeight() - 2, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, ruler.getHeight() - 2, 0));
    }

    /** Start (unix seconds) of the archive playlist the player was given. */
    private long archiveStart() {
        // Takes the first path part after "/dvr/". For ".../dvr/1000/3600/index.m3u8" this gives
        // 1000.
        String[] parts = mainUri().split("/dvr/")[1].split("/");
        return Long.parseLong(parts[0]);
    }

    /** The archive start once the player's address has stopped changing (the ruler may seek again as it draws). */
    private long settledArchiveStart() {
        awaitApp(() -> mainUri() != null && mainUri().contains("/dvr/"));
        String last = mainUri();
        // Only 30 readings in a row with the same address, each after 10 ms of looper time and a
        // drawn frame, count as settled; any change resets the count to 0.
        for (int same = 0; same < 30; ) {
            drawFrame();
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            String now = mainUri();
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
        return archiveStart();
    }

    private long midnight() {
        // Midnight in the cameras' zone, whatever zone the machine runs in.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Europe/Moscow"));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * A second of the day with no alert of the hall camera: ten seconds after its last event (the
     * seed's 11:00-11:10 of its quarter hour, which ends when the server starts).
     */
    private int afterTheEvents() {
        // todayAt's result is in nanoseconds. Dividing by 1e9 gives unix seconds, subtracting
        // midnight gives the second of the day, and 10 s are added to land past the event's end.
        return (int) (CloudStub.SERVER.todayAt(670_000_000_000L) / 1_000_000_000L - midnight()) + 10;
    }

    @Test
    public void archiveAtARulerTimeThenSkipsThenBackToLive() {
        openCamera(0);
        int target = afterTheEvents();
        tapRuler(target);
        awaitApp(() -> mainUri().contains("/dvr/"));
        String prefix = "https://127.0.0.1:" + CloudStub.SERVER.tlsPort() + "/api/v1/stream/dc100101/dvr/";
        // The archive playlist must be an hour long (3600 s).
        assertTrue(mainUri(), mainUri().startsWith(prefix) && mainUri().endsWith("/3600/index.m3u8"));
        // A 3 s tolerance allows for the ruler's pixel-to-second rounding and for seconds that
        // pass while the test waits.
        assertEquals(midnight() + target, archiveStart(), 3);
        awaitStreamLoaded();
        assertTrue(activity.isArchiveMode);
        assertEquals(View.VISIBLE, activity.speedText.getVisibility());
        assertEquals(View.VISIBLE, activity.skipForwardText.getVisibility());

        // +15 s, coalesced for 300 ms, then -15 s
        long start = archiveStart();
        activity.findViewById(R.id.camera_plus_15_button).performClick();
        // Runs the 300 ms coalescing window, after which the skip is applied.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        awaitApp(() -> archiveStart() != start);
        assertEquals(start + 15, archiveStart(), 1);
        long later = archiveStart();
        activity.findViewById(R.id.camera_minus_15_button).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        awaitApp(() -> archiveStart() != later);
        assertEquals(later - 15, archiveStart(), 1);

        // a double tap on the right half of the picture skips 10 s on
        long skipFrom = archiveStart();
        View picture = activity.playerController.getSurface();
        // Gives the surface a 400x200 size, so x = 300 lies in the right half.
        picture.layout(0, 0, 400, 200);
        long t = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 300, 100, 0));
        // The second tap starts 60 ms after the first, close enough for a double tap.
        picture.dispatchTouchEvent(MotionEvent.obtain(t + 60, t + 60, MotionEvent.ACTION_DOWN, 300, 100, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(t + 60, t + 70, MotionEvent.ACTION_UP, 300, 100, 0));
        assertEquals(View.VISIBLE, activity.rightFrame.getVisibility());
        assertEquals("10" + activity.getString(R.string.camera_seconds_suffix), activity.labelRight.getText().toString());
        awaitApp(() -> archiveStart() != skipFrom);
        assertEquals(skipFrom + 10, archiveStart(), 1);
        // The overlay is hidden again 300 ms of looper time after the skip.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, activity.rightFrame.getVisibility());

        // back to live
        activity.skipForwardText.performClick();
        // The live address is an rtmp one again, and the speed control is hidden.
        awaitApp(() -> mainUri().startsWith("rtmp:"));
        assertEquals(View.GONE, activity.speedText.getVisibility());
    }

    /** The day cell of the shown month in the calendar. */
    private TextView dayCell(MaterialCalendarView calendar, int day) {
        // The calendar's second child is the grid of day cells; the first match of the day's
        // number is taken.
        GridLayout days = (GridLayout) calendar.getChildAt(1);
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView cell = (TextView) days.getChildAt(i);
            if (String.valueOf(day).equals(cell.getText().toString())) {
                return cell;
            }
        }
        throw new AssertionError("no day " + day);
    }

    private static boolean marked(TextView cell) {
        CharSequence text = cell.getText();
        // A day counts as marked when its text carries a DotSpan.
        return text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), DotSpan.class).length > 0;
    }

    @Test
    public void calendarMarksRecordedDaysAndOpensThePickedDay() {
        openCamera(0);
        activity.findViewById(R.id.camera_date_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        MaterialCalendarView calendar = dialog.findViewById(R.id.calendar_view);
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("Europe/Moscow"));
        // the archive keeps 7 days: today and yesterday have records, and the day 20 days ago has none
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // When yesterday falls in the previous month, the first button of the header row is
        // clicked to page back to it.
        if (yesterday.get(Calendar.MONTH) != today.get(Calendar.MONTH)) {
            // the previous month
            ((ViewGroup) calendar.getChildAt(0)).getChildAt(0).performClick();
        }
        TextView cell = dayCell(calendar, yesterday.get(Calendar.DAY_OF_MONTH));
        assertTrue(marked(cell));
        Calendar old = (Calendar) today.clone();
        old.add(Calendar.DAY_OF_MONTH, -20);
        // The 20-day-old cell is checked only when it is on the month now shown.
        if (old.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)) {
            TextView oldCell = dayCell(calendar, old.get(Calendar.DAY_OF_MONTH));
            assertTrue(!marked(oldCell) && !oldCell.isEnabled());
        }

        cell.performClick();
        assertTrue(!dialog.isShowing());
        // the archive of that day from its first recorded hour (the whole day is kept)
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        // The archive must start at yesterday's midnight in the cameras' zone, within 1 s.
        assertEquals(yesterday.getTimeInMillis() / 1000, settledArchiveStart(), 1);
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        // The day label is checked as a two-digit day in the cameras' zone.
        dayFormat.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
        assertEquals(dayFormat.format(yesterday.getTime()), activity.dayOfMonthText.getText().toString());
    }

    @Test
    public void fastArchiveFromTheSpeedList() {
        openCamera(0);
        tapRuler(afterTheEvents());
        long start = settledArchiveStart();

        activity.speedText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        RecyclerView speeds = dialog.findViewById(R.id.speed_list);
        // The dialog's list is laid out by hand, since it creates rows only after layout.
        speeds.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        speeds.layout(0, 0, 600, 2000);
        // Nine speeds are listed; the third row (index 2) is the x4 speed checked below.
        assertEquals(9, speeds.getAdapter().getItemCount());
        speeds.getChildAt(2).performClick();

        // the fast archive starts where the archive is playing (its clock may have run a second on)
        String fast = mainUri();
        String prefix = "https://127.0.0.1:" + CloudStub.SERVER.tlsPort() + "/nvr/hlsrew/4/dc100101/";
        assertTrue(fast, fast.startsWith(prefix) && fast.endsWith("/3600/index.m3u8"));
        // The start is read from the first path part after the prefix and may differ from the
        // settled start by 1 s.
        assertEquals(start, Long.parseLong(fast.substring(prefix.length()).split("/")[0]), 1);
        assertEquals("x4", activity.speedText.getText().toString());
        assertEquals(4, activity.timeRuler.playbackController.speed);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void soundVolumeKeysPlayPauseAndQuality() {
        openCamera(0);
        AudioManager audio = (AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE);
        // the camera's saved volume (5 by default) is set on opening
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.soundIcon.performClick();
        // Muting sets the stream to 0, and unmuting restores the camera's level of 5.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(!activity.soundEnabled);
        activity.soundIcon.performClick();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(activity.soundEnabled);

        // a volume key changes the volume; the level before it is kept for the camera
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The stored value stays 5, the level before the key press, not the new 6.
        assertEquals(5, PreferencesController.getInstance().preferences.getInt("AudioKey_dc100101", -1));

        // play/pause drives the ruler's clock with the player
        activity.muteIcon.performClick();
        // muteIcon is the view that toggles play and pause; after the click the ruler's clock is
        // not paused.
        assertTrue(!activity.timeRuler.playbackController.paused);

        // SD plays the camera's second stream, then FHD (a 1080p camera) the main one again
        activity.qualityText.performClick();
        assertEquals("SD", activity.qualityText.getText().toString());
        assertEquals("SD", PreferencesController.getInstance().preferences.getString("VideoKey_dc100101", null));
        // Low quality plays the address with "_mobile" added. The live addresses use port(), not
        // the TLS port of the HLS ones.
        awaitApp(() -> mainUri().endsWith("_mobile"));
        assertEquals("rtmp://127.0.0.1:" + CloudStub.SERVER.port() + "/live/dc100101_mobile", mainUri());
        activity.qualityText.performClick();
        assertEquals("FHD", activity.qualityText.getText().toString());
        awaitApp(() -> !mainUri().endsWith("_mobile"));
        assertEquals("rtmp://127.0.0.1:" + CloudStub.SERVER.port() + "/live/dc100101", mainUri());
    }

    @Test
    public void qualityStaysHdWithoutASecondStream() {
        // the garage camera has no second (SD) stream
        openCamera(2);
        activity.qualityText.performClick();
        assertEquals("HD", activity.qualityText.getText().toString());
        assertTrue(activity.isHdQuality);
        // The default passed is "HD", so this also holds when nothing has been stored.
        assertEquals("HD", PreferencesController.getInstance().preferences.getString("VideoKey_dc100103", "HD"));
    }

    @Test
    public void ptzPadsSendTheCommandAndStop() {
        // the garage camera turns
        openCamera(2);
        assertEquals(View.VISIBLE, activity.ptzButton.getVisibility());
        activity.ptzButton.performClick();
        assertEquals(View.VISIBLE, activity.ptzControlsLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.zoomControlsLayout.getVisibility());

        View up = activity.findViewById(R.id.ptz_up);
        long t = SystemClock.uptimeMillis();
        // A press sends "up" and releasing it sends "stop"; each wait polls the last action the
        // server recorded for the camera.
        up.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        awaitApp(() -> "up".equals(CloudStub.SERVER.lastPtzAction("dc100103")));
        up.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 5, 5, 0));
        awaitApp(() -> "stop".equals(CloudStub.SERVER.lastPtzAction("dc100103")));
        // a press that the system cancels stops the camera too
        up.dispatchTouchEvent(MotionEvent.obtain(t + 600, t + 600, MotionEvent.ACTION_DOWN, 5, 5, 0));
        awaitApp(() -> "up".equals(CloudStub.SERVER.lastPtzAction("dc100103")));
        // ACTION_CANCEL must stop the camera just as a release does.
        up.dispatchTouchEvent(MotionEvent.obtain(t + 600, t + 700, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        awaitApp(() -> "stop".equals(CloudStub.SERVER.lastPtzAction("dc100103")));

        activity.ptzButton.performClick();
        assertEquals(View.GONE, activity.ptzControlsLayout.getVisibility());
    }

    /** The banner the screen shows over its content, or null. */
    private String bannerText() {
        // Searches the views beside portraitContainer for the banner's text view; the first one
        // found is returned.
        ViewGroup root = (ViewGroup) activity.portraitContainer.getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            TextView text = root.getChildAt(i).findViewById(R.id.tvtext);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void holdingTheTalkButtonSendsTheMicrophoneToTheCameraCloud() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        byte[] voice = new byte[1600];
        for (int i = 0; i < voice.length; i++) {
            // A repeating byte pattern (i * 7, cut to a byte), so the upload can be compared byte
            // for byte.
            voice[i] = (byte) (i * 7);
        }
        // the microphone: 1600 bytes (100 ms of 8 kHz 16-bit mono) a read
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each read takes 20 ms of real time and fills whatever size was asked for by
                // cycling through the pattern.
                SystemClock.sleep(20);
                for (int i = 0; i < size; i++) {
                    data[offset + i] = voice[i % voice.length];
                }
                return size;
            }
        });
        // the garage camera has radio
        openCamera(2);
        assertEquals(View.VISIBLE, activity.radioIcon.getVisibility());
        activity.radioIcon.performClick();
        assertEquals(View.VISIBLE, activity.rewindLayer.getVisibility());
        // the camera's cloud server is found and the microphone allowed: the talk button listens
        awaitApp(() -> activity.isRadioOn);
        // the camera's cloud id and its cloud server (this machine), as the cloud answered them
        String cloudId = CloudStub.SERVER.cloudIdOf("dc100103");
        assertEquals(cloudId, activity.cachedStreamUrl);
        assertEquals("127.0.0.1", activity.cachedDeviceCode);
        long t = SystemClock.uptimeMillis();
        activity.playbackIcon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(activity.getString(R.string.two_way_on), activity.cameraNameText.getText().toString());
        // Waits for at least two reads' worth (3200 bytes) to reach the server, so the first 1600
        // can be checked in full.
        awaitApp(() -> CloudStub.SERVER.audioOf(cloudId).length >= 2 * voice.length);
        activity.playbackIcon.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(activity.getString(R.string.two_way_off), activity.cameraNameText.getText().toString());
        assertEquals(java.util.Arrays.toString(voice),
                java.util.Arrays.toString(java.util.Arrays.copyOf(CloudStub.SERVER.audioOf(cloudId), voice.length)));

        // released: the microphone and the upload stop
        awaitApp(() -> activity.streamSession.isThreadStopped() && activity.playbackThreadHolder.thread == null);
        // Two counts taken 200 ms apart must be equal, which shows the upload has stopped.
        Thread.sleep(200);
        int sent = CloudStub.SERVER.audioOf(cloudId).length;
        Thread.sleep(200);
        assertEquals(sent, CloudStub.SERVER.audioOf(cloudId).length);

        // a second press closes the panel; in the archive the icon only tells why it can't talk
        activity.radioIcon.performClick();
        assertEquals(View.GONE, activity.rewindLayer.getVisibility());
        // Taps a time already past: ten minutes back, or half the elapsed day when less than 900 s
        // of it have gone.
        tapRuler(activity.timeRuler.secondsOfDay > 900 ? activity.timeRuler.secondsOfDay - 600 : activity.timeRuler.secondsOfDay / 2);
        awaitApp(() -> activity.isArchiveMode);
        // Cleared before the tap, so banner state from earlier in the test does not carry into it.
        BannerState.showing = false;
        activity.radioIcon.performClick();
        awaitApp(() -> bannerText() != null);
        assertEquals(activity.getString(R.string.camera_two_way_live_only), bannerText());
        assertEquals(View.GONE, activity.rewindLayer.getVisibility());
    }

    @Test
    public void screenshotIsSavedToDocuments() {
        openCamera(0);
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // Creates the Documents folder, which may not exist yet on the test's file system.
        documents.mkdirs();
        activity.findViewById(R.id.camera_screenshot_button).performClick();
        awaitApp(() -> {
            // Exactly one non-empty file named after the camera is expected, with the .jpg
            // extension.
            File[] shots = documents.listFiles((dir, name) -> name.startsWith("Прихожая_screenshot_saved_") && name.endsWith(".jpg"));
            return shots != null && shots.length == 1 && shots[0].length() > 0;
        });
    }

    @Test
    public void rotationTogglesFullScreen() {
        openCamera(0);
        View toolbar = activity.findViewById(R.id.camera_toolbar_layout);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Delivers the rotation through the controller, as the system would to a screen that
        // handles orientation itself.
        controller.configurationChange(landscape);
        assertTrue(activity.isLandscape);
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.GONE, activity.topOverlay.getVisibility());
        assertEquals(View.GONE, activity.playerLayout.getVisibility());
        // In landscape the player's view fills the full height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.playerController.getView().getLayoutParams().height);

        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        assertTrue(!activity.isLandscape);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, activity.topOverlay.getVisibility());
        assertEquals(View.VISIBLE, activity.playerLayout.getVisibility());
    }

    @Test
    public void alertsOfTheDayAreListedAndARowPlaysItsAlert() {
        openCamera(0);
        // the events of the camera today (the seed's, in the quarter hour before the server started)
        awaitApp(() -> activity.alertAdapter.getItemCount() == 5);
        RecyclerView alerts = activity.alertsRecyclerView;
        assertEquals(View.VISIBLE, alerts.getVisibility());
        assertEquals(5, activity.timeRuler.alerts.size());
        alerts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        alerts.layout(0, 0, 1080, 4000);

        // the newest is on top: the seed's at 11:00 of its quarter hour, ten seconds long
        alerts.getChildAt(0).performClick();
        awaitApp(() -> mainUri().contains("/dvr/"));
        // The seed event runs from 660e9 to 670e9 ns after todayAt's base, so the duration in the
        // address is (670000 - 660000) / 1000 = 10 s.
        long start = CloudStub.SERVER.todayAt(660_000_000_000L) / 1_000_000;
        long end = CloudStub.SERVER.todayAt(670_000_000_000L) / 1_000_000;
        assertTrue(mainUri(), mainUri().endsWith("/dvr/" + start / 1000 + "/" + (end - start) / 1000 + "/index.m3u8"));
        // The ruler's list holds the events oldest first, so the newest, shown on top, has index
        // 4.
        assertEquals(4, activity.alertIndex);
    }

    @Test
    public void anAlertOfTheCurrentHourIsListed() {
        // a phone in the cameras' zone; the garage camera saw something a moment ago
        TimeZone phone = TimeZone.getDefault();
        // Sets the phone's zone to the cameras' zone; the finally block restores it so other tests
        // keep the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        try {
            long now = System.currentTimeMillis();
            // Times are given in nanoseconds: milliseconds times 1_000_000.
            CloudStub.SERVER.addEvent("dc100103", (now - 2000) * 1_000_000L, (now - 1000) * 1_000_000L, 11);
            // Resets the events cache so the screen fetches the event just added.
            ru.sytator.mobile.sytator.ui.main.EventsManager.getInstance().resetCacheTime();
            openCamera(2);
            awaitApp(() -> activity.alertAdapter.getItemCount() > 0);
            // The ruler's last alert is the newest, and its start is in milliseconds.
            assertEquals(now - 2000, activity.timeRuler.alerts.get(activity.alertAdapter.getItemCount() - 1).getStartTime());
        } finally {
            TimeZone.setDefault(phone);
        }
    }

    @Test
    public void anAlertOfThePhonesCurrentHourIsListedWhenThePhoneIsInAnotherZone() {
        // a phone an hour west of the cameras' zone; the garage camera saw something an hour ago,
        // in the phone's current hour (of yesterday in Moscow, from 00:00 to 01:00 there)
        TimeZone phone = TimeZone.getDefault();
        // GMT+2 is an hour behind Moscow's UTC+3.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            long at = System.currentTimeMillis() - 3_600_000L;
            CloudStub.SERVER.addEvent("dc100103", at * 1_000_000L, (at + 1000) * 1_000_000L, 11);
            ru.sytator.mobile.sytator.ui.main.EventsManager.getInstance().resetCacheTime();
            // its push opens the camera at the event
            openCamera(logIn(new Intent().putExtra("devcode", "dc100103").putExtra("user_id", "1001").putExtra("timestamp", String.valueOf(at))));
            awaitApp(() -> activity.alertAdapter.getItemCount() > 0);
            assertTrue(activity.timeRuler.alerts.stream().anyMatch(alert -> alert.getStartTime() == at));
        } finally {
            TimeZone.setDefault(phone);
        }
    }

    @Test
    public void liveStreamAddressFromTheServerReachesThePlayer() {
        openCamera(0);
        assertEquals("rtmp://127.0.0.1:" + CloudStub.SERVER.port() + "/live/dc100101", mainUri());
        assertEquals("Прихожая", ((android.widget.TextView) activity.findViewById(R.id.camera_toolbar_title)).getText().toString());
        assertEquals(View.GONE, activity.speedText.getVisibility());
        assertEquals("HD", activity.qualityText.getText().toString());
        // the hall camera has no radio
        assertEquals(View.GONE, activity.radioIcon.getVisibility());
    }

    @Test
    public void deletingAnAlertFromItsRowRemovesItHereAndOnTheServer() {
        openCamera(2);
        assertEquals("dc100103", activity.deviceCode);
        // the garage's events of today (the events tab's delete tests may have used some up)
        awaitApp(() -> activity.alertAdapter.getItemCount() > 0);
        int before = activity.alertAdapter.getItemCount();
        // The ruler's list is oldest first, so its last element is the row shown on top.
        ru.sytator.mobile.sytator.api.pojo.Alert newest = activity.timeRuler.alerts.get(before - 1);
        RecyclerView alerts = activity.alertsRecyclerView;
        alerts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        alerts.layout(0, 0, 1080, 4000);
        // the newest is on top; its menu holds the delete button
        View row = alerts.getChildAt(0);
        // A long press opens the row's menu, which holds the delete button.
        row.findViewById(R.id.alert_one_item_container).performLongClick();
        row.findViewById(R.id.delete_container).performClick();
        awaitApp(() -> activity.alertAdapter.getItemCount() == before - 1);

        // the server has forgotten it too
        java.util.List<ru.sytator.mobile.sytator.api.pojo.Alert> left = new java.util.ArrayList<>();
        boolean[] stopped = new boolean[1];
        // Resets the cache time so the query below goes to the server rather than returning what
        // the screen loaded.
        ru.sytator.mobile.sytator.ui.main.EventsManager.getInstance().resetCacheTime();
        ru.sytator.mobile.sytator.ui.main.EventsManager.getInstance().getAlertsForDayByOneCamera(activity.cameraInfo,
                System.currentTimeMillis(), new ru.sytator.mobile.sytator.ui.main.EventsManager.OnGetEventsListener() {
                    @Override
                    public void onGetEvents(java.util.List<ru.sytator.mobile.sytator.api.pojo.Alert> events) {
                        left.addAll(events);
                    }

                    @Override
                    public void onGetCameras(java.util.List<ru.sytator.mobile.sytator.api.pojo.CameraInfo> cameras) {
                    }

                    @Override
                    public void onStopProcess() {
                        // Marks the end of the fetch, after which the events collected in left are
                        // complete.
                        stopped[0] = true;
                    }
                });
        awaitApp(() -> stopped[0]);
        assertEquals(before - 1, left.size());
        for (ru.sytator.mobile.sytator.api.pojo.Alert alert : left) {
            // No remaining event may share the deleted one's start time.
            assertTrue(alert.getStartTime() != newest.getStartTime());
        }
    }

    @Test
    public void theArchiveButtonPicksARangeAndDownloadsItsClip() {
        openCamera(0);
        PickerScreen.click(activity.archiveButton);
        DateTimePickerDialog picker = (DateTimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DateTimePickerDialog");
        assertNotNull(picker);
        // the last minute up to now, confirmed
        PickerScreen.click(picker.requireView().findViewById(R.id.ok_btn));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        PickerScreen.click(confirm.findViewById(R.id.ok_btn));

        android.app.DownloadManager manager = (android.app.DownloadManager) activity.getSystemService("download");
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request =
                shadowOf(shadowOf(manager).getRequest(activity.downloadId));
        String url = request.getUri().toString();
        // The clip is requested with a duration of 60 s, both in the path and in the file name.
        assertTrue(url, url.matches("https://127\\.0\\.0\\.1:" + CloudStub.SERVER.tlsPort() + "/api/v1/stream/dc100101/nvr/mp4/\\d+/60/archive-\\d+-60\\.mp4"));
        assertEquals("Загрузка видео", request.getTitle().toString());
    }

    /** Confirms the range picker's choice, which it refuses: the refusal's text, once it is closed again. */
    private String refusal(DateTimePickerDialog picker) {
        PickerScreen.click(picker.requireView().findViewById(R.id.ok_btn));
        android.app.Dialog refusal = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String text = ((TextView) refusal.findViewById(R.id.attention_mine_text)).getText().toString();
        PickerScreen.click(refusal.findViewById(R.id.ok_btn));
        // the picker stays for another try, and nothing is downloaded
        assertTrue(picker.isAdded() && activity.downloadId == 0);
        return text;
    }

    @Test
    public void theRangePickerRefusesAnEndBeforeTheStartOverThreeHoursAndAfterNow() {
        openCamera(0);
        PickerScreen.click(activity.archiveButton);
        DateTimePickerDialog picker = (DateTimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DateTimePickerDialog");
        // the wheels: the start's year, day, month, hour and minute, then the end's; the last minute up to now
        assertEquals(10, PickerScreen.wheels(picker).size());
        // Turning wheel 5, the end's year, back one puts the end before the start.
        PickerScreen.turn(picker, 5, -1);
        assertEquals(activity.getString(R.string.needStartBeforeEndText), refusal(picker));
        PickerScreen.turn(picker, 5, 1);
        // With the end restored, moving the start's year back makes the range far longer than
        // three hours.
        PickerScreen.turn(picker, 0, -1);
        assertEquals(activity.getString(R.string.setDurationBeforeThreeHoursText), refusal(picker));
        PickerScreen.turn(picker, 0, 1);
        // the end an hour on (in the day's last hour a minute on: the wheels do not carry); now in the camera's zone
        SimpleDateFormat minute = new SimpleDateFormat("y d MMM HH:mm", Locale.getDefault());
        minute.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
        // Moves the end's hour (wheel 8) on by one, or in the day's last hour its minute (wheel
        // 9), to put the end after now.
        PickerScreen.turn(picker, Calendar.getInstance(minute.getTimeZone()).get(Calendar.HOUR_OF_DAY) < 23 ? 8 : 9, 1);
        String before = activity.getString(R.string.setEndTimeBeforeCurrentText, minute.format(new java.util.Date()));
        String text = refusal(picker);
        // The expected text holds the current minute, so it is formatted both before and after the
        // refusal in case the minute changes in between.
        assertTrue(text, text.equals(before) || text.equals(activity.getString(R.string.setEndTimeBeforeCurrentText, minute.format(new java.util.Date()))));
    }

    /** The multi-view sheet, while it is open. */
    private sheets.CamerasSheetBase camerasSheet() {
        // Null while the sheet is not open.
        return (sheets.CamerasSheetBase) activity.getSupportFragmentManager().findFragmentByTag("MultiViewCamerasListSheet");
    }

    /** Opens the multi-view sheet from its button and picks the camera of that name. */
    private void pickForMultiView(String name) {
        activity.findViewById(R.id.camera_multi_view_button).performClick();
        awaitApp(() -> camerasSheet() != null && camerasSheet().camerasList != null && camerasSheet().camerasList.getAdapter() != null);
        RecyclerView list = camerasSheet().camerasList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // The list is laid out by hand so that its rows exist and can be read.
        list.layout(0, 0, 1080, 2000);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        // the account's three cameras
        assertEquals(java.util.Arrays.asList("Прихожая", "Двор", "Гараж"), names);
        list.getChildAt(names.indexOf(name)).performClick();
        // Picking a camera closes the sheet, and the wait for that keeps consecutive picks from
        // overlapping.
        awaitApp(() -> camerasSheet() == null);
    }

    /** The address the grid slot's player was given. */
    private String slotUri(int slot) {
        MediaItem item = activity.playerViews.get(slot).player.getCurrentMediaItem();
        return item == null ? null : item.localConfiguration.uri.toString();
    }

    @Test
    public void multiViewPutsThePickedCamerasInTheGridAndATapSelectsOne() {
        openCamera(0);
        pickForMultiView("Двор");
        pickForMultiView("Гараж");
        String live = "rtmp://127.0.0.1:" + CloudStub.SERVER.port() + "/live/";
        // The grid's players start asynchronously, so both slots must have an address before they
        // are compared.
        awaitApp(() -> slotUri(0) != null && slotUri(1) != null);
        assertEquals(live + "dc100102", slotUri(0));
        assertEquals(live + "dc100103", slotUri(1));
        View grid = activity.findViewById(R.id.camera_grid_container);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals("Гараж, Двор", activity.titleText.getText().toString());

        // a tap on the first slot selects its camera, with sound there only
        activity.playerViews.get(0).getSurface().performClick();
        assertEquals("dc100102", activity.deviceCode);
        assertEquals("Двор, Гараж", activity.titleText.getText().toString());
        // Sound plays in the selected slot only; the other slot and the main player are silent.
        assertEquals(1f, activity.playerViews.get(0).player.getVolume(), 0f);
        assertEquals(0f, activity.playerViews.get(1).player.getVolume(), 0f);
        assertEquals(0f, mainPlayer().getVolume(), 0f);

        // closing the sheet keeps the grid
        activity.findViewById(R.id.camera_multi_view_button).performClick();
        awaitApp(() -> camerasSheet() != null && camerasSheet().getView() != null);
        camerasSheet().requireView().findViewById(R.id.cameras_sheet_close).performClick();
        awaitApp(() -> camerasSheet() == null);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(live + "dc100102", slotUri(0));
        assertEquals(live + "dc100103", slotUri(1));
    }
}
