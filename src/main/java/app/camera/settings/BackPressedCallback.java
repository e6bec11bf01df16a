/*
 * Holds an enabled flag, a copy-on-write callback list, an integer type and an owner object. The
 * int-and-owner constructor starts enabled, while the FragmentManager constructor starts disabled
 * with type 2 and that manager as owner.
 */
package app.camera.settings;

import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class BackPressedCallback {

    public boolean enabled;
    public final CopyOnWriteArrayList callbacks;
    public int type;
    public Object owner;
    public Function0 enabledChangedCallback;

    public BackPressedCallback(int i, Object obj) {
        this(true);
        this.type = i;
        this.owner = obj;
    }

    public BackPressedCallback(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public BackPressedCallback(FragmentManager fragmentManager) {
        this(false);
        this.type = 2;
        this.owner = fragmentManager;
    }
}
