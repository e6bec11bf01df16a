/*
 * Reacts to radio button changes on the camera settings screen by writing the choice into the
 * fragment and into the shared preferences for that camera's device code. The type given at
 * construction picks the group: 0 is the video stream selector, and any other value is the
 * streaming protocol selector.
 */
package app.camera.settings;

import android.widget.RadioGroup;

import app.camera.listeners.StreamProtocol;
import app.device.Dispatcher;
import app.prefs.AppPrefs;
import ru.sytator.mobile.sytator.R;

public final class CameraSettingsCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final int type;
    public final CameraSettingsFragment fragment;

    public CameraSettingsCheckListener(CameraSettingsFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Type 0 maps the first video button to stream type 0 and the second to 1. It mirrors the
        // value in the fragment's currentStreamType and in the stored camera player setting.
        switch (this.type) {
            case 0:
                if (id != R.id.stream_first_video) {
                    if (id == R.id.stream_second_video) {
                        fragment.currentStreamType = 1;
                        String devcode = this.fragment.cameraInfo.getDevcode();
                        this.fragment.prefs.setCameraPlayer(1, devcode);
                        Dispatcher.getInstance();
                    }
                } else {
                    this.fragment.currentStreamType = 0;
                    final String devcode = this.fragment.cameraInfo.getDevcode();
                    this.fragment.prefs.setCameraPlayer(0, devcode);
                    Dispatcher.getInstance();
                }
                // Both flags are raised for every change in the stream group, even for an id that
                // matches neither button.
                this.fragment.prefs.setStreamSettingsChanged(true);
                this.fragment.prefs.setReloadRequired(true);
                return;
            default:
                String streamProtocolTag = "";
                // Only HLS and RTMP are stored, so checking any other button in this group, such
                // as the other option, leaves the stored protocol unchanged. A null device code is
                // stored under the empty key.
                if (id != R.id.stream_protocol_hls) {
                    if (id == R.id.stream_protocol_rtmp) {
                        AppPrefs appPrefs = fragment.prefs;
                        String devcode = fragment.cameraInfo.devcode;
                        if (devcode == null) {
                            devcode = streamProtocolTag;
                        }
                        appPrefs.setStreamProtocol(devcode, StreamProtocol.RTMP);
                        Dispatcher.getInstance();
                    }
                } else {
                    AppPrefs appPrefs = fragment.prefs;
                    String devcode = fragment.cameraInfo.devcode;
                    if (devcode == null) {
                        devcode = streamProtocolTag;
                    }
                    appPrefs.setStreamProtocol(devcode, StreamProtocol.HLS);
                    Dispatcher.getInstance();
                }
        }
    }
}
