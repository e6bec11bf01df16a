/*
 * Keeps a single banner on screen with a static flag: show sets it and posts a BannerShowTask to
 * the main thread.
 */
package banners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.overlay.BannerShowTask;

/**
 * Баннер-уведомление: одновременно показывается один. Пока он на экране, новые сообщения
 * пропускаются; флаг снимают задачи показа и скрытия баннера.
 */
public final class BannerState {

    /**
     * volatile, so show called from any thread sees the value last written by the banner tasks.
     */
    public static volatile boolean showing = false;

    private BannerState() {
    }

    /**
     * Показывает сообщение в родителе rootView над его нижним краем.
     *
     * @param marginDp отступы баннера слева и справа, dp
     * @param offset   добавка к пути выезда баннера, px
     */
    public static void show(View rootView, String message, int marginDp, int offset) {
        if (showing) {
            return;
        }
        showing = true;
        // Posted to the main looper, so show may be called off the UI thread.
        new Handler(Looper.getMainLooper()).post(new BannerShowTask(rootView, message, marginDp, offset));
    }
}
