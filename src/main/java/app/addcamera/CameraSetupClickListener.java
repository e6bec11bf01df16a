/*
 * Handles clicks on the camera-connect screen, and the constant given at construction chooses the
 * branch. Action 0 marks the connection as started and starts the progress display. It shows the
 * step title, passes the serial number to the fragment's wifiConnector and disables the connect
 * button. Any other action works in two passes through the fragment's connecting flag. The first
 * click shows an instruction dialog with three pictures and sets the flag. A later click copies
 * the model password and opens Wi-Fi settings.
 */
package app.addcamera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import listeners.PageChangeListener;

import app.camera.ImagePagerAdapter;

import ru.sytator.mobile.sytator.R;

// action: 0 — начать подключение камеры к Wi-Fi, иначе — перейти к настройке камеры
public final class CameraSetupClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 selects the Wi-Fi connect path, and every other value selects the
     * setup-dialog path.
     */
    public final int action;
    public final CameraConnectFragment fragment;

    public CameraSetupClickListener(CameraConnectFragment aFragment, int aAction) {
        action = aAction;
        fragment = aFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    CameraConnectFragment fragment = this.fragment;
                    fragment.connectStarted = true;
                    fragment.startProgress(0, 125);
                    fragment.showStepTitle("Подключение камеры к домашней Wi-Fi-сети");
                    fragment.showStepMessage("");
                    fragment.wifiConnector.connect(fragment.serialNumber);
                    // Disabling the button after the connect call keeps a second tap from
                    // submitting the same serial number again.
                    fragment.connectButton.setEnabled(false);
                    return;
                }
            default:
                {
                    CameraConnectFragment fragment = this.fragment;
                    // connecting is false on the first click of this branch and is set true at the
                    // end of the else block. So the dialog appears once, and later clicks go
                    // straight to the password copy.
                    if (fragment.connecting) {
                        // Скопировать пароль в буфер и открыть настройки Wifi
                        ImagePagerAdapter.copyPasswordAndOpenWifi(fragment.requireActivity(), fragment.modelPassword);
                    } else {
                        // Показать окно с инструкцией по переводу камеры в режим подключения
                        ImageView[] dots = new ImageView[3];
                        FragmentActivity activity = fragment.requireActivity();
                        String password = fragment.modelPassword;
                        View view = activity.getLayoutInflater().inflate(R.layout.wifi_password_dialog, null, false);
                        ((TextView) view.findViewById(R.id.text_link_password))
                                .setOnClickListener(new MultiClickListener(activity, 1, password));
                        // The three dot views are collected in page order, and both the dots array
                        // and the image array have three entries.
                        dots[0] = (ImageView) view.findViewById(R.id.dot1);
                        dots[1] = (ImageView) view.findViewById(R.id.dot2);
                        dots[2] = (ImageView) view.findViewById(R.id.dot3);
                        ImagePagerAdapter adapter = new ImagePagerAdapter(activity,
                                new int[]{R.drawable.wifi01, R.drawable.wifi02, R.drawable.wifi03});
                        ViewPager viewPager = (ViewPager) view.findViewById(R.id.instruction_viewpager);
                        viewPager.setAdapter(adapter);
                        // The dialog built next is kept in the static field
                        // ImagePagerAdapter.dialogHolder as well as being shown.
                        viewPager.b(new PageChangeListener(1, dots));
                        (ImagePagerAdapter.dialogHolder =
                                new g.h(activity, R.style.RoundedCornersDialog).setView(view).create()).show();
                        // Set only after the dialog is shown, so the next click on this listener
                        // takes the copy-and-open branch.
                        fragment.connecting = true;
                    }
                    return;
                }
        }
    }
}
