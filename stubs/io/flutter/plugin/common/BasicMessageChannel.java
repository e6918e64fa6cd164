// Stand-in for the Flutter engine (host program): only the two callback types that other kinds of
// app.callbacks.ChannelForwarder implement; no channel.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
