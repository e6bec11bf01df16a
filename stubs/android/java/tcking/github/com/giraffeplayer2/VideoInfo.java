/*
 * Stand-in for the software player's video description (GiraffePlayer2, not served by the
 * registry): the address to play.
 */
package tcking.github.com.giraffeplayer2;

import android.net.Uri;

public final class VideoInfo {

    private final Uri uri;

    public VideoInfo(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
