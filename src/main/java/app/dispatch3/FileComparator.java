/*
 * Compares two objects in one of three orders, chosen by kind at construction. Kind 0 leaves File
 * ordering to g4_2.a, kind 1 puts newer files first, and every other kind compares InternalAd
 * objects through d_2.e.
 */
package app.dispatch3;

import com.chartboost.sdk.impl.g4_2;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.d_2;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {

    /**
     * Possible implementations:
     * 0 - files compared by g4_2
     * 1 - files, newest first
     * other - InternalAd
     **/
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object l, Object r) {
        switch (kind) {
            case 0: {
                return g4_2.a((File) l, (File) r);
            }
            case 1: {
                File f1 = (File) l;
                File f2 = (File) r;
                // The arguments are swapped so that the larger timestamp sorts first, and a file
                // that does not exist reports 0 and so goes last. Example: times 100 and 200 give
                // a positive result, so the 200 file comes first.
                return Long.compare(f2.lastModified(), f1.lastModified());
            }
            default: {
                return d_2.e((InternalAd) l, (InternalAd) r);
            }
        }
    }
}
