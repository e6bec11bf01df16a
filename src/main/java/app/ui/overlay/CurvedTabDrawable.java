/*
 * Fills its bounds with a translucent white tab shape. One vertical edge bulges outward in two
 * quadratic curves, on the right or the left as chosen at construction. The path is rebuilt from
 * the current bounds on every draw, and alpha and color filter go straight to the paint.
 */
package app.ui.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class CurvedTabDrawable extends Drawable {
    public final boolean curveRight;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public CurvedTabDrawable(boolean curveRight) {
        this.curveRight = curveRight;
        paint.setColor(Color.parseColor("#33FFFFFF"));
    }

    @Override
    public void draw(Canvas canvas) {
        path.reset();
        float w = getBounds().width();
        float h = getBounds().height();
        // The curve always takes a fixed 100 px of width; e.g. with w = 400 the right variant's
        // flat top ends at x = 300 and the bulge reaches x = 400 at half height.
        int curve = 100;

        if (curveRight) {
            path.moveTo(0, 0);
            path.lineTo(w - curve, 0);
            path.quadTo(w, h * 0.2f, w, h * 0.5f);
            path.quadTo(w, h * 0.8f, w - curve, h);
            path.lineTo(0, h);
            path.close();
        } else {
            // This mirrors the right variant: the curves run from the bottom through (0, h/2) back
            // up to the start point (curve, 0).
            path.moveTo(curve, 0);
            path.lineTo(w, 0);
            path.lineTo(w, h);
            path.lineTo(curve, h);
            path.quadTo(0, h * 0.8f, 0, h * 0.5f);
            path.quadTo(0, h * 0.2f, curve, 0);
            path.close();
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
