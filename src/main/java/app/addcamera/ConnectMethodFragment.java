/*
 * Shows the connection-method screen, wires its next button to FragmentClickListener action 9 and
 * records step 3 in the host activity.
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

public class ConnectMethodFragment extends Fragment {

    public AddCameraActivity activity = null;

    public ConnectMethodFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inflaterWithNewContext = LayoutInflater.from(SYTATORApplication.instance);
        View rootView = inflaterWithNewContext.inflate(R.layout.fragment_connect_method, container, false);

        Button sthText = rootView.findViewById(R.id.btnNext);
        // The null check lets a layout without a next button inflate without failing.
        if (sthText != null) {
            sthText.setOnClickListener(new FragmentClickListener(9, this));
        }

        if (activity != null) {
            activity.currentStep = 3;
        }
        return rootView;
    }

    public ConnectMethodFragment(int i) { }
}
