/*
 * Holds a Context and a namespace string for one storage client, alongside a static map shared by
 * all clients.
 */
package app.remoteconfig;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;

import java.util.HashMap;

@AnyThread
public final class ConfigStorageClient {

    /**
     * The annotation declares this map guarded by the class monitor, so any read or write should
     * synchronize on ConfigStorageClient.class.
     */
    @GuardedBy("ConfigStorageClient.class")
    public static final HashMap instances = new HashMap();

    public final Context context;

    public final String namespace;

    public ConfigStorageClient(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }
}
