/*
 * A queued task whose taskType picks one of four jobs for its payload. Type 0 trims a DiskCache
 * and rebuilds its journal when needed. Type 1 invokes a PendingAction. Type 2 runs one eviction
 * pass over an IdleConnectionPool. Any other type, including 3 from the connection constructor,
 * sends a ping on a MultiplexConnection. runOnce returns -1 for every job except the pool pass,
 * which returns its computed delay.
 */
package app.diskcache;

import checks.Strings;

import app.device.IdleConnectionPool;

import common.IoUtils;

import pooling.PooledConnection;

import multiplex.MultiplexConnection;
import multiplex.PendingAction;

import streams.DiscardingSink;

import tasks.QueuedTask;
import tasks.TaskGroup;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CacheTask extends QueuedTask {
    public final Object payload;
    public final int taskType;

    public CacheTask(String name, MultiplexConnection connection) {
        super(name, true);
        // This constructor fixes the type at 3, which falls to the default ping branch.
        taskType = 3;
        payload = connection;
    }

    public CacheTask(int taskType, String name, Object payload) {
        super(name, true);
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public long runOnce() {
        switch (taskType) {
            case 0:
                // cache cleanup: trim and rebuild the journal when needed
                synchronized ((DiskCache) payload) {
                    DiskCache ipuCache = (DiskCache) payload;
                    // The whole job is skipped before the cache is initialized and after it is
                    // closed.
                    if(ipuCache.initialized && !ipuCache.closed) {
                        try {
                            // A failed trim is recorded on the cache instead of being thrown, and
                            // the journal check still runs.
                            ipuCache.trimToSize();
                        } catch (IOException e) {
                            ((DiskCache) payload).trimFailed = true;
                        }

                        try {
                            // After a successful rebuild, the redundant-operation counter goes
                            // back to zero.
                            if(((DiskCache) payload).journalRebuildRequired()) {
                                ((DiskCache) payload).rebuildJournal();
                                ((DiskCache) payload).redundantOpCount = 0;
                            }
                        } catch (IOException e) {
                            // If the check or the rebuild throws, the failure is flagged and the
                            // journal writer is replaced by one built around a DiscardingSink.
                            ipuCache.rebuildFailed = true;
                            ipuCache.journalWriter = android.support.v4.media.session.b_2.h(new DiscardingSink());
                        }
                    }
                }
                break;
            case 1:
                PendingAction action = (PendingAction) payload;
                action.invoke();
                break;
            case 2:
                // evicts the longest idle connection and returns the delay until the next run
                IdleConnectionPool pool = (IdleConnectionPool) payload;
                long nanoTime = System.nanoTime();
                // The scan counts in-use and idle connections and tracks the idle one with the
                // largest nanoTime minus idleSince. Starting from Long.MIN_VALUE lets the first
                // idle connection take the lead.
                int idleCount = 0;
                int inUseCount = 0;
                PooledConnection longestIdle = null;
                long longestIdleDuration = Long.MIN_VALUE;
                for (PooledConnection connection : (ConcurrentLinkedQueue<PooledConnection>) pool.connections) {
                    Strings.checkExpression(connection, "connection");
                    synchronized (connection) {
                        // Counting allocations happens under the connection's lock, and any
                        // positive count marks the connection as in use.
                        if (pool.countAllocations(connection, nanoTime) > 0) {
                            inUseCount++;
                        } else {
                            idleCount++;
                            long idleDuration = nanoTime - connection.idleSince;
                            if (idleDuration > longestIdleDuration) {
                                longestIdle = connection;
                                longestIdleDuration = idleDuration;
                            }
                        }
                    }
                }
                long delay = pool.keepAliveNanos;
                // Example: keepAliveNanos of 300 s, the longest idle at 120 s, and 3 idle
                // connections give a delay of 180 s. With nothing idle and nothing in use, the
                // delay is -1. With nothing idle but some in use, the delay stays at the full
                // keep-alive.
                if (longestIdleDuration < delay && idleCount <= 5) {
                    if (idleCount > 0) {
                        delay -= longestIdleDuration;
                    } else if (inUseCount <= 0) {
                        delay = -1L;
                    }
                } else {
                    // This branch is taken when the longest idle time reaches the keep-alive or
                    // more than five connections are idle. It needs at least one idle connection,
                    // so longestIdle has been set.
                    Strings.checkNotNull(longestIdle);
                    synchronized (longestIdle) {
                        delay = 0L;
                        // Under the connection's lock it is checked again. If it gained calls, or
                        // its idleSince changed since the scan (the sum no longer equals
                        // nanoTime), it is kept, and 0 asks for an immediate rerun.
                        if (!longestIdle.calls.isEmpty()) {
                            return delay;
                        }
                        if (longestIdle.idleSince + longestIdleDuration != nanoTime) {
                            return delay;
                        }
                        // The connection is barred from new exchanges and removed from the queue
                        // under the lock. Its socket is closed afterwards, outside the lock.
                        longestIdle.noNewExchanges = true;
                        ((ConcurrentLinkedQueue) pool.connections).remove(longestIdle);
                    }
                    Socket socket = longestIdle.socket;
                    Strings.checkNotNull(socket);
                    IoUtils.closeSocketQuietly(socket);
                    // Once the pool is empty, the tasks on its cleanup queue are cancelled. The
                    // eviction path still returns 0.
                    if (((ConcurrentLinkedQueue) pool.connections).isEmpty()) {
                        ((TaskGroup) pool.cleanupQueue).cancelAll();
                    }
                }
                return delay;
            default:
                MultiplexConnection multiplexConnection = (MultiplexConnection) payload;
                multiplexConnection.getClass();
                try {
                    // A failed ping is reported through failConnection instead of being thrown.
                    multiplexConnection.writer.ping(2, 0, false);
                } catch (IOException e) {
                    multiplexConnection.failConnection(2, 2, e);
                }
        }
        return -1L;
    }
}
