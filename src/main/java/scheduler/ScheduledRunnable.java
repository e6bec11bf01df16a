/*
 * Runs a task and also serves as its cancel handle on the same handler. dispose removes this
 * runnable if it is still pending, and run passes any Throwable from the task to d_2.k0 instead of
 * letting it escape.
 */
package scheduler;

import android.os.Handler;

import D4.d_2;

import H8.b_2;

public final class ScheduledRunnable implements Runnable, b_2 {

    public final Handler handler;
    public final Runnable runnable;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } catch (Throwable t) {
            d_2.k0(t);
        }
    }

}
