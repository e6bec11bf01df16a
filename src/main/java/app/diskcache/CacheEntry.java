/*
 * Holds the bookkeeping for one cache key: two value files, each with a clean name and a ".tmp"
 * dirty name in the cache directory, plus recorded lengths, the current editor, an open-snapshot
 * count and a removal flag. snapshot() opens every clean file and bundles the sources into a
 * CacheSnapshot. When the cache's civilizedFileSystem flag is false, each source is wrapped in a
 * SnapshotSource, so closing it decrements openSnapshotCount and can finish a pending removal. The
 * fields are public and are changed from outside this class. SnapshotSource.close changes the
 * count while holding the cache lock.
 */
package app.diskcache;

import helpers.AlertsPanel;

import checks.Strings;

import common.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import streams.DataSource;
import streams.IoLogging;
import streams.StreamSource;

public final class CacheEntry {
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public AlertsPanel currentEditor;
    public int openSnapshotCount;
    public boolean removalPending;
    public long sequenceNumber;
    public final DiskCache cache;

    public CacheEntry(DiskCache ipuCache, String key) {
        Strings.checkParameter(key, "key");
        this.cache = ipuCache;
        this.key = key;
        ipuCache.getClass();
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList();
        this.dirtyFiles = new ArrayList();
        // File names come from one buffer. For key "k" the clean names are "k.0" and "k.1" and the
        // dirty names are "k.0.tmp" and "k.1.tmp". truncateTo marks the length of "k.", so
        // setLength strips the index and suffix before the next pass.
        StringBuilder fileBuilder = new StringBuilder(key);
        fileBuilder.append('.');
        int truncateTo = fileBuilder.length();
        // two files per entry
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            String cleanFileName = fileBuilder.toString();
            File dir = ipuCache.directory;
            cleanFiles.add(new File(dir, cleanFileName));
            fileBuilder.append(".tmp");
            String dirtyFileName = fileBuilder.toString();
            dirtyFiles.add(new File(dir, dirtyFileName));
            fileBuilder.setLength(truncateTo);
        }
    }

    public final CacheSnapshot snapshot() {
        byte[] emptyBytes = IoUtils.emptyByteArray;
        // An entry that is not marked readable yields no snapshot.
        if (!readable) {
            return null;
        }
        DiskCache ipuCache = this.cache;
        // When the file system is not flagged civilized, an entry that is being edited or waiting
        // for removal is hidden from readers.
        if (!ipuCache.civilizedFileSystem && (currentEditor != null || removalPending)) {
            return null;
        }
        ArrayList sources = new ArrayList();
        // The lengths array is cloned, so later edits to this entry do not change the snapshot's
        // values.
        long[] lengthsCopy = lengths.clone();
        try {
            for (int i = 0; i < 2; i++) {
                File file = (File) cleanFiles.get(i);
                Strings.checkParameter(file, "file");
                Logger logger = IoLogging.logger;
                StreamSource source = android.support.v4.media.session.b_2.P(new FileInputStream(file));
                DataSource snapshotSource = source;
                // The count is raised only in the non-civilized case, by one per opened file, so
                // two files add two. Each SnapshotSource close takes one away.
                if (!ipuCache.civilizedFileSystem) {
                    openSnapshotCount++;
                    snapshotSource = new SnapshotSource(this, source);
                }
                sources.add(snapshotSource);
            }
            CacheSnapshot snapshot = new CacheSnapshot(this.cache, key, sequenceNumber, sources, lengthsCopy);
            return snapshot;
        } catch (FileNotFoundException e) {
            Iterator iterator = sources.iterator();
            while (iterator.hasNext()) {
                IoUtils.closeQuietly((DataSource) iterator.next());
            }
            try {
                ipuCache.removeEntry(this);
            } catch (IOException ignored) {
            }
            return null;
        }
    }
}
