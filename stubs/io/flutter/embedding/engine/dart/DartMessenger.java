// Stand-in for the Flutter engine (host program): the in-process messenger between the two sides.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Holds each side's handlers by channel name and delivers messages to the other side's. */
public final class DartMessenger implements BinaryMessenger {
    private final Map<String, MessageHandler> platformHandlers = new ConcurrentHashMap<>();
    private volatile DartReceiver dartReceiver;

    /** The Dart side's receiver of all that the platform side sends, with the channel it came on. */
    public interface DartReceiver {
        void receive(String channel, Object message, Reply reply);
    }

    @Override
    public void send(String channel, Object message, Reply reply) {
        DartReceiver receiver = dartReceiver;
        if (receiver != null) receiver.receive(channel, message, reply == null ? answer -> { } : reply);
        else if (reply != null) reply.reply(null);
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) platformHandlers.remove(channel);
        else platformHandlers.put(channel, handler);
    }

    /** Dart side: sends to the platform handler of {@code channel}; false, with no reply, when none is set. */
    public boolean sendFromDart(String channel, Object message, Reply reply) {
        MessageHandler handler = platformHandlers.get(channel);
        if (handler == null) return false;
        handler.onMessage(message, reply);
        return true;
    }

    /** Dart side: receives every method call and event that the platform side sends. */
    public void setDartReceiver(DartReceiver receiver) {
        dartReceiver = receiver;
    }
}
