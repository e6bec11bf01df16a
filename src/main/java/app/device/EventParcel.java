/*
 * Immutable analytics event record holding a name, a params container, an origin and a timestamp.
 * It can cross process boundaries as a Parcelable. The copy constructor keeps everything except
 * the timestamp. toString gives a compact one-line form used in log messages, and writeToParcel
 * writes the fields as numbered entries that the indexed creator reads back.
 */
package app.device;

import android.os.Parcel;
import android.os.Parcelable;

import parcelcreators.IndexedCreator;
import parcelio.ParcelWriter;
import preconditions.Preconditions;
import safeparcel.ParcelableBase;

public final class EventParcel extends ParcelableBase
{
    public static final Parcelable.Creator<EventParcel> CREATOR = new IndexedCreator(11);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;
    
    /**
     * The copy shares the same params object with the source rather than duplicating it, so both
     * events see the same parameters.
     */
    public EventParcel(final EventParcel eventParcel, final long timestamp) {
        Preconditions.checkNotNull(eventParcel);
        this.name = eventParcel.name;
        this.params = eventParcel.params;
        this.origin = eventParcel.origin;
        this.timestamp = timestamp;
    }
    
    public EventParcel(final String name, final EventParams params, final String origin, final long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
    
    @Override
    public final String toString() {
        // String.valueOf lets null params print as "null". For example:
        // "origin=app,name=_cmp,params=null".
        final String string = String.valueOf(this.params);
        final String origin = this.origin;
        final String name = this.name;
        final StringBuilder sb = new StringBuilder("origin=");
        sb.append(origin);
        sb.append(",name=");
        sb.append(name);
        sb.append(",params=");
        sb.append(string);
        return sb.toString();
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, int n) {
        // Field numbers 2 to 5 follow declaration order. endObject with the returned start
        // position completes the object after all fields are written.
        final int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeParcelable(parcel, 3, this.params, n);
        ParcelWriter.writeString(parcel, 4, this.origin);
        // The timestamp gets an explicit field header with size 8, the byte length of a long, and
        // is then written raw with writeLong.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.endObject(parcel, start);
    }
}
