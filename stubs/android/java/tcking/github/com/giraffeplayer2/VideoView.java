/*
 * Stand-in for the software player's view (GiraffePlayer2, not served by the registry): a frame
 * holding the picture (a TextureView) of the player made for the address set by setVideoPath.
 * The player is the stand-in GiraffePlayer, which plays through media3. Only the members the
 * app calls.
 */
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {

    private final TextureView display;
    private VideoInfo videoInfo;
    private GiraffePlayer player;
    private PlayerListener playerListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        display = new TextureView(context);
        addView(display, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A new address replaces the player of the old one. */
    public VideoView setVideoPath(String path) {
        Uri uri = Uri.parse(path);
        if (videoInfo == null || !uri.equals(videoInfo.getUri())) {
            if (player != null) {
                player.release();
                player = null;
            }
            videoInfo = new VideoInfo(uri);
        }
        return this;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /** The player of the address set; made on first use. */
    public GiraffePlayer getPlayer() {
        if (player == null && videoInfo != null) {
            player = new GiraffePlayer(getContext(), videoInfo, display);
            player.setListener(playerListener);
        }
        return player;
    }

    public VideoView setPlayerListener(PlayerListener listener) {
        playerListener = listener;
        if (player != null) {
            player.setListener(listener);
        }
        return this;
    }
}
