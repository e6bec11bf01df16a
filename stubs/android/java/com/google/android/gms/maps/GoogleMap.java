// Stand-in for com.google.android.gms.maps.GoogleMap of the Google Maps SDK (play-services-maps):
// the members the app and the marker clustering library call, with no drawing. The SDK needs the Play
// services map module, which the JVM host lacks. The camera moves as the SDK moves it: a move tells
// the move-started listener, then, on the main thread, the idle listener. Markers and their info
// windows work as in the SDK; a person's taps, which the SDK takes from the screen, come through
// tapMarker and tapInfoWindow, and getShownInfoWindow gives the window it would show (members of
// this stand-in only).
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Карта: положение камеры, слой «моё местоположение», маркеры с окнами и слушатели.
 */
public final class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraPosition position = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean myLocationEnabled;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveStartedListener moveStartedListener;
    private final List<Marker> markers = new ArrayList<>();
    private final Marker.Owner markerOwner = new Marker.Owner() {
        @Override
        public void remove(Marker marker) {
            if (marker == shownMarker) {
                closeInfoWindow();
            }
            markers.remove(marker);
        }

        @Override
        public void showInfoWindow(Marker marker) {
            if (!markers.contains(marker)) {
                return;
            }
            if (shownMarker != null && shownMarker != marker) {
                closeInfoWindow();
            }
            shownMarker = marker;
            infoWindow = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
            if (infoWindow == null && infoWindowAdapter != null) {
                infoWindow = infoWindowAdapter.getInfoContents(marker);
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return marker == shownMarker;
        }
    };
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnInfoWindowCloseListener infoWindowCloseListener;
    private Marker shownMarker;
    /** Окно открытого маркера, как его дал адаптер (null - окно по умолчанию). */
    private View infoWindow;

    GoogleMap(Context context) {
        this.context = context;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Как в SDK: без разрешения на местоположение - SecurityException. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markerOwner, options);
        markers.add(marker);
        return marker;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        infoWindowCloseListener = listener;
    }

    /**
     * Стенд: касание маркера. Как в SDK: слушатель касаний, а если он касание не поглотил - окно
     * маркера и камера над маркером.
     */
    public void tapMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        marker.showInfoWindow();
        // This move goes through animateCamera, so it reports REASON_DEVELOPER_ANIMATION; the
        // SDK's own move after a marker tap reports REASON_API_ANIMATION.
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    /** Стенд: касание открытого окна маркера; возвращает, было ли окно. */
    public boolean tapInfoWindow() {
        if (shownMarker == null) {
            return false;
        }
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(shownMarker);
        }
        return true;
    }

    /** Окно открытого маркера (стенд его не рисует); null, если окна нет или оно по умолчанию. */
    public View getShownInfoWindow() {
        return infoWindow;
    }

    private void closeInfoWindow() {
        Marker closed = shownMarker;
        shownMarker = null;
        infoWindow = null;
        if (infoWindowCloseListener != null) {
            infoWindowCloseListener.onInfoWindowClose(closed);
        }
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * The camera jumps at once here, as it does in moveCamera; the SDK moves it there over a
     * duration and calls the idle listener only when that ends.
     */
    public void animateCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    private void move(CameraUpdate update, int reason) {
        if (moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(reason);
        }
        position = update.move.apply(position);
        mainHandler.post(() -> {
            if (idleListener != null) {
                idleListener.onCameraIdle();
            }
        });
    }
}
