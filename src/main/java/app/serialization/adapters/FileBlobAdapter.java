/*
 * Builds values from JSON objects, database cursors, subtitle cues and bundles. The kind value
 * fixed at construction picks the branch taken in apply and invoke. readJson reads a filename and
 * Base64 contents into a VastRenderScope. apply turns a cursor into a list of QueryRequest rows
 * when kind is 1, and otherwise turns a Cue into a bundle. c rebuilds an n_2 from a bundle. kind
 * is the only state, and the two extra constructors set it to 3 or 6.
 */
package app.serialization.adapters;

import app.transport.QueryRequest;

import app.installid.MessageFormatter;

import app.util.Assertions;
import app.util.CameraSurfaceProvider;

import app.reports.VastRenderScope;

import app.transform.Transformer;

import app.priority.PriorityMapper;

import app.converters.ParameterConverter;

import app.dispatch7.AdSession;

import app.event.EventPriority;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.w_2;

import io.bidmachine.media3.common.text.Cue;

import java.io.IOException;
import java.util.ArrayList;

import app.sizing.SizeConfig;

import app.sdk.SdkInitializer;

import app.video.VideoSizeHandler;

public final class FileBlobAdapter implements JsonListParser.ElementReader, Transformer.Mapping, f_2.a_2, CameraSurfaceProvider.CameraSurfaceListener, ParameterConverter, SdkInitializer.SdkInitializerListener {
    /**
     * apply treats 1 as the cursor case and every other value as the cue case, while invoke treats
     * 3 as the session case and every other value as the video-size case.
     */
    public final int kind;

    @Override
    public VastRenderScope readJson(JsonReader reader) throws IOException {
        // Both stay null until their field is seen, so the check after endObject can name each one
        // that was absent.
        String filename = null;
        byte[] contents = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                // Fields may arrive in any order, and a repeated key overwrites the earlier value.
                case "filename":
                    filename = reader.nextString();
                    if (filename == null) {
                        throw new NullPointerException("Null filename");
                    }
                    break;
                case "contents":
                    String base64 = reader.nextString();
                    // Base64.decode throws IllegalArgumentException on malformed input, so bad
                    // contents fail here rather than at the null check.
                    contents = Base64.decode(base64, 2);
                    if (contents == null) {
                        throw new NullPointerException("Null contents");
                    }
                    break;
                default:
                    // Unknown keys are skipped together with their whole value, so nested objects
                    // under other names do not break the loop.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // Example: an object carrying only filename throws with "Missing required properties:"
        // followed by " contents".
        if (filename == null || contents == null) {
            StringBuilder missing = new StringBuilder();
            if (filename == null) missing.append(" filename");
            if (contents == null) missing.append(" contents");
            throw new IllegalStateException(MessageFormatter.concat("Missing required properties:", missing));
        }

        return new VastRenderScope(filename, contents);
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            // Each row becomes one QueryRequest: column 1 is the name, column 2 a priority code
            // mapped through PriorityMapper, and column 3 an optional Base64 payload. A null name
            // aborts the whole read, while a null payload is kept as null.
            case 1: {
                Cursor cursor = (Cursor) input;
                ArrayList<QueryRequest> items = new ArrayList<>();
                // moveToNext advances from the cursor's current position, so only the rows after
                // it are read, and an empty cursor yields an empty list.
                while (cursor.moveToNext()) {
                    String name = cursor.getString(1);
                    if (name == null) {
                        throw new NullPointerException("Null backendName");
                    }
                    int priorityCode = cursor.getInt(2);
                    EventPriority priority = PriorityMapper.fromCode(priorityCode);
                    String base64Payload = cursor.getString(3);
                    byte[] payload = base64Payload == null
                            ? null
                            : Base64.decode(base64Payload, 0);
                    items.add(new QueryRequest(name, payload, priority));
                }
                return items;
            }
            default: {
                Cue cue = (Cue) input;
                return cue.toSerializableBundle();
            }
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        boolean value = false;
        Assertions.checkArgument(bundle.getInt(w_2.b, -1) == 0);
        if (bundle.getBoolean(com.google.android.exoplayer2.n_2.f, false)) {
            value = bundle.getBoolean(com.google.android.exoplayer2.n_2.g, false);
            return new com.google.android.exoplayer2.n_2(value);
        } else {
            return new com.google.android.exoplayer2.n_2();
        }
    }

    // Only verifies the argument's type for the given kind.
    @Override
    public void invoke(Object arg) {
        switch (kind) {
            case 3:
                ((AdSession) arg).getClass();
                break;
            default: {
                ((VideoSizeHandler) arg).getClass();
            }
        }
    }

    public FileBlobAdapter(int kind) {
        this.kind = kind;
    }

    public FileBlobAdapter(int kind, long dispatcherQueueSize, AdSession.SessionListener listener) {
        this.kind = 3;
    }

    public FileBlobAdapter(VideoSizeHandler.VideoSizeListener listener, SizeConfig config) {
        this.kind = 6;
    }

    /**
     * Example: value 5, seed 3 and multiplier 31 give Long.hashCode(5) = 5, then (5 + 3) * 31 =
     * 248. Long.hashCode XORs the high and low 32 bits, and the multiply may overflow and wrap.
     */
    public static int combineHash(long value, int seed, int multiplier) {
        int partial = Long.hashCode(value);
        partial += seed;
        return partial * multiplier;
    }

    /**
     * anchor is passed to addRule as a RelativeLayout verb such as ALIGN_PARENT_TOP. width and
     * height may be pixel sizes or MATCH_PARENT / WRAP_CONTENT.
     */
    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int anchor) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(anchor);
        return params;
    }
}
