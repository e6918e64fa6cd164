/*
 * Implements three callback types over one target and argument: accept passes an Icon.Builder, a
 * list and a ParseResult to IconParser.f; get passes an InternalAd and an estimated price to a
 * static InternalAd method; then forwards a Task, a literal 0L and a HashMap to a method on the
 * target. Each method recasts the fields, so only the one matching the stored types can run.
 */
package app.callbacks2;

import com.google.android.gms.tasks.Continuation;
import com.smaato.sdk.video.fi.NonNullConsumer;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.utils.lazy.LazyValue;

public final class ParseResultAdapter implements NonNullConsumer, Continuation, LazyValue {
    public final Object target;
    public final Object argument;
    
    public ParseResultAdapter(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }
    public final void accept(Object value) {
         com.smaato.sdk.video.vast.parser.IconParser.f((com.smaato.sdk.video.vast.model.Icon.Builder)  target, (java.util.List)  argument, (com.smaato.sdk.video.vast.parser.ParseResult)  value);
    }
    /**
     * Nothing is cached here; each get repeats the static call and returns its result.
     */
    public final Object get() {
        return (io.bidmachine.ads.networks.gam_dynamic.InternalAd.b((InternalAd)  target, (io.bidmachine.protobuf.Waterfall.Result.EstimatedPrice)  this.argument));
    }
    /**
     * Whatever the target's call returns becomes this continuation's result.
     */
    public final Object then(com.google.android.gms.tasks.Task task) {
        return ((com.google.firebase.remoteconfig.internal.c_2)  target).b(task, 0L, (java.util.HashMap)  argument);
    }
}
