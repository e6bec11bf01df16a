/*
 * Handles replies to VideoSettingsFragment's video color requests. With action SAVE it reports
 * whether a change request succeeded. With any other action it reads the camera's current color
 * config, a line-based text body, and copies brightness, contrast, saturation, hue and gamma into
 * presetValueOne to presetValueFive. Every reply, failed or not, first hides the fragment's
 * loading bar.
 */
package app.camera.settings;

import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;

import app.network.ApiCallback;
import app.network.ApiResponse;

public final class VideoColorResponseCallback implements ApiCallback {

    // Result of a change request; any other action parses the current color config
    static final int SAVE = 0;

    public final int action;

    public final VideoSettingsFragment fragment;

    public VideoColorResponseCallback(VideoSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Only SAVE failures show a message; a failed config read just hides the loading bar.
        switch (this.action) {
            case 0:
                VideoSettingsFragment KColorSettingsFragment = this.fragment;
                KColorSettingsFragment.loadingBar.setVisibility(View.GONE);
                KColorSettingsFragment.showMessage(KColorSettingsFragment.getResourceString(2131952660));
                return;
            default:
                this.fragment.loadingBar.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, ApiResponse response) {
        switch (this.action) {
            case 0:
                VideoSettingsFragment KColorSettingsFragment = this.fragment;
                KColorSettingsFragment.loadingBar.setVisibility(View.GONE);
                // Success is judged by response.raw.isSuccessful() alone, not by the body.
                if (response.raw.isSuccessful()) {
                    KColorSettingsFragment.showMessage(KColorSettingsFragment.getResourceString(2131952661));
                } else {
                    KColorSettingsFragment.showMessage(KColorSettingsFragment.getResourceString(2131952660));
                }
                return;
            default:
                VideoSettingsFragment KColorSettingsFragment2 = this.fragment;
                KColorSettingsFragment2.loadingBar.setVisibility(View.GONE);
                if (response.raw.isSuccessful()) {
                    String bodyString = (String) response.body;
                    // Wrapping the body in a BufferedReader gives line-by-line access to its
                    // key=value lines.
                    BufferedReader bufferedReader = new BufferedReader(new StringReader(bodyString));

                    String brightness = null;
                    String contrast = null;
                    String saturation = null;
                    String hue = null;
                    String gamma = null;

                    try {
                        // StringReader.ready() stays true until the reader is closed, so the loop
                        // ends on the null that readLine returns at end of input.
                        while (bufferedReader.ready()) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            } else if (line.contains("table.VideoColor[0][0].Brightness=")) {
                                // The value is everything after the first "=":
                                // "table.VideoColor[0][0].Brightness=50" yields "50", later parsed
                                // to presetValueOne = 50. The match uses contains, not startsWith,
                                // so text before the key is tolerated; if a key repeats, the last
                                // line wins.
                                brightness = line.substring(line.indexOf("=") + 1);
                            } else if (line.contains("table.VideoColor[0][0].Contrast=")) {
                                contrast = line.substring(line.indexOf("=") + 1);
                            } else if (line.contains("table.VideoColor[0][0].Saturation=")) {
                                saturation = line.substring(line.indexOf("=") + 1);
                            } else if (line.contains("table.VideoColor[0][0].Hue=")) {
                                hue = line.substring(line.indexOf("=") + 1);
                            } else if (line.contains("table.VideoColor[0][0].Gamma=")) {
                                gamma = line.substring(line.indexOf("=") + 1);
                            }
                        }

                        bufferedReader.close();

                        // A key absent from the body leaves the matching preset field at its
                        // previous value.
                        if (brightness != null) {
                            fragment.presetValueOne = Integer.parseInt(brightness);
                        }
                        if (contrast != null) {
                            fragment.presetValueTwo = Integer.parseInt(contrast);
                        }
                        if (saturation != null) {
                            fragment.presetValueThree = Integer.parseInt(saturation);
                        }
                        if (hue != null) {
                            fragment.presetValueFour = Integer.parseInt(hue);
                        }
                        if (gamma != null) {
                            fragment.presetValueFive = Integer.parseInt(gamma);
                        }
                    } catch (IOException e) {
                        Log.e("SettingsVideoSettings", "Error parseCurrentVideoColorConfig", e);
                    }
                }
        }
    }
}
