/*
 * Serves three interfaces from two fields: accept forwards a Wrapper builder, a list and a
 * ParseResult to WrapperParser.j, execute fetches from a SendTask's store, and attach registers a
 * stream-update callback on a camera holder and returns a tag for it.
 */
package app.callbacks3;

import app.wrappers2.DeferredTaskAction;

import camera.StreamUpdateCallback;

import executors.ExecutorProvider;

import futures.callback.TaskCallback;
import futures.callback.TaskCallbackOwner;

import scheduling.SendTask;

import sync.ExecutionGuard;

import transport.TransportTarget;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WrapperParseConsumer2 implements NonNullConsumer, ExecutionGuard.Action, TaskCallbackOwner {
    public final Object owner;
    public final Object argument;
    public WrapperParseConsumer2 (Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }
    public void accept (Object o) {
        WrapperParser.j((com.smaato.sdk.video.vast.model.Wrapper.Builder)owner, (List)argument, (ParseResult)o);
    }
    public Object attach (TaskCallback callback) { 
        String key = "androidx.camera.video.VideoCapture.streamUpdate";
        Integer h = Integer.valueOf(callback.hashCode());
        androidx.camera.core.impl.w_2.b holder = (androidx.camera.core.impl.w_2.b)argument;
        // Records the callback's hash code under the stream-update key before any listener is
        // wired.
        holder.b.g.a.put(key, h);
        // One flag shared by the stream callback and the deferred action, so both see the same
        // completion state.
        AtomicBoolean completed = new AtomicBoolean(false);
        StreamUpdateCallback cb = new StreamUpdateCallback(completed, callback, holder);
        callback.addListener(new DeferredTaskAction(completed, holder, cb, 1), ExecutorProvider.defaultExecutor());
        holder.b.b(cb);
        // For a callback hash of 255 this returns
        // androidx.camera.video.VideoCapture.streamUpdate[0xff].
        return String.format("%s[0x%x]", key, Integer.valueOf(callback.hashCode()));
    }
    public Object execute () { return ((SendTask)owner).store.fetch((TransportTarget)argument); }
}
