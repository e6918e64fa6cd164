/*
 * Holds two references and serves three callback interfaces, each casting them differently. The
 * mapper turns one cursor row of a stored named query into a record. Column 2 holds a serialized
 * query bundle, columns 0 and 1 hold a read time in seconds and nanoseconds, and the string
 * reference supplies the name. The other methods pass a parse result to a creative parser helper
 * and report a finished request to a helper.
 */
package app.callbacks3;

import android.database.Cursor;

import bundle.QueryBundleProto;

import bundledata.NamedQueryRecord;
import bundledata.StoredQuery;

import checks.PreconditionChecker;

import com.appsflyer.internal.AFa1tSDK;
import com.appsflyer.internal.AFi1cSDK;
import com.appsflyer.internal.AFi1fSDK;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.remote.h_2;
import com.google.protobuf.InvalidProtocolBufferException;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import functions.Mapper;

import java.util.List;

import query.QuerySpec;
import query.QueryTarget;

import snapshots.SnapshotStamp;

public final class CreativeParseConsumer implements NonNullConsumer, AFi1cSDK, Mapper {
    /**
     * A creative list for the parser, the query name for the mapper, or the finished request.
     */
    public final Object creativeList;
    /**
     * A creative builder for the parser, or the helper that receives the finished request.
     */
    public final Object builder;

    /**
     * The argument order is builder then list, the reverse of the field declarations.
     */
    public CreativeParseConsumer(Object builder, Object creativeList) {
        this.builder = builder;
        this.creativeList = creativeList;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object o) {
        ParseResult parseResult = (ParseResult) o;
        CreativeParser.e((Creative.Builder) this.builder, (List) this.creativeList, parseResult);
    }

    @Override // functions.Mapper
    public Object apply(Object obj) {
        String str = (String) this.creativeList;
        Cursor cursor = (Cursor) obj;
        NamedQueryRecord record = null;
        // A null cursor yields a null record rather than an exception.
        if (cursor != null) {
            try {
                QueryBundleProto proto = QueryBundleProto.parseFrom(cursor.getBlob(2));
                // Any limit type other than FIRST maps to limit-to-last.
                QuerySpec.LimitMode limitMode = proto.getLimitType().equals(QueryBundleProto.LimitKind.FIRST) ? QuerySpec.LimitMode.LIMIT_TO_FIRST : QuerySpec.LimitMode.LIMIT_TO_LAST;
                // Rebuilds the query target from the bundle's parent and query parts.
                QueryTarget target = h_2.e(proto.getParent(), proto.getQuery());
                StoredQuery storedQuery = new StoredQuery(target, limitMode);
                Object empty = SnapshotStamp.EMPTY;
                // Seconds and nanos from columns 0 and 1 form the read time; for example, 12 and
                // 500 give 12 seconds plus 500 nanoseconds.
                long seconds = cursor.getLong(0);
                int nanos = cursor.getInt(1);
                Timestamp timestamp = new Timestamp(seconds, nanos);
                SnapshotStamp readTime = new SnapshotStamp(timestamp);
                record = new NamedQueryRecord(str, storedQuery, readTime);
            } catch (InvalidProtocolBufferException e11) {
                // A corrupt blob is reported through the precondition checker instead of being
                // returned as a null record.
                PreconditionChecker.fail("NamedQuery failed to parse: %s", e11);
                throw null;
            }
        }
        return record;
    }

    @Override // com.appsflyer.internal.AFi1cSDK
    public void onRequestFinished() {
        AFi1fSDK request = (AFi1fSDK) this.creativeList;
        // Passes the stored helper and the finished request on together.
        AFa1tSDK.f((AFa1tSDK) this.builder, request);
    }
}
