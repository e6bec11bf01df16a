package app.alarms;

// staged (media3 extractor seek map): import C1.Q_2;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputContentInfo;

import androidx.fragment.app.FragmentResultListener;

// staged (androidx.core InputConnectionCompat): import b1.Y_2;

import com.google.android.gms.tasks.Task;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

// staged (left-out twin app.alerts.AlertAdapter2's row actions): import app.alerts.SelectableAdapter;
import app.ui.profile.CameraCheckCallback;
import app.ui.profile.MainProfileFragment;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.ui.main.EventsManager;
import ru.sytator.mobile.sytator.ui.addcamera.NewlyAddedCameraDetails;

/**
 * One class serves several callback interfaces. `kind` picks the branch in the methods that switch
 * on it, and `target` is cast to the type that branch expects, so a mismatched kind and target
 * fails with ClassCastException.
 */
public final class MultiCallback
        implements FragmentResultListener {
    // staged (library roles of the merged class, staged below):
    /*
                   M4.a_2,
                   M4.c_2,
                   Z1.g_2,
                   c1.d_2,
                   Q3.e_2,
                   C1.h {
    */

    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // Kind 0 expects a CamerasFragment, kind 1 an EventsFragment, and any other value a
        // MainProfileFragment.
        switch (kind) {
            case 0: {
                // staged (left-out twin app.alarms.CamerasFragment):
                /*
                CamerasFragment f = (CamerasFragment) target;
                // Only an OK result is handled; any other result code leaves the screen untouched.
                if (bundle.getInt("resultCode") == Activity.RESULT_OK) {
                    var qrCode =
                            bundle.getString("com.blikoon.qrcodescanner.got_qr_scan_result");
                    // Any exception from parsing the scan text or reading the serial is caught and
                    // shown as an invalid QR message.
                    try {
                        NewlyAddedCameraDetails newlyaddedcamera =
                                (NewlyAddedCameraDetails) new u6.l_2().b(
                                        NewlyAddedCameraDetails.class, qrCode);
                        String serial = newlyaddedcamera.getSerialNumber();
                        CameraInfoCallback callback =
                                new CameraInfoCallback(f, qrCode);
                        MobileRetrofitService.getInstance()
                                .checkCameraSerial(serial, callback);
                    } catch (Exception ex) {
                        f.showMessage(
                                f.getStringSafe(R.string.invalid_qr));
                        Log.e("MainCamerasFragment", "Error onActivityResult", ex);
                    }
                    // The camera list is refreshed whether the parse succeeded or failed.
                    f.refreshCameras();
                }
                */
                break;
            }
            case 1: {
                EventsFragment f = (EventsFragment) target;
                // A missing "updated" flag counts as false, so nothing is reloaded.
                if (bundle.getBoolean("updated", false)) {
                    EventsManager.getInstance()
                            .createDataByTime(System.currentTimeMillis());
                    if (f.calendar != null) {
                        f.calendar.update();
                    }
                }
                break;
            }
            default: {
                MainProfileFragment f = (MainProfileFragment) target;
                // Unlike kind 0, this branch does not refresh anything after the serial check is
                // started.
                if (bundle.getInt("resultCode") == Activity.RESULT_OK) {
                    var qrCode =
                            bundle.getString("com.blikoon.qrcodescanner.got_qr_scan_result");
                    try {
                        NewlyAddedCameraDetails newlyAddedCamera =
                                new Gson().fromJson(
                                        qrCode, NewlyAddedCameraDetails.class);
                        String serialNumber = newlyAddedCamera.getSerialNumber();
                        CameraCheckCallback callback =
                                new CameraCheckCallback(f, qrCode);
                        MobileRetrofitService.getInstance()
                                .checkCameraSerial(serialNumber, callback);
                    } catch (Exception ex) {
                        f.showMessage(
                                f.getStringCompat(R.string.invalid_qr));
                        Log.e("MainProfileFragment", "Error onActivityResult", ex);
                    }
                }
                break;
            }
        }
    }

    // staged (merged library consumer):
    /*
    @Override
    public void accept(Object o) {
        w2.a_2 item = (w2.a_2) o;
        ((w5.y_2) target).b(item);
    }
    */

    // staged (Firebase sessions event logger):
    /*
    @Override
    public Object apply(Object e) {
        q6.E_2 event = (q6.E_2) e;
        String payload = q6.F_2.b.i(event);
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START");
        byte[] bytes = payload.getBytes(I9.a_2.a);
        return bytes;
    }
    */

    // staged (androidx.core InputConnectionCompat):
    /*
    /**
     * Returns false without building content when the permission request throws. Otherwise it
     * returns true only when Y_2.j gives back null.
     */
    // staged (androidx.core InputConnectionCompat):
    /*
    public boolean b(S4.f_2 callback, int flags, Bundle opts) {
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags & 1) != 0) {
                try {
                    ((e1.g_2) callback.b).f();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME;"
                            + " requestPermission() failed", e);
                    return false;
                }

                // The caller's Bundle is copied rather than changed. A null bundle becomes an
                // empty one.
                opts = opts == null ? new Bundle() : new Bundle(opts);
                InputContentInfo inputContentInfoApi25 =
                        (InputContentInfo) ((e1.g_2) callback.b).d();
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoApi25);
            }
        }

        ClipData clip = new ClipData(((e1.g_2) callback.b).b(),
                                     new ClipData.Item(((e1.g_2) callback.b).e()));

        b1.d_2 builder;
        // Both builders get the same clip and the same value 2. Only the builder class depends on
        // the API level.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new S6.f_2(clip, 2);
        } else {
            b1.e_2 builderCompat = new b1.e_2();
            builderCompat.b = clip;
            builderCompat.c = 2;
            builder = builderCompat;
        }

        builder.c(((e1.g_2) callback.b).i());
        builder.setExtras(opts);
        b1.h contentInfo = builder.d();
        return Y_2.j((m.s_2) target, contentInfo) == null;
    }
    */

    // staged (left-out twin app.alerts.AlertAdapter2's row actions):
    /*
    public void setSelectedIndex(int position, boolean checked) {
        SelectableAdapter adapter = (SelectableAdapter) target;
        if (!checked) {
            adapter.activePosition = -1;
            adapter.refresh();
        } else {
            adapter.activePosition = position;
            adapter.refresh();
        }
    }
    */

    // staged (media3 extractor seek map):
    /*
    @Override
    public long g(long j) {
        Z1.t_2 metadata = (Z1.t_2) target;
        // The scaling multiplies before it divides, so the long product overflows once j * e
        // passes Long.MAX_VALUE. For example, j = 2,000,000 and e = 44,100 give 88,200, passed
        // with bounds 0 and metadata.j - 1.
        return Q_2.k(
                (j * metadata.e) / 1000000L, 0L,
                metadata.j - 1L);
    }
    */

    // staged (firebase-messaging token reply):
    /*
    @Override
    public Object i(Task task) throws IOException {
        Object value;

        Object result;
        M4.n_2 t = (M4.n_2) task;
        // The task fields are read under its lock. Cancellation is checked before failure, an
        // IOException is rethrown unchanged, and any other exception is wrapped in M4.f_2.
        synchronized (t.a) {
            m4.D_2.j("Task is not yet complete", t.c);
            if (t.d) {
                throw new CancellationException("Task is already canceled.");
            } else if (IOException.class.isInstance(t.f)) {
                throw IOException.class.cast(t.f);
            } else {
                Exception exc = t.f;
                if (exc == null) {
                    result = t.e;
                } else {
                    throw new M4.f_2(exc);
                }
            }
        }

        // Keys are tried in order: "registration_id", then "unregistered", then "error". A null
        // bundle and a bundle with none of them both end as SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) result;
        if (bundle != null) {
            var token = bundle.getString("registration_id");
            if (token == null) {
                token = bundle.getString("unregistered");
                if (token == null) {
                    var err = bundle.getString("error");
                    // The "RST" error is reported as INSTANCE_ID_RESET instead of its raw code.
                    if ("RST".equals(err)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (err != null) {
                        throw new IOException(err);
                    } else {
                        // The fresh Throwable only adds a stack trace to the log entry.
                        Log.w("FirebaseMessaging",
                              "Unexpected response: " + bundle,
                              new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            value = token;
            return value;
        } else {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }
    */

    // staged (firebase-messaging task callbacks):
    /*
    @Override
    public void onComplete(Task task) {
        // Kind 4 expects an Intent and kind 5 an F_2. Any other kind expects a ScheduledFuture,
        // which is cancelled without interrupting a running task.
        switch (kind) {
            case 4: {
                com.google.firebase.messaging.D_2.b((Intent) target);
                break;
            }
            case 5: {
                ((com.google.firebase.messaging.F_2) target).b.d(null);
                break;
            }
            default: {
                ScheduledFuture future = (ScheduledFuture) target;
                future.cancel(false);
                break;
            }
        }
    }
    */
}
