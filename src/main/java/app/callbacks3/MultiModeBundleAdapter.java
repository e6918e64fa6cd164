/*
 * Serves several callback interfaces through one mode value. Apply parses an int or encodes a
 * report as UTF-8 JSON bytes, and d rebuilds a track group entry from a Bundle. getConstructor
 * loads an extractor only when its native library reports itself available, while execute,
 * onSuccess and invoke act directly on their argument.
 */
package app.callbacks3;

import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.smaato.sdk.video.fi.CheckedFunction;

import completion.CompletionAction;
import encoding.ReportJson;
import extractor.ContainerExtractor;
import extractor.ExtractorCatalog;

import io.bidmachine.AdCridThreadHandler;
import io.bidmachine.Executable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.Objects;

import listeners.ListenerGroup;
import playback.PlaybackListener;
import report.ReportData;
import source.TrackSet;
import transport.PayloadTransformer;
import util.ArrayDefaults;

public final class MultiModeBundleAdapter implements CheckedFunction, PayloadTransformer,
        com.google.android.exoplayer2.f_2.a_2, ListenerGroup.Event,
        ExtractorCatalog.ExtensionSource.ConstructorProvider, Executable, OnSuccessListener {
    public final int mode;

    public MultiModeBundleAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Boolean.TRUE.equals treats a null or non-Boolean result as unavailable without unboxing;
        // reflection failures propagate as the declared checked exceptions.
        if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke((Object) null, new Object[0]))) {
            return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(ContainerExtractor.class).getConstructor(new Class[]{Integer.TYPE});
        }
        // Callers get null rather than an exception when the library is unavailable and must check
        // for it.
        return null;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                // Throws NumberFormatException for text that is not a decimal int.
                return Integer.valueOf(Integer.parseInt((String) obj));
            default:
                ReportData report = (ReportData) obj;
                // The bytes are UTF-8 whatever the platform default charset is.
                return ReportJson.ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 d(Bundle bundle) {
        // A missing group bundle throws NullPointerException here, since requireNonNull rejects
        // null.
        TrackSet group = (TrackSet) TrackSet.CREATOR.d(Objects.requireNonNull(bundle.getBundle(com.google.android.exoplayer2.C_2.a_2.g)));
        // The fallback arrays handed to ArrayDefaults are zero-filled and sized to the group, so a
        // group of length 3 gets {0, 0, 0} and three false flags.
        int[] support = ArrayDefaults.intsOrDefault(bundle.getIntArray(com.google.android.exoplayer2.C_2.a_2.h), new int[group.length]);
        return new com.google.android.exoplayer2.C_2.a_2(group, bundle.getBoolean(com.google.android.exoplayer2.C_2.a_2.j, false), support, ArrayDefaults.booleansOrDefault(bundle.getBooleanArray(com.google.android.exoplayer2.C_2.a_2.i), new boolean[group.length]));
    }

    @Override
    public void execute(Object obj) {
        ((AdCridThreadHandler) obj).destroy();
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CompletionAction) obj).run();
    }

    /**
     * Fixes mode 3, so apply takes the report encoding branch.
     */
    public MultiModeBundleAdapter(PlaybackListener.EventContext eventContext, boolean flag) {
        this.mode = 3;
    }
}
