/*
 * Forwards media3 player events to the custom player view. A video size change becomes the zoom
 * surface's content size, playing hides the progress spinner, and the end of archive playback is
 * reported to the view's listener.
 */
package app.camera.listeners;

import android.util.Log;
import android.view.View;

import com.otaliastudios.zoom.ZoomSurfaceView;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import ru.sytator.mobile.sytator.ui.camera.CustomPlayerView;

public final class PlayerEventListener implements Player.Listener {

    public final CustomPlayerView view;

    public PlayerEventListener(CustomPlayerView view) {
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        ZoomSurfaceView zoomView = view.surface;
        // Integer pixel sizes are widened to float because setContentSize takes floats.
        float width = videoSize.width;
        float height = videoSize.height;
        // The zoom view resizes its content only when the video size actually changed.
        zoomView.setContentSize(width, height);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Log.e("onPlaybackStateChanged", "player .isPlaying() " + isPlaying);
        // The spinner is only hidden here; turning playback off does not show it again.
        if (isPlaying) {
            view.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Log.e("onPlaybackStateChanged", "player state = " + playbackState);
        // State 4 is Player.STATE_ENDED; only archive playback reports completion, so a live
        // stream that ends is only logged.
        if (playbackState == 4 && view.archive) {
            view.listener.playComplete();
        }
        if (playbackState == 3) {
            Log.e("onPlaybackStateChanged", "player state = Player.STATE_READY");
        }
    }
}
