/*
 * Tells its base service client which service to bind, by interface descriptor and start action,
 * and turns the bound IBinder into an interface object.
 */
package app.appset.api;

import G5.u_2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import m4.h;

public final class AppSetGmsClient extends h {
	public AppSetGmsClient(Context context, Looper looper, int id, u_2 settings, k4.g_2 callbacks, k4.h listener) {
		super(context, looper, id, settings, callbacks, listener);
	}

	@Override
	public final int a() {
		return 212800000;
	}

    @Override
    public final j4.d_2[] h() {
        return f4.c_2.b;
    }

    @Override
    public final String n() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String o() {
        return "com.google.android.gms.appset.service.START";
    }

	@Override
	public final boolean p() {
		return true;
	}

	@Override
	public final IInterface d(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
		// queryLocalInterface returns an object only when the binder lives in this process. A
		// local AppSetServiceProxy is reused, and any other result, including null, falls through
		// to a new proxy around the remote binder.
		IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        if (queryLocalInterface instanceof AppSetServiceProxy) {
            return (AppSetServiceProxy) queryLocalInterface;
        }
        return new AppSetServiceProxy(iBinder);
    }
}
