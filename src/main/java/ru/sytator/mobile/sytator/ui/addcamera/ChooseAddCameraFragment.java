/*
 * Opens the QR scanner for adding a camera once the phone's camera permission is granted, then
 * hands the scan result to the screen underneath. A click on the QR item calls scanQr, which asks
 * Dexter for the CAMERA permission. When it is granted, the scanner activity starts with request
 * code QR_SCAN_REQUEST. When that result comes back, onActivityResult pops this fragment off the
 * back stack and passes the same code, result and data to whatever fragment now fills the same
 * container.
 */
package ru.sytator.mobile.sytator.ui.addcamera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.CustomDeniedPermissionListener;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.MainActivity;

/**
 * Экран «Добавить камеру» поверх списка камер: сканирование QR-кода камеры (нужна камера
 * телефона). Результат сканирования (запрос 101) этот экран отдаёт списку камер, к которому
 * возвращается.
 */
public class ChooseAddCameraFragment extends Fragment {

    /**
     * Used both to start the scanner and to filter the results. The forwarded result keeps this
     * code, so the receiving screen must also check for 101.
     */
    public static final int QR_SCAN_REQUEST = 101;

    public static ChooseAddCameraFragment getInstance() {
        return new ChooseAddCameraFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_add_camera, container, false);
        view.findViewById(R.id.choose_add_camera_qr).setOnClickListener(v -> scanQr());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again each time this screen returns to the
        // front. Under any other host activity the title is left alone.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.add_camera_title));
        }
    }

    private void scanQr() {
        PermissionListener granted = new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                Activity activity = getActivity();
                // The permission answer arrives asynchronously, so by then the fragment may be
                // detached or its activity may be closing. In that case nothing is started.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    startActivityForResult(new Intent(activity, CameraAddActivityQR.class), QR_SCAN_REQUEST);
                }
            }

            // Left empty because the denial message comes from CustomDeniedPermissionListener,
            // which runs beside this listener in the composite.
            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Asks again at once, without showing a rationale screen of its own.
                token.continuePermissionRequest();
            }
        };
        CustomDeniedPermissionListener denied = CustomDeniedPermissionListener.Builder.withContext(requireActivity())
                .withMessage(getString(R.string.permission_camera_text))
                .build();
        Dexter.withContext(SYTATORApplication.getAppContext())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new CompositePermissionListener(granted, denied))
                .check();
    }

    /**
     * Результат сканера идёт списку камер: этот экран закрывается, и результат получает экран,
     * вернувшийся на его место.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != QR_SCAN_REQUEST) {
            return;
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        // Taken before the pop so the lookup below uses the container this fragment occupied.
        int containerId = getId();
        // An immediate pop makes the fragment underneath current before findFragmentById runs. An
        // asynchronous pop would still find this fragment there.
        fragmentManager.popBackStackImmediate();
        Fragment shown = fragmentManager.findFragmentById(containerId);
        // If nothing was popped, this fragment still fills the container. Forwarding to itself
        // would recurse, so in that case the result is dropped.
        if (shown != null && shown != this) {
            shown.onActivityResult(requestCode, resultCode, data);
        }
    }
}
