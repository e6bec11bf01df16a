/*
 * Stand-in for the software player (GiraffePlayer2 with ijkplayer, not served by the registry):
 * plays the address of its VideoInfo with media3's ExoPlayer into the view's TextureView and
 * reports the player's events to the PlayerListener as the library names them (an address naming
 * "hls" plays as HLS, as in the app's media3 player). Only the members the app calls.
 */
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

public class GiraffePlayer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_ERROR = -1;
    public static final int STATE_RELEASE = 6;

    private final VideoInfo videoInfo;
    private final TextureView display;
    private final ExoPlayer exoPlayer;
    private PlayerListener listener;
    private int currentState = STATE_IDLE;
    private boolean prepared;

    GiraffePlayer(Context context, VideoInfo videoInfo, TextureView display) {
        this.videoInfo = videoInfo;
        this.display = display;
        exoPlayer = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(context))
                .build();
        exoPlayer.setVideoTextureView(display);
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (listener == null) {
                    return;
                }
                if (playbackState == Player.STATE_BUFFERING && currentState == STATE_PREPARING) {
                    listener.onPreparing(GiraffePlayer.this);
                } else if (playbackState == Player.STATE_READY && currentState == STATE_PREPARING) {
                    setState(STATE_PREPARED);
                    listener.onPrepared(GiraffePlayer.this);
                } else if (playbackState == Player.STATE_ENDED) {
                    setState(STATE_PLAYBACK_COMPLETED);
                    listener.onCompletion(GiraffePlayer.this);
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    setState(STATE_PLAYING);
                    if (listener != null) {
                        listener.onBufferingUpdate(GiraffePlayer.this, exoPlayer.getBufferedPercentage());
                    }
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                setState(STATE_ERROR);
                if (listener != null) {
                    listener.onError(GiraffePlayer.this, error.errorCode, 0);
                }
            }
        });
    }

    void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    private void setState(int state) {
        int old = currentState;
        currentState = state;
        if (old != state && listener != null) {
            listener.onCurrentStateChange(old, state);
        }
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /** Prepares the address on first start, then plays. */
    public GiraffePlayer start() {
        if (!prepared) {
            prepared = true;
            setState(STATE_PREPARING);
            // ijkplayer tells an HLS stream by its content, media3 by the address: as the app's own
            // media3 player, an address naming "hls" plays as HLS
            MediaItem.Builder item = new MediaItem.Builder().setUri(videoInfo.getUri());
            if (videoInfo.getUri().toString().contains("hls")) {
                item.setMimeType(MimeTypes.APPLICATION_M3U8);
            }
            exoPlayer.setMediaItem(item.build());
            exoPlayer.prepare();
        }
        exoPlayer.play();
        if (listener != null) {
            listener.onStart(this);
        }
        return this;
    }

    public GiraffePlayer pause() {
        exoPlayer.pause();
        setState(STATE_PAUSED);
        if (listener != null) {
            listener.onPause(this);
        }
        return this;
    }

    /** Stops and drops the prepared address; the next start prepares it again. */
    public GiraffePlayer stop() {
        exoPlayer.stop();
        exoPlayer.clearMediaItems();
        prepared = false;
        setState(STATE_IDLE);
        return this;
    }

    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    /** ijkplayer takes a volume per channel; media3 has one, the louder of the two is used. */
    public GiraffePlayer setVolume(float left, float right) {
        exoPlayer.setVolume(Math.max(left, right));
        return this;
    }

    public TextureView getCurrentDisplay() {
        return display;
    }

    public void release() {
        exoPlayer.release();
        setState(STATE_RELEASE);
        if (listener != null) {
            listener.onRelease(this);
        }
    }
}
