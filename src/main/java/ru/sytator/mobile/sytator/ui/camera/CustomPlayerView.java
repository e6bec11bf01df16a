/*
 * A FrameLayout that plays camera video from an ExoPlayer onto a zoomable surface, with a progress
 * spinner, a screenshot image and a hidden player control view inflated from a layout. loadSource
 * swaps the stream, using HLS over the default data source for archive and RTMP for live, and
 * stores the choice in archive. togglePlayback reads that flag and, through the listener, asks the
 * owner to restart an idle player, or else resumes it in place. captureFrame copies the surface's
 * pixels into a bitmap on a background thread for a ScreenshotSaver. setListener must run before
 * togglePlayback meets an idle player.
 */
package ru.sytator.mobile.sytator.ui.camera;

import app.camera.listeners.ScreenshotSaver;
import app.camera.listeners.PlayerEventListener;
import app.camera.listeners.ViewTouchListener;
import app.camera.listeners.ZoomViewHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.rtmp.RtmpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerControlView;

import com.otaliastudios.zoom.ZoomSurfaceView;

import java.util.Collections;
import java.util.List;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.players.OnChangePlayerStateListener;

public class CustomPlayerView extends FrameLayout {
    public final ExoPlayer player;
    public final ZoomSurfaceView surface;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    /**
     * Called from togglePlayback to restart playback. It stays null until setListener or a direct
     * assignment sets it.
     */
    public OnChangePlayerStateListener listener;
    public boolean ready = true;
    /**
     * Kind of the last source passed to loadSource. togglePlayback reads it to pick between
     * archive and live restart.
     */
    public boolean archive;
    public boolean controlsShown;

    public static final int DEFAULT_FLAG;
    static {
        DEFAULT_FLAG = 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    public CustomPlayerView(Context context,
                            AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 100);
        FrameLayout.LayoutParams progressLp = new FrameLayout.LayoutParams(50, 50);
        ready = true;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children are added to this FrameLayout, so the
        // later findViewById calls on this find them.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.player_view, this, true);
        PlayerControlView playerView = view.findViewById(R.id.content_Playback_main);
        surface = view.findViewById(R.id.video_surface_view);
        int color = ContextCompat.getColor(context, R.color.videoSurfaceBackground);
        surface.setBackgroundColor(color);
        ZoomViewHelper zoomViewHelper = new ZoomViewHelper(0, this);
        surface.addCallback(zoomViewHelper);
        surface.setOnTouchListener(new ViewTouchListener(1, this));
        progressBar = findViewById(R.id.progress_bar);
        progressLp.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressLp);
        imageView = findViewById(R.id.screen);
        ImageView refreshButton = findViewById(R.id.refresh_Button);
        // EXTENSION_RENDERER_MODE_ON allows bundled extension decoders, ranked after the built-in
        // renderers.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        player = new ExoPlayer.Builder(context, renderersFactory).build();

        PlayerEventListener playerEventListener = new PlayerEventListener(this);

        // The control view is bound to the player but set to GONE, so its controls never appear.
        playerView.setPlayer(player);
        playerView.setVisibility(GONE);
        this.player.addListener(playerEventListener);
    }

    public ZoomSurfaceView getSurface() {
        return surface;
    }

    public final void setVolume(boolean enabled) {
        if (enabled) player.setVolume(1);
        else player.setVolume(0);
    }


    public final void loadSource(String identifier, boolean archive) {
        this.archive = archive;
        // остановка текущего воспроизведения
        player.setPlayWhenReady(false);
        // Stopping and clearing first means the previous stream is released before the new source
        // prepares, so the two never play together.
        player.stop();
        player.clearMediaItems();
        // Archive identifiers are prepared as HLS playlist URIs through DefaultDataSource, which
        // handles http(s), file and the other standard schemes.
        if (archive) {
            Context context = getContext();
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            HlsMediaSource mediaSource = factory.createMediaSource(MediaItem.fromUri(identifier));
            player.setMediaSource(mediaSource);
            player.prepare();
            player.setPlayWhenReady(true);
       } else {
            // Live identifiers are read through the RTMP data source inside a progressive source,
            // so they must be rtmp URIs.
            RtmpDataSource.Factory dataSourceFactory = new RtmpDataSource.Factory();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(identifier));
            player.setMediaSource(mediaSource);
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }




    /**
     * When the player is not playing and is idle, the listener restarts it: playArchive for an
     * archive source whose camera has an archive tariff, otherwise playLive. Any other non-playing
     * state is resumed in place. A playing player is left alone. Example: archive true, idle,
     * hasTariffWithArchive false leads to playLive.
     */
    public final void togglePlayback(CameraInfo cameraInfo) {
            if (!player.isPlaying())
                // 1 — плеер в состоянии ожидания (idle)
                if (player.getPlaybackState() == 1)
                    if (archive)
                        if (cameraInfo.hasTariffWithArchive())
                            listener.playArchive();
                        else listener.playLive();
                    else listener.playLive();
                 else {
                    player.setPlayWhenReady(true);
                    player.play();
            }
    }


    /**
     * The surface must already be laid out with a nonzero width and height, because
     * Bitmap.createBitmap rejects zero dimensions.
     */
    public final void captureFrame(CameraInfo cameraInfo) {
        Bitmap bitmap = Bitmap.createBitmap(
                surface.getWidth(),
                surface.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        // Each capture starts its own HandlerThread and passes it to ScreenshotSaver with the
        // bitmap. The copy result is delivered on that thread's looper, off the main thread.
        HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        PixelCopy.request(
                surface, bitmap,
                new ScreenshotSaver(this, cameraInfo, bitmap, handlerThread, 0),
                new Handler(handlerThread.getLooper())
        );
    }

    public final void showProgress() {
        progressBar.setVisibility(VISIBLE);
        // The tint is applied again on every call. MULTIPLY scales the spinner drawable's colors
        // by this resource color.
        int color = ContextCompat.getColor(SYTATORApplication.appContext, R.color.forecolorAddictiveMenuOrange);
        progressBar.getIndeterminateDrawable().setColorFilter(
                color, PorterDuff.Mode.MULTIPLY);
    }

    public void setListener(OnChangePlayerStateListener listener) {
        this.listener = listener;
    }
}
