/*
 * Opens the settings screen chosen by a row in CameraSettingsMenuFragment. Each action index picks
 * one fragment class. The screen is shown through a BackStackRecord on the host activity's support
 * fragment manager, given settings_container, that class and the shared camera_info bundle.
 * Actions 1 and 2 first call CameraSettingsMenuFragment.hasEditPermission, which shows its own
 * message when editing is denied, and action 2 also refuses cameras whose camType is 1.
 */
package app.camera.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.device.Dispatcher;
import ru.sytator.mobile.sytator.R;

public final class SettingsMenuClickListener implements View.OnClickListener {
    /**
     * Row index set by CameraSettingsMenuFragment: 0 sound, 1 notifications, 2 tariff, 3 video, 4
     * recording, 5 storage, 6 presets, anything else general.
     */
    public final int action;
    public final CameraSettingsMenuFragment fragment;
    /**
     * The same bundle instance is used for all rows of one menu and holds camera_info for the
     * screen being opened.
     */
    public final Bundle args;

    public SettingsMenuClickListener(CameraSettingsMenuFragment fragment, Bundle args, int action) {
        this.action = action;
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // requireActivity throws IllegalStateException if the menu fragment is no longer
                // attached when the click arrives.
                FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.f(R.id.settings_container, CameraSoundFragment.class, args);
                fragmentTransaction.c(null);
                fragmentTransaction.i(false);
                Dispatcher.getInstance();
                break;
            }
            case 1: {
                // A denied check has already shown its message, so this branch then does nothing.
                if (CameraSettingsMenuFragment.hasEditPermission(fragment)) {
                    FragmentManager fragmentManager =
                            fragment.requireActivity().getSupportFragmentManager();
                    BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                    fragmentTransaction.f(
                            R.id.settings_container, CameraNotificationFragment.class, args);
                    fragmentTransaction.c(null);
                    fragmentTransaction.i(false);
                    Dispatcher.getInstance();
                }
                break;
            }
            case 2: {
                if (CameraSettingsMenuFragment.hasEditPermission(fragment)) {
                    // A camType of 1 gets the same message string as a denied edit permission and
                    // opens nothing.
                    if (fragment.cameraInfo.getCamType() == 1) {
                        fragment.showMessage(fragment.getStringSafe(2131952537));
                    } else {
                        FragmentManager fragmentManager =
                                fragment.requireActivity().getSupportFragmentManager();
                        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                        fragmentTransaction.f(R.id.settings_container, TariffFragment.class, args);
                        fragmentTransaction.c(null);
                        fragmentTransaction.i(false);
                        Dispatcher.getInstance();
                        break;
                    }
                    // Returning here has the same effect as break, since no code follows the
                    // switch.
                    return;
                }
                return;
            }
            case 3: {
                // Actions 3 to 7 skip the permission check and open their screen directly; their
                // rows are visible only for cameras passing isImouCamera in the menu.
                Dispatcher.getInstance();
                FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.f(R.id.settings_container, VideoSettingsFragment.class, args);
                fragmentTransaction.c(null);
                fragmentTransaction.i(false);
                break;
            }
            case 4: {
                Dispatcher.getInstance();
                FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.f(R.id.settings_container, CameraRecordingFragment.class, args);
                fragmentTransaction.c(null);
                fragmentTransaction.i(false);
                break;
            }
            case 5: {
                Dispatcher.getInstance();
                FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.f(R.id.settings_container, CameraStorageFragment.class, args);
                fragmentTransaction.c(null);
                fragmentTransaction.i(false);
                break;
            }
            case 6: {
                Dispatcher.getInstance();
                FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.f(R.id.settings_container, CameraPresetFragment.class, args);
                fragmentTransaction.c(null);
                fragmentTransaction.i(false);
                break;
            }
            // Reached for 7, the last row index the menu assigns, and for any other unmatched
            // value.
            default: {
                Dispatcher.getInstance();
                FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.f(R.id.settings_container, CameraGeneralFragment.class, args);
                fragmentTransaction.c(null);
                fragmentTransaction.i(false);
                break;
            }
        }
    }
}
