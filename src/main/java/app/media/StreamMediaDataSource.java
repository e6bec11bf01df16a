/*
 * Lets a media player read a SeekableStream by absolute position. lastPosition holds the stream's
 * current offset so that sequential reads skip seeking; -1 marks it unknown. Total size is
 * reported as unknown.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {

   public final SeekableStream source;
   public long lastPosition;

   public StreamMediaDataSource(SeekableStream source) {
      this.source = source;
   }

   @Override
   public void close() {
   }

   @Override
   public long getSize() {
      return -1L;
   }

   @Override
   public int readAt(long position, byte[] buffer, int offset, int size) {
      if (size == 0) return 0;
      if (position < 0) return -1;
      try {
         if (lastPosition != position) {
            // After a failure (lastPosition -1) it always seeks. Otherwise it seeks only below
            // lastPosition plus available(): with lastPosition 100 and 50 available, position 120
            // seeks and 200 returns -1.
            if (lastPosition < 0 || position < lastPosition + source.input.available()) {
               source.seek(position);
               lastPosition = position;
            } else {
               return -1;
            }
         }
         // Reads no more than available() reports, but always asks for at least one byte.
         size = source.read(buffer, offset, Math.max(1, Math.min(size, source.input.available())));
         if (size >= 0) {
            lastPosition += size;
            return size;
         }
      } catch (IOException err) {
         // Read failures are reported as end of data below.
      }
      // A failed or negative read clears the position, so the next call seeks afresh.
      lastPosition = -1;
      return -1;
   }
}
