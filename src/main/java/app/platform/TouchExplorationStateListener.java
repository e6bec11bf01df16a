/*
 * Adapts a TouchExplorationCallback to the platform touch-exploration listener. Equality follows
 * the wrapped owner, so separate wrappers of one callback count as the same listener for add and
 * remove. On each state change it updates a dropdown end icon for accessibility.
 */
package app.platform;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import app.alarms.MultiCallback;
import parsing.JsonParser;
import textfield.DropdownEndIconHandler;
import viewsupport.ViewAccessibility;
import viewsupport.ViewRegistry;

import java.util.WeakHashMap;

public final class TouchExplorationStateListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchExplorationCallback owner;

    public TouchExplorationStateListener(TouchExplorationCallback owner) {
        this.owner = owner;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TouchExplorationStateListener)) {
            return false;
        }
        TouchExplorationStateListener other = (TouchExplorationStateListener) object;
        // owner must be non-null, since both equals and hashCode call it directly.
        return this.owner.equals(other.owner);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.owner.hashCode();
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Requires the owner to be a MultiCallback whose target is a DropdownEndIconHandler; any
        // other owner makes these casts throw ClassCastException.
        DropdownEndIconHandler exposedDropdownPopup = (DropdownEndIconHandler) ((MultiCallback) this.owner).target;
        AutoCompleteTextView autoCompleteTextView = exposedDropdownPopup.autoCompleteTextView;
        // The icon is only adjusted when the text view exists and JsonParser.isInputEnabled
        // reports false for it.
        if (autoCompleteTextView != null && !JsonParser.isInputEnabled(autoCompleteTextView)) {
            // These are View importantForAccessibility values: 2 (NO) hides the end icon while
            // touch exploration is on, and 1 (YES) exposes it otherwise.
            int importantForAccessibility = enabled ? 2 : 1;
            WeakHashMap weakHashMap = ViewRegistry.views;
            ViewAccessibility.setImportantForAccessibility(exposedDropdownPopup.endIconView, importantForAccessibility);
        }
    }
}
