/*
 * Used as a Function0 that ends HTTP clients: invoking it walks all of clients before any of
 * trustedClients and returns Unit. DispatchRunnable kind 0 is where it is invoked under a catch.
 */
package app.doh.warmup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

// Shuts down every client of both lists; the second list is flagged with true.
public final class ClientListInvoker implements Function0 {

    public final List clients;
    public final List trustedClients;

    /**
     * owner is accepted but not stored. The lists are kept by reference and read only when invoke
     * runs, so changes made to them before then are seen.
     */
    public ClientListInvoker(DioAdapterPlugin owner, List clients, List trustedClients) {
        this.clients = clients;
        this.trustedClients = trustedClients;
    }

    @Override
    public final Object invoke() {
        // The unchecked cast means an element that is not an OkHttpClient throws
        // ClassCastException here. Any exception stops the walk, leaving the later clients,
        // including every trusted one, untouched.
        for (OkHttpClient client : (List<OkHttpClient>) this.clients) {
            DioAdapterPlugin.shutdownClient(client, false);
        }
        for (OkHttpClient client : (List<OkHttpClient>) this.trustedClients) {
            DioAdapterPlugin.shutdownClient(client, true);
        }
        return Unit.INSTANCE;
    }
}
