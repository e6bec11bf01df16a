/*
 * Holds an EventsFragment reference and has no behaviour of its own.
 */
package app.alarms;

public final class CamerasHolder {
    public final EventsFragment cameras;

    public CamerasHolder(EventsFragment eventsFragment) {
        this.cameras = eventsFragment;
    }
}
