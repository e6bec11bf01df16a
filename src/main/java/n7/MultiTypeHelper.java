package n7;

// staged (imports of the library roles):
/*
import Ba.Q_2;
import Ba.a0_2;

import R2.g0_2;
import R2.h0_2;
*/

import app.camera.settings.CameraStorageFragment;
import app.camera.settings.CloudSyncStateCallback;
// staged (the SD card screen under its other name, app.camera.settings.CameraStorageFragment):
/*
import settings.SdMemoryCardSettingsFragment;
*/

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// staged (imports of the library roles):
/*
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.X0_2;

import ca.F_2;
import ca.G_2;
import ca.I_2;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.D_2;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.N_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.gms.maps.model.CameraPosition;
*/

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

// staged (imports of the library roles):
/*
import l0.b0_2;
*/

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;

// staged (the library roles' interfaces: Crashlytics, Google Maps, Compose, RecyclerView, emoji2, media3, cloud messaging, measurement, HMS; Ba.e_2 is retrofit2.Callback):
/*
public final class MultiTypeHelper implements Ba.i, M4.g_2, J8.n_2, V3.b_2, Ba.e_2, androidx.emoji2.text.j_2 {
*/
/**
 * Kind 20: the SD card screen's reply to storageDevice.cgi getDeviceAllInfo (primary: the
 * CameraStorageFragment, secondary: its command).
 */
public final class MultiTypeHelper implements Callback {

    public static MultiTypeHelper cachedInstance;
    public static MultiTypeHelper sharedInstance;
    public final int kind;
    public Object primary;
    public Object secondary;

    // staged (library roles):
    /*
    public MultiTypeHelper(H1_2 holder) {
        this.kind = 9;
        Context context = (Context) holder.b;
        // A Unity version string resource marks the app as Unity and stores that version in
        // primary. Otherwise the Flutter asset is probed.
        int resId = M5.i.d(context, "com.google.firebase.crashlytics.unity_version", "string");
        if (resId != 0) {
            String string = context.getResources().getString(resId);
            this.primary = string;
            String message = A1.f_2.v("Unity Editor version is: ", string);
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            this.secondary = "Unity";
            return;
        }
        this.primary = null;
        if (context.getAssets() != null) {
            try {
                // The asset is opened only to test that it exists. If opening throws, the platform
                // stays null.
                InputStream inputStream = context.getAssets().open("flutter_assets/NOTICES.Z");
                if (inputStream != null) {
                    inputStream.close();
                }
                this.secondary = "Flutter";
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                    return;
                }
                return;
            } catch (IOException unused) {
            }
        }
        this.secondary = null;
    }

    public MultiTypeHelper(String serialNumber, s4.a_2 listener, I4.D_2 config) {
        this.kind = 28;
        this.primary = serialNumber;
        this.secondary = listener;
    }
    */

    /**
     * Colors and positions are paired by index. The positions list must have at least as many
     * entries as the colors list. Example: colors [A, B] with positions [0.0, 1.0].
     */
    public MultiTypeHelper(ArrayList colors, ArrayList positions) {
        this.kind = 13;
        int size = colors.size();
        this.secondary = new int[size];
        this.primary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.secondary)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.primary)[i] = ((Float) positions.get(i)).floatValue();
        }
    }

    // staged (library roles):
    /*
    public MultiTypeHelper(IBinder binder) throws RemoteException {
        this.kind = 26;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        // Accepts only the two messenger descriptors. Exactly one of primary and secondary is
        // non-null afterwards, and any other binder throws.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.secondary = new Messenger(binder);
            this.primary = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.primary = new i4.g_2(binder);
            this.secondary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor);
            throw new RemoteException();
        }
    }
    */

    public MultiTypeHelper(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public MultiTypeHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            // staged (library roles):
            /*
            case 6:
                this.secondary = new HashMap();
                this.primary = H1.c_2.b;
                return;
            case 8:
                this.secondary = new AtomicReference(Q.e_2.a);
                this.primary = new Object();
                return;
            case 21:
                this.primary = pb.a_2.b();
                B5.b_2.t();
                return;
            */
            default:
                this.primary = new Object();
                return;
        }
    }

    // staged (library roles):
    /*
    public MultiTypeHelper(J7.i engine) {
        this.kind = 10;
        A9.i.f(engine, "engine");
        this.secondary = engine;
        this.primary = new ArrayList();
    }
    */

    public MultiTypeHelper(int kind, Object secondary, Object primary, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public MultiTypeHelper(int kind, boolean flag) {
        this.kind = kind;
    }

    // staged (library roles):
    /*
    public MultiTypeHelper(j0.n_2 rootCoordinates) {
        this.kind = 25;
        A9.i.f(rootCoordinates, "rootCoordinates");
        this.secondary = rootCoordinates;
        this.primary = new g0.f_2(0);
    }

    public MultiTypeHelper(E4.h delegate) {
        this.kind = 3;
        new HashMap();
        new HashMap();
        m4.D_2.h(delegate);
        this.secondary = delegate;
    }

    public MultiTypeHelper(S2.A_2 source) {
        this.kind = 16;
        this.secondary = new AtomicInteger(0);
        this.primary = new AtomicBoolean(false);
    }

    public MultiTypeHelper(X1.c_2 ff) {
        this.kind = 18;
        this.primary = ff;
    }

    public MultiTypeHelper(Ua.o_2 extensionLoader) {
        this.kind = 19;
        this.secondary = extensionLoader;
        this.primary = new AtomicBoolean(false);
    }

    public MultiTypeHelper(h0_2 mRecyclerView) {
        this.kind = 14;
        this.secondary = mRecyclerView;
        g0_2 flags = new g0_2();
        flags.a = 0;
        this.primary = flags;
    }
    */

    /**
     * Two colors spread evenly, at positions 0 and 1.
     */
    public MultiTypeHelper(int color, int color2) {
        this.kind = 13;
        this.secondary = new int[]{color, color2};
        this.primary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three colors at positions 0, 0.5 and 1, so the middle color sits exactly halfway.
     */
    public MultiTypeHelper(int color, int color2, int color3) {
        this.kind = 13;
        this.secondary = new int[]{color, color2, color3};
        this.primary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Creates the shared instance lazily. The second null check under the class lock stops two
     * threads from each creating one.
     */
    public static MultiTypeHelper getInstance() {
        if (cachedInstance == null) {
            synchronized (MultiTypeHelper.class) {
                if (cachedInstance == null) {
                    cachedInstance = new MultiTypeHelper(0);
                }
            }
        }
        return cachedInstance;
    }

    /**
     * A null map gives an empty object. If one entry fails to convert, the later entries are
     * skipped, but the entries already added are kept.
     */
    // staged (library roles):
    /*
    public static JSONObject bundleToJson(LinkedHashMap linkedHashMap) {
        JSONObject jSONObject = new JSONObject();
        if (linkedHashMap != null) {
            try {
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    jSONObject.put((String) entry.getKey(), entry.getValue());
                }
            } catch (JSONException unused) {
                C_2.a("hmsSdk", "Exception occured when transferring bundle to json");
            }
        }
        return jSONObject;
    }

    public static void updateSettings(MultiTypeHelper helper, H1.c_2 newSettings) {
        helper.getClass();
        // Iterates over a copy of the map, so the listener map can change during the loop.
        Iterator it = new HashMap((HashMap) helper.secondary).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() != null) {
                throw new ClassCastException();
            }
            List list = (List) entry.getValue();
            H1.c_2 newValues = retainKeys(newSettings, list);
            H1.c_2 oldValues = retainKeys((H1.c_2) helper.primary, list);
            if (!newValues.equals(oldValues)) {
                throw null;
            }
        }
        helper.primary = newSettings;
    }
    */

    /**
     * Returns a copy holding only the listed keys. The original settings are left unchanged.
     */
    // staged (library roles):
    /*
    public static H1.c_2 retainKeys(H1.c_2 settings, List list) {
        settings.getClass();
        Map values = settings.a;
        HashMap map = new HashMap(values);
        HashSet keysToKeep = new HashSet(list);
        for (String key : (Set<String>) values.keySet()) {
            if (!keysToKeep.contains(key)) {
                map.remove(key);
            }
        }
        return new H1.c_2(map);
    }

    @Override // androidx.emoji2.text.j_2
    public Object a() {
        return (androidx.emoji2.text.u_2) this.secondary;
    }

    @Override // J8.n_2
    public Object apply(Object obj) {
        F8.l_2 source = (F8.l_2) obj;
        Object selected = ((J8.n_2) this.secondary).apply(source);
        L8.g_2.b(selected, "The selector returned a null ObservableSource");
        return F8.l_2.wrap((F8.p) selected).observeOn((F8.w_2) this.primary);
    }

    @Override // androidx.emoji2.text.j_2
    public boolean b(CharSequence charSequence, int start, int end, androidx.emoji2.text.r_2 metadata) {
        // Metadata with bit 4 set is accepted without adding a span.
        if ((metadata.c & 4) > 0) {
            return true;
        }
        // The spannable wrapper is created on the first match only. Plain text is copied into a
        // SpannableString so spans can be set on it.
        if (((androidx.emoji2.text.u_2) this.secondary) == null) {
            this.secondary = new androidx.emoji2.text.u_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((I4.B_2) this.primary).getClass();
        ((androidx.emoji2.text.u_2) this.secondary).setSpan(new androidx.emoji2.text.s_2(metadata), start, end, 33);
        return true;
    }

    public void addHitPath(long pointerId, List pointerInputNodes) {
        A9.i.f(pointerInputNodes, "pointerInputNodes");
        g0.f_2 parent = (g0.f_2) this.primary;
        int size = pointerInputNodes.size();
        // Existing nodes are reused only while the path still matches them.
        boolean merging = true;
        // Walks the path from the root down. While each node already has a child for the same
        // input node, that child is reused and gains this pointer id. After the first miss, the
        // rest of the path is appended as fresh children.
        for (int i = 0; i < size; i++) {
            U.l_2 node = (U.l_2) pointerInputNodes.get(i);
            if (merging) {
                K.h children = parent.a;
                int count = children.c;
                Object found;
                search: {
                    if (count > 0) {
                        Object[] content = children.a;
                        int j = 0;
                        do {
                            found = content[j];
                            if (A9.i.a(((g0.e_2) found).b, node)) {
                                break search;
                            }
                        } while (++j < count);
                    }
                    found = null;
                }
                g0.e_2 child = (g0.e_2) found;
                if (child != null) {
                    child.h_2 = true;
                    g0.m_2 id = new g0.m_2(pointerId);
                    K.h pointerIds = child.c;
                    // A pointer id is added once per node, so calling this again for the same path
                    // leaves the id lists unchanged.
                    if (!pointerIds.h(id)) {
                        pointerIds.c(new g0.m_2(pointerId));
                    }
                    parent = child;
                    continue;
                }
                merging = false;
            }
            g0.e_2 child = new g0.e_2(node);
            g0.m_2 id = new g0.m_2(pointerId);
            child.c.c(id);
            parent.a.c(child);
            parent = child;
        }
    }

    public void animateCamera(A8.a_2 update) {
        try {
            A4.a_2 delegate = (E4.h) this.secondary;
            t4.a_2 wrapper = (t4.a_2) update.b;
            Parcel parcel = delegate.I();
            A4.f_2.c(parcel, wrapper);
            // The int 2000 is written between the camera update and the null callback.
            parcel.writeInt(2000);
            A4.f_2.c(parcel, null);
            delegate.L(parcel, 7);
        } catch (RemoteException e) {
            throw new B4.b_2(e, 1);
        }
    }

    @Override // V3.b_2
    public Object get() {
        switch (this.kind) {
            case 8:
                // Reads take no lock. A thread that never stored a value gets null.
                Q.d_2 threadMap = (Q.d_2) ((AtomicReference) this.secondary).get();
                int index = threadMap.a(Thread.currentThread().getId());
                if (index >= 0) {
                    return threadMap.c[index];
                }
                return null;
            default:
                Context context = (Context) ((V3.c_2) this.secondary).a;
                Object obj = ((U3.e_2) this.primary).get();
                return new U3.f_2(context, (U3.d_2) obj);
        }
    }
    */

    /**
     * Counts a block only while the flag in primary is unset; once it is set, block always returns
     * false. It shares the monitor with unblock so the counter and the flag are read together.
     */
    public boolean block() {
        boolean blocked;
        synchronized (this) {
            if (((AtomicBoolean) this.primary).get()) {
                blocked = false;
            } else {
                ((AtomicInteger) this.secondary).incrementAndGet();
                blocked = true;
            }
        }
        return blocked;
    }

    // staged (library roles):
    /*
    @Override // Ba.i
    public Object i(Object obj) {
        I_2 body = (I_2) obj;
        G_2 reader = body.a;
        // The reader is created once and stored on the body, so later calls reuse it. If the
        // content type gives no charset, the default from I9.a_2 is used.
        if (reader == null) {
            ra.i source = body.f();
            ca.x_2 contentType = body.c();
            Charset charset;
            if (contentType == null || (charset = contentType.a(I9.a_2.a)) == null) {
                charset = I9.a_2.a;
            }
            reader = new G_2(source, charset);
            body.a = reader;
        }
        u6.l_2 gson = (u6.l_2) this.secondary;
        B6.a_2 jsonReader = new B6.a_2(reader);
        jsonReader.b = gson.g;
        try {
            Object result = ((u6.u_2) this.primary).a(jsonReader);
            // The parse succeeds only if the reader is at end of document afterwards. Trailing
            // content fails the whole conversion.
            if (jsonReader.g0() == 10) {
                return result;
            }
            throw new u6.p("JSON document was not fully consumed.", 17);
        } finally {
            body.close();
        }
    }

    public void notifyFailure(Throwable th) {
        try {
            ((Ba.e_2) this.secondary).onFailure((Ba.w_2) this.primary, th);
        } catch (Throwable th2) {
            a0_2.o(th2);
            th2.printStackTrace();
        }
    }

    public boolean dispatchChanges(H1_2 internalEvent, boolean isInBounds) {
        g0.f_2 root = (g0.f_2) this.primary;
        LinkedHashMap changes = (LinkedHashMap) internalEvent.b;
        j0.n_2 coordinates = (j0.n_2) this.secondary;
        // If the root does not accept the changes, neither dispatch nor cleanup runs and nothing
        // is reported as handled.
        if (!root.a(changes, coordinates, internalEvent, isInBounds)) {
            return false;
        }
        K.h children = root.a;
        int count = children.c;
        boolean dispatched = false;
        if (count > 0) {
            Object[] content = children.a;
            int i = 0;
            // Every child is dispatched to even after one reports a change. The result is OR-ed
            // after the call, so there is no short-circuit that would skip later children.
            do {
                dispatched = ((g0.e_2) content[i]).h(changes, coordinates, internalEvent, isInBounds) || dispatched;
            } while (++i < count);
        }
        // The cleanup pass runs only after all children have had the changes. It reads the count
        // again because dispatch may have changed the child list.
        int count2 = children.c;
        boolean cleaned = false;
        if (count2 > 0) {
            Object[] content = children.a;
            int i = 0;
            do {
                cleaned = ((g0.e_2) content[i]).g(internalEvent) || cleaned;
            } while (++i < count2);
        }
        // The root is cleaned up last, after its children.
        root.c(internalEvent);
        return cleaned || dispatched;
    }

    public View findViewWithinBounds(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        h0_2 callback = (h0_2) this.secondary;
        int parentStart = callback.n();
        int parentEnd = callback.c();
        // The scan runs from fromIndex up to or down to toIndex, excluding toIndex. If the two are
        // equal, nothing is scanned and the result is null.
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptable = null;
        for (; fromIndex != toIndex; fromIndex += step) {
            View child = callback.m(fromIndex);
            int childStart = callback.f(child);
            int childEnd = callback.o(child);
            // The same flags object is reused for every child. The bounds are rewritten before
            // each check, so no state carries over from the previous child.
            g0_2 flags = (g0_2) this.primary;
            flags.b = parentStart;
            flags.c = parentEnd;
            flags.d = childStart;
            flags.e = childEnd;
            // A child that matches the preferred flags is returned at once. One that matches only
            // the acceptable flags is remembered, and the last such child scanned is returned if
            // no preferred match turns up.
            if (preferredFlags != 0) {
                flags.a = preferredFlags;
                if (flags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                flags.a = acceptableFlags;
                if (flags.a()) {
                    acceptable = child;
                }
            }
        }
        return acceptable;
    }

    public CameraPosition getCameraPosition() {
        try {
            A4.a_2 delegate = (E4.h) this.secondary;
            Parcel parcel = delegate.H(delegate.I(), 1);
            Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
            int ignored = A4.f_2.a;
            // A leading zero int means no position was written, so null is returned.
            CameraPosition position = (CameraPosition) (parcel.readInt() == 0 ? null
                    : (Parcelable) creator.createFromParcel(parcel));
            parcel.recycle();
            return position;
        } catch (RemoteException e) {
            throw new B4.b_2(e, 1);
        }
    }

    public Z1.p createExtractor(Object... objArr) {
        Constructor constructor = null;
        // Once the extension class is found to be missing, the flag stays set and later calls
        // return null without trying again. Any other failure when resolving the constructor is
        // rethrown.
        synchronized (((AtomicBoolean) this.primary)) {
            if (((AtomicBoolean) this.primary).get()) {
                return null;
            }
            try {
                constructor = ((Ua.o_2) this.secondary).b();
            } catch (ClassNotFoundException unused) {
                ((AtomicBoolean) this.primary).set(true);
            } catch (Exception e) {
                throw new RuntimeException("Error instantiating extension", e);
            }
        }
        if (constructor == null) {
            return null;
        }
        // The instance is created outside the lock. Only resolving the constructor is serialized.
        try {
            return (Z1.p) constructor.newInstance(objArr);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }
    */

    @Override // Ba.e_2
    public void onFailure(Call call, Throwable th) {
        CameraStorageFragment fragment = (CameraStorageFragment) this.primary;
        fragment.showMessage(fragment.getSafeString(2131952163));
    }

    @Override // Ba.e_2
    public void onResponse(Call call, Response response) {
        boolean successful = response.isSuccessful();
        CameraStorageFragment fragment = (CameraStorageFragment) this.primary;
        if (successful) {
            String body = (String) response.body();
            fragment.getClass();
            BufferedReader reader = new BufferedReader(new StringReader(body));
            found: {
                try {
                    // Scans the body line by line for the first line with the name key and keeps
                    // the text after the first equals sign. If the body has no such line, an error
                    // message is shown and no action runs.
                    while (reader.ready()) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        if (line.contains("list.info[0].Name=")) {
                            fragment.sdCardName = line.substring(line.indexOf("=") + 1);
                            break found;
                        }
                    }
                    reader.close();
                } catch (IOException e) {
                    Log.e("SettingsSdMemoryCard", "Error parseSdCardInformation", e);
                }
                fragment.showMessage(fragment.getSafeString(2131952163));
                return;
            }
            // Which action runs depends on the string stored in secondary. Any other value does
            // nothing once the name has been found.
            String action = (String) this.secondary;
            if (action.equals("formatSdCard")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), 2132017458);
                View view = fragment.getLayoutInflater()
                        .inflate(2131558549, (ViewGroup) fragment.requireView().findViewById(2131362454));
                builder.setView(view);
                String name = fragment.cameraInfo.name;
                if (name != null && !name.isEmpty()) {
                    ((TextView) view.findViewById(2131362456)).setText(fragment.cameraInfo.name + "?");
                }
                builder.setNeutralButton(2131951800, (dialog, which) -> dialog.dismiss());
                builder.setPositiveButton(2131952275, (dialog, which) -> formatCard(fragment));
                builder.create().show();
            } else if (action.equals("cloudSyncSdCard")) {
                // Asks for the opposite of the current sync state: 1 turns sync on and 0 turns it
                // off.
                int enable = !fragment.cloudSyncEnabled ? 1 : 0;
                String devcode = fragment.cameraInfo.getDevcode();
                View progressView = fragment.progressBar;
                if (progressView != null) {
                    progressView.setVisibility(0);
                }
                CloudSyncStateCallback callback = new CloudSyncStateCallback(fragment, enable != 0);
                MobileRetrofitService.getInstance().enableCloudSync(devcode, enable, callback);
            }
        } else {
            fragment.showMessage(fragment.getSafeString(2131952163));
        }
    }

    /** The format button's action: formats the card sdCardName; the outcome is a message. */
    private static void formatCard(CameraStorageFragment fragment) {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
        CameraControlRetrofitService.getApi(fragment.cameraInfo.getUrl())
                .requestToFormatSD(fragment.sdCardName)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (fragment.progressBar != null) {
                            fragment.progressBar.setVisibility(View.GONE);
                        }
                        fragment.showMessage(fragment.getSafeString(response.isSuccessful()
                                ? R.string.message_sd_card_formatted : R.string.message_sd_card_format_failed));
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (fragment.progressBar != null) {
                            fragment.progressBar.setVisibility(View.GONE);
                        }
                        fragment.showMessage(fragment.getSafeString(R.string.message_sd_card_format_failed));
                    }
                });
    }

    // staged (library roles):
    /*
    @Override // M4.g_2
    public M4.n_2 p(Object obj) {
        boolean sendReports = ((Boolean) obj).booleanValue();
        M5.p controller = (M5.p) this.primary;
        // If reports are not to be sent, cached report files are deleted from every store and the
        // pending task completes with null. Nothing is sent.
        if (!sendReports) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            M5.j_2 reportableFilesFilter = M5.p.r;
            for (File file : (List<File>) S5.c_2.k(((File) controller.g.c).listFiles(reportableFilesFilter))) {
                file.delete();
            }
            S5.c_2 reportStore = ((S5.a_2) controller.m.c).b;
            S5.a_2.a(S5.c_2.k(((File) reportStore.e).listFiles()));
            S5.a_2.a(S5.c_2.k(((File) reportStore.f).listFiles()));
            S5.a_2.a(S5.c_2.k(((File) reportStore.g).listFiles()));
            controller.q.d(null);
            return u4.f_2.w(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        boolean dataCollectionToken = ((Boolean) obj).booleanValue();
        M5.x_2 dataCollection = controller.b;
        // Sending goes ahead only with a true token. The next step is chained onto the task held
        // in secondary and run on the controller's executor.
        if (dataCollectionToken) {
            ((M4.h) dataCollection.f).d(null);
            N5.c_2 executor = controller.e.a;
            A.e_2 continuation = new A.e_2(20, this);
            return ((M4.n_2) this.secondary).k(executor, continuation);
        }
        dataCollection.getClass();
        throw new IllegalStateException("An invalid data collection token was used.");
    }

    public A.e_2 getUiSettings() {
        try {
            // The UI settings wrapper is built on the first call and reused after that.
            if ((A.e_2) this.primary == null) {
                A4.a_2 delegate = (E4.h) this.secondary;
                Parcel parcel = delegate.H(delegate.I(), 25);
                IBinder binder = parcel.readStrongBinder();
                E4.d_2 uiSettingsDelegate;
                if (binder == null) {
                    uiSettingsDelegate = null;
                } else {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    uiSettingsDelegate = local instanceof E4.d_2 ? (E4.d_2) local
                            : new E4.d_2(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 0);
                }
                parcel.recycle();
                this.primary = new A.e_2(3, uiSettingsDelegate);
            }
            return (A.e_2) this.primary;
        } catch (RemoteException e) {
            throw new B4.b_2(e, 1);
        }
    }

    public boolean isViewWithinBounds(View view) {
        h0_2 callback = (h0_2) this.secondary;
        int parentStart = callback.n();
        int parentEnd = callback.c();
        int childStart = callback.f(view);
        int childEnd = callback.o(view);
        g0_2 flags = (g0_2) this.primary;
        flags.b = parentStart;
        flags.c = parentEnd;
        flags.d = childStart;
        flags.e = childEnd;
        // This is a fixed flag set used to check whether the view lies within the parent's bounds.
        flags.a = 24579;
        return flags.a();
    }

    public void deliverResponse(F_2 rawResponse) {
        Ba.w_2 call = (Ba.w_2) this.primary;
        Q_2 response;
        try {
            // If converting the raw response fails, it is reported through the failure path and
            // onResponse is never called.
            response = call.c(rawResponse);
        } catch (Throwable th) {
            a0_2.o(th);
            notifyFailure(th);
            return;
        }
        // Exceptions thrown by the callback are printed and swallowed so they do not escape to the
        // caller.
        try {
            ((Ba.e_2) this.secondary).onResponse(call, response);
        } catch (Throwable th) {
            a0_2.o(th);
            th.printStackTrace();
        }
    }

    public void premeasure(int index, long constraints) {
        j0.v_2 state = (j0.v_2) this.secondary;
        androidx.compose.ui.node.a_2 node = (androidx.compose.ui.node.a_2) state.j.get(this.primary);
        if (node != null && node.z()) {
            int size = ((K.e_2) node.l()).a.c;
            // The index must lie in the range from 0 up to, but not including, the child count.
            if (index < 0 || index >= size) {
                throw new IndexOutOfBoundsException("Index (" + index + ") is out of bound of [0, " + size + ")");
            }
            if (node.A()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            androidx.compose.ui.node.a_2 root = state.a;
            // The flag on the root is set only while the child is measured ahead of time, and
            // cleared right after.
            root.k = true;
            b0_2 owner = l0.g_2.v(node);
            androidx.compose.ui.node.a_2 child = (androidx.compose.ui.node.a_2) ((K.e_2) node.l()).get(index);
            ((AndroidComposeView) owner).q(child, constraints);
            root.k = false;
        }
    }

    public void setForCurrentThread(Object value) {
        long id = Thread.currentThread().getId();
        synchronized (this.primary) {
            // The lock on primary serializes writers. An existing thread entry is updated in
            // place. A new thread gets the map returned by b, and the reference is swapped so
            // readers in get see either the old map or the new one.
            Q.d_2 threadMap = (Q.d_2) ((AtomicReference) this.secondary).get();
            int index = threadMap.a(id);
            if (index >= 0) {
                threadMap.c[index] = value;
                return;
            }
            ((AtomicReference) this.secondary).set(threadMap.b(id, value));
        }
    }

    public void setMapListener(D4.b_2 listener) {
        A4.a_2 delegate = (E4.h) this.secondary;
        try {
            D4.g_2 wrapper = new D4.g_2(this, listener);
            Parcel parcel = delegate.I();
            A4.f_2.c(parcel, wrapper);
            delegate.L(parcel, 99);
        } catch (RemoteException e) {
            throw new B4.b_2(e, 1);
        }
    }
    */

    /**
     * Each unblock must pair with an earlier successful block. A count below zero means more
     * unblocks than blocks.
     */
    public void unblock() {
        synchronized (this) {
            ((AtomicInteger) this.secondary).decrementAndGet();
            if (((AtomicInteger) this.secondary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    // staged (library roles):
    /*
    public com.google.android.gms.internal.measurement.n_2 evaluate(com.google.firebase.messaging.u_2 scope,
            com.google.android.gms.internal.measurement.n_2 value) {
        N_2.h(scope);
        if (value instanceof com.google.android.gms.internal.measurement.q_2) {
            com.google.android.gms.internal.measurement.q_2 functionCall = (com.google.android.gms.internal.measurement.q_2) value;
            ArrayList arguments = functionCall.b;
            HashMap functions = (HashMap) this.secondary;
            String name = functionCall.a;
            // A function call goes to the handler registered under its name, or else to the
            // default handler. Any other value is returned as it is.
            return (functions.containsKey(name) ? (com.google.android.gms.internal.measurement.s_2) functions.get(name)
                    : (com.google.android.gms.internal.measurement.s_2) this.primary).b(name, scope, arguments);
        }
        return value;
    }

    public Object lookup() {
        H1_2 holder = (H1_2) this.secondary;
        String key = (String) this.primary;
        ContentResolver contentResolver = ((Context) holder.b).getContentResolver();
        A1_2 cache = y1_2.a;
        if (contentResolver == null) {
            cache.getClass();
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        Object version;
        String result;
        synchronized (cache) {
            if (cache.b == null) {
                cache.a.set(false);
                cache.b = new HashMap(16, 1.0f);
                cache.g = new Object();
                contentResolver.registerContentObserver(x1_2.a, true, new X0_2(1, cache));
            } else if (cache.a.getAndSet(false)) {
                cache.b.clear();
                cache.c.clear();
                cache.d.clear();
                cache.e.clear();
                cache.f.clear();
                cache.g = new Object();
                cache.h = false;
            }
            version = cache.g;
            boolean containsKey = cache.b.containsKey(key);
            result = null;
            // A key that is present but maps to null counts as known, so it returns null without
            // querying the provider again.
            if (containsKey) {
                String cached = (String) cache.b.get(key);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }
            String[] prefixes = cache.i;
            for (String prefix : prefixes) {
                if (key.startsWith(prefix)) {
                    // The prefix prefetch runs at most once per cache generation. Afterwards, a
                    // key with a known prefix that is not in the map returns null without a
                    // single-key query.
                    if (!cache.h) {
                        String[] allPrefixes = cache.i;
                        // Load every value under the known prefixes at once.
                        prefetch: {
                            HashMap map;
                            try {
                                g2_2 resolver = cache.j;
                                g2_2 factory = new g2_2(2);
                                resolver.getClass();
                                map = g2_2.e(contentResolver, allPrefixes, factory);
                            } catch (C1_2 e) {
                                // If the bulk load fails, the prefetch is not marked done, so a
                                // later lookup tries it again.
                                break prefetch;
                            }
                            if (!map.isEmpty()) {
                                Set keys = map.keySet();
                                // Keys already held in the other caches are removed so the
                                // prefetched strings do not shadow them.
                                keys.removeAll(cache.c.keySet());
                                keys.removeAll(cache.d.keySet());
                                keys.removeAll(cache.e.keySet());
                                keys.removeAll(cache.f.keySet());
                            }
                            if (!map.isEmpty()) {
                                if (cache.b.isEmpty()) {
                                    cache.b = map;
                                } else {
                                    cache.b.putAll(map);
                                }
                            }
                            // This is set only after a successful load, even when the load
                            // returned nothing.
                            cache.h = true;
                        }
                        if (cache.b.containsKey(key)) {
                            String cached = (String) cache.b.get(key);
                            if (cached != null) {
                                result = cached;
                            }
                            return result;
                        }
                    }
                    return result;
                }
            }
        }
        // The provider read happens outside the lock, so other lookups are not held up by it.
        String value;
        try {
            cache.j.getClass();
            value = g2_2.d(contentResolver, key);
        } catch (C1_2 e) {
            return result;
        }
        if (value != null && value.equals(null)) {
            value = null;
        }
        synchronized (cache) {
            // The value is cached only if the cache was not reset while the lock was released. A
            // reset replaces the version object, so a stale read is dropped instead of stored.
            if (version == cache.g) {
                cache.b.put(key, value);
            }
        }
        if (value != null) {
            result = value;
        }
        return result;
    }

    public void register(com.google.android.gms.internal.measurement.s_2 function) {
        // Registers the function under the name of each command it lists. A later registration for
        // the same name replaces the earlier one.
        for (D_2 command : (ArrayList<D_2>) function.a) {
            String name = command.toString();
            ((HashMap) this.secondary).put(name, function);
        }
    }
    */
}
