package ru.sytator.mobile.sytator.utils;

import android.content.Context;

/**
 * Утилиты экрана.
 */
public class AndroidUtils {

    /**
     * Переводит dp в пиксели по плотности экрана.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
