// Stand-in for the Flutter engine (host program): an in-process messenger, no codec.
package io.flutter.plugin.common;

/** Carries messages between the platform side (plugins) and the Dart side, by channel name. */
public interface BinaryMessenger {
    /** A side's receiver of messages on one channel. */
    interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    /** Answers one message; {@code reply(null)} with no handler means nothing answered. */
    interface Reply {
        void reply(Object answer);
    }

    /** Platform side: sends to the Dart side's handler of {@code channel}. */
    void send(String channel, Object message, Reply reply);

    /** Platform side: sets (or with null removes) the handler that the Dart side reaches. */
    void setMessageHandler(String channel, MessageHandler handler);
}
