/*
 * Schedules tasks on a Handler and can cancel all of them at once. Each message is tagged with
 * this worker, so dispose removes every pending task it queued, and later calls to a() return
 * c_2.INSTANCE.
 */
package scheduler;

import F8.v_2;

import H8.b_2;

import K8.c_2;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends v_2 {

    public final Handler handler;
    /**
     * The field is volatile so that a dispose on another thread is visible to both checks in a().
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final b_2 a(Runnable runnable, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        if (disposed) {
            return c_2.INSTANCE;
        }
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
        Message message = Message.obtain(handler, scheduledRunnable);
        // Tag the message with this worker so dispose() can remove all of its messages
        message.obj = this;
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        // Checked again after sending because dispose may run between the first check and the
        // send. In that case the task just queued is removed.
        if (disposed) {
            handler.removeCallbacks(scheduledRunnable);
            return c_2.INSTANCE;
        }
        return scheduledRunnable;
    }

    @Override
    public final void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }

}
