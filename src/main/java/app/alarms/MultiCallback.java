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
    // staged (library roles of the merged class, staged below): M4.a_2,
    // staged (library roles of the merged class, staged below): M4.c_2,
    // staged (library roles of the merged class, staged below): Z1.g_2,
    // staged (library roles of the merged class, staged below): c1.d_2,
    // staged (library roles of the merged class, staged below): Q3.e_2,
    // staged (library roles of the merged class, staged below): C1.h {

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
                // staged (left-out twin app.alarms.CamerasFragment): CamerasFragment f = (CamerasFragment) target;
                // staged (left-out twin app.alarms.CamerasFragment): // Only an OK result is handled; any other result code leaves the screen untouched.
                // staged (left-out twin app.alarms.CamerasFragment): if (bundle.getInt("resultCode") == Activity.RESULT_OK) {
                // staged (left-out twin app.alarms.CamerasFragment): var qrCode =
                // staged (left-out twin app.alarms.CamerasFragment): bundle.getString("com.blikoon.qrcodescanner.got_qr_scan_result");
                // staged (left-out twin app.alarms.CamerasFragment): // Any exception from parsing the scan text or reading the serial is caught and
                // staged (left-out twin app.alarms.CamerasFragment): // shown as an invalid QR message.
                // staged (left-out twin app.alarms.CamerasFragment): try {
                // staged (left-out twin app.alarms.CamerasFragment): NewlyAddedCameraDetails newlyaddedcamera =
                // staged (left-out twin app.alarms.CamerasFragment): (NewlyAddedCameraDetails) new u6.l_2().b(
                // staged (left-out twin app.alarms.CamerasFragment): NewlyAddedCameraDetails.class, qrCode);
                // staged (left-out twin app.alarms.CamerasFragment): String serial = newlyaddedcamera.getSerialNumber();
                // staged (left-out twin app.alarms.CamerasFragment): CameraInfoCallback callback =
                // staged (left-out twin app.alarms.CamerasFragment): new CameraInfoCallback(f, qrCode);
                // staged (left-out twin app.alarms.CamerasFragment): MobileRetrofitService.getInstance()
                // staged (left-out twin app.alarms.CamerasFragment): .checkCameraSerial(serial, callback);
                // staged (left-out twin app.alarms.CamerasFragment): } catch (Exception ex) {
                // staged (left-out twin app.alarms.CamerasFragment): f.showMessage(
                // staged (left-out twin app.alarms.CamerasFragment): f.getStringSafe(R.string.invalid_qr));
                // staged (left-out twin app.alarms.CamerasFragment): Log.e("MainCamerasFragment", "Error onActivityResult", ex);
                // staged (left-out twin app.alarms.CamerasFragment): }
                // staged (left-out twin app.alarms.CamerasFragment): // The camera list is refreshed whether the parse succeeded or failed.
                // staged (left-out twin app.alarms.CamerasFragment): f.refreshCameras();
                // staged (left-out twin app.alarms.CamerasFragment): }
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
                                f.getStringCompat(R.string.error_add_qr_cam_info));
                        Log.e("MainProfileFragment", "Error onActivityResult", ex);
                    }
                }
                break;
            }
        }
    }

    // staged (merged library consumer): @Override
    // staged (merged library consumer): public void accept(Object o) {
    // staged (merged library consumer): w2.a_2 item = (w2.a_2) o;
    // staged (merged library consumer): ((w5.y_2) target).b(item);
    // staged (merged library consumer): }

    // staged (Firebase sessions event logger): @Override
    // staged (Firebase sessions event logger): public Object apply(Object e) {
    // staged (Firebase sessions event logger): q6.E_2 event = (q6.E_2) e;
    // staged (Firebase sessions event logger): String payload = q6.F_2.b.i(event);
    // staged (Firebase sessions event logger): Log.d("EventGDTLogger", "Session Event Type: SESSION_START");
    // staged (Firebase sessions event logger): byte[] bytes = payload.getBytes(I9.a_2.a);
    // staged (Firebase sessions event logger): return bytes;
    // staged (Firebase sessions event logger): }

    // staged (androidx.core InputConnectionCompat): /**
    // staged (androidx.core InputConnectionCompat): * Returns false without building content when the permission request throws. Otherwise it
    // staged (androidx.core InputConnectionCompat): * returns true only when Y_2.j gives back null.
    // staged (androidx.core InputConnectionCompat): */
    // staged (androidx.core InputConnectionCompat): public boolean b(S4.f_2 callback, int flags, Bundle opts) {
    // staged (androidx.core InputConnectionCompat): if (Build.VERSION.SDK_INT >= 25) {
    // staged (androidx.core InputConnectionCompat): if ((flags & 1) != 0) {
    // staged (androidx.core InputConnectionCompat): try {
    // staged (androidx.core InputConnectionCompat): ((e1.g_2) callback.b).f();
    // staged (androidx.core InputConnectionCompat): } catch (Exception e) {
    // staged (androidx.core InputConnectionCompat): Log.w("InputConnectionCompat", "Can't insert content from IME;"
    // staged (androidx.core InputConnectionCompat): + " requestPermission() failed", e);
    // staged (androidx.core InputConnectionCompat): return false;
    // staged (androidx.core InputConnectionCompat): }

    // staged (androidx.core InputConnectionCompat): // The caller's Bundle is copied rather than changed. A null bundle becomes an
    // staged (androidx.core InputConnectionCompat): // empty one.
    // staged (androidx.core InputConnectionCompat): opts = opts == null ? new Bundle() : new Bundle(opts);
    // staged (androidx.core InputConnectionCompat): InputContentInfo inputContentInfoApi25 =
    // staged (androidx.core InputConnectionCompat): (InputContentInfo) ((e1.g_2) callback.b).d();
    // staged (androidx.core InputConnectionCompat): opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoApi25);
    // staged (androidx.core InputConnectionCompat): }
    // staged (androidx.core InputConnectionCompat): }

    // staged (androidx.core InputConnectionCompat): ClipData clip = new ClipData(((e1.g_2) callback.b).b(),
    // staged (androidx.core InputConnectionCompat): new ClipData.Item(((e1.g_2) callback.b).e()));

    // staged (androidx.core InputConnectionCompat): b1.d_2 builder;
    // staged (androidx.core InputConnectionCompat): // Both builders get the same clip and the same value 2. Only the builder class depends on
    // staged (androidx.core InputConnectionCompat): // the API level.
    // staged (androidx.core InputConnectionCompat): if (Build.VERSION.SDK_INT >= 31) {
    // staged (androidx.core InputConnectionCompat): builder = new S6.f_2(clip, 2);
    // staged (androidx.core InputConnectionCompat): } else {
    // staged (androidx.core InputConnectionCompat): b1.e_2 builderCompat = new b1.e_2();
    // staged (androidx.core InputConnectionCompat): builderCompat.b = clip;
    // staged (androidx.core InputConnectionCompat): builderCompat.c = 2;
    // staged (androidx.core InputConnectionCompat): builder = builderCompat;
    // staged (androidx.core InputConnectionCompat): }

    // staged (androidx.core InputConnectionCompat): builder.c(((e1.g_2) callback.b).i());
    // staged (androidx.core InputConnectionCompat): builder.setExtras(opts);
    // staged (androidx.core InputConnectionCompat): b1.h contentInfo = builder.d();
    // staged (androidx.core InputConnectionCompat): return Y_2.j((m.s_2) target, contentInfo) == null;
    // staged (androidx.core InputConnectionCompat): }

    // staged (left-out twin app.alerts.AlertAdapter2's row actions): public void setSelectedIndex(int position, boolean checked) {
    // staged (left-out twin app.alerts.AlertAdapter2's row actions): SelectableAdapter adapter = (SelectableAdapter) target;
    // staged (left-out twin app.alerts.AlertAdapter2's row actions): if (!checked) {
    // staged (left-out twin app.alerts.AlertAdapter2's row actions): adapter.activePosition = -1;
    // staged (left-out twin app.alerts.AlertAdapter2's row actions): adapter.refresh();
    // staged (left-out twin app.alerts.AlertAdapter2's row actions): } else {
    // staged (left-out twin app.alerts.AlertAdapter2's row actions): adapter.activePosition = position;
    // staged (left-out twin app.alerts.AlertAdapter2's row actions): adapter.refresh();
    // staged (left-out twin app.alerts.AlertAdapter2's row actions): }
    // staged (left-out twin app.alerts.AlertAdapter2's row actions): }

    // staged (media3 extractor seek map): @Override
    // staged (media3 extractor seek map): public long g(long j) {
    // staged (media3 extractor seek map): Z1.t_2 metadata = (Z1.t_2) target;
    // staged (media3 extractor seek map): // The scaling multiplies before it divides, so the long product overflows once j * e
    // staged (media3 extractor seek map): // passes Long.MAX_VALUE. For example, j = 2,000,000 and e = 44,100 give 88,200, passed
    // staged (media3 extractor seek map): // with bounds 0 and metadata.j - 1.
    // staged (media3 extractor seek map): return Q_2.k(
    // staged (media3 extractor seek map): (j * metadata.e) / 1000000L, 0L,
    // staged (media3 extractor seek map): metadata.j - 1L);
    // staged (media3 extractor seek map): }

    // staged (firebase-messaging token reply): @Override
    // staged (firebase-messaging token reply): public Object i(Task task) throws IOException {
    // staged (firebase-messaging token reply): Object value;

    // staged (firebase-messaging token reply): Object result;
    // staged (firebase-messaging token reply): M4.n_2 t = (M4.n_2) task;
    // staged (firebase-messaging token reply): // The task fields are read under its lock. Cancellation is checked before failure, an
    // staged (firebase-messaging token reply): // IOException is rethrown unchanged, and any other exception is wrapped in M4.f_2.
    // staged (firebase-messaging token reply): synchronized (t.a) {
    // staged (firebase-messaging token reply): m4.D_2.j("Task is not yet complete", t.c);
    // staged (firebase-messaging token reply): if (t.d) {
    // staged (firebase-messaging token reply): throw new CancellationException("Task is already canceled.");
    // staged (firebase-messaging token reply): } else if (IOException.class.isInstance(t.f)) {
    // staged (firebase-messaging token reply): throw IOException.class.cast(t.f);
    // staged (firebase-messaging token reply): } else {
    // staged (firebase-messaging token reply): Exception exc = t.f;
    // staged (firebase-messaging token reply): if (exc == null) {
    // staged (firebase-messaging token reply): result = t.e;
    // staged (firebase-messaging token reply): } else {
    // staged (firebase-messaging token reply): throw new M4.f_2(exc);
    // staged (firebase-messaging token reply): }
    // staged (firebase-messaging token reply): }
    // staged (firebase-messaging token reply): }

    // staged (firebase-messaging token reply): // Keys are tried in order: "registration_id", then "unregistered", then "error". A null
    // staged (firebase-messaging token reply): // bundle and a bundle with none of them both end as SERVICE_NOT_AVAILABLE.
    // staged (firebase-messaging token reply): Bundle bundle = (Bundle) result;
    // staged (firebase-messaging token reply): if (bundle != null) {
    // staged (firebase-messaging token reply): var token = bundle.getString("registration_id");
    // staged (firebase-messaging token reply): if (token == null) {
    // staged (firebase-messaging token reply): token = bundle.getString("unregistered");
    // staged (firebase-messaging token reply): if (token == null) {
    // staged (firebase-messaging token reply): var err = bundle.getString("error");
    // staged (firebase-messaging token reply): // The "RST" error is reported as INSTANCE_ID_RESET instead of its raw code.
    // staged (firebase-messaging token reply): if ("RST".equals(err)) {
    // staged (firebase-messaging token reply): throw new IOException("INSTANCE_ID_RESET");
    // staged (firebase-messaging token reply): } else if (err != null) {
    // staged (firebase-messaging token reply): throw new IOException(err);
    // staged (firebase-messaging token reply): } else {
    // staged (firebase-messaging token reply): // The fresh Throwable only adds a stack trace to the log entry.
    // staged (firebase-messaging token reply): Log.w("FirebaseMessaging",
    // staged (firebase-messaging token reply): "Unexpected response: " + bundle,
    // staged (firebase-messaging token reply): new Throwable());
    // staged (firebase-messaging token reply): throw new IOException("SERVICE_NOT_AVAILABLE");
    // staged (firebase-messaging token reply): }
    // staged (firebase-messaging token reply): }
    // staged (firebase-messaging token reply): }
    // staged (firebase-messaging token reply): value = token;
    // staged (firebase-messaging token reply): return value;
    // staged (firebase-messaging token reply): } else {
    // staged (firebase-messaging token reply): throw new IOException("SERVICE_NOT_AVAILABLE");
    // staged (firebase-messaging token reply): }
    // staged (firebase-messaging token reply): }

    // staged (firebase-messaging task callbacks): @Override
    // staged (firebase-messaging task callbacks): public void onComplete(Task task) {
    // staged (firebase-messaging task callbacks): // Kind 4 expects an Intent and kind 5 an F_2. Any other kind expects a ScheduledFuture,
    // staged (firebase-messaging task callbacks): // which is cancelled without interrupting a running task.
    // staged (firebase-messaging task callbacks): switch (kind) {
    // staged (firebase-messaging task callbacks): case 4: {
    // staged (firebase-messaging task callbacks): com.google.firebase.messaging.D_2.b((Intent) target);
    // staged (firebase-messaging task callbacks): break;
    // staged (firebase-messaging task callbacks): }
    // staged (firebase-messaging task callbacks): case 5: {
    // staged (firebase-messaging task callbacks): ((com.google.firebase.messaging.F_2) target).b.d(null);
    // staged (firebase-messaging task callbacks): break;
    // staged (firebase-messaging task callbacks): }
    // staged (firebase-messaging task callbacks): default: {
    // staged (firebase-messaging task callbacks): ScheduledFuture future = (ScheduledFuture) target;
    // staged (firebase-messaging task callbacks): future.cancel(false);
    // staged (firebase-messaging task callbacks): break;
    // staged (firebase-messaging task callbacks): }
    // staged (firebase-messaging task callbacks): }
    // staged (firebase-messaging task callbacks): }
}
