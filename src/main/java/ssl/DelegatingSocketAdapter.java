/*
 * Wraps a factory and lazily creates the real adapter on first use with a matching socket, then
 * forwards protocol calls to it.
 */
package ssl;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements SocketAdapter {

    public SocketAdapter delegate;
    public final SocketAdapterFactory factory;

    public DelegatingSocketAdapter(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return factory.matchesSocket(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter adapter = resolveDelegate(sslSocket);
        return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public boolean isSupported() {
        // Always reports support; without a delegate, getSelectedProtocol yields null and
        // configuration is skipped.
        return true;
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket, String hostname, List<String> protocols) {
        SocketAdapter adapter = resolveDelegate(sslSocket);
        if (adapter != null) {
            adapter.configureProtocols(sslSocket, hostname, protocols);
        }
    }

    /**
     * Synchronized so concurrent callers create at most one delegate. A rejected socket caches
     * nothing, so the next call tries again. Once created, the delegate serves every later socket
     * without rechecking.
     */
    public synchronized SocketAdapter resolveDelegate(SSLSocket sslSocket) {
        if (delegate == null && factory.matchesSocket(sslSocket)) {
            delegate = factory.createAdapter(sslSocket);
        }

        return delegate;
    }

}
