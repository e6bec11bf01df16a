/*
 * Single-method callback that receives one string message.
 */
package app.ui.overlay;

public interface StringConsumer {
    void accept(String message);
}
