package ru.sytator.mobile.sytator.ui.camera.settings;

import A4.BinderProxy;
import A4.ParcelUtil;

import A8.CameraUpdate;

import B4.RemoteCallException;

import Ba.MarkerManager;

import C6.MarkerCollection;

import D4.InfoWindowAdapter;
import D4.ListenerWrapper;
import D4.MapAsyncHost;
import D4.MapLifecycleDelegate;
import D4.MarkerClickListener;
import D4.OnMapReadyCallback;

import D6.ClusterManager;

import E4.MapFragmentHolder;

import F6.ClusterRenderer;

import I4.ErrorViewHelper;

import P0.DrawableResolver;

import P5.BannerState;

import Ra.ClusterItem;
import Ra.CameraClusterRenderer;

import Ua.SwitchCallbackHandler;

import Ya.StreamProtocol;

import Za.CameraSelectListener;
import Za.CamerasOnMapHolder;
import Za.MapRefreshListener;
import Za.StreamUrlCallback;
import Za.MapCameraCallbacks;
import Za.CamerasOnMapClickListener;
import Za.PublicCamerasCallback;
import Za.MapModeClickListener;
import Za.CamerasScrollListener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.PeriodicTask;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b1.WindowInsetsHelper;
import b1.ViewCompat;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;

import db.HardwarePlayer;

import g.AppCompatActivity;

import j4.PlayServicesAvailability;
import j4.PlayServicesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.alerts.ArchiveAdapter;

import k3.CameraUpdateFactory;

import m4.Preconditions;

import n7.MultiTypeHelper;

import t4.CreateAction;
import t4.LifecycleDelegate;
import t4.ObjectWrapper;
import t4.ObjectWrapperStub;
import t4.StateAction;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.api.pojo.PublicCamera;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * Map screen listing public cameras, or the user's own cameras converted to PublicCamera, both as
 * a horizontal list and as clustered map markers.
 */
public class CamerasOnMapActivity extends AppCompatActivity implements OnMapReadyCallback {
    public static final int DEFAULT_VALUE;

    public MultiTypeHelper map;
    public ClusterManager clusterManager;
    public ClusterItem clusterItem;

    public ViewGroup snackbarContainer;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public ArchiveAdapter adapter;

    /**
     * Cached public cameras; loadCameras only goes to the network while this list is empty.
     */
    public List<PublicCamera> cameras = new ArrayList<>();
    public List<CameraInfo> cameraInfos = new ArrayList<>();

    /**
     * True shows the public camera list, false shows the user's cameraInfos converted to
     * PublicCamera.
     */
    public boolean showAllCameras = true;
    public boolean initialized = false;
    /**
     * Keeps the "no markers" message to once per activity instance.
     */
    public boolean emptyNotified = false;

    public LinearLayout listContainer;
    public FrameLayout streamContainer;
    public FrameLayout playerFrame;
    public ProgressBar progressBar;
    public HardwarePlayer player;
    public PublicCamera selectedCamera;

    public final MapCameraCallbacks streamListener = new MapCameraCallbacks(this);

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558433);
        snackbarContainer = findViewById(R.id.swptr_container);
        PlayServicesAvailability checker = PlayServicesAvailability.instance;
        int result = checker.isGooglePlayServicesAvailable(this, PlayServicesUtil.VERSION_CODE);
        // Any non-zero result means Play Services is unusable; the user still gets a message even
        // when no resolution dialog exists.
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
        // The appbar receives window insets through this handler.
        SwitchCallbackHandler insetsListener = new SwitchCallbackHandler(13);
        WeakHashMap viewMap = WindowInsetsHelper.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, insetsListener);
        findViewById(R.id.iv_back).setOnClickListener(new CamerasOnMapClickListener(this, 0));
        listContainer = findViewById(R.id.lly);
        listContainer.setVisibility(View.VISIBLE);
        TextView listTabButton = findViewById(R.id.list_tab);
        TextView mapTabButton = findViewById(R.id.map_tab);
        mapTabButton.setText(MobileRetrofitService.getInstance().isDemo() ? 2131952044 : 2131952510);
        listTabButton.setOnClickListener((new MapModeClickListener(this, listTabButton, mapTabButton, 0)));
        mapTabButton.setOnClickListener((new MapModeClickListener(this, mapTabButton, listTabButton, 1)));
        streamContainer = findViewById(R.id.flly);
        // Starts hidden; openCamera shows it while a stream loads, and hidePlayer hides it again.
        streamContainer.setVisibility(View.GONE);
        playerFrame = findViewById(R.id.relative);
        progressBar = findViewById(R.id.pb);
        progressBar.setVisibility(View.VISIBLE);
        // The player is created and prepared up front so its view can be attached to playerFrame
        // before any stream is chosen.
        player = new HardwarePlayer(this, streamListener);
        player.prepare();
        if (playerFrame != null) {
            playerFrame.addView(player.view);
        }
        findViewById(R.id.iv_collapse).setOnClickListener(new CamerasOnMapClickListener(this, 1));
        MapView mapFragment = findViewById(R.id.map);
        mapFragment.getClass();
        MapLifecycleDelegate delegate = mapFragment.lifecycleDelegate;
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        // Disk and network checks are relaxed only around the map's create call, and the finally
        // block always restores the previous policy.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            delegate.getClass();
            delegate.runAction(null, new CreateAction(delegate, null));
            // A null inner delegate after create means the map could not be built, so an error
            // view is shown in the MapView.
            if (((LifecycleDelegate) delegate.delegate) == null)
                ErrorViewHelper.show(mapFragment);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        // The ready callback goes straight to getMapAsync once the inner delegate exists;
        // otherwise it is queued until the delegate is created.
        delegate.runAction(null, new StateAction(delegate, 1));
        Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
        LifecycleDelegate lifecycleDelegate = (LifecycleDelegate) delegate.delegate;
        if (lifecycleDelegate != null) {
            ((MapAsyncHost) lifecycleDelegate).getMapAsync(this);
        } else {
            delegate.pendingCallbacks.add(this);
        }
        emptyText = findViewById(R.id.empty_cameras_textView);
        emptyText.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.cameras_recyclerview);
        // Orientation 0 gives a horizontal list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new ArchiveAdapter(0, new CameraSelectListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener((new CamerasScrollListener(this, layoutManager)));
        // Loading can start before the map is ready; updateMarkers skips markers until onMapReady
        // sets clusterManager.
        loadCameras();
    }

    /**
     * Resets zoom, then either fetches public cameras or redraws from the cache.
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
     * Loading swaps in five blank placeholder items, so the list shows rows before any data
     * arrives; the empty text stays visible while loading.
     */
    public final void setLoading(boolean loading) {
        if (adapter != null) {
            if (loading) {
                adapter.items = createPlaceholderCameras();
                adapter.notifyDataSetChanged();
            }
            adapter.loading = loading;
        }
        if (emptyText != null) {
            int emptyTextId = showAllCameras ? 2131952369 : 2131952368;
            emptyText.setText(emptyTextId);
            emptyText.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Five empty PublicCamera objects used as placeholder rows while loading or after a failure.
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
     * The adapter gets the given list, but markers are built from the fields chosen by
     * showAllCameras, not from this argument.
     */
    public final void showCameras(List<PublicCamera> cameras) {
        adapter.items = cameras;
        adapter.notifyDataSetChanged();
        updateMarkers();
        setLoading(false);
    }

    /**
     * Rebuilds every cluster item from scratch; it does nothing until the map is ready.
     */
    public final void updateMarkers() {
        if (clusterManager == null)
            return;

        // Items are cleared and added under the cluster manager's write lock.
        ReentrantReadWriteLock clearLock = clusterManager.lock;
        clearLock.writeLock().lock();
        try {
            clusterManager.algorithm.clearItems();
        } finally {
            clearLock.writeLock().unlock();
        }

        int markerCount = 0;
        List<PublicCamera> camerasToShow = showAllCameras ? cameras : toPublicCameras(cameraInfos);
        for (PublicCamera camera : camerasToShow) {
            // Cameras with a null or empty latitude get no marker and are not counted.
            if (camera.getLat() != null && !camera.getLat().isEmpty()) {
                ClusterManager manager = clusterManager;
                ClusterItem item = new ClusterItem(camera);
                ReentrantReadWriteLock addLock = manager.lock;
                addLock.writeLock().lock();
                try {
                    manager.algorithm.addItem(item);
                } finally {
                    addLock.writeLock().unlock();
                }
                markerCount++;
            }
        }

        clusterManager.cluster();

        // The message is shown only in the user-camera mode, only once, and only when no camera
        // had coordinates.
        if (!showAllCameras && !emptyNotified && markerCount == 0) {
            showMessage(getString(2131952244));
            emptyNotified = true;
        }
    }

    /**
     * Copies the fields each marker and list row needs; an empty input also triggers a user
     * message.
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
     * inline over RTMP.
     */
    public static void openCamera(CamerasOnMapActivity activity, PublicCamera camera) {
        for (CameraInfo cameraInfo : activity.cameraInfos) {
            if (cameraInfo.getDevcode().equals(camera.getDevcode())) {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("camera_info", cameraInfo);
                activity.startActivity(intent);
                return;
            }
        }
        if (activity.streamContainer != null) {
            activity.streamContainer.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.listContainer.setVisibility(View.GONE);
            if (activity.recyclerView != null)
                activity.recyclerView.setBackground(DrawableResolver.getDrawable(SYTATORApplication.appContext, 2131099704));
            String deviceCode = camera.getDevcode();
            SytatorRetrofitService.getInstance().getStreamUrl(deviceCode, StreamProtocol.RTMP, new StreamUrlCallback(activity, camera));
        } else
            activity.hidePlayer();
    }

    // Shows placeholders in place of the list, hides it and reports the error message
    public static void onCamerasLoadFailed(CamerasOnMapActivity activity, String message) {
        ArchiveAdapter adapter = activity.adapter;
        adapter.items = createPlaceholderCameras();
        adapter.notifyDataSetChanged();
        activity.updateMarkers();
        activity.setLoading(false);
        RecyclerView recyclerView = activity.recyclerView;
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
        activity.showMessage(message);
    }

    @Override
    public final void onMapReady(MultiTypeHelper googleMap) {
        BinderProxy mapDelegate = (MapFragmentHolder) googleMap.delegate;
        map = googleMap;

        // Initial camera: zoom 2 over the start position
        LatLng initialPosition = new LatLng(55.751244, 37.618423);
        ObjectWrapper initialUpdate;
        try {
            BinderProxy factory = CameraUpdateFactory.delegate;
            Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
            Parcel data = factory.obtainParcel();
            ParcelUtil.writeParcelable(data, initialPosition);
            // Zoom 2 shows a whole-continent view around the starting point.
            data.writeFloat(2.0F);
            Parcel reply = factory.transactForReply(data, 9);
            initialUpdate = ObjectWrapperStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            Preconditions.checkNotNull(initialUpdate);
        } catch (RemoteException e) {
            throw new RemoteCallException(e, 1);
        }
        try {
            Parcel data = mapDelegate.obtainParcel();
            ParcelUtil.writeStrongInterface(data, initialUpdate);
            mapDelegate.transactNoReply(data, 5);
        } catch (RemoteException e) {
            throw new RemoteCallException(e, 1);
        }

        googleMap.getUiSettings().disableMapToolbar();
        googleMap.getUiSettings().disableZoomControls();

        ClusterManager manager = new ClusterManager(this, googleMap);
        clusterManager = manager;
        MapCameraCallbacks markerCallbacks = new MapCameraCallbacks(this);
        MarkerCollection markers = manager.markers;
        markers.infoWindowAdapter = markerCallbacks;

        // Replaces the default renderer with the camera renderer
        ClusterRenderer renderer = new CameraClusterRenderer(this, googleMap, clusterManager);
        // Before the new renderer is attached, the old renderer's click listeners and both marker
        // collections are cleared, so no markers from the default renderer stay behind.
        manager.renderer.getClass();
        manager.renderer.itemClickListener = null;
        manager.clusterMarkers.clear();
        markers.clear();
        ClusterManager previousManager = manager.renderer.clusterManager;
        previousManager.markers.markerClickListener = null;
        previousManager.clusterMarkers.markerClickListener = null;
        manager.renderer = renderer;
        renderer.onAdd();
        manager.renderer.getClass();
        manager.renderer.getClass();
        ClusterRenderer currentRenderer = manager.renderer;
        // The new renderer inherits the manager's item click listener; at this point that may
        // still be null, and it is replaced just below.
        currentRenderer.itemClickListener = manager.itemClickListener;
        currentRenderer.getClass();
        manager.cluster();

        ClusterManager itemManager = clusterManager;
        CamerasOnMapHolder itemClickListener = itemManager.itemClickListener = new CamerasOnMapHolder(this);
        itemManager.renderer.itemClickListener = itemClickListener;

        // A null marker manager clears this map listener instead of installing one.
        MarkerManager markerManager = itemManager.markerManager;
        try {
            if (markerManager == null) {
                Parcel data = mapDelegate.obtainParcel();
                ParcelUtil.writeStrongInterface(data, null);
                mapDelegate.transactNoReply(data, 33);
            } else {
                ListenerWrapper wrapper = new ListenerWrapper(googleMap, (InfoWindowAdapter) markerManager);
                Parcel data = mapDelegate.obtainParcel();
                ParcelUtil.writeStrongInterface(data, wrapper);
                mapDelegate.transactNoReply(data, 33);
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e, 1);
        }

        CamerasOnMapHolder windowClickListener = new CamerasOnMapHolder(this);
        try {
            ListenerWrapper wrapper = new ListenerWrapper(googleMap, windowClickListener);
            Parcel data = mapDelegate.obtainParcel();
            ParcelUtil.writeStrongInterface(data, wrapper);
            mapDelegate.transactNoReply(data, 32);
        } catch (RemoteException e) {
            throw new RemoteCallException(e, 1);
        }

        CameraSelectListener selectListener = new CameraSelectListener(this);
        try {
            ListenerWrapper wrapper = new ListenerWrapper(googleMap, selectListener);
            Parcel data = mapDelegate.obtainParcel();
            ParcelUtil.writeStrongInterface(data, wrapper);
            mapDelegate.transactNoReply(data, 86);
        } catch (RemoteException e) {
            throw new RemoteCallException(e, 1);
        }

        ClusterManager markerClickManager = clusterManager;
        try {
            if (markerClickManager == null) {
                Parcel data = mapDelegate.obtainParcel();
                ParcelUtil.writeStrongInterface(data, null);
                mapDelegate.transactNoReply(data, 30);
            } else {
                ListenerWrapper wrapper = new ListenerWrapper(googleMap, (MarkerClickListener) markerClickManager);
                Parcel data = mapDelegate.obtainParcel();
                ParcelUtil.writeStrongInterface(data, wrapper);
                mapDelegate.transactNoReply(data, 30);
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e, 1);
        }

        // Registered last, so refreshes fire only after the cluster manager and listeners exist.
        googleMap.registerListener(new MapRefreshListener(this));
    }

    public final void showMessage(String message) {
        // Before the layout is bound there is no container, so a toast is used instead of a
        // banner.
        if (snackbarContainer == null) {
            Toast.makeText(SYTATORApplication.appContext, message, Toast.LENGTH_SHORT).show();
            return;
        }
        BannerState.show(snackbarContainer, message, 8, 400);
    }

    /**
     * Centres the map at zoom 15 on the camera at this list position; it returns early when there
     * is no map or data, or the position is negative.
     */
    public static void moveCameraTo(CamerasOnMapActivity activity, int position) {
        if (activity.map == null || activity.cameras == null || activity.cameras.isEmpty())
            return;
        // Returns early when cameraInfos is empty, even in the public-camera mode.
        if (activity.cameraInfos == null || activity.cameraInfos.isEmpty())
            return;
        if (position < 0)
            return;
        List<PublicCamera> camerasToShow = activity.showAllCameras ? activity.cameras : activity.toPublicCameras(activity.cameraInfos);
        // A position past the end of the chosen list throws.
        PublicCamera camera = camerasToShow.get(position);
        // Only the latitude is checked; a null longitude would make parseDouble throw.
        if (camera.getLat() == null || camera.getLat().isEmpty()) {
            activity.resetMapZoom();
            return;
        }
        LatLng cameraRepresentation = new LatLng(Double.parseDouble(camera.getLat()), Double.parseDouble(camera.getLon()));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(cameraRepresentation, 15, 0, 0));
        activity.map.sendEvent(cameraUpdate);
    }

    /**
     * Zooms to level 2 and keeps the current centre; it does nothing before the map is ready.
     */
    public final void resetMapZoom() {
        if (map != null) {
            ObjectWrapper zoomUpdate;
            try {
                BinderProxy factory = CameraUpdateFactory.delegate;
                Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                Parcel data = factory.obtainParcel();
                data.writeFloat(2.0F);
                Parcel reply = factory.transactForReply(data, 4);
                zoomUpdate = ObjectWrapperStub.asInterface(reply.readStrongBinder());
                reply.recycle();
                Preconditions.checkNotNull(zoomUpdate);
            } catch (RemoteException e) {
                throw new RemoteCallException(e, 1);
            }
            try {
                BinderProxy mapDelegate = (MapFragmentHolder) map.delegate;
                Parcel data = mapDelegate.obtainParcel();
                ParcelUtil.writeStrongInterface(data, zoomUpdate);
                mapDelegate.transactNoReply(data, 5);
            } catch (RemoteException e) {
                throw new RemoteCallException(e, 1);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The player is closed even when super has already started finishing the activity.
        super.onBackPressed();
        hidePlayer();
    }

    public final void hidePlayer() {
        if (player != null) {
            Surface surface = player.surfaceHolder.getSurface();
            // The surface task runs 500 ms after the player is closed.
            new Handler(Looper.getMainLooper()).postDelayed(new PeriodicTask(5, surface), 500L);
            player.close();
        }
        if (streamContainer != null)
            streamContainer.setVisibility(View.GONE);
        if (listContainer != null)
            listContainer.setVisibility(View.VISIBLE);
        if (recyclerView != null)
            recyclerView.setBackground(DrawableResolver.getDrawable(SYTATORApplication.appContext, 2131100572));
    }
}
