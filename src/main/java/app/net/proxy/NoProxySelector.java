/*
 * Provides a single shared ProxySelector that answers every non-null URI with a list built from
 * Proxy.NO_PROXY, so connections using it skip proxies. Failed connections are ignored.
 */
package app.net.proxy;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    private NoProxySelector() {
    }

    @Override
    public List select(URI uri) {
        if (uri == null) {
            // A null URI is rejected with IllegalArgumentException.
            throw new IllegalArgumentException("uri must not be null");
        }
        return CollectionsKt.listOf(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException failure) {
    }
}
