/*
 * Forwards a package checksum request and a bytes-read metric to platform APIs.
 */
package app.media;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;

import com.google.android.gms.internal.ads.zzayc;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class ChecksumHelper {
    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList checksumTypes, zzayc observer) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // The false flag excludes split APKs, and the list fills the platform's trusted-installers
        // parameter; results arrive asynchronously through the observer.
        packageManager.requestChecksums(packageName, false, 8, checksumTypes, observer);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long bytes) {
        builder.setNetworkBytesRead(bytes);
    }
}
