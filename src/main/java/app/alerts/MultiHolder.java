/*
 * One class implements many unrelated callback interfaces: kind picks the behavior in the methods
 * that switch on it, and target holds the object that behavior acts on. Each constructor fixes
 * kind and target: 12 wraps the app's metadata bundle, 18 picks an object by SDK level, 20 holds a
 * View, 7 wraps an EditText, and 23 a format. The two-argument constructor takes both directly, as
 * AlertAdapter does with kind 0. Methods cast target to the type their role expects, so calling
 * one meant for another kind fails with ClassCastException. commitTransaction and removeByUuid
 * expect target to be an ActivityCallback whose own target is the realm.
 */
package app.alerts;

import B.S_2;

import J.S0_2;
import J.b0_2;
import J.l0_2;

import android.content.Context;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import b1.J0_2;

import callbacks.ActivityCallback;

import helpers.HashCombiner;

import io.realm.K_2;
import io.realm.RealmQuery;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import k1.G_2;

import m.i1_2;

import motion.MotionAreaCallback;

import ui.ViewUtils;

public final class MultiHolder implements b1.w_2, l.i, k1.h, s5.c_2, v.g_2, v5.p, w6.m_2, w2.d_2 {
    public static MultiHolder instance;
    /**
     * Fixed per instance; only c(), e() and l() switch on it.
     */
    public final int kind;
    /**
     * Untyped and mutable; every method casts it to the type its role needs.
     */
    public Object target;

    public MultiHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public int a(long time) {
        // Non-negative time gives -1 and negative time gives 0; for example 0 yields -1.
        return time >= 0 ? -1 : 0;
    }

    @Override
    public Object b(z9.e_2 collector, r9.c_2 frame) {
        // The collector is wrapped in n1.c_2 with null before delegating to the target's b.
        return ((G_2) this.target).b(new n1.c_2(collector, null), frame);
    }

    @Override
    public Object c() {
        switch (this.kind) {
            default:
                return ((n7.b_2) this.target).a;
            case 9:
                // For kind 9, target is another MultiHolder whose own target carries the context,
                // two levels down.
                Context context = ((n7.b_2) ((MultiHolder) this.target).target).a;
                // The intermediate values below are built and discarded; only the registry is returned.
                HashCombiner.concatWithInts("UID: [", android.os.Process.myUid(), android.os.Process.myPid(), "]  PID: [", "] ")
                        .concat("AppUpdateListenerRegistry");
                new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
                r5.c_2 registry = new r5.c_2();
                new HashSet<>();
                context.getApplicationContext();
                return registry;
        }
    }

    @Override
    public long d(int index) {
        // Always returns 0, after passing the result of index == 0 to n.
        android.support.v4.media.session.b_2.n(index == 0);
        return 0L;
    }

    @Override // l.i
    public boolean e(l.k_2 menu, MenuItem menuItem) {
        switch (this.kind) {
            // Kind 4 holds an ActionMenuView and goes through its listener A to the Toolbar stored
            // in that listener's target.
            case 4:
                m.l_2 itemClickListener = ((ActionMenuView) this.target).A;
                if (itemClickListener == null) {
                    return false;
                }
                Toolbar toolbar = (Toolbar) ((MotionAreaCallback) itemClickListener).target;
                Iterator it = toolbar.G.b.iterator();
                // Any entry in toolbar.G.b ends the call with the exception built by failOnNext.
                if (it.hasNext()) {
                    throw ViewUtils.failOnNext(it);
                }
                i1_2 toolbarListener = toolbar.I;
                // True only when toolbar.I is set and its handler reports the item as handled; the
                // trailing || false changes nothing.
                return (toolbarListener != null ? ((g.G_2) ((ActivityCallback) toolbarListener).target).b.a.onMenuItemSelected(0, menuItem) : false) || false;
            default:
                MotionAreaCallback motionAreaCallback = ((Toolbar) this.target).O;
                // Other kinds hold a Toolbar and forward to its O callback, returning false when
                // none is set.
                return motionAreaCallback != null && motionAreaCallback.e(menu, menuItem);
        }
    }

    @Override
    public N9.f_2 f() {
        return ((G_2) this.target).c;
    }

    @Override
    public J0_2 g(View view, J0_2 insets) {
        l5.h bar = (l5.h) this.target;
        // Copies three values from insets into fields m, n and o, calls e(), and returns insets
        // unchanged.
        bar.m = insets.a();
        bar.n = insets.b();
        bar.o = insets.c();
        bar.e();
        return insets;
    }

    @Override
    public v.k_2 get(int index) {
        return (v.k_2) this.target;
    }

    @Override
    public List h(long time) {
        // Non-negative time returns the target list itself; negative time returns an immutable
        // empty list.
        return time >= 0 ? (List) this.target : Collections.emptyList();
    }

    @Override
    public Iterator i(S_2 splitter, CharSequence charSequence) {
        return new v5.o_2(this, splitter, charSequence, 0);
    }

    @Override
    public int j() {
        return 1;
    }

    @Override
    public Object k() {
        // Target must be a no-argument Constructor, and newInstance(null) passes a null varargs
        // array, meaning no arguments. Failures to instantiate or thrown constructor exceptions
        // become a RuntimeException carrying the unwrapped cause, while an access failure becomes
        // an AssertionError.
        Constructor constructor = (Constructor) this.target;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override // l.i
    public void l(l.k_2 menu) {
        switch (this.kind) {
            case 4:
                // Kind 4 forwards to the ActionMenuView's v callback when set and does nothing
                // otherwise.
                l.i callback = ((ActionMenuView) this.target).v;
                if (callback != null) {
                    callback.l(menu);
                    return;
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) this.target;
                m.i presenter = toolbar.a.t;
                // toolbar.G.b is checked only when the presenter is missing or its e() returns
                // false; an entry there throws.
                if (presenter == null || !presenter.e()) {
                    Iterator it = toolbar.G.b.iterator();
                    if (it.hasNext()) {
                        throw ViewUtils.failOnNext(it);
                    }
                }
                MotionAreaCallback motionAreaCallback = toolbar.O;
                if (motionAreaCallback != null) {
                    motionAreaCallback.l(menu);
                    return;
                }
                return;
        }
    }

    public void commitTransaction() {
        // b() runs on the realm before its e field commits. This must follow beginTransaction on
        // the same storage, as in AlertAdapter and BookmarkCallback.
        io.realm.d_2 realm = (io.realm.s_2) ((ActivityCallback) this.target).target;
        realm.b();
        realm.e.commitTransaction();
    }

    public S0_2 getEmojiCompat() {
        S0_2 state;
        androidx.emoji2.text.g_2 emojiCompat = androidx.emoji2.text.g_2.a();
        A9.i.e(emojiCompat, "get()");
        // When b() is 1 the result is fixed at true. Otherwise a state starting at false is
        // returned and registered through g with a callback holding this, so it can change later.
        if (emojiCompat.b() == 1) {
            state = new z0.i(true);
        } else {
            l0_2 loadState = J.y_2.A(Boolean.FALSE, b0_2.e);
            emojiCompat.g(new z0.f_2(loadState, this));
            state = loadState;
        }
        return state;
    }

    public Boolean isFirebaseSessionsEnabled() {
        BaseBundle baseBundle = (Bundle) this.target;
        // Returns null when the key is absent, so callers can tell an unset flag from an explicit
        // false.
        if (baseBundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(baseBundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    public void removeByUuid(String uuid) {
        // A null or empty uuid does nothing.
        if (uuid == null || TextUtils.isEmpty(uuid)) {
            return;
        }
        RealmQuery query = ((io.realm.s_2) ((ActivityCallback) this.target).target).Y();
        query.c("uuid", uuid);
        K_2 results = query.d();
        // Deletion requires an open transaction on the realm; outside one this throws before
        // anything is removed, so callers wrap it between begin and commit.
        if (!results.a.E()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        results.c.c();
    }

    public MultiHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiHolder(Z9.b_2 format) {
        this.kind = 23;
        A9.i.f(format, "format");
        this.target = format;
    }

    public MultiHolder() {
        this.kind = 18;
        // Kind 18 stores p1.f_2 on API 28 and above, otherwise p2.d_2, both built with 4.
        this.target = Build.VERSION.SDK_INT >= 28 ? new p1.f_2(4) : new p2.d_2(4);
    }

    public MultiHolder(Context context) {
        try {
            this.kind = 12;
            A9.i.f(context, "context");
            // 128 is PackageManager.GET_META_DATA. Missing metadata becomes Bundle.EMPTY, so
            // isFirebaseSessionsEnabled never sees a null target, and any failure, including a
            // checked one, is rethrown unchanged through sneakyThrow.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.target = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MultiHolder(View view) {
        this.kind = 20;
        A9.i.f(view, "view");
        this.target = view;
        l9.a_2.c(l9.g_2.NONE, new x0.v_2(1, this));
    }

    public MultiHolder(EditText editText) {
        this.kind = 7;
        this.target = new n7.z_2(editText);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so thrown leaves as it is and no RuntimeException is ever returned;
        // callers write throw sneakyThrow(...) only to satisfy flow analysis.
        throw (T) thrown;
    }
}
