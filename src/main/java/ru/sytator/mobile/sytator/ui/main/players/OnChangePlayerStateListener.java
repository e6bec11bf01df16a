/*
 * Callbacks a Player uses to report playback events, skip taps, restart requests and screenshot
 * results to its host.
 */
package ru.sytator.mobile.sytator.ui.main.players;

public interface OnChangePlayerStateListener {
    void playComplete();

    void playLive();

    void handleSkip(int sec, boolean isBefore);

    void playArchive();

    void onSuccessSaveScreenshot();

    void onFailSaveScreenshot();

    void onAlternativePlay();

    void onIsPlaying();
}
