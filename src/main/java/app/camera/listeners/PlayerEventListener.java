package app.camera.listeners;

import android.util.Log;
import android.view.View;

import com.otaliastudios.zoom.ZoomSurfaceView;

import media.PlaybackListener;
import media.VideoSize;

import ru.sytator.mobile.sytator.ui.camera.CustomPlayerView;

import zoomcontrol.ZoomController;

public final class PlayerEventListener implements PlaybackListener {

    public final CustomPlayerView view;

    public PlayerEventListener(CustomPlayerView view) {
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        ZoomSurfaceView zoomView = view.surface;
        float width = videoSize.width;
        float height = videoSize.height;
        // k and a are fields of the zoom view; the content size is reset only when the video size
        // changes, which avoids resetting the zoom on each callback.
        zoomView.k = true;
        ZoomController engine = zoomView.a;
        // Only resize the zoom content when the video size actually changed
        if (engine.getContentWidth() != width || engine.getContentHeight() != height) {
            engine.setContentSize(width, height, true);
            zoomView.a();
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Log.e("onPlaybackStateChanged", "player .isPlaying() " + isPlaying);
        if (isPlaying) {
            // The spinner is hidden when playback starts and is never shown again here.
            view.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Log.e("onPlaybackStateChanged", "player state = " + playbackState);
        // 4 and 3 are player state codes; the log below names 3 STATE_READY. The end event is
        // passed on only in archive mode, since live streams are not expected to end.
        if (playbackState == 4 && view.archive) {
            view.listener.onPlaybackEnded();
        }
        if (playbackState == 3) {
            Log.e("onPlaybackStateChanged", "player state = Player.STATE_READY");
        }
    }
}
