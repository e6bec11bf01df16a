/*
 * Runs one of two deferred actions, chosen by mode. Mode 0 treats task as an EngagementTracker and
 * records the current elapsed-realtime time both in the tracker and in the runtime's usage
 * tracker. Any other mode treats task as an UploadController and starts an upload. The task object
 * must match the mode, because execute casts it without checking.
 */
package app.device;

import android.os.SystemClock;

public final class DelayedRunnable extends DelayedTask {
    /**
     * Only 0 is tested; every other value, including negative ones, selects the upload branch.
     */
    public final int mode;
    public final Object task;

    public DelayedRunnable(final Object task, final AppComponents appComponents, final int mode) {
        super(appComponents);
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                final EngagementTracker tracker = (EngagementTracker) this.task;
                ((ActivityMonitor) tracker.monitor).checkWorker();
                final Component monitor = (ActivityMonitor) tracker.monitor;
                ((MeasurementRuntime) monitor.runtime).clock.getClass();
                tracker.update(SystemClock.elapsedRealtime(), false, false);
                final MeasurementRuntime runtime = (MeasurementRuntime) monitor.runtime;
                final UsageTracker usageTracker = runtime.usageTracker();
                // Reads elapsedRealtime again instead of reusing the tracker's reading, so the two
                // recorded times can differ by a few milliseconds.
                runtime.clock.getClass();
                usageTracker.recordTime(SystemClock.elapsedRealtime());
                return;
            }
            default: {
                final UploadController controller = (UploadController) this.task;
                controller.checkActive();
                controller.logger().verbose.log("Starting upload from DelayedRunnable");
                controller.uploader.startUpload();
                return;
            }
        }
    }
}
