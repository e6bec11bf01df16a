/*
 * Wraps a clean-file stream of a cache entry. On its first close it decrements the entry's
 * openSnapshotCount under the cache lock, and removes the entry once the last reader is gone if a
 * removal is pending.
 */
package app.diskcache;

import java.io.IOException;

import streams.DelegatingSource;
import streams.StreamSource;

public final class SnapshotSource extends DelegatingSource {
    public final CacheEntry entry;
    public boolean closed;

    public SnapshotSource(CacheEntry entry, StreamSource ipuDelegate) {
        super(ipuDelegate);
        this.entry = entry;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // The closed flag makes repeated close calls decrement the count only once.
        if (!closed) {
            closed = true;
            DiskCache ipuCache = entry.cache;
            synchronized (ipuCache) {
                CacheEntry entry = this.entry;
                int snapshots = --entry.openSnapshotCount;
                if (snapshots == 0 && entry.removalPending) {
                    entry.cache.removeEntry(entry);
                }
            }
        }
    }
}
