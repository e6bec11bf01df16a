/*
 * Adapts a K9.h continuation to the v0_2 waiter interface by forwarding each a(segment, index)
 * call to it.
 */
package app.channel;

import K9.v0_2;

public final class v_2 implements v0_2 {
    public final K9.h a;

    public v_2(K9.h continuation) {
        this.a = continuation;
    }

    @Override
    public final void a(P9.r_2 segment, int index) {
        this.a.a(segment, index);
    }
}
