/*
 * Pairs a tab name with a drawable resource id and loads that drawable. If DrawableLoader throws
 * Resources.NotFoundException for the id, it falls back to ResourceCompat.
 */
package bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import compat.ResourceCompat;
import drawables.DrawableLoader;

public final class TabIcon {

    public final String name;
    public final int resId;

    public TabIcon(String str, int i) {
        this.name = str;
        this.resId = i;
    }

    public final Drawable loadDrawable(Context context) {
        int i = this.resId;
        try {
            return DrawableLoader.load(context, i);
        } catch (Resources.NotFoundException e) {
            return ResourceCompat.getDrawable(context, i);
        }
    }
}
