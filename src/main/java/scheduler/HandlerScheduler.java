/*
 * A scheduler that runs work on one Android Handler. a() returns a HandlerWorker on the same
 * handler. d() wraps the task in a ScheduledRunnable, sends it as a delayed message and returns
 * that wrapper as the cancel handle.
 */
package scheduler;

import F8.v_2;
import F8.w_2;

import H8.b_2;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends w_2 {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final v_2 a() {
        return new HandlerWorker(handler);
    }

    @Override
    public final b_2 d(Runnable runnable, long delay,
                       TimeUnit unit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
        // TimeUnit.toMillis truncates, so 2 seconds becomes 2000 ms and any sub-millisecond delay
        // becomes 0.
        handler.sendMessageDelayed(Message.obtain(handler, scheduledRunnable), unit.toMillis(delay));
        return scheduledRunnable;
    }

}
