/*
 * Stand-in for media3's RTMP data source (androidx.media3:media3-datasource-rtmp, not served by
 * the registry; the real one plays through a native RTMP library). It opens the TCP connection
 * to the RTMP server of the URI (port 1935 unless given) as the real one does first; it does not
 * speak the RTMP protocol, so an opened stream ends with an IOException as a failed play would.
 * Only the members the app calls (the Factory), plus what media3 calls on a DataSource.
 */
package androidx.media3.datasource.rtmp;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class RtmpDataSource extends BaseDataSource {

    private static final int DEFAULT_PORT = 1935;
    private static final int CONNECT_TIMEOUT_MS = 8000;

    @Nullable
    private Uri uri;
    @Nullable
    private Socket socket;

    public RtmpDataSource() {
        super(/* isNetwork= */ true);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        transferInitializing(dataSpec);
        uri = dataSpec.uri;
        String host = uri.getHost();
        if (host == null) {
            throw new IOException("RTMP address without host: " + uri);
        }
        int port = uri.getPort() > 0 ? uri.getPort() : DEFAULT_PORT;
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        } catch (IOException e) {
            s.close();
            throw e;
        }
        socket = s;
        transferStarted(dataSpec);
        return C.LENGTH_UNSET;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        throw new IOException("RTMP play is not available in this build: " + uri);
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        Socket s = socket;
        socket = null;
        if (s != null) {
            s.close();
            transferEnded();
        }
        uri = null;
    }

    /** Creates RTMP data sources. */
    public static final class Factory implements DataSource.Factory {

        public Factory() {
        }

        @Override
        public RtmpDataSource createDataSource() {
            return new RtmpDataSource();
        }
    }
}
