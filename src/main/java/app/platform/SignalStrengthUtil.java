/*
 * Thin static wrappers over two separate platform areas: filtering a SignalStrength's
 * per-technology cell readings by class, and setting or clearing the notification delegate
 * package.
 */
package app.platform;

import android.app.NotificationManager;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;

import java.util.List;

public abstract class SignalStrengthUtil {
    public static List getLteSignalStrengths(SignalStrength signalStrength) {
        // Returns only the LTE entries from the current readings, and an empty list when there are
        // none.
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Names the package allowed to post notifications on this app's behalf;
        // clearNotificationDelegate undoes this.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static List getCdmaSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any delegate set earlier.
        notificationManager.setNotificationDelegate(null);
    }

    public static List getWcdmaSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }
}
