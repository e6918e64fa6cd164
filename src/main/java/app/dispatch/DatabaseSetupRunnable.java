/*
 * Runs one of eight setup actions on a single target, chosen by kind. Most kinds pass the target
 * to a static helper of its type. Kind 5 expects a plain View. Any kind above 6, or negative,
 * creates the mutation tables in the database held by a SchemaBuilder.
 */
package app.dispatch;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.amazon.device.ads.DTBMetricsConfiguration;
import com.applovin.impl.w3_2;
import com.appsflyer.internal.AFj1oSDK;
import com.inmobi.media.L7_2;
import com.smaato.sdk.core.openmeasurement.OMImageViewabilityTracker;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;

import java.lang.ref.WeakReference;

import persistence.SchemaBuilder;

public final class DatabaseSetupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DatabaseSetupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                WeakReference ref = (WeakReference) target;
                // Only the weak reference is passed on, so the referent may already have been
                // cleared by the time this runs.
                L7_2.b(ref);
                break;
            }
            case 1:
                DTBMetricsConfiguration.a((DTBMetricsConfiguration) target);
                break;
            case 2:
                com.applovin.impl.mediation.h_2.k((com.applovin.impl.mediation.h_2) target);
                break;
            case 3:
                w3_2.a((w3_2) target);
                break;
            case 4:
                AFj1oSDK.b((AFj1oSDK) target);
                break;
            case 5:
                OMImageViewabilityTracker.a((View) target);
                break;
            case 6:
                UnityAdsImplementation.b((InternalLoadListener) target);
                break;
            default: {
                SQLiteDatabase db = ((SchemaBuilder) target).db;
                // Creates mutation_queues keyed by uid, mutations keyed by uid and batch_id, and
                // document_mutations keyed by uid, path and batch_id. Without IF NOT EXISTS,
                // SQLite rejects a table that already exists and execSQL throws, so this must run
                // only once on a database that lacks these tables.
                db.execSQL("CREATE TABLE mutation_queues (uid TEXT PRIMARY KEY, last_acknowledged_batch_id INTEGER, last_stream_token BLOB)");
                db.execSQL("CREATE TABLE mutations (uid TEXT, batch_id INTEGER, mutations BLOB, PRIMARY KEY (uid, batch_id))");
                db.execSQL("CREATE TABLE document_mutations (uid TEXT, path TEXT, batch_id INTEGER, PRIMARY KEY (uid, path, batch_id))");
                break;
            }
        }
    }
}
