/*
 * Single-method callback that camera search and setup code call to report an outcome.
 */
package app.camera;

public interface Callback {
    void onDone();
}
