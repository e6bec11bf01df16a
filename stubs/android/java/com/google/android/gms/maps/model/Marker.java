// Stand-in for com.google.android.gms.maps.model.Marker of the Google Maps SDK (play-services-maps):
// the members the app and the marker clustering library call; a marker of GoogleMap.addMarker.
package com.google.android.gms.maps.model;

/**
 * Маркер на карте: точка, подпись, видимость; удалённый маркер закрывает своё окно.
 */
public final class Marker {

    /** Действия карты, которой принадлежит маркер. */
    public interface Owner {
        void remove(Marker marker);

        void showInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);
    }

    private final Owner owner;
    private LatLng position;
    private final String title;
    private boolean visible = true;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        // Only the flag changes and the owner is not told, unlike the Maps SDK, where hiding a
        // marker takes it off the drawn map.
        this.visible = visible;
    }

    public void remove() {
        owner.remove(this);
    }

    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return owner.isInfoWindowShown(this);
    }
}
