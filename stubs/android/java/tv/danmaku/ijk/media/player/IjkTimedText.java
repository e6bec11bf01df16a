/*
 * Stand-in for ijkplayer's timed text (tv.danmaku.ijk.media:ijkplayer-java, not served by the
 * registry): a subtitle line and where it is drawn. Only what the app names.
 */
package tv.danmaku.ijk.media.player;

import android.graphics.Rect;

public final class IjkTimedText {

    private final Rect textBounds;
    private final String text;

    public IjkTimedText(Rect bounds, String text) {
        this.textBounds = bounds;
        this.text = text;
    }

    public Rect getBounds() {
        return textBounds;
    }

    public String getText() {
        return text;
    }
}
