/*
 * Streaming protocol choices, each with a numeric code.
 */
package app.camera.listeners;

public enum StreamProtocol {
    RTMP(0),
    HLS(1);

    public final int code;

    StreamProtocol(int code) {
        this.code = code;
    }
}
