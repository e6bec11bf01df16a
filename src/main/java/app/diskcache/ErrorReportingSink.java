/*
 * Wraps a DataSink so that the first IOException from write, flush or close is passed to the error
 * callback instead of being thrown. After that the sink goes silent: writes skip their bytes, and
 * flush and close do nothing. Exceptions that are not IOExceptions still propagate.
 */
package app.diskcache;

import checks.CallbackBase;
import checks.Strings;

import functions.UnaryCallback;

import java.io.IOException;

import streams.DataSink;
import streams.DelegatingSink;
import streams.SegmentBuffer;

public final class ErrorReportingSink extends DelegatingSink {
    public final CallbackBase errorHandler;
    public boolean hasErrors;

    public ErrorReportingSink(DataSink delegate, UnaryCallback errorHandler) {
        super(delegate);
        this.errorHandler = (CallbackBase) errorHandler;
    }

    @Override
    public final void write(SegmentBuffer source, long byteCount) {
        Strings.checkParameter(source, "source");
        // Skipping consumes the bytes from the source buffer as if they had been written, so the
        // caller's buffer still advances.
        if (this.hasErrors) {
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (Exception e) {
            // Only IOExceptions are absorbed. The flag is set before the callback runs, so the
            // callback sees a sink that already ignores further calls.
            if (!(e instanceof IOException)) {
                throw e;
            }
            this.hasErrors = true;
            ((UnaryCallback) this.errorHandler).invoke(e);
        }
    }

    @Override
    public void flush() {
        if (this.hasErrors) {
            return;
        }
        try {
            super.flush();
        } catch (Exception e) {
            if (!(e instanceof IOException)) {
                throw e;
            }
            this.hasErrors = true;
            ((UnaryCallback) this.errorHandler).invoke(e);
        }
    }

    @Override
    public void close() {
        if (this.hasErrors) {
            return;
        }
        try {
            super.close();
        } catch (Exception e) {
            if (!(e instanceof IOException)) {
                throw e;
            }
            this.hasErrors = true;
            ((UnaryCallback) this.errorHandler).invoke(e);
        }
    }
}
