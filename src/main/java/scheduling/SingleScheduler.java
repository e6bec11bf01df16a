/*
 * Scheduler backed by one shared single-thread ScheduledExecutorService created per instance.
 * Every worker and every direct task runs on that one thread, named through a factory whose
 * priority comes from a system property. A rejected submission is reported to Hooks, and the
 * caller then gets an empty disposable instead of an exception.
 */
package scheduling;

import hooks.Hooks;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
    public static final NamedThreadFactory threadFactory;
    /**
     * The pool is created with zero core threads and shut down in the static block below, so it
     * accepts no tasks.
     */
    public static final ScheduledExecutorService shutdownPool = Executors.newScheduledThreadPool(0);
    public final AtomicReference executor = new AtomicReference();

    static {
        shutdownPool.shutdown();
        // The rx2.single-priority property is clamped to the Thread priority range 1 to 10,
        // defaulting to 5. For example, 42 becomes 10 and 0 becomes 1.
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue()));
        threadFactory = new NamedThreadFactory("RxSingleScheduler", priority, true);
    }

    public SingleScheduler() {
        boolean enabled = SchedulerConfig.removeOnCancel;
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, threadFactory);
        // When removeOnCancel is set, the ScheduledThreadPoolExecutor is recorded in
        // SchedulerConfig.executors, keyed by itself.
        if (SchedulerConfig.removeOnCancel && (exec instanceof ScheduledThreadPoolExecutor)) {
            ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor) exec;
            SchedulerConfig.executors.put(e, exec);
        }
        // lazySet publishes the executor without a full memory barrier. createWorker and
        // scheduleDirect read it with get.
        executor.lazySet(exec);
    }

    @Override
    public final Scheduler.Worker createWorker() {
        // Every worker shares the same executor, so tasks from all workers are serialised on one
        // thread.
        return new ExecutorWorker((ScheduledExecutorService) executor.get());
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        ObjectHelper.requireNonNull(runnable, "run is null");
        ScheduledDirectTask schedulerTask = new ScheduledDirectTask(runnable);
        AtomicReference atomicReference = executor;
        try {
            // A delay of zero or less is submitted to run at once, and a positive delay is
            // scheduled. The Future is stored in the task, and the task itself is returned as the
            // Disposable.
            schedulerTask.setFuture(delay <= 0 ? ((ScheduledExecutorService) atomicReference.get()).submit(schedulerTask) : ((ScheduledExecutorService) atomicReference.get()).schedule(schedulerTask, delay, unit));
            return schedulerTask;
        } catch (RejectedExecutionException ex) {
            Hooks.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public final Disposable schedulePeriodicallyDirect(Runnable runnable, long delay, long period, TimeUnit unit) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        AtomicReference atomicReference = executor;
        // scheduleAtFixedRate rejects a period of zero or less with IllegalArgumentException. Such
        // a period is therefore treated as a one-shot run after the delay.
        if (period <= 0) {
            ScheduledExecutorService executorService = (ScheduledExecutorService) atomicReference.get();
            ExecutorScheduledRunnable executorDirect = new ExecutorScheduledRunnable(runnable, executorService);
            try {
                executorDirect.setFuture(delay <= 0 ? executorService.submit(executorDirect) : executorService.schedule(executorDirect, delay, unit));
                return executorDirect;
            } catch (RejectedExecutionException ex) {
                Hooks.onError(ex);
                return emptyDisposable;
            }
        }
        PeriodicRunnable periodicDirect = new PeriodicRunnable(runnable);
        try {
            // Fixed-rate scheduling counts from each run's planned start, so every tick runs on
            // the scheduler's single thread.
            periodicDirect.setFuture(((ScheduledExecutorService) atomicReference.get()).scheduleAtFixedRate(periodicDirect, delay, period, unit));
            return periodicDirect;
        } catch (RejectedExecutionException ex) {
            Hooks.onError(ex);
            return emptyDisposable;
        }
    }
}
