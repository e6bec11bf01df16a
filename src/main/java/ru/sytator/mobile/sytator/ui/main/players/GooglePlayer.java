/*
 * Wraps a Media3 ExoPlayer behind the Player interface and renders it into a zoomable surface
 * inflated from a layout, with a control bar that taps show and hide. play() sends live URLs
 * without "hls" through an RTMP progressive source, and archive or "hls" URLs through an HLS
 * source. A waiting flag is set in play() and cleared by the error, state and is-playing
 * callbacks, so repeated play calls are dropped until the player reports back. Player errors, the
 * end of an archive, the start of playing, skip taps and screenshot results all reach the
 * OnChangePlayerStateListener. Screenshots copy the surface pixels on a background thread into a
 * JPEG, and clearing the surface paints it black through a short-lived EGL context.
 */
package ru.sytator.mobile.sytator.ui.main.players;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.rtmp.RtmpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerControlView;

import com.otaliastudios.zoom.ZoomSurfaceView;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.utils.Utils;

/**
 * @noinspection deprecation
 */
public class GooglePlayer implements Player{
    /**
     * Inflated container returned by getView; its Context also builds the HTTP data source and
     * shows the empty-URL toast.
     */
    private final View root;
    /**
     * Receives playback events, skip requests, restart requests and screenshot outcomes.
     */
    public final OnChangePlayerStateListener listener;
    private final PlayerControlView playerControlView;
    private final ZoomSurfaceView zoomSurfaceView;
    private final ExoPlayer exoPlayer;
    /**
     * True from play() until the player reports an error, a state change or an is-playing change,
     * or until play() finds an empty URL; while true, further play() calls return at once.
     */
    private boolean isWaiting = false;
    /**
     * Taken from the last play() call; decides whether STATE_ENDED reports playComplete and which
     * restart resume() asks for.
     */
    private boolean isArchivePlay = false;
    /**
     * Tracks what the tap toggle last did. It starts true while the control view is set GONE at
     * the end of the constructor, so the first tap takes the hide branch.
     */
    private boolean isControlsShow = true;

    /**
     * The zoom callback reads exoPlayer only when the surface is created, which comes after the
     * constructor has assigned the field further down.
     */
    public GooglePlayer(Context context, OnChangePlayerStateListener listener) {
        this.root = View.inflate(context, R.layout.zoom_layout_google_player, null);
        this.listener = listener;
        playerControlView = root.findViewById(R.id.playerControlsView);
        //init layout for surface zoom
        zoomSurfaceView = root.findViewById(R.id.zoom_surface_player_view);
        zoomSurfaceView.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        // Once the zoom view's Surface exists, it becomes ExoPlayer's video output;
        // resetVideoZoomSurface detaches it, and the next surface creation attaches it again.
        zoomSurfaceView.addCallback(new ZoomSurfaceView.Callback() {
            @Override
            public void onZoomSurfaceCreated(@NonNull ZoomSurfaceView zoomSurfaceView) {
                exoPlayer.setVideoSurface(zoomSurfaceView.getSurface());
            }

            @Override
            public void onZoomSurfaceDestroyed(@NonNull ZoomSurfaceView zoomSurfaceView) {

            }
        });
        // An up event toggles the control bar, and a down event asks for a 10-second skip chosen
        // by which half of the view was touched.
        zoomSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (isControlsShow) {
                        isControlsShow = false;
                        hideVideoControls();
                    } else {
                        isControlsShow = true;
                        showVideoControls();
                    }
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    // Example: with width 1080 and x = 300, 300 < 540 gives handleSkip(-10, true);
                    // with x = 800 it gives handleSkip(10, false).
                    if (motionEvent.getX() < zoomSurfaceView.getWidth() / 2f) {
                        listener.handleSkip(-10, true);
                    } else {
                        listener.handleSkip(10, false);
                    }
                }
                // Returning false does not consume the event, so the zoom view still gets the
                // touch for its own pinch and pan handling.
                return false;
            }
        });

        //init exoplayer
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        //config exoplayer
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                        15000, // 15 seconds
                        50000, // 50 seconds
                        2000, // 2 seconds required before begin playing
                        3000 // 3 seconds required to start playback again after rebuffering
                )
                .build();
        // The renderers factory allows extension renderers, which are tried after the built-in
        // renderers of the same type.
        exoPlayer = new ExoPlayer.Builder(context, renderersFactory)
                .setLoadControl(loadControl)
                .build();

        // Turns ExoPlayer events into listener calls; every callback except the video-size one
        // clears isWaiting.
        androidx.media3.common.Player.Listener exoListener = new androidx.media3.common.Player.Listener() {
            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                resetWaiting();
                androidx.media3.common.Player.Listener.super.onPlayerError(error);
                // An unspecified IO error, or an error whose message is exactly "Source error",
                // asks the listener for alternative playback; other errors only clear the waiting
                // flag.
                if (error.errorCode == PlaybackException.ERROR_CODE_IO_UNSPECIFIED || Objects.equals(error.getMessage(), "Source error")){
                    if (listener != null)
                        listener.onAlternativePlay();
                }
            }

            @UnstableApi
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                resetWaiting();
                Log.e("onPlaybackStateChanged", "player state = " + playbackState);
                // Only archive playback reports playComplete when it ends; the end of a live
                // stream is just logged.
                if (androidx.media3.common.Player.STATE_ENDED == playbackState && isArchivePlay) {
                    if (listener != null)
                        listener.playComplete();
                }
                if (androidx.media3.common.Player.STATE_READY == playbackState){
                    Log.e("onPlaybackStateChanged", "player state = Player.STATE_READY");
                }
            }

            @UnstableApi
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                resetWaiting();
                Log.e("onPlaybackStateChanged", "player .isPlaying() " + isPlaying);
                // Fires only on the change to playing, not when playback pauses or stops.
                if (isPlaying){
                    listener.onIsPlaying();
                }
            }

            @Override
            public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                // Gives the zoom view the decoded frame size that it scales and pans against.
                zoomSurfaceView.setContentSize(videoSize.width, videoSize.height);
            }
        };

        // The controls are bound to the player but stay hidden until a tap shows them.
        playerControlView.setPlayer(exoPlayer);
        playerControlView.setVisibility(View.GONE);
        exoPlayer.addListener(exoListener);
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void play(String url, boolean isArchivePlay) {
        // Ignores the call while an earlier play() is still waiting for the player to report.
        if (isWaiting)
            return;

        setWaiting();

        // Stored before the URL check, so a call with an empty URL still changes archive mode.
        this.isArchivePlay = isArchivePlay;
        if (url != null && !url.isEmpty()){
            // Stops the player and drops the previous media before the new source replaces it.
            exoPlayer.stop();
            exoPlayer.clearMediaItems();
            // Example: a live URL without "hls" goes through RTMP as a progressive stream; archive
            // playback, or any URL containing "hls", goes through HLS.
            if (!(isArchivePlay || url.contains("hls"))){
                RtmpDataSource.Factory dataSourceFactory = new RtmpDataSource.Factory();
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(url));
                exoPlayer.setMediaSource(mediaSource);
                exoPlayer.prepare();
                exoPlayer.setPlayWhenReady(true);

            } else {
                // DefaultDataSource resolves the HLS playlist and segments over the usual schemes,
                // such as http(s) and file.
                DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(getView().getContext());
                HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(url));
                exoPlayer.setMediaSource(mediaSource);
                exoPlayer.prepare();
                exoPlayer.setPlayWhenReady(true);
            }
        } else {
            // No player callback follows an empty URL, so the waiting flag is cleared here
            // instead.
            Toast.makeText(this.getView().getContext(), "error: video link is empty", Toast.LENGTH_LONG).show();
            resetWaiting();
        }
    }

    /**
     * Both setters are synchronized on this instance.
     */
    private synchronized void setWaiting(){
        isWaiting = true;
    }

    private synchronized void resetWaiting(){
        isWaiting = false;
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    @Override
    public void start() {
        exoPlayer.play();
    }

    @Override
    public void pause() {
        exoPlayer.pause();
    }

    @Override
    public void resume(CameraInfo info) {
        // Does nothing while playing. In STATE_IDLE the media has been stopped, cleared or has
        // failed, so the listener is asked to start it again; in any other state, playback simply
        // continues.
        if (!exoPlayer.isPlaying()){
            if (exoPlayer.getPlaybackState() == androidx.media3.common.Player.STATE_IDLE){
                if (isArchivePlay){
                    // When archive mode was active, info must be non-null. Archive playback
                    // restarts only if the camera's tariff includes an archive, and live playback
                    // restarts otherwise.
                    if (info.hasTariffWithArchive()){
                        listener.playArchive();
                    } else {
                        listener.playLive();
                    }
                } else {
                    listener.playLive();
                }
            } else {
                exoPlayer.setPlayWhenReady(true);
                exoPlayer.play();
            }
        }
    }

    @Override
    public void close() {
        // Stops playback and clears the media but keeps the ExoPlayer instance, so a later play()
        // reuses it.
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.stop();
        exoPlayer.clearMediaItems();
    }

    @Override
    public void enableAudio(boolean isEnable) {
        // Volume 1 is full and 0 is mute; playback continues either way.
        if (isEnable){
            exoPlayer.setVolume(1);
        } else {
            exoPlayer.setVolume(0);
        }
    }

    @Override
    public void showSurface() {
        zoomSurfaceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void goneSurface() {
        zoomSurfaceView.setVisibility(View.GONE);
    }

    @Override
    public void showVideoControls() {
        playerControlView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVideoControls() {
        playerControlView.setVisibility(View.GONE);
    }

    @Override
    public void resumeZoomView() {
        // Passes the host's resume and pause through to the zoom view's rendering.
        zoomSurfaceView.onResume();
    }

    @Override
    public void pauseZoomView() {
        zoomSurfaceView.onPause();
    }

    @Override
    public void resetVideoZoomSurface() {
        // Detaches the video output; onZoomSurfaceCreated attaches it again.
        exoPlayer.setVideoSurface(null);
    }

    @Override
    public void removeDefaultStroke() {
        zoomSurfaceView.setBackground(null);
    }

    @Override
    public void clearVideoSurface() {
        // Paints the current surface black after a 500 ms delay.
        clearSurface(zoomSurfaceView.getSurface());
    }

    @Override
    public View getSurface() {
        return zoomSurfaceView;
    }

    @Override
    public void zoomOut() {

    }

    @Override
    public void saveScreenShot(CameraInfo cameraInfo) {
        // PixelCopy from a view needs API 24. On older devices nothing is saved and neither
        // screenshot callback runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            saveVideoScreenShot(cameraInfo);
        }
    }

    /** @noinspection ResultOfMethodCallIgnored*/
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void saveVideoScreenShot(CameraInfo cameraInfo) {
        // Sized to the view's current size; a view that has not been laid out yet, with width or
        // height 0, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(zoomSurfaceView.getWidth(), zoomSurfaceView.getHeight(), Bitmap.Config.ARGB_8888);
        // A dedicated thread receives the PixelCopy result so the file write stays off the main
        // thread. Listener calls in the result handler therefore run on this thread, which is
        // ended with quitSafely once the result is handled.
        HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        PixelCopy.request(zoomSurfaceView, bitmap, copyResult -> {
            if (copyResult == PixelCopy.SUCCESS) {
                try {
                    // The time comes from the camera's time zone and the month name from the
                    // device locale. Example: for camera "Gate" at 14:30 on 5 March in an English
                    // locale, the file is Gate_screenshot_saved_5-March_14-30.jpg.
                    Date date = Calendar.getInstance(Utils.getCameraTimeZone(cameraInfo.getDevcode())).getTime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d-MMMM_HH-mm", Locale.getDefault());
                    String outDate = simpleDateFormat.format(date);
                    String fileName = cameraInfo.getName() + "_screenshot_saved_" + outDate + ".jpg";
                    // Saves to the public Documents directory; two shots from the same camera
                    // within the same minute share a name and the later one overwrites the
                    // earlier.
                    File output = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)));
                    File file = new File(output, fileName);
                    OutputStream fOut = new FileOutputStream(file);
                    // Writes the file as a JPEG at quality 85.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
                    fOut.flush();
                    fOut.close();
                    // Also inserts a copy into the MediaStore image collection; any exception from
                    // this point or the file write reports failure.
                    MediaStore.Images.Media.insertImage(SYTATORApplication.getAppContext().getContentResolver(),
                            file.getAbsolutePath(), file.getName(), file.getName());
                    listener.onSuccessSaveScreenshot();
                } catch (Exception e) {
                    Log.e("GooglePlayer","Error saveVideoScreenShot ", e);
                    listener.onFailSaveScreenshot();
                }
            } else {
                listener.onFailSaveScreenshot();
            }
            // Runs after success and after failure, so the thread is ended either way.
            handlerThread.quitSafely();
        }, new Handler(handlerThread.getLooper()));
    }

    private void clearSurface(Surface surface) {
        // Runs on the main thread after 500 ms, so the surface may have become invalid by then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null or no longer valid surface is skipped without drawing.
                if (surface != null && surface.isValid()) {
                    // Получение доступа к EGL
                    EGL10 egl = (EGL10) EGLContext.getEGL();
                    EGLDisplay eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                    egl.eglInitialize(eglDisplay, null);

                    // Настройка конфигурации EGL
                    int[] configAttribs = {
                            EGL10.EGL_RED_SIZE, 8,
                            EGL10.EGL_GREEN_SIZE, 8,
                            EGL10.EGL_BLUE_SIZE, 8,
                            EGL10.EGL_ALPHA_SIZE, 8,
                            EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                            EGL10.EGL_NONE
                    };
                    EGLConfig[] configs = new EGLConfig[1];
                    int[] numConfigs = new int[1];
                    // Requests one RGBA 8-8-8-8 config that supports OpenGL ES 2 and uses the
                    // first match.
                    egl.eglChooseConfig(eglDisplay, configAttribs, configs, 1, numConfigs);
                    EGLConfig eglConfig = configs[0];

                    // Создание EGL-контекста
                    int[] contextAttribs = {
                            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                            EGL10.EGL_NONE
                    };
                    EGLContext eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttribs);

                    // Создание поверхности для отрисовки
                    EGLSurface eglSurface;
                    try {
                        // If EGL refuses to create a window surface for this Surface, the method
                        // returns without drawing anything.
                        eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, surface, new int[]{EGL10.EGL_NONE});
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // Makes the temporary context current on the main thread, where this Runnable
                    // runs, so the GLES20 calls below draw into the surface.
                    egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

                    // Очистка экрана
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f); // Цвет очистки (черный)
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT); // Очистка буфера цвета

                    // Отображение очищенного экрана
                    egl.eglSwapBuffers(eglDisplay, eglSurface);

                    // Освобождение ресурсов
                    egl.eglDestroySurface(eglDisplay, eglSurface);
                    // Unbinds the context from the thread before it is destroyed and the display
                    // is terminated.
                    egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                    egl.eglDestroyContext(eglDisplay, eglContext);
                    egl.eglTerminate(eglDisplay);
                }

            }
        },500);
    }
}
