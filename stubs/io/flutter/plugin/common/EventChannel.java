// Stand-in for the Flutter engine (host program): event streams over the in-process messenger.
package io.flutter.plugin.common;

/**
 * Named stream of events. The Dart side sends {@code listen}/{@code cancel} method calls; events go to
 * the Dart side's handler of the channel as {@link MethodChannel.Envelope}s.
 */
public final class EventChannel {
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            MethodCall call = (MethodCall) message;
            try {
                if ("listen".equals(call.method)) {
                    handler.onListen(call.arguments, new EventSink() {
                        @Override
                        public void success(Object event) {
                            messenger.send(name, MethodChannel.Envelope.success(event), null);
                        }

                        @Override
                        public void error(String code, String msg, Object details) {
                            messenger.send(name, MethodChannel.Envelope.error(code, msg, details), null);
                        }
                    });
                } else {
                    handler.onCancel(call.arguments);
                }
                reply.reply(MethodChannel.Envelope.success(null));
            } catch (RuntimeException e) {
                reply.reply(MethodChannel.Envelope.error("error", e.getMessage(), null));
            }
        });
    }
}
