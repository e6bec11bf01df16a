/*
 * Queue entry for QueueWorker that pairs a task with its start time and an enqueue sequence
 * number. Entries sort by time and then by sequence.
 */
package scheduling;

public final class OrderedTask implements Comparable {
    /**
     * When set, the drain loop skips this entry instead of running it. The field is volatile so a
     * flag set from another thread is seen.
     */
    public volatile boolean disposed;
    public final int sequence;
    public final long time;
    public final Runnable task;

    /**
     * The time argument is a boxed Long, so passing null throws NullPointerException on unboxing.
     */
    public OrderedTask(Runnable task, Long time, int seq) {
        this.task = task;
        this.time = time;
        this.sequence = seq;
    }

    @Override
    public final int compareTo(Object obj) {
        OrderedTask other = (OrderedTask) obj;
        int r = 0;
        if (time < other.time) {
            r = -1;
        } else if (time > other.time) {
            r = 1;
        }
        if (r == 0) {
            if (sequence < other.sequence) {
                return -1;
            }
            return sequence > other.sequence ? 1 : 0;
        }
        return r;
    }
}
