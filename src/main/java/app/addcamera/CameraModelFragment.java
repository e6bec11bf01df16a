/*
 * Shows the identified camera model with its serial and picture and offers Ethernet and Wi-Fi
 * setup buttons. ModelInfoClickListener handles their clicks by action number, and the fragment
 * records step 0 in the host activity.
 */
package app.addcamera;

import app.device.Dispatcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import resources.DrawableResolver;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;

public class CameraModelFragment extends Fragment {

    /**
     * Host activity; onCreateView records step 0 in it, and the click listener reports results to
     * it.
     */
    public AddCameraActivity activity = null;

    public String modelName;
    public String serialName;
    public boolean hasEthernet;
    public int imageRes;

    public CameraModelFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater newContextInflater = LayoutInflater.from(SYTATORApplication.instance);
        View rootView = newContextInflater.inflate(R.layout.fragment_camera_model_info, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("model_name") != null) {
                modelName = bundle.getString("model_name");
            }
            if (bundle.getString("serial_name") != null) {
                serialName = bundle.getString("serial_name");
            }
            // A missing flag counts as having Ethernet. With no arguments at all the field stays
            // false, so the Ethernet button is hidden.
            hasEthernet = bundle.getBoolean("has_ethernet", true);
            // 0 means no picture was passed, and the layout's own image stays.
            imageRes = bundle.getInt("camera_image", 0);
        }

        ((TextView) rootView.findViewById(R.id.tvCameraName)).setText(modelName);
        ((TextView) rootView.findViewById(R.id.tvSerialNumber)).setText(serialName);

        Button connectEthernetBtn = rootView.findViewById(R.id.btnConnectViaEthernet);
        connectEthernetBtn.setVisibility(hasEthernet ? View.VISIBLE : View.GONE);
        // Action 0 is the Ethernet route; action 1 is the Wi-Fi route, which starts with a
        // location permission check.
        connectEthernetBtn.setOnClickListener(new ModelInfoClickListener(this, 0));

        Button connectWifiBtn = rootView.findViewById(R.id.btnConnectViaWiFi);
        connectWifiBtn.setOnClickListener(new ModelInfoClickListener(this, 1));

        ImageView cameraImageView = rootView.findViewById(R.id.ivCameraPicture);
        if (imageRes != 0) {
            cameraImageView.setImageDrawable(DrawableResolver.getDrawable(SYTATORApplication.instance, imageRes));
        }

        if (!hasEthernet) {
            Dispatcher.getInstance();
        }

        if (activity != null) {
            activity.currentStep = 0;
        }
        return rootView;
    }

    public CameraModelFragment(int i) { }
}
