/*
 * Wraps a v0_2 handle; o_2.g treats this state like a bare v0_2 waiter.
 */
package app.channel;

import K9.v0_2;

public final class y_2 {
    public final v0_2 a;

    public y_2(v0_2 handle) {
        this.a = handle;
    }

    public final String toString() {
        return "WaiterEB(" + this.a + ')';
    }
}
