/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an id, an optional
 * command handler and an optional argument class. The static block creates one instance per
 * standard action id (powers of two from 1 to 2097152) and per named platform action, but keeps
 * only some in static fields. For platform actions newer than the running SDK it passes null, so
 * the constructor builds a plain action from the id instead. Equality and hashing depend only on
 * the wrapped platform action.
 */
package app.platform;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    /**
     * Each field is named after the id it was built with; the constants below hold the platform
     * scroll actions.
     */
    public static final AccessibilityActionCompat actionId16;
    public static final AccessibilityActionCompat actionId64;
    public static final AccessibilityActionCompat actionId128;
    public static final AccessibilityActionCompat actionId4096;
    public static final AccessibilityActionCompat actionId8192;
    public static final AccessibilityActionCompat actionId262144;
    public static final AccessibilityActionCompat actionId524288;
    public static final AccessibilityActionCompat actionId1048576;
    public static final AccessibilityActionCompat scrollUp;
    public static final AccessibilityActionCompat scrollLeft;
    public static final AccessibilityActionCompat scrollDown;
    public static final AccessibilityActionCompat scrollRight;
    /**
     * getActionId does not read this field; it asks the platform action for its id.
     */
    public final int actionId;
    public final ActionCommand commandHandler;
    /**
     * Declared as Object, but getActionId casts it to AccessibilityAction, so any value passed in
     * must be of that type.
     */
    public final Object platformAction;
    /**
     * Holds the argument class given at construction, such as GranularityArgs.class or
     * SelectionArgs.class, and is null for actions without arguments.
     */
    public final Class viewClass;

    static {
        // Instances not assigned to a field are still built, which creates their platform actions,
        // but this class keeps no reference to them.
        new AccessibilityActionCompat(1, (String) null);
        new AccessibilityActionCompat(2, (String) null);
        new AccessibilityActionCompat(4, (String) null);
        new AccessibilityActionCompat(8, (String) null);
        actionId16 = new AccessibilityActionCompat(16, (String) null);
        new AccessibilityActionCompat(32, (String) null);
        actionId64 = new AccessibilityActionCompat(64, (String) null);
        actionId128 = new AccessibilityActionCompat(128, (String) null);
        new AccessibilityActionCompat(256, GranularityArgs.class);
        new AccessibilityActionCompat(512, GranularityArgs.class);
        new AccessibilityActionCompat(1024, HtmlElementArgs.class);
        new AccessibilityActionCompat(2048, HtmlElementArgs.class);
        actionId4096 = new AccessibilityActionCompat(4096, (String) null);
        actionId8192 = new AccessibilityActionCompat(8192, (String) null);
        new AccessibilityActionCompat(16384, (String) null);
        new AccessibilityActionCompat(32768, (String) null);
        new AccessibilityActionCompat(65536, (String) null);
        new AccessibilityActionCompat(131072, SelectionArgs.class);
        actionId262144 = new AccessibilityActionCompat(262144, (String) null);
        actionId524288 = new AccessibilityActionCompat(524288, (String) null);
        actionId1048576 = new AccessibilityActionCompat(1048576, (String) null);
        new AccessibilityActionCompat(2097152, TextArgs.class);
        // Read once and used to choose between a platform constant and null. For example, on SDK
        // 28 the four page actions (which need 29) get null and fall back to new
        // AccessibilityAction(id, null).
        int sdkInt = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, (String) null, (ActionCommand) null, ScrollPositionArgs.class);
        scrollUp = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, (String) null, (ActionCommand) null, (Class) null);
        scrollLeft = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, (String) null, (ActionCommand) null, (Class) null);
        scrollDown = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, (String) null, (ActionCommand) null, (Class) null);
        scrollRight = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, (String) null, (ActionCommand) null, ProgressArgs.class);
        new AccessibilityActionCompat(sdkInt >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, (String) null, (ActionCommand) null, WindowMoveArgs.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, (String) null, (ActionCommand) null, (Class) null);
    }

    /**
     * Label-only form: no platform action, handler or argument class.
     */
    public AccessibilityActionCompat(int actionId, String str) {
        this(null, actionId, str, null, null);
    }

    /**
     * When no platform action is supplied, a new one is built from actionId and label. So with a
     * null platformAction the stored action's id is actionId.
     */
    public AccessibilityActionCompat(Object platformAction, int actionId, String label, ActionCommand commandHandler, Class viewClass) {
        this.actionId = actionId;
        this.commandHandler = commandHandler;
        if (platformAction == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.platformAction = platformAction;
        }
        this.viewClass = viewClass;
    }

    /**
     * Reads the id from the wrapped platform action.
     */
    public final int getActionId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getId();
    }

    /**
     * Compares only the platform actions, so two wrappers with different handlers or argument
     * classes are still equal when their platform actions are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) obj).platformAction;
        Object ownAction = this.platformAction;
        if (ownAction == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!ownAction.equals(otherAction)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals by hashing the platform action, with 0 when it is null.
     */
    @Override
    public final int hashCode() {
        Object obj = this.platformAction;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    /**
     * Argument-class form with no label, used for actions such as 256 and 131072 in the static
     * block.
     */
    public AccessibilityActionCompat(int actionId, Class cls) {
        this(null, actionId, null, null, cls);
    }
}
