/*
 * Reads from an upstream source and copies every byte read into a cache-file sink, so a body is
 * cached while it is consumed. hasErrors also works as a "finished" flag. It is set on the first
 * upstream IOException (which aborts the editor), at end of stream (which closes the cache file),
 * or when close cannot drain the rest. Once it is set, none of these steps repeat.
 */
package app.diskcache;

import requests.CacheWriteRequest;

import checks.Strings;

import common.IoUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import streams.BufferedDataSink;
import streams.BufferedDataSource;
import streams.DataSource;
import streams.IoTimeout;
import streams.SegmentBuffer;

public final class ErrorTrackingSource implements DataSource {
    public final BufferedDataSource source;
    public final CacheWriteRequest editor;
    public final BufferedDataSink cacheFile;
    public boolean hasErrors;

    public ErrorTrackingSource(BufferedDataSource source, CacheWriteRequest editor, BufferedDataSink cacheFile) {
        this.source = source;
        this.editor = editor;
        this.cacheFile = cacheFile;
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        Strings.checkParameter(sink, "sink");
        try {
            long read;
            try {
                read = source.read(sink, byteCount);
            } catch (Exception e) {
                // The editor is aborted at most once, and the exception is still rethrown to the
                // reader.
                if (e instanceof IOException && !hasErrors) {
                    hasErrors = true;
                    editor.abort();
                }
                throw e;
            }
            BufferedDataSink file = this.cacheFile;
            if (read == -1L) {
                if (!hasErrors) {
                    hasErrors = true;
                    file.close();
                }
                return -1L;
            }
            // The new bytes are the last ones in sink. For example, if sink held 100 bytes and 30
            // were read, size is 130 and the copy starts at offset 100.
            long offset = sink.size - read;
            sink.copyTo(file.buffer, offset, read);
            file.emitCompleteSegments();
            return read;
        } catch (Throwable thrown) {
            // rethrows checked exceptions that this override cannot declare
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() throws IOException {
        // Closing before end of stream first tries to discard the rest of the input so the cached
        // copy is complete, and aborts the edit if that fails. The upstream is closed in every
        // case.
        if (!hasErrors && !IoUtils.discard(this, TimeUnit.MILLISECONDS)) {
            hasErrors = true;
            editor.abort();
        }
        source.close();
    }

    @Override
    public final IoTimeout timeout() {
        return source.timeout();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
