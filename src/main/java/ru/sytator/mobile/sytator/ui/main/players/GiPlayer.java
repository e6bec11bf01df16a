/*
 * Adapts a GiraffePlayer VideoView, wrapped in a ZoomLayout inside an inflated layout, to the
 * app's Player interface. Callers place the view from getView on screen and drive playback through
 * play, pause, start, resume and close. play loads a URL and starts it, and a waiting flag blocks
 * further play calls until one of the player listener callbacks clears it. Buffering, completion,
 * taps on the zoom surface and screenshot results are reported to the OnChangePlayerStateListener
 * passed in. Most controls do nothing until the inner view has video info with a URI, that is,
 * until a path has been set on it.
 */
package ru.sytator.mobile.sytator.ui.main.players;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.otaliastudios.zoom.ZoomLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.utils.Utils;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.PlayerListener;
import tcking.github.com.giraffeplayer2.VideoView;

import tv.danmaku.ijk.media.player.IjkTimedText;

public class GiPlayer extends VideoView implements Player {
    /**
     * All playback calls go to this inner view, found inside root.
     */
    private final VideoView giraffVideoView;
    private final ZoomLayout zoomLayout;
    private final PreferencesController prefController = PreferencesController.getInstance();
    private final OnChangePlayerStateListener listener;
    /**
     * Inflated layout holding the zoom layout and the inner video view; getView returns it for
     * callers to place on screen.
     */
    private final View root;
    /**
     * URL from the last play call that started the player; resume reloads it.
     */
    private String currentStreamURL;

    /**
     * True from the start of play until a listener callback (prepared, buffering, completion,
     * error, release or lazy-load error) or an early return in play clears it; while it is true,
     * play returns at once.
     */
    private boolean isWaiting = false;

    public GiPlayer(Context context, final OnChangePlayerStateListener listener) {
        super(context);
        root = View.inflate(context, R.layout.zoom_layout_giraffe_player, null);
        this.listener = listener;
        giraffVideoView = root.findViewById(R.id.giraffe2_video_view);
        zoomLayout = root.findViewById(R.id.zoom_layout);

        zoomLayout.setOnTouchListener(new View.OnTouchListener() {
            // Only ACTION_DOWN counts, so each touch triggers one skip: with a width of 1080, a
            // press at X 400 falls below 540 and calls handleSkip(-10, true), while a press at X
            // 700 calls handleSkip(10, false).
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Touch on the left half skips back, on the right half skips forward
                    float X = motionEvent.getX();
                    if (X < zoomLayout.getWidth() / 2f) {
                        listener.handleSkip(-10, true);
                    } else {
                        listener.handleSkip(10, false);
                    }
                }
                // Returning false leaves the event unconsumed, so the zoom layout still receives
                // it for pinch and pan.
                return false;
            }
        });
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public View getSurface() {
        return zoomLayout;
    }

    @Override
    public void play(String nwURL, boolean isPlay) {
        // A second call while an earlier one is still waiting is dropped, not queued.
        if (isWaiting) {
            return;
        }
        setWaiting();
        // A null or empty URL shows a toast and clears the waiting flag, so a later call with a
        // valid URL is not blocked.
        if (nwURL == null || nwURL.isEmpty()) {
            Toast.makeText(getView().getContext(), "error: video link is empty", Toast.LENGTH_LONG).show();
            resetWaiting();
            return;
        }

        giraffVideoView.setVideoPath(nwURL);
        // The path is set first; if the player already reports playing, the call ends there and
        // neither currentStreamURL nor the listener below is updated.
        if (!giraffVideoView.getPlayer().isPlaying()) {
            giraffVideoView.getPlayer().start();
        } else {
            resetWaiting();
            return;
        }

        currentStreamURL = nwURL;

        giraffVideoView.setPlayerListener(new PlayerListener() {
            @Override
            public void onPrepared(GiraffePlayer giraffePlayer) {
                resetWaiting();
                Log.e("VideoViewLogs", "#6 " + " ___onPrepared");
            }

            @Override
            public void onBufferingUpdate(GiraffePlayer giraffePlayer, int i) {
                resetWaiting();
                Log.e("VideoViewLogs", "#7 " + " ___onBufferingUpdate" + " ___ player is PLAYING !!");

                if (listener != null)
                    listener.onIsPlaying();
            }

            @Override
            public boolean onInfo(GiraffePlayer giraffePlayer, int i, int i1) {
                Log.e("VideoViewLogs", "#5 " + " ___onInfo");
                return false;
            }

            @Override
            public void onCompletion(GiraffePlayer giraffePlayer) {
                resetWaiting();
                Log.e("VideoViewLogs", "" + " " + " ___onCompletion");
                if (listener != null)
                    listener.playComplete();
            }

            @Override
            public void onSeekComplete(GiraffePlayer giraffePlayer) {
                Log.e("VideoViewLogs", "" + " " + " ___onSeekComplete");
            }

            @Override
            public boolean onError(GiraffePlayer giraffePlayer, int i, int i1) {
                resetWaiting();
                Log.e("VideoViewLogs", "" + " " + " ___onError");
                return false;
            }

            @Override
            public void onPause(GiraffePlayer giraffePlayer) {
                Log.e("VideoViewLogs", "" + " " + " ___onPause");
            }

            @Override
            public void onRelease(GiraffePlayer giraffePlayer) {
                resetWaiting();
                Log.e("VideoViewLogs", "" + " " + " ___onRelease");
            }

            @Override
            public void onStart(GiraffePlayer giraffePlayer) {
                Log.e("VideoViewLogs", "#1 " + " ___onStart");
            }

            @Override
            public void onTargetStateChange(int i, int i1) {
                Log.e("VideoViewLogs", "#2 " + " ___onTargetStateChange");
            }

            @Override
            public void onCurrentStateChange(int i, int i1) {
                Log.e("VideoViewLogs", "#4 " + " ___onCurrentStateChange");
            }

            @Override
            public void onDisplayModelChange(int i, int i1) {
                Log.e("VideoViewLogs", "" + " " + " ___onDisplayModelChange");
            }

            @Override
            public void onPreparing(GiraffePlayer giraffePlayer) {
                Log.e("VideoViewLogs", "#3 " + " ___onPreparing");
            }

            @Override
            public void onTimedText(GiraffePlayer giraffePlayer, IjkTimedText ijkTimedText) {
                Log.e("VideoViewLogs", "" + " " + " ___onTimedText");
            }

            @Override
            public void onLazyLoadProgress(GiraffePlayer giraffePlayer, int i) {
                Log.e("VideoViewLogs", "test" + "___onLazyLoadProgress");
            }

            @Override
            public void onLazyLoadError(GiraffePlayer giraffePlayer, String s) {
                resetWaiting();
                Log.e("VideoViewLogs", "test" + "___onLazyLoadError");
            }
        });
    }

    /**
     * Both flag setters lock on this instance.
     */
    private synchronized void setWaiting() {
        isWaiting = true;
    }

    private synchronized void resetWaiting() {
        isWaiting = false;
    }

    @Override
    public void pause() {
        // Does nothing until a path has been set on the inner view.
        if (giraffVideoView.getVideoInfo() != null && giraffVideoView.getVideoInfo().getUri() != null)
            giraffVideoView.getPlayer().pause();
    }

    @Override
    public boolean isPlaying() {
        // Reports false without asking the player until a path has been set.
        if (giraffVideoView.getVideoInfo() != null && giraffVideoView.getVideoInfo().getUri() != null) {
            return giraffVideoView.getPlayer().isPlaying();
        } else {
            return false;
        }
    }

    @Override
    public void start() {
        if (giraffVideoView.getVideoInfo() != null
                && giraffVideoView.getVideoInfo().getUri() != null)
            giraffVideoView.getPlayer().start();
    }

    @Override
    public void resume(CameraInfo cameraInfo) {
        // Ignores cameraInfo and reloads currentStreamURL only when a path was set before, play
        // stored a URL, and the player is not already playing; the waiting flag is left untouched.
        if (giraffVideoView.getVideoInfo() != null && giraffVideoView.getVideoInfo().getUri() != null)
            if (currentStreamURL != null && !currentStreamURL.isEmpty() && !giraffVideoView.getPlayer().isPlaying()) {
                giraffVideoView.setVideoPath(currentStreamURL);
                giraffVideoView.getPlayer().start();
            }
    }

    @Override
    public void resumeZoomView() {

    }

    @Override
    public void close() {
        // Stops the player; currentStreamURL is kept.
        if (giraffVideoView.getVideoInfo() != null && giraffVideoView.getVideoInfo().getUri() != null)
            if (giraffVideoView.getPlayer() != null) giraffVideoView.getPlayer().stop();
    }

    @Override
    public void clearVideoSurface() {

    }

    @Override
    public void resetVideoZoomSurface() {

    }

    @Override
    public void showVideoControls() {

    }

    @Override
    public void hideVideoControls() {

    }

    @Override
    public void enableAudio(boolean isEnable) {
        if (giraffVideoView.getVideoInfo() != null && giraffVideoView.getVideoInfo().getUri() != null) {
            if (isEnable) {
                // Volume is set per channel, left and right: 1 for full level, 0 for mute.
                giraffVideoView.getPlayer().setVolume(1, 1);
            } else {
                giraffVideoView.getPlayer().setVolume(0, 0);
            }
        }
    }

    @Override
    public void showSurface() {
        zoomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void goneSurface() {
        zoomLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeDefaultStroke() {
        // Clears the zoom layout's background drawable.
        zoomLayout.setBackground(null);
    }

    @Override
    public void pauseZoomView() {

    }

    @Override
    public void zoomOut() {
        zoomOutVideoView();
    }

    @Override
    public void saveScreenShot(CameraInfo cameraInfo) {
        // Below API 24 nothing is saved and the listener gets neither success nor failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            saveVideoScreenShot(cameraInfo);
        }
    }

    private void saveVideoScreenShot(CameraInfo cameraInfo) {
        // Any missing link in the chain from video info to the current display's bitmap reports
        // failure without writing a file.
        if (giraffVideoView.getVideoInfo() != null && giraffVideoView.getVideoInfo().getUri() != null && giraffVideoView.getPlayer() != null &&
                giraffVideoView.getPlayer().getCurrentDisplay() != null && giraffVideoView.getPlayer().getCurrentDisplay().getBitmap() != null) {
            Bitmap screenshot = giraffVideoView.getPlayer().getCurrentDisplay().getBitmap();
            try {
                Calendar calendar = Calendar.getInstance(Utils.getCameraTimeZone(cameraInfo.getDevcode()));
                Date camTime = calendar.getTime();
                // The pattern gives day of month, full month name in the device locale, then hour
                // and minute, joined by dashes and an underscore; the camera name is put in front
                // and ".jpg" appended.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d-MMMM_HH-mm", Locale.getDefault());

                String imgName = cameraInfo.getName() + "_screenshot_saved_" + simpleDateFormat.format(camTime) + ".jpg";
                // The file goes to the shared public Documents directory.
                File screenShotDir = new File(String.valueOf(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)));

                File screenShotFile = new File(screenShotDir, imgName);
                OutputStream fOut = new FileOutputStream(screenShotFile);

                // JPEG at quality 85 out of 100; the stream is flushed and closed before the file
                // is handed to MediaStore.
                screenshot.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
                fOut.flush();
                fOut.close();

                // Registers the written file with the MediaStore images collection, using the file
                // name as both title and description.
                MediaStore.Images.Media.insertImage(SYTATORApplication.getAppContext().getContentResolver(), screenShotFile.getAbsolutePath(), screenShotFile.getName(), screenShotFile.getName());

                listener.onSuccessSaveScreenshot();
            } catch (Exception e) {
                Log.e("GiPlayer", "Error saveVideoScreenShot ", e);
                listener.onFailSaveScreenshot();
            }

        } else
            listener.onFailSaveScreenshot();
    }

    private void zoomOutVideoView() {
        // A Handler built without a Looper argument uses the calling thread's Looper, so this must
        // run on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After one second, resets the zoom to 1x without animation.
                zoomLayout.zoomTo(1, false);
                Log.d("GiPlayer", "___ Zoom Out ___");
            }
        }, 1000);
    }
}
