/*
 * Builds the profile screen. onCreateView inflates the layout, keeps the balance view and progress
 * bar, and attaches NavigationClickListener actions 0 to 5 and a LogoutClickListener to its items.
 * Each onResume shows the progress bar and requests the user balance, which BalanceDisplayCallback
 * later renders, and refreshes the unread alert count when the stored camera count is between 1
 * and 99. A QR scan result listener is registered in onCreate, and CameraCheckCallback uses the
 * static helpers showErrorDialog and openAddCamera.
 */
package app.ui.profile;

// staged (imports of the staged lines: the left-out twin app.alarms.ArchiveAlertsRepository, app.time.TimeZones absent):
/*
import app.alarms.ArchiveAlertsRepository;

import app.time.TimeZones;
*/
import app.device.Dispatcher;

import app.alarms.DismissClickListener;
import app.alarms.MainTabNavigator;
import app.alarms.MultiCallback;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.main.EventsManager;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class MainProfileFragment extends Fragment {
    public MainTabNavigator messageView;
    /**
     * The preferences controller is taken once at construction and read in onResume.
     */
    public final PreferencesController prefs;
    public TextView balanceView;
    public ProgressBar progressBar;

    public MainProfileFragment() {
        this.prefs = PreferencesController.getInstance();
    }

    /**
     * Uses requireActivity, so it throws when the fragment is detached. CameraCheckCallback checks
     * isAdded before calling it.
     */
    public static void showErrorDialog(MainProfileFragment fragment, String message) {
        fragment.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2132017458);
        View titleView = View.inflate(fragment.requireActivity(), 2131558496, null);
        builder.setCustomTitle(titleView);
        ((TextView) titleView.findViewById(2131361909)).setText(message);
        AlertDialog dialog = builder.create();
        ((TextView) titleView.findViewById(2131362750)).setOnClickListener(new DismissClickListener(dialog, 6));
        dialog.show();
    }

    public static void openAddCamera(MainProfileFragment fragment, String qrData, String modelName, boolean hasEthernet) {
        fragment.getClass();
        // Started for a result with request code 102. The three extras carry the scanned data, the
        // model name and the Ethernet flag to the add-camera screen.
        Intent intent = new Intent(fragment.getActivity(), AddCameraActivity.class);
        intent.putExtra("data_start_add_new_camera", qrData);
        intent.putExtra("camera_model_name", modelName);
        intent.putExtra("camera_has_ethernet", hasEthernet);
        fragment.startActivityForResult(intent, 102);
    }

    /**
     * Falls back to the application context when the fragment is detached, because
     * Fragment.getString would throw in that state.
     */
    public final String getStringCompat(int resId) {
        if (isAdded()) {
            return this.getString(resId);
        } else {
            return SYTATORApplication.instance.getString(resId);
        }
    }

    /**
     * Without a messageView, the message goes to a Toast on the application context. A duration of
     * 0 is Toast.LENGTH_SHORT.
     */
    public final void showMessage(String message) {
        MainTabNavigator numpadAdapterDelegate = this.messageView;
        if (numpadAdapterDelegate == null) {
            Toast.makeText(SYTATORApplication.instance, message, 0).show();
        } else {
            numpadAdapterDelegate.accept(message);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is Activity.RESULT_CANCELED, so cancelled results are ignored. For request 354222, any
        // other code except -1 (RESULT_OK) shows an error string. For example, resultCode 1 shows
        // the message.
        if (resultCode == 0) {
            return;
        }
        if (requestCode == 354222 && resultCode != -1) {
            showMessage(getStringCompat(2131951815));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Results posted under "qr_scan_result" on the parent fragment manager reach a
        // MultiCallback bound to this fragment, for as long as this fragment's lifecycle allows.
        getParentFragmentManager().setFragmentResultListener("qr_scan_result", this, new MultiCallback(9, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558567, container, false);
        setHasOptionsMenu(true);
        ((TextView) view.findViewById(2131363212)).setOnClickListener(new NavigationClickListener(this, 0));
        ((TextView) view.findViewById(2131363202)).setOnClickListener(new NavigationClickListener(this, 1));
        this.balanceView = (TextView) view.findViewById(2131362669);
        this.progressBar = (ProgressBar) view.findViewById(2131361985);
        // The balance text also acts as a button that runs action 2.
        this.balanceView.setOnClickListener(new NavigationClickListener(this, 2));
        ((TextView) view.findViewById(2131363199)).setOnClickListener(new NavigationClickListener(this, 3));
        ((TextView) view.findViewById(2131363203)).setOnClickListener(new NavigationClickListener(this, 4));
        ((TextView) view.findViewById(2131363206)).setOnClickListener(new NavigationClickListener(this, 5));
        ((TextView) view.findViewById(2131363208)).setOnClickListener(new LogoutClickListener());
        Dispatcher.getInstance();
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Destroying the fragment calls killAll on the shared EventsManager.
        EventsManager.getInstance().killAll();
    }

    @Override
    public final void onResume() {
        super.onResume();
        View progressBar = this.progressBar;
        if (progressBar != null) {
            // The bar stays visible until BalanceDisplayCallback hides it.
            progressBar.setVisibility(View.VISIBLE);
        }
        MobileRetrofitService.getInstance().getUserBalance(new BalanceDisplayCallback(this));
        // An unset camera count reads as 0, which skips the refresh, and so does any count of 100
        // or more.
        int i = this.prefs.preferences.getInt("user_cameras_count", 0);
        if (i > 0 && i < 100) {
            // staged (the left-out twin app.alarms.ArchiveAlertsRepository's load, with the zone helpers of app.time.TimeZones, absent; EventsManager.refreshUnreadAlertsCount is it):
            /*
            ArchiveAlertsRepository repository = ArchiveAlertsRepository.getInstance();
            repository.getClass();
            repository.loadAlerts(TimeZones.toZoneTime(System.currentTimeMillis(), TimeZones.defaultZone()), true);
            */
            EventsManager.getInstance().refreshUnreadAlertsCount();
        }
    }
}
