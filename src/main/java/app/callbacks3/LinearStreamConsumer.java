/*
 * Implements three callback types over the same two fields, each giving them different types. As a
 * candidate factory, first is TrackChooser.Settings and second a String, and every format of a
 * group becomes a NamedCandidate. As a NonNullConsumer they are a Linear.Builder and a List for
 * LinearParser.b. As a transaction listener they are the Firestore plugin and a String.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler;

import java.util.List;

import media.FormatGroup;

import store.StoreTransaction;

import tracks.TrackChooser;

public final class LinearStreamConsumer implements NonNullConsumer, TrackChooser.Candidate.Factory, TransactionStreamHandler.OnTransactionStartedListener {
    public final Object first;
    public final Object second;

    public LinearStreamConsumer(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public com.google.common.collect.n_2 create(int i, FormatGroup group, int[] support) {
        com.google.common.collect.g_2.b classInit = com.google.common.collect.g_2.c;
        com.google.common.collect.g_2.a_2 builder = new com.google.common.collect.g_2.a_2();
        // One candidate per format index, in group order. All candidates share the same settings
        // and String, and only the index and support entry vary.
        for (int index = 0; index < group.length; index++) {
            builder.c(new TrackChooser.NamedCandidate(i, group, index, (TrackChooser.Settings) this.first, support[index], (String) this.second));
        }
        return builder.i();
    }

    @Override
    public void accept(Object obj) {
        LinearParser.b((Linear.Builder) this.first, (List) this.second, (ParseResult) obj);
    }

    @Override
    public void onStarted(StoreTransaction transaction) {
        // The started transaction is forwarded together with the stored plugin and String to
        // FlutterFirebaseFirestorePlugin.K.
        FlutterFirebaseFirestorePlugin.K((FlutterFirebaseFirestorePlugin) this.first, (String) this.second, transaction);
    }
}
