/*
 * Holds a web origin and its geolocation permission callback so that a dialog click passes them,
 * with the dialog and the button index, to a static handler different from the one the allow
 * listener uses.
 */
package app.dispatch;

import com.inmobi.media.za_2;

/** Passes a dialog click, with the origin and permission callback, to a static handler. */
public final class GeolocationDenyListener implements android.content.DialogInterface.OnClickListener {
    public final android.webkit.GeolocationPermissions.Callback callback;

    public final String origin;

    public GeolocationDenyListener(String origin, android.webkit.GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override public final void onClick(android.content.DialogInterface dialog, int which) {
        za_2.b(callback, origin, dialog, which);
    }
}
