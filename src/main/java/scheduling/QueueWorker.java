/*
 * Worker that queues tasks in a priority queue ordered by start time, then sequence, and drains
 * them on the enqueuing thread. The shared wip counter makes sure only one call drains at a time.
 * Nested or concurrent enqueues just add to the queue and return a disposable, and the active
 * drain picks their tasks up.
 */
package scheduling;

import app.device.DelayedRunnable;

import tasks.QueueDrainTask;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.RunnableDisposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class QueueWorker extends Scheduler.Worker {
    public volatile boolean disposed;
    /**
     * The queue holds OrderedTask entries. Their compareTo decides the poll order.
     */
    public final PriorityBlockingQueue queue = new PriorityBlockingQueue();
    public final AtomicInteger wip = new AtomicInteger();
    /**
     * Gives each enqueued task a rising number so tasks with the same time keep their insertion
     * order.
     */
    public final AtomicInteger sequence = new AtomicInteger();

    @Override
    public final void dispose() {
        disposed = true;
    }

    @Override
    public final Disposable schedule(Runnable task, long time, TimeUnit unit) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Converting milliseconds to milliseconds leaves the value unchanged, so now is the
        // current wall-clock time. For example, a delay of 2 seconds gives start = now + 2000.
        long now = timeUnit.convert(System.currentTimeMillis(), timeUnit);
        long start = unit.toMillis(time) + now;
        return enqueue(new DelayedRunnable(task, this, start), start);
    }

    @Override
    public final Disposable schedule(Runnable r) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return enqueue(r, timeUnit.convert(System.currentTimeMillis(), timeUnit));
    }

    public final Disposable enqueue(Runnable t, long time) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        OrderedTask timedRunnable = new OrderedTask(t, time, sequence.incrementAndGet());
        queue.add(timedRunnable);
        // Only the call that raises wip from 0 drains. Any other call saw a drain already running
        // and skips to the disposable below.
        if (wip.getAndIncrement() == 0) {
            int missed = 1;
            do {
                if (disposed) {
                    // Disposal during a drain empties the queue, so no queued task runs
                    // afterwards.
                    queue.clear();
                    return EmptyDisposable.INSTANCE;
                }
                OrderedTask poll = (OrderedTask) queue.poll();
                if (poll == null) {
                    // missed counts enqueues not yet accounted for. Example: an outer call raises
                    // wip to 1, and its task enqueues another, raising wip to 2. When the queue
                    // empties, 2 - 1 leaves 1, so the loop polls again. The next empty poll brings
                    // wip to 0 and exits.
                    missed = wip.addAndGet(-missed);
                    if (missed == 0) {
                        return EmptyDisposable.INSTANCE;
                    }
                } else if (!poll.disposed) {
                    poll.task.run();
                }
            } while (true);
        }
        // Only enqueues that did not drain reach this point. They get a disposable wrapping this
        // entry, because their task may still be in the queue.
        QueueDrainTask disposeTask = new QueueDrainTask(this, 4, timedRunnable);
        return new RunnableDisposable(disposeTask);
    }
}
