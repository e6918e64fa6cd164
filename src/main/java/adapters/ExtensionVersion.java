package adapters;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class ExtensionVersion {

    // Уровень расширений SDK для Android 12 (S).
    public static int getVersion() {
        // SdkExtensions exists only from API 30, so callers must confirm the platform level before
        // calling this.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
}
