/*
 * Empty interface used as the declared type of the listener field in GroupsFragment, which casts
 * it to CameraGroupsFragment.
 */
package app.camera.settings;

public interface GroupSelectionListener {
}
