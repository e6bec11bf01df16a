/*
 * Coroutine object bound to a g_2 channel: c, g, h, j, m and iterator are forwarded to the
 * channel, while completion and cancellation close it. Normal completion calls the channel's
 * l(null). Failure passes the cause to n(cause, false), and if that returns false and the failure
 * is unhandled, on to z_2.n with the context. h0 installs a one-shot handler in the channel field
 * behind g_2.k.
 */
package app.channel;

import K9.b0_2;
import K9.z_2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class t_2 extends K9.a_2 implements u_2, k_2 {
    public final g_2 d;

    public t_2(p9.h context, g_2 channel) {
        super(context, true);
        this.d = channel;
    }

    @Override
    public final void b(CancellationException problem) {
        if (P()) {
            return;
        }
        // A null cause becomes a b0_2 built from u() and this coroutine.
        if (problem == null) {
            problem = new b0_2(u(), null, this);
        }
        r(problem);
    }

    @Override
    public final Object c(p9.c_2 continuation) {
        return this.d.c(continuation);
    }

    @Override
    public final void e0(Throwable cause, boolean handled) {
        if (this.d.n(cause, false) || handled) {
            return;
        }
        z_2.n(cause, this.c);
    }

    @Override
    public final void f0(Object obj) {
        l9.x_2 unit = (l9.x_2) obj;
        this.d.l(null);
    }

    @Override
    public final Object j(Object obj) {
        return this.d.j(obj);
    }

    @Override
    public final Object h() {
        return this.d.h();
    }

    public final void h0(s_2 handler) {
        g_2 channel = this.d;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Keeps trying to install the handler while the field is still null; a failed swap with a
        // non-null field falls through.
        do {
            atomicReferenceFieldUpdater = g_2.k;
            if (atomicReferenceFieldUpdater.compareAndSet(channel, null, handler)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(channel) == null);
        Object obj;
        while (true) {
            obj = atomicReferenceFieldUpdater.get(channel);
            // If the field holds i.q, it is swapped to i.r and the handler runs at once with
            // channel.s(); i.r means a handler already ran, anything else is another registered
            // handler, and both throw.
            Object expected = i.q;
            if (obj != expected) {
                break;
            }
            Object replacement = i.r;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(channel, expected, replacement)) {
                    handler.invoke(channel.s());
                    return;
                }
            } while (atomicReferenceFieldUpdater.get(channel) == expected);
        }
        if (obj == i.r) {
            throw new IllegalStateException("Another handler was already registered and successfully invoked");
        }
        throw new IllegalStateException(("Another handler is already registered: " + obj).toString());
    }

    @Override
    public final Object m(Object obj, p9.c_2 continuation) {
        return this.d.m(obj, continuation);
    }

    @Override
    public final void r(CancellationException problem) {
        // The channel is closed with the cause before q runs.
        this.d.n(problem, true);
        q(problem);
    }

    @Override
    public final Object g(O9.v_2 select) {
        return g_2.E(this.d, select);
    }

    @Override
    public final c_2 iterator() {
        return new c_2(this.d);
    }
}
