/*
 * Bundles a key, the entry's sequence number at snapshot time and the open per-file sources.
 * close() closes each source quietly, so any SnapshotSource among them releases its hold on the
 * entry.
 */
package app.diskcache;

import checks.Strings;

import common.IoUtils;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;

import streams.DataSource;

public final class CacheSnapshot implements Closeable {
    public final String key;
    public final long sequenceNumber;
    public final ArrayList sources;
    public final DiskCache cache;

    public CacheSnapshot(DiskCache ipuCache, String key, long sequenceNumber, ArrayList sources, long[] lengths) {
        Strings.checkParameter(key, "key");
        Strings.checkParameter(lengths, "lengths");
        this.cache = ipuCache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.sources = sources;
    }

    @Override
    public final void close() {
        // Quiet closing lets the loop reach every source even when one of them fails.
        Iterator iterator = sources.iterator();
        while (iterator.hasNext()) {
            IoUtils.closeQuietly((DataSource) iterator.next());
        }
    }
}
