/*
 * Pairs a target and an argument for three callbacks. accept hands both with a ParseResult to
 * CompanionParser.j, and invoke passes them with the incoming AnalyticsListener to
 * DefaultAnalyticsCollector.p. apply turns one Cursor row into a NamedQuery named by the argument
 * string.
 */
package app.callbacks2;

import android.database.Cursor;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.remote.h_2;
import com.google.protobuf.InvalidProtocolBufferException;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import app.bundle.BundledQuery;
import app.bundle.NamedQuery;
import app.checks.Preconditions;
import app.core.LimitedQuery;
import app.core.Query;
import app.function.RowMapper;
import app.model.SnapshotVersion;
import app.proto.BundledQueryProto;

import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class CompanionParseQueryConsumer implements NonNullConsumer, ListenerSet.Event, RowMapper {
   public final Object target;
   public final Object argument;

   public CompanionParseQueryConsumer(Object target, Object argument) {
      this.target = target;
      this.argument = argument;
   }

   @Override
   public void accept(Object value) {
      CompanionParser.j((Companion.Builder)this.target, (List)this.argument, (ParseResult)value);
   }

   @Override
   public Object apply(Object value) {
      String queryName = (String)this.argument;
      Cursor cursor = (Cursor)value;
      // Throws NullPointerException if the target is null, even though apply uses the target
      // nowhere else.
      this.target.getClass();
      NamedQuery namedQuery = null;
      // A null cursor gives back null instead of an error.
      if (cursor != null) {
         try {
            // Column 2 holds the serialized BundledQueryProto. Columns 0 and 1 hold the seconds
            // and nanoseconds of the read time.
            BundledQueryProto proto = BundledQueryProto.parseFrom(cursor.getBlob(2));
            // Any limit type other than FIRST maps to LIMIT_TO_LAST, and that includes an unset
            // value.
            LimitedQuery.LimitType limitType = proto.getLimitType().equals(BundledQueryProto.LimitType.FIRST) ? LimitedQuery.LimitType.LIMIT_TO_FIRST : LimitedQuery.LimitType.LIMIT_TO_LAST;
            Query query = h_2.e(proto.getParent(), proto.getQuery());
            BundledQuery bundledQuery = new BundledQuery(query, limitType);
            // Touches SnapshotVersion so its static state is initialized.
            Object initialVersion = SnapshotVersion.NONE;
            // Example: a row with 12 in column 0 and 500 in column 1 gives a read time of 12
            // seconds plus 500 nanoseconds.
            Timestamp timestamp = new Timestamp(cursor.getLong(0), cursor.getInt(1));
            SnapshotVersion readTime = new SnapshotVersion(timestamp);
            namedQuery = new NamedQuery(queryName, bundledQuery, readTime);
         } catch (InvalidProtocolBufferException e) {
            // A blob that cannot be parsed goes to Preconditions.fail with the parse exception; it
            // does not become a null result.
            Preconditions.fail("NamedQuery failed to parse: %s", e);
            throw null;
         }
      }

      return namedQuery;
   }

   @Override
   public void invoke(Object value) {
      DefaultAnalyticsCollector.p((AnalyticsListener.EventTime)this.target, (CueGroup)this.argument, (AnalyticsListener)value);
   }
}
