/*
 * Scheduler that runs work on the calling thread. Direct tasks run before scheduleDirect returns.
 * A delayed task blocks the caller with sleep first. Workers are QueueWorker instances that run
 * queued tasks in order on whichever thread is enqueuing.
 */
package scheduling;

import hooks.Hooks;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class ImmediateScheduler extends Scheduler {
    public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

    @Override
    public final Scheduler.Worker createWorker() {
        return new QueueWorker();
    }

    @Override
    public final Disposable scheduleDirect(Runnable run) {
        // The task has finished by the time this returns, so there is nothing left to cancel and
        // the empty disposable is returned.
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the whole delay. A delay of zero or less does not sleep.
            unit.sleep(delay);
            ObjectHelper.requireNonNull(run, "run is null");
            run.run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            Hooks.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }
}
