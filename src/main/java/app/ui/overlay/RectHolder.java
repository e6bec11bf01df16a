/*
 * Mutable pairing of a rectangle with its selected flag.
 */
package app.ui.overlay;

import android.graphics.RectF;

public final class RectHolder {

    public RectF bounds;

    public boolean selected;
}
