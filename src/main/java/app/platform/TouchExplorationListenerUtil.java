/*
 * Registers and unregisters a TouchExplorationCallback with the AccessibilityManager by wrapping
 * it in a new TouchExplorationStateListener each time.
 */
package app.platform;

import android.view.accessibility.AccessibilityManager;

public abstract class TouchExplorationListenerUtil {
    public static boolean addTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationCallback listener) {
        return accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationStateListener(listener));
    }

    /**
     * A fresh wrapper still removes the one added earlier, because the wrapper's equals and
     * hashCode delegate to the wrapped callback.
     */
    public static boolean removeTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationCallback listener) {
        return accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationStateListener(listener));
    }
}
