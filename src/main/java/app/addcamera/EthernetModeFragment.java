/*
 * Shows the Ethernet-mode instructions, wires the next button to FragmentClickListener action 11
 * and records step 4 in the host activity.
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

public class EthernetModeFragment extends Fragment {

    public AddCameraActivity activity = null;

    public EthernetModeFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the application context instead of the supplied inflater, as the
        // sibling setup screens do.
        LayoutInflater newInflater = LayoutInflater.from(SYTATORApplication.instance);

        View rootView = newInflater.inflate(R.layout.fragment_ethernet_mode, container, false);

        Button btnNext = rootView.findViewById(R.id.btnNext);

        // The null check lets a layout without a next button inflate without failing.
        if (btnNext != null) {
            btnNext.setOnClickListener(new FragmentClickListener(11, this));
        }

        if (activity != null) {
            activity.currentStep = 4;
        }

        return rootView;
    }

    public EthernetModeFragment(int i) { }
}
