/*
 * Static helpers that get, create or delete notification channels by fixed channel ids.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannelUtil {
    public static NotificationChannel getFcmFallbackChannel(NotificationManager manager) {
        // NotificationManager returns null when no channel with this id exists.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFcmFallbackChannel(String name) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; the caller supplies the
        // user-visible name.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static void deleteYandexMetricaPushChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("yandex_metrica_push");
    }

    public static NotificationChannel getYandexMetricaPushV2Channel(NotificationManager manager) {
        return manager.getNotificationChannel("yandex_metrica_push_v2");
    }
}
