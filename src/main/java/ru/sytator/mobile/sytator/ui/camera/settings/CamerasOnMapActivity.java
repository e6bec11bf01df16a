/*
 * Shows public cameras on a Google Map and in a horizontal list below it, and plays a chosen
 * camera's stream inline. onCreate checks Play Services, wires the tab buttons, the player and the
 * MapView, then loadCameras reuses the cached list or requests it, showing placeholder rows while
 * it waits. showCameras fills the adapter and rebuilds the clustered markers. The ClusterManager
 * exists only after onMapReady, so marker updates do nothing before then. The showAllCameras flag
 * picks between the public cameras and the user's own cameraInfos converted to PublicCamera.
 * Picking a camera opens CameraActivity for an owned camera or requests a stream URL and shows the
 * player, which hidePlayer undoes.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import com.google.android.gms.maps.CameraUpdate;

import com.google.maps.android.MarkerManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.maps.android.clustering.ClusterManager;

import com.google.maps.android.clustering.view.ClusterRenderer;

import androidx.core.content.ContextCompat;

import banners.BannerState;

import app.cluster.CameraClusterItem;
import app.cluster.CameraClusterRenderer;

import app.ui.dialogs.SwitchCallbackHandler;

import app.camera.listeners.StreamProtocol;

import app.camera.settings.CameraSelectListener;
import app.camera.settings.CamerasOnMapHolder;
import app.camera.settings.MapRefreshListener;
import app.camera.settings.StreamUrlCallback;
import app.camera.settings.MapCameraCallbacks;
import app.camera.settings.CamerasOnMapClickListener;
import app.camera.settings.PublicCamerasCallback;
import app.camera.settings.MapModeClickListener;
import app.camera.settings.CamerasScrollListener;

// staged (imports of the staged lines: the twin db.HardwarePlayer's surface clear, androidx.core ViewCompat's view map):
/*
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.biometric.PeriodicTask;

import b1.WindowInsetsHelper;

import java.util.WeakHashMap;
*/
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.CameraUpdateFactory;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.api.pojo.PublicCamera;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.ui.main.players.GooglePlayer;
import ru.sytator.mobile.sytator.utils.adapters.MapBottomCamerasAdapter;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class CamerasOnMapActivity extends AppCompatActivity implements OnMapReadyCallback {
    public static final int DEFAULT_VALUE;

    public GoogleMap map;
    /**
     * Null until onMapReady creates it; updateMarkers returns early while it is null.
     */
    public ClusterManager<CameraClusterItem> clusterManager;
    public CameraClusterItem clusterItem;

    public ViewGroup snackbarContainer;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public MapBottomCamerasAdapter adapter;

    /**
     * Public cameras used in all-cameras mode; loadCameras requests them from the server only
     * while this list is empty.
     */
    public List<PublicCamera> cameras = new ArrayList<>();
    /**
     * The user's own cameras: openCamera matches devcodes against them, and in user-camera mode
     * they are converted to PublicCamera for markers and map moves.
     */
    public List<CameraInfo> cameraInfos = new ArrayList<>();

    /**
     * True shows the public cameras and false the user's cameras; it also chooses the empty-list
     * text in setLoading.
     */
    public boolean showAllCameras = true;
    public boolean initialized = false;
    /**
     * Keeps the no-markers message in user-camera mode to at most once per activity instance.
     */
    public boolean emptyNotified = false;

    public LinearLayout listContainer;
    public FrameLayout streamContainer;
    public FrameLayout playerFrame;
    public ProgressBar progressBar;
    public GooglePlayer player;
    // The map of the layout, kept for the lifecycle calls that the SDK's MapView needs
    private MapView mapView;
    public PublicCamera selectedCamera;

    /**
     * Passed to the GooglePlayer built in onCreate, so player events reach this activity.
     */
    public final MapCameraCallbacks streamListener = new MapCameraCallbacks(this);

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * A tap on a camera row of the list.
     */
    public interface OnClickCameraMapListener {
        void onClick(PublicCamera camera, int position);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558433);
        snackbarContainer = findViewById(R.id.swptr_container);
        GoogleApiAvailability checker = GoogleApiAvailability.getInstance();
        int result = checker.isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // A result other than 0 means Play Services cannot be used; the resolution dialog is
        // offered only for user-resolvable errors, but the message is shown either way and setup
        // carries on.
        if (result != 0) {
            if (checker.isUserResolvableError(result)) {
                Dialog errorDialog = checker.getErrorDialog(this, result, 2404, null);
                errorDialog.show();
            }
            showMessage(getString(2131952148));
        }
        TextView title = findViewById(R.id.tv_title);
        title.setSelected(true);
        title.setText(2131951901);
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        SwitchCallbackHandler insetsListener = new SwitchCallbackHandler(13);
        // staged (androidx.core ViewCompat's internal view map, a library field): WeakHashMap viewMap = WindowInsetsHelper.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, insetsListener);
        findViewById(R.id.iv_back).setOnClickListener(new CamerasOnMapClickListener(this, 0));
        listContainer = findViewById(R.id.lly);
        listContainer.setVisibility(View.VISIBLE);
        TextView listTabButton = findViewById(R.id.list_tab);
        TextView mapTabButton = findViewById(R.id.map_tab);
        // The map tab's label depends on whether the service runs in demo mode.
        mapTabButton.setText(MobileRetrofitService.getInstance().isDemo() ? 2131952044 : 2131952510);
        // Each tab listener gets its own tab first and the other tab second, plus a mode index: 0
        // for the list tab, 1 for the map tab.
        listTabButton.setOnClickListener((new MapModeClickListener(this, listTabButton, mapTabButton, 0)));
        mapTabButton.setOnClickListener((new MapModeClickListener(this, mapTabButton, listTabButton, 1)));
        streamContainer = findViewById(R.id.flly);
        // Hidden until openCamera starts a stream; hidePlayer hides it again.
        streamContainer.setVisibility(View.GONE);
        playerFrame = findViewById(R.id.relative);
        progressBar = findViewById(R.id.pb);
        progressBar.setVisibility(View.VISIBLE);
        player = new GooglePlayer(this, streamListener);
        // staged (the twin db.HardwarePlayer's prepare; GooglePlayer's constructor does it): player.prepare();
        if (playerFrame != null) {
            // The player's view goes into the frame only if the layout has one; the player is
            // still created and closed either way.
            playerFrame.addView(player.getView());
        }
        findViewById(R.id.iv_collapse).setOnClickListener(new CamerasOnMapClickListener(this, 1));
        MapView mapFragment = findViewById(R.id.map);
        // MapView needs onCreate forwarded with the saved state before getMapAsync; the map
        // arrives later through onMapReady.
        mapFragment.onCreate(savedInstanceState);
        mapFragment.getMapAsync(this);
        mapView = mapFragment;
        emptyText = findViewById(R.id.empty_cameras_textView);
        emptyText.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.cameras_recyclerview);
        // Orientation 0 is horizontal, not reversed, so the cameras form a single scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new MapBottomCamerasAdapter(new CameraSelectListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener((new CamerasScrollListener(this, layoutManager)));
        // The map has not been delivered yet, so the zoom reset and marker rebuild inside this
        // call have no effect here.
        loadCameras();
    }

    /**
     * Resets the zoom, then either shows the cached cameras at once or starts a request whose
     * result PublicCamerasCallback handles.
     */
    public final void loadCameras() {
        resetMapZoom();
        if (cameras.isEmpty()) {
            setLoading(true);
            MobileRetrofitService.getInstance().getPublicCameras(new PublicCamerasCallback(this));
        } else {
            showCameras(cameras);
        }
    }

    /**
     * Loading swaps in five placeholder rows; ending it only clears the adapter's loading flag and
     * keeps the current rows. The empty text is visible only while loading, with wording chosen by
     * the mode.
     */
    public final void setLoading(boolean loading) {
        if (adapter != null) {
            if (loading) {
                adapter.setCameras(createPlaceholderCameras());
                adapter.notifyDataSetChanged();
            }
            adapter.setLoading(loading);
        }
        if (emptyText != null) {
            int emptyTextId = showAllCameras ? 2131952369 : 2131952368;
            emptyText.setText(emptyTextId);
            emptyText.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Five blank PublicCamera rows, shown as skeleton items while loading and after a failed load.
     */
    public static ArrayList<PublicCamera> createPlaceholderCameras() {
        ArrayList<PublicCamera> placeholders = new ArrayList<>();
        placeholders.add(new PublicCamera());
        placeholders.add(new PublicCamera());
        placeholders.add(new PublicCamera());
        placeholders.add(new PublicCamera());
        placeholders.add(new PublicCamera());
        return placeholders;
    }

    /**
     * The parameter shadows the cameras field: only the adapter gets this list, while
     * updateMarkers reads the fields. Rows are set before the markers, and the loading state is
     * cleared last.
     */
    public final void showCameras(List<PublicCamera> cameras) {
        adapter.setCameras(cameras);
        adapter.notifyDataSetChanged();
        updateMarkers();
        setLoading(false);
    }

    /**
     * Rebuilds every marker: all items are cleared, and then each camera with a non-empty latitude
     * is added. Longitude is not checked.
     */
    public final void updateMarkers() {
        if (clusterManager == null)
            return;

        clusterManager.clearItems();

        int markerCount = 0;
        // In user-camera mode the list is rebuilt on each call, and toPublicCameras shows a
        // message when cameraInfos is empty.
        List<PublicCamera> camerasToShow = showAllCameras ? cameras : toPublicCameras(cameraInfos);
        for (PublicCamera camera : camerasToShow) {
            if (camera.getLat() != null && !camera.getLat().isEmpty()) {
                ClusterManager<CameraClusterItem> manager = clusterManager;
                CameraClusterItem item = new CameraClusterItem(camera);
                manager.addItem(item);
                markerCount++;
            }
        }

        // Re-clusters and redraws the markers that were just added.
        clusterManager.cluster();

        // Example: in user-camera mode with three cameras that all lack a latitude, markerCount
        // stays 0, so the message shows once and emptyNotified stops any repeat.
        if (!showAllCameras && !emptyNotified && markerCount == 0) {
            showMessage(getString(2131952244));
            emptyNotified = true;
        }
    }

    /**
     * Copies each CameraInfo into a PublicCamera field by field. An empty input gives an empty
     * list and shows a message on every call.
     */
    public final ArrayList<PublicCamera> toPublicCameras(List<CameraInfo> cameras) {
        ArrayList<PublicCamera> converted = new ArrayList<>();
        for (CameraInfo camera : cameras) {
            converted.add(new PublicCamera(camera.getDevcode(), camera.getName(), camera.getUrl(), camera.getLatitude(), camera.getLongitude(), camera.getAddress(), camera.getStatus()));
        }
        if (converted.isEmpty())
            showMessage(getString(2131952147));
        return converted;
    }

    /**
     * Cameras the user owns, matched by devcode, open in CameraActivity; any other camera streams
     * inline over the protocol stored for it (RTMP, or HLS after a failed RTMP start).
     */
    public static void openCamera(CamerasOnMapActivity activity, PublicCamera camera) {
        // The first camera whose devcode matches opens the full camera screen, and the stream path
        // below is skipped.
        for (CameraInfo cameraInfo : activity.cameraInfos) {
            if (cameraInfo.getDevcode().equals(camera.getDevcode())) {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("camera_info", cameraInfo);
                activity.startActivity(intent);
                return;
            }
        }
        // Without a stream container the player is hidden instead, so no stream request is made.
        if (activity.streamContainer != null) {
            activity.streamContainer.setVisibility(View.VISIBLE);
            // The progress bar stays visible until StreamUrlCallback handles the stream URL
            // response.
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.listContainer.setVisibility(View.GONE);
            if (activity.recyclerView != null)
                activity.recyclerView.setBackground(ContextCompat.getDrawable(SYTATORApplication.appContext, 2131099704));
            String deviceCode = camera.getDevcode();
            // The protocol is read from preferences per device code.
            StreamProtocol protocol = PreferencesController.getInstance().getVideoStreamMode(deviceCode);
            SytatorRetrofitService.getInstance().getStreamUrl(deviceCode, protocol, new StreamUrlCallback(activity, camera));
        } else
            activity.hidePlayer();
    }

    // Shows placeholders in place of the list, hides it and reports the error message
    public static void onCamerasLoadFailed(CamerasOnMapActivity activity, String message) {
        MapBottomCamerasAdapter adapter = activity.adapter;
        adapter.setCameras(createPlaceholderCameras());
        adapter.notifyDataSetChanged();
        // Markers are rebuilt from the unchanged fields, so any cameras already loaded stay on the
        // map.
        activity.updateMarkers();
        activity.setLoading(false);
        RecyclerView recyclerView = activity.recyclerView;
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
        activity.showMessage(message);
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // Initial camera: zoom 2 over the start position
        LatLng initialPosition = new LatLng(55.751244, 37.618423);
        // Zoom 2 shows a wide area; resetMapZoom returns to this zoom later.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(initialPosition, 2.0F));

        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);

        // From here on, updateMarkers and marker clicks go through this manager.
        ClusterManager<CameraClusterItem> manager = new ClusterManager<>(this, googleMap);
        clusterManager = manager;
        MapCameraCallbacks markerCallbacks = new MapCameraCallbacks(this);
        MarkerManager.Collection markers = manager.getMarkerCollection();
        // Info windows for the manager's markers come from this adapter.
        markers.setOnInfoWindowAdapter(markerCallbacks);

        // Replaces the default renderer with the camera renderer
        ClusterRenderer<CameraClusterItem> renderer = new CameraClusterRenderer(this, googleMap, clusterManager);
        manager.setRenderer(renderer);

        ClusterManager<CameraClusterItem> itemManager = clusterManager;
        itemManager.setOnClusterItemClickListener(new CamerasOnMapHolder(this));

        // The map hands info windows to the manager's MarkerManager, which passes each one to the
        // adapter of the marker's collection.
        googleMap.setInfoWindowAdapter(itemManager.getMarkerManager());

        CamerasOnMapHolder windowClickListener = new CamerasOnMapHolder(this);
        googleMap.setOnInfoWindowClickListener(windowClickListener);

        CameraSelectListener selectListener = new CameraSelectListener(this);
        googleMap.setOnInfoWindowCloseListener(selectListener);

        ClusterManager<CameraClusterItem> markerClickManager = clusterManager;
        // Marker clicks go to the ClusterManager, which calls the cluster item click listener set
        // above.
        googleMap.setOnMarkerClickListener(markerClickManager);

        // Each time the map stops moving, MapRefreshListener is called.
        googleMap.setOnCameraIdleListener(new MapRefreshListener(this));
    }

    /**
     * Falls back to a Toast on the application context when the banner container is missing.
     */
    public final void showMessage(String message) {
        if (snackbarContainer == null) {
            Toast.makeText(SYTATORApplication.appContext, message, Toast.LENGTH_SHORT).show();
            return;
        }
        BannerState.show(snackbarContainer, message, 8, 400);
    }

    public static void moveCameraTo(CamerasOnMapActivity activity, int position) {
        // Does nothing before the map is ready, or when the list for the current mode is empty.
        if (activity.map == null || (activity.showAllCameras && (activity.cameras == null || activity.cameras.isEmpty())))
            return;
        // Returns early when cameraInfos is empty in the user-camera mode.
        if (!activity.showAllCameras && (activity.cameraInfos == null || activity.cameraInfos.isEmpty()))
            return;
        // Negative positions are ignored; position must also be below the list size, or get
        // throws.
        if (position < 0)
            return;
        List<PublicCamera> camerasToShow = activity.showAllCameras ? activity.cameras : activity.toPublicCameras(activity.cameraInfos);
        PublicCamera camera = camerasToShow.get(position);
        // A camera without a latitude zooms the map out instead of moving to it.
        if (camera.getLat() == null || camera.getLat().isEmpty()) {
            activity.resetMapZoom();
            return;
        }
        LatLng cameraRepresentation = new LatLng(Double.parseDouble(camera.getLat()), Double.parseDouble(camera.getLon()));
        // Zoom 15, tilt 0, bearing 0. Example: a camera at latitude "10.5", longitude "20.25"
        // centres the map on that point at street level.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(cameraRepresentation, 15, 0, 0));
        activity.map.animateCamera(cameraUpdate);
    }

    /**
     * Keeps the current centre and changes only the zoom to 2; does nothing before onMapReady.
     */
    public final void resetMapZoom() {
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.zoomTo(2.0F));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The MapView only works if the activity forwards each of its lifecycle calls.
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The player is closed before the map view is destroyed.
        player.close();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // The activity is finished first, then the player is stopped and the list restored.
        super.onBackPressed();
        hidePlayer();
    }

    /**
     * The reverse of openCamera's stream branch: the surface is cleared before the player closes,
     * then the list replaces the stream view and the list background changes back.
     */
    public final void hidePlayer() {
        if (player != null) {
            // staged (the twin db.HardwarePlayer's surface clear, inlined, with its task androidx.biometric.PeriodicTask, absent; GooglePlayer.clearVideoSurface is it):
            /*
            Surface surface = player.surfaceHolder.getSurface();
            // The surface task runs 500 ms after the player is closed.
            new Handler(Looper.getMainLooper()).postDelayed(new PeriodicTask(5, surface), 500L);
            */
            player.clearVideoSurface();
            player.close();
        }
        if (streamContainer != null)
            streamContainer.setVisibility(View.GONE);
        if (listContainer != null)
            listContainer.setVisibility(View.VISIBLE);
        if (recyclerView != null)
            recyclerView.setBackground(ContextCompat.getDrawable(SYTATORApplication.appContext, 2131100572));
    }
}
