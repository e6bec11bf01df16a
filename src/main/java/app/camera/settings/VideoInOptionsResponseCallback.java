/*
 * Handles replies to VideoSettingsFragment's video input option requests. Action 0 reports whether
 * a change request succeeded. Any other action parses the camera's line-based text config for
 * day/night mode and flip, and applies them through applyDayNightOption and applyFlipToggle. Every
 * reply first hides the fragment's loading bar.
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

public final class VideoInOptionsResponseCallback implements ApiCallback {

    /**
     * 0 for a change request; any other value for reading the current options.
     */
    public final int action;

    public final VideoSettingsFragment fragment;

    public VideoInOptionsResponseCallback(VideoSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Only change-request failures show a message; a failed read just hides the loading bar.
        switch (this.action) {
            case 0:
                VideoSettingsFragment fragment = this.fragment;
                fragment.loadingBar.setVisibility(View.GONE);
                fragment.showMessage(fragment.getResourceString(2131952666));
                return;
            default:
                this.fragment.loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResponse(Call call, ApiResponse response) {
        switch (this.action) {
            case 0:
                VideoSettingsFragment fragment = this.fragment;
                fragment.loadingBar.setVisibility(View.GONE);
                // Success is judged by response.raw.isSuccessful() alone.
                if (response.raw.isSuccessful()) {
                    fragment.showMessage(fragment.getResourceString(2131952667));
                } else {
                    fragment.showMessage(fragment.getResourceString(2131952666));
                }
                return;
            default:
                VideoSettingsFragment fragment2 = this.fragment;

                fragment2.loadingBar.setVisibility(View.GONE);
                if (response.raw.isSuccessful()) {
                    String dayNight = null;
                    String flipSetting = null;

                    String bodyString = (String) response.body;
                    BufferedReader bufferedReader = new BufferedReader(new StringReader(bodyString));

                    try {
                        // StringReader.ready() stays true until close, so the loop ends on
                        // readLine's null at end of input.
                        while (bufferedReader.ready()) {
                            String lineJob = bufferedReader.readLine();
                            if (lineJob == null) {
                                break;
                            }

                            if (lineJob.contains("table.VideoInOptions[0].DayNightColor=")) {
                                // The value is the text after the first "=":
                                // "table.VideoInOptions[0].DayNightColor=0" yields "0", which ends
                                // as applyDayNightOption(0).
                                String daynight = lineJob.substring(lineJob.indexOf("=") + 1);
                                // "1" maps to the auto label, "0" to the day label and anything
                                // else, including an empty value, to the night label; the labels
                                // are turned into codes 1, 0 and 2 below.
                                if (daynight.equals("1")) {
                                    dayNight = "Авто";
                                } else if (daynight.equals("0")) {
                                    dayNight = "День";
                                } else {
                                    dayNight = "Ночь";
                                }
                            }

                            else if (lineJob.contains("table.VideoInOptions[0].Flip=")) {
                                String s1 = lineJob.substring(lineJob.indexOf("=") + 1);
                                // Only the exact text "false" counts as no flip; "true" or any
                                // other value becomes "180" and then applyFlipToggle(true).
                                if (s1.equals("false")) {
                                    flipSetting = "0";
                                } else {
                                    flipSetting = "180";
                                }
                            }
                        }

                        bufferedReader.close();

                        // A missing key leaves that setting unapplied; only the apply methods are
                        // called here, not setDayNightMode or setVerticalFlip as the click
                        // listener does.
                        if (dayNight != null) {
                            // Авто
                            if (dayNight.equals("Авто")) {
                                fragment2.applyDayNightOption(1);
                            } else if (dayNight.equals("День")) {
                                fragment2.applyDayNightOption(0); // День
                            } else {
                                fragment2.applyDayNightOption(2); // ночь
                            }
                        }
                        if (flipSetting != null) {
                            if (flipSetting.equals("0")) {
                                fragment2.applyFlipToggle(false);
                            } else {
                                fragment2.applyFlipToggle(true);
                            }
                        }
                    } catch (IOException iOException) {
                        Log.e("SettingsVideoSettings", "Error parseVideoInOptions", iOException);
                    }
                }
        }
    }
}
