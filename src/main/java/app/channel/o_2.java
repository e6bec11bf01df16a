/*
 * Stores one segment of channel cells in an atomic array, two slots per cell: the element at 2k
 * and its state at 2k + 1. g cancels a cell: a waiter state (v0_2 or y_2) is swapped by j to i.j
 * or i.k, the element is cleared by m, and l reports the cell to the channel, unless the index was
 * in the upper half, where the old element goes to the channel's callback b instead.
 */
package app.channel;

import K9.v0_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class o_2 extends P9.r_2 {
    public final g_2 e;
    public final AtomicReferenceArray f;

    public o_2(long index, o_2 previous, g_2 channel, int count) {
        super(index, previous, count);
        this.e = channel;
        this.f = new AtomicReferenceArray(i.b * 2);
    }

    @Override
    public final int f() {
        return i.b;
    }

    @Override
    public final void g(int index, p9.h context) {
        // Index i.b + 3 means cell 3 with secondHalf set, which picks state i.j and the callback
        // path.
        int size = i.b;
        boolean secondHalf = index >= size;
        if (secondHalf) {
            index -= size;
        }
        int cell = index;
        // Read before m clears the slot, so the callback still gets the old element.
        Object element = this.f.get(cell * 2);
        while (true) {
            Object state = k(cell);
            if (state instanceof v0_2 ? true : state instanceof y_2) {
                if (j(state, cell, secondHalf ? i.j : i.k)) {
                    m(cell, null);
                    l(cell, !secondHalf);
                    if (secondHalf) {
                        A9.i.c(this.e);
                        z9.c_2 callback = this.e.b;
                        if (callback != null) {
                            P9.a_2.a(callback, element, context);
                            return;
                        }
                        return;
                    }
                    return;
                }
            } else if (state == i.j || state == i.k) {
                m(cell, null);
                if (secondHalf) {
                    A9.i.c(this.e);
                    z9.c_2 callback2 = this.e.b;
                    if (callback2 != null) {
                        P9.a_2.a(callback2, element, context);
                        return;
                    }
                    return;
                }
                return;
            } else if (state != i.g && state != i.f) {
                if (state != i.i && state != i.d) {
                    if (state != i.l) {
                        throw new IllegalStateException(("unexpected state: " + state).toString());
                    }
                    return;
                }
                return;
            }
            // i.g and i.f states, as well as a failed compare-and-set, retry
        }
    }

    /**
     * Returns false once the state slot holds something other than expected, and true after the
     * swap.
     */
    public final boolean j(Object expected, int index, Object update) {
        AtomicReferenceArray cells = this.f;
        int slot = (index * 2) + 1;
        while (!cells.compareAndSet(slot, expected, update)) {
            if (cells.get(slot) != expected) {
                return false;
            }
        }
        return true;
    }

    public final Object k(int index) {
        return this.f.get((index * 2) + 1);
    }

    public final void l(int index, boolean notifyChannel) {
        if (notifyChannel) {
            g_2 channel = this.e;
            A9.i.c(channel);
            // Global cell number: the inherited c times i.b plus the cell, so c = 2 and cell 5
            // give 2 * i.b + 5.
            channel.L((c * i.b) + index);
        }
        h();
    }

    public final void m(int index, Object element) {
        this.f.set(index * 2, element);
    }

    public final void n(int index, D1.a_2 state) {
        this.f.set((index * 2) + 1, state);
    }
}
