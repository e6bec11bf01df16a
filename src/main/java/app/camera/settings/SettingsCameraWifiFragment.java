/*
 * Shows the Wi-Fi networks a camera reports, in a pull-to-refresh list. Creating the view, and
 * each pull, runs the location permission flow. The static loadWifiSettings asks the camera's own
 * control API for its WLan config, and parseWifiList turns that text into list items. Demo
 * accounts get a message and an emptied list. The adapter and refresh layout are shared fields
 * that stay null until onCreateView, so the static helpers check them before use.
 */
package app.camera.settings;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.CompositePermissionListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import app.actions.DialogActionListener;
import app.alerts.ArchiveAdapter;
import app.prefs.AppPrefs;
import app.ui.dialogs.PermissionResponseHandler;
import app.ui.overlay.PermissionDeniedListener;
import app.ui.overlay.RefreshView;
import app.ui.overlay.StringConsumer;
import app.util.DisplayUtils;
import app.wifi.WifiNetwork;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public class SettingsCameraWifiFragment extends Fragment {

    public final AppPrefs prefs = AppPrefs.getInstance();
    public CameraInfo cameraInfo;
    public RecyclerRefreshLayout refreshLayout;
    public ArchiveAdapter adapter;
    public int selectedIndex;
    public String ssid;
    public boolean dialogShown = false;
    public StringConsumer listener;

    /**
     * If the user rejected the permission before, a dialog with one OK button explains this
     * instead of asking again. Otherwise Dexter checks fine location and reports to a response
     * handler and a denial listener together.
     */
    public final void requestLocationPermission() {
        if (MobileRetrofitService.getInstance().isDemo()) {
            showMessage(getStringRes(R.string.demo_functions_not_supported));
            clearWifiList();
            return;
        }
        if (prefs.preferences.getBoolean("user_reject_permission", false)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.BaseDialogTheme);
            View view = View.inflate(getContext(), R.layout.custom_dialog_only_ok, null);
            dialogBuilder.setCustomTitle(view);
            AlertDialog dialog = dialogBuilder.create();
            ((TextView)view.findViewById(R.id.title)).setText(getString(R.string.permissions_user_reject_location));

            TextView btnOk = view.findViewById(R.id.button_ok);
            btnOk.setOnClickListener(new DialogActionListener(this, 7, dialog));
            dialog.show();
        } else {
            PermissionResponseHandler permissionResponseHandler = new PermissionResponseHandler(4, this);
            PermissionDeniedListener permissionDeniedListener = new PermissionDeniedListener(getContext(), getString(R.string.permissions_location_denied), new PermissionCallback(this));

            Dexter
                    .withContext(SYTATORApplication.instance)
                    .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .withListener(new CompositePermissionListener(permissionResponseHandler, permissionDeniedListener))
                    .check();
        }
    }

    /**
     * Disables the adapter and empties its list in place, then stops the refresh spinner. Either
     * field may still be null before the view exists.
     */
    public final void clearWifiList() {
        if (adapter != null) {
            adapter.enabled = false;
            ArrayList items = (ArrayList) adapter.items;
            if (items != null) {
                items.clear();
                adapter.notifyDataSetChanged();
            }
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Re-enables the adapter that clearWifiList turned off, then shows the refresh spinner during
     * loading.
     */
    public static void loadWifiSettings(SettingsCameraWifiFragment fragment) {
        if (fragment.adapter != null) {
            fragment.adapter.enabled = true;
        }
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(true);
            if (MobileRetrofitService.getInstance().isDemo()) {
                fragment.showMessage(fragment.getStringRes(R.string.demo_functions_not_supported));
                fragment.clearWifiList();
            } else if (fragment.cameraInfo.getUrl() != null && !fragment.cameraInfo.getUrl().isEmpty()) {
                // The WLan config response goes to a PermissionCallback bound to this fragment.
                CameraControlRetrofitService.getApi(fragment.cameraInfo.getUrl()).requestGetConfigByName("WLan")
                        .enqueue(new PermissionCallback(fragment));
            }
        }
    }

    /**
     * Parses line-based key=value text, where the value is everything after the first equals sign.
     */
    public static void parseWifiList(SettingsCameraWifiFragment fragment, String responseText) {
        ArrayList<WifiNetwork> list = new ArrayList<>();
        int netLink = 0;
        boolean isCurrent = false;
        BufferedReader bufferedReader = new BufferedReader(new StringReader(responseText));
        String nameSSID = null;
        try {
            // StringReader reports ready until it is closed, so the loop in practice ends when
            // readLine returns null.
            while (bufferedReader.ready()) {
                String line = bufferedReader.readLine();
                if (line == null) break;
                // ApConnected and LinkQuality only set state for the next SSID line, and a value
                // above 0 counts as connected. A non-numeric value makes Integer.parseInt throw
                // NumberFormatException, which the IOException handler does not catch.
                if (line.contains(".ApConnected=")) {
                    String state = line.substring(line.indexOf("=") + 1);
                    isCurrent = Integer.parseInt(state) > 0;
                }
                if (line.contains(".LinkQuality=")) {
                    String state = line.substring(line.indexOf("=") + 1);
                    netLink = Integer.parseInt(state);
                }
                if (line.contains(".SSID=")) {
                    nameSSID = line.substring(line.indexOf("=") + 1);
                }
                // Each SSID line adds one entry at once, using the flag and link quality read
                // before it. isCurrent resets after each entry but netLink does not, so a block
                // with no LinkQuality reuses the last value. Example: ApConnected=1,
                // LinkQuality=70, SSID=Home, with fragment.ssid equal to Home, gives a connected
                // Home at quality 70.
                if (nameSSID != null) {
                    // An entry is marked current only when its name equals the fragment's ssid
                    // field and the camera reported it connected.
                    if (nameSSID.equals(fragment.ssid) && isCurrent) {
                        list.add(new WifiNetwork(nameSSID, netLink, true));
                    } else {
                        list.add(new WifiNetwork(nameSSID, netLink, false));
                    }
                    nameSSID = null;
                    isCurrent = false;
                }
            }
            bufferedReader.close();

            // An empty result leaves the shown list as it was. Otherwise the old list is cleared
            // and notified, then replaced by the new one.
            if (fragment.adapter != null && !list.isEmpty()) {
                ArchiveAdapter adapter = fragment.adapter;
                ArrayList items = (ArrayList) adapter.items;
                if (items != null) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.items = list;
                adapter.notifyDataSetChanged();
            }
        } catch (IOException e) {
            Log.e("SettingsCameraWifi", "Error parseAvailableWiFiResponse", e);
        }
    }

    public final String getStringRes(int stringId) {
        return isAdded() ? getString(stringId) : SYTATORApplication.instance.getString(stringId);
    }

    public final void showMessage(String text) {
        // Unlike the camera settings fragment, a host without StringConsumer is accepted here, and
        // messages fall back to a short Toast.
        if (listener == null) {
            Toast.makeText(SYTATORApplication.instance, text, Toast.LENGTH_SHORT).show();
        } else {
            listener.accept(text);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof StringConsumer) {
            listener = (StringConsumer) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.switch_wifi_fragment, container, false);

        if (getArguments() != null) {
            cameraInfo = getArguments().getParcelable("camera_info");
        }

        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Pulling to refresh reruns the whole permission flow rather than reloading directly.
        refreshLayout.setOnRefreshListener(this::requestLocationPermission);

        // The same size is used for both sides, so the refresh indicator is square.
        int width = DisplayUtils.getRefreshSize(requireContext());
        int height = DisplayUtils.getRefreshSize(requireContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        RefreshView refreshView = new RefreshView(getContext());
        refreshLayout.setRefreshView(refreshView, layoutParams);
        refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);

        RecyclerView recyclerView = view.findViewById(R.id.catalog_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        WifiItemClickListener itemClickListener = new WifiItemClickListener(this);
        adapter = new ArchiveAdapter(2, itemClickListener);
        recyclerView.setAdapter(adapter);
        adapter.enabled = true;

        // Runs after the adapter is created and enabled, so parseWifiList, which skips a null
        // adapter, has a list to fill.
        requestLocationPermission();
        return view;
    }
}
