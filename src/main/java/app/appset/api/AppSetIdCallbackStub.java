/*
 * Receives the app-set ID reply over Binder. It reads a status and an optional info object from
 * transaction 1, then calls either the success or the failure method of the held listener.
 */
package app.appset.api;

import M4.h;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import k4.j_2;

import app.appset.api.a_2;

public final class AppSetIdCallbackStub extends Binder implements IInterface {
	public final h callback;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public AppSetIdCallbackStub(h callback) {
        super();
        this.callback = callback;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        Status status;
        // Codes above 16777215 (IBinder.LAST_CALL_TRANSACTION) are system transactions, so Binder
        // gets them first. Lower codes must carry the matching interface token.
        if (code > 16777215) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (code == 1) {
            Parcelable.Creator<Status> creator = Status.CREATOR;
            int unusedValue = a_2.a;
            // Each parcelable is preceded by an int flag: 0 marks null, and any other value means
            // the object follows.
            if (parcel.readInt() == 0) {
                status = null;
            } else {
                status = (Status) creator.createFromParcel(parcel);
            }
            Parcelable.Creator<f4.b_2> creator2 = f4.b_2.CREATOR;
            f4.b_2 info = parcel.readInt() == 0 ? null : (f4.b_2) creator2.createFromParcel(parcel);
			f4.a_2 appSetInfo = null;
			if (info != null)
				appSetInfo = new f4.a_2(info.a, info.b);

			Status status2 = status;
			int statusCode = status2.a;
			// A status code of 0 or below counts as success and passes on the info, which may be
			// null. A positive code becomes an exception: j_2 when the status field c is set,
			// k4.d_2 otherwise.
			h listener = this.callback;
			if (statusCode <= 0)
				listener.b(appSetInfo);
			else {
				listener.a(status2.c != null ? new j_2(status2) : new k4.d_2(status2));
			}
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}
}
