/*
 * Ordered steps of the camera setup flow, each with an int code that equals its declaration index,
 * from 0 to 7.
 */
package app.ui.dialogs;

public enum SetupStep {
    MODEL_INFO(0),
    POWER_SCREEN(1),
    GREEN_LAMP_SCREEN(2),
    ETHERNET_CONNECT(3),
    SAME_ROUTER(4),
    WIFI_SCREEN(5),
    CAMERA_CONNECT(6),
    FINISH_SCREEN(7);

    /**
     * Codes run from 0 (MODEL_INFO) to 7 (FINISH_SCREEN), with no gaps.
     */
    public final int code;

    SetupStep(int code) {
        this.code = code;
    }
}
