/*
 * Adapts one object to several callback interfaces, with the int kind chosen at construction
 * selecting the behaviour inside apply and invoke; the other methods ignore it. It also offers
 * small static builders for billing results and strings. A reflective lookup yields a FLAC
 * extractor constructor only when that library reports itself available. invokeCallback hands an
 * Invocation straight to SharedInstances. The final kind field is the only state shared between
 * calls.
 */
package app.media;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import io.bidmachine.media3.common.StreamKey;
import io.bidmachine.media3.exoplayer.MediaExtractorCompat;
import io.bidmachine.media3.extractor.Extractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyAdapter implements mediautil.Listeners.EventHandler,
        extractors.ExtractorRegistry.ExtensionLoading.ConstructorProvider, IInvocationCallbackInvoker,
        playerutil.PlayerListeners.PlayerEventHandler, functions.Transform {
    /**
     * Fixed at construction; apply tests for 6 and invoke tests for 0, and every other value takes
     * the default branch.
     */
    public final int kind;

    public ProxyAdapter(int i) {
        this.kind = i;
    }

    public static BillingResult buildBillingResult(int i, String str) {
        BillingResult.Builder resultBuilder = BillingResult.newBuilder();
        resultBuilder.setResponseCode(i);
        resultBuilder.setDebugMessage(str);
        return resultBuilder.build();
    }

    public static String appendIntToString(int value, String s) {
        return new StringBuilder(s).append(value).toString();
    }

    public static String concatNumberClassName(String s, Number number) {
        // The result is the runtime class name followed by s, for example an Integer and "x" give
        // "java.lang.Integerx"; a null number throws NullPointerException.
        return number.getClass().getName().concat(s);
    }

    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 6:
                return StreamKey.fromBundle((Bundle) o);
            default:
                return MediaExtractorCompat.a((Extractor) o);
        }
    }


    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Reflection failures propagate: a missing class gives ClassNotFoundException, and an
        // exception thrown inside isAvailable arrives wrapped in InvocationTargetException.
        Method isAvailableMethod = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null);
        // Boolean.TRUE.equals tolerates a null return, which is treated like false and yields null
        // instead of a constructor.
        if (Boolean.TRUE.equals(isAvailableMethod.invoke(null, null))) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(extractors.ContainerExtractor.class).getConstructor(Integer.TYPE);
        }
        return null;
    }

    @Override
    public void invoke(Object o) {
        // A null listener makes getClass throw NullPointerException, and a listener of the wrong
        // type gives ClassCastException; otherwise the cast is the only effect.
        switch (this.kind) {
            case 0:
                ((MediaEventListener) o).getClass();
                return;
            default:
                ((playeranalytics.PlayerEventListener) o).getClass();
                return;
        }
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    /**
     * Both extra arguments are discarded, and only kind is kept.
     */
    public ProxyAdapter(int i, Object first, Object second) {
        this.kind = i;
    }
}
