/*
 * Adapts a Google API client connection failure callback to a static handler and passes the
 * ConnectionResult through unchanged. It keeps no state, so one instance behaves the same for
 * every client it is registered with.
 */
package app.dispatch;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.e6_2;

/**
 * Forwards connection failures to {@code e6_2.a(ConnectionResult)}.
 */
public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        e6_2.a(connectionResult);
    }
}
