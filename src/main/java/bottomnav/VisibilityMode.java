/*
 * Four modes, and values() and ordinal() follow this declared order.
 */
package bottomnav;

public enum VisibilityMode {
    SHOW_WHEN_ACTIVE,
    SHOW_WHEN_ACTIVE_FORCE,
    ALWAYS_SHOW,
    ALWAYS_HIDE
}
