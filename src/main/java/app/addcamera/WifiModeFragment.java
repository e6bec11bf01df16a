/*
 * Shows the Wi-Fi-mode instructions, wires the next button to FragmentClickListener action 10 and
 * records step 1 in the host activity.
 */
package app.addcamera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.ui.clicks.FragmentClickListener;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;

public class WifiModeFragment extends Fragment {

    public AddCameraActivity activity = null;

    public WifiModeFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater newContextInflater = LayoutInflater.from(SYTATORApplication.instance);
        View rootView = newContextInflater.inflate(R.layout.fragment_wifi_mode, container, false);

        Button button = rootView.findViewById(R.id.btnNext);
        // The null check lets a layout without a next button inflate without failing.
        if (button != null) {
            button.setOnClickListener(new FragmentClickListener(10, this));
        }

        if (activity != null) {
            activity.currentStep = 1;
        }
        return rootView;
    }

    public WifiModeFragment(int i) { }
}
