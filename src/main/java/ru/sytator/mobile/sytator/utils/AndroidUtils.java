/*
 * Holds one static pixel helper; the private constructor keeps the class from being instantiated.
 */
package ru.sytator.mobile.sytator.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Мелкие расчёты для экранов.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    /** dp в пиксели для плотности экрана context. */
    public static int dpToPx(Context context, int dp) {
        // Scales by the screen density, then rounds: 16 dp at density 2.0 gives 32 px, and 10 dp
        // at 1.5 gives 15 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
