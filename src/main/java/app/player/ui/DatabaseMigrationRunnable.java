/*
 * Runs one of six actions chosen by kind. Five forward to methods on player, ad or loader objects,
 * and the default creates the target-tracking schema on the database held by a LocalSchema.
 */
package app.player.ui;

import android.database.sqlite.SQLiteDatabase;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.applovin.impl.f3_2;
import com.google.android.exoplayer2.ui.PlayerControlView;

import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

import storage.LocalSchema;

public final class DatabaseMigrationRunnable implements Runnable {
    // Selects which callback this runnable forwards to.
    public final int kind;
    public final Object target;

    public DatabaseMigrationRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 calls c on the PlayerControlView target.
            case 0:
                ((PlayerControlView) target).c();
                return;
            case 1:
                DTBAdMRAIDInterstitialController.h((DTBAdMRAIDInterstitialController) target);
                return;
            case 2:
                f3_2.d((f3_2) target);
                return;
            case 3:
                io.bidmachine.media3.ui.n_2.i((io.bidmachine.media3.ui.n_2) target);
                return;
            case 4:
                FileLoader.c((FileLoader) target);
                return;
            // The default builds the schema in order: targets first, because query_targets indexes
            // it, then target_globals, then target_documents and its index; each CREATE fails if
            // the object already exists.
            default:
                SQLiteDatabase db = ((LocalSchema) target).db;
                db.execSQL("CREATE TABLE targets (target_id INTEGER PRIMARY KEY, canonical_id TEXT, snapshot_version_seconds INTEGER, snapshot_version_nanos INTEGER, resume_token BLOB, last_listen_sequence_number INTEGER,target_proto BLOB)");
                // Indexes targets by canonical_id so a lookup by canonical id need not scan the
                // whole table.
                db.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)");
                db.execSQL("CREATE TABLE target_globals (highest_target_id INTEGER, highest_listen_sequence_number INTEGER, last_remote_snapshot_version_seconds INTEGER, last_remote_snapshot_version_nanos INTEGER)");
                db.execSQL("CREATE TABLE target_documents (target_id INTEGER, path TEXT, PRIMARY KEY (target_id, path))");
                // A reverse index led by path, so the targets holding a given document path can be
                // found; the primary key above is led by target_id.
                db.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)");
                return;
        }
    }
}
