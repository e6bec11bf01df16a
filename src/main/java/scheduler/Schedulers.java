/*
 * Exposes the main-thread HandlerScheduler through a static field set when the class loads. Any
 * failure while reading MainScheduler.mainScheduler, including a null value, goes through f_2.d
 * and the result is thrown, which fails class initialization.
 */
package scheduler;

import W8.f_2;

public abstract class Schedulers {

    public static final HandlerScheduler scheduler;

    static {
        HandlerScheduler schedulerTask;
        try {
            schedulerTask = MainScheduler.mainScheduler;
            if (schedulerTask == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            throw f_2.d(ex);
        }
        scheduler = schedulerTask;
    }

    public static HandlerScheduler getScheduler() {
        HandlerScheduler scheduler = Schedulers.scheduler;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }

}
