/*
 * Static wrappers around newer Android platform calls, each taking its receiver as the first
 * argument and passing the rest straight through.
 */
package ad.bridge;

import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import java.security.cert.CertificateEncodingException;
import java.util.List;

public final class AndroidApiCompat {

    public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
        // Asks only for the top-left corner; the platform returns null when the display reports no
        // rounded corner there.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static void requestChecksums(PackageManager packageManager,
                                        String packageName,
                                        List certificates,
                                        PackageManager.OnChecksumsReadyListener listener)
            throws CertificateEncodingException, PackageManager.NameNotFoundException {
        // Passes the package name, certificates and listener through with fixed values for the
        // second and third platform arguments; the platform's checked exceptions reach the caller
        // unchanged.
        packageManager.requestChecksums(
                packageName,
                false,
                Checksum.TYPE_WHOLE_SHA256,
                certificates,
                listener);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        // Changes the given builder in place and returns nothing, so the caller goes on using its
        // own builder reference.
        builder.setLinkUri(linkUri);
    }
}
