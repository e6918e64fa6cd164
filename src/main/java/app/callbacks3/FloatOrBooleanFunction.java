/*
 * Groups small value conversions and a Bundle reader under one mode value. Apply parses a float
 * from text or tests a list for Boolean.TRUE, and d rebuilds a B_2.c_2 entry from a Bundle with a
 * default for each absent key. logError writes an error log line, and release forwards to
 * DrmSessionManager.DrmSessionReference.a.
 */
package app.callbacks3;

import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.B_2;
import com.smaato.sdk.video.fi.CheckedFunction;

import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;

import java.util.List;

import values.ValueSetter;

public final class FloatOrBooleanFunction implements CheckedFunction, com.google.android.exoplayer2.f_2.a_2,
        DrmSessionManager.DrmSessionReference, ValueSetter {
    public final int mode;

    public FloatOrBooleanFunction(int mode) {
        this.mode = mode;
    }

    /**
     * The message is prefix followed directly by detail with no separator added.
     */
    public static void logError(String prefix, String detail, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(detail).toString());
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                // Throws NumberFormatException on text that is not a float and
                // NullPointerException on null.
                return Float.valueOf(Float.parseFloat((String) obj));
            default:
                // True only when the list holds Boolean.TRUE; an empty list yields false.
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 d(Bundle bundle) {
        com.google.android.exoplayer2.o_2.d_2 config;
        Bundle itemBundle = bundle.getBundle(B_2.c_2.u);
        // An absent nested bundle falls back to the shared o_2.h instead of failing.
        com.google.android.exoplayer2.o_2 item = itemBundle == null
                ? com.google.android.exoplayer2.o_2.h
                : (com.google.android.exoplayer2.o_2) com.google.android.exoplayer2.o_2.n.d(itemBundle);
        // Absent time keys default to -9223372036854775807L, the same default used for length
        // below, while position defaults to 0.
        long firstTime = bundle.getLong(B_2.c_2.v, -9223372036854775807L);
        long secondTime = bundle.getLong(B_2.c_2.w, -9223372036854775807L);
        long thirdTime = bundle.getLong(B_2.c_2.x, -9223372036854775807L);
        boolean firstFlag = bundle.getBoolean(B_2.c_2.y, false);
        boolean secondFlag = bundle.getBoolean(B_2.c_2.z, false);
        Bundle configBundle = bundle.getBundle(B_2.c_2.A);
        if (configBundle == null) {
            config = null;
        } else {
            config = (com.google.android.exoplayer2.o_2.d_2) com.google.android.exoplayer2.o_2.d_2.m.d(configBundle);
        }
        boolean lastFlag = bundle.getBoolean(B_2.c_2.B, false);
        long position = bundle.getLong(B_2.c_2.C, 0L);
        long length = bundle.getLong(B_2.c_2.D, -9223372036854775807L);
        B_2.c_2 entry = new B_2.c_2();
        entry.b(B_2.c_2.s, item, firstTime, secondTime, thirdTime, firstFlag, secondFlag, config, position, length, bundle.getInt(B_2.c_2.E, 0), bundle.getInt(B_2.c_2.F, 0), bundle.getLong(B_2.c_2.G, 0L));
        // The last flag is not among b's arguments, so it is written straight into field l after
        // the call.
        entry.l = lastFlag;
        return entry;
    }

    @Override
    public void release() {
        DrmSessionManager.DrmSessionReference.a();
    }
}
