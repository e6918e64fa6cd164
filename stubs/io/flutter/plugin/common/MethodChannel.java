// Stand-in for the Flutter engine (host program): method calls over the in-process messenger.
package io.flutter.plugin.common;

/** Named channel of method calls; replies travel back as {@link Envelope}s. */
public class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** What a reply holds: a value, an error, or (all null, not error) notImplemented. */
    public static final class Envelope {
        public final boolean error;
        public final Object value;
        public final String code;
        public final String message;
        public final Object details;

        Envelope(boolean error, Object value, String code, String message, Object details) {
            this.error = error;
            this.value = value;
            this.code = code;
            this.message = message;
            this.details = details;
        }

        public static Envelope success(Object value) {
            return new Envelope(false, value, null, null, null);
        }

        public static Envelope error(String code, String message, Object details) {
            return new Envelope(true, null, code, message, details);
        }

        /** Hands the envelope to a Result; a null envelope is notImplemented, as Flutter does. */
        public static void deliver(Object answer, Result result) {
            if (result == null) return;
            if (answer == null) {
                result.notImplemented();
                return;
            }
            Envelope e = (Envelope) answer;
            if (e.error) result.error(e.code, e.message, e.details);
            else result.success(e.value);
        }
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            final boolean[] replied = {false};
            Result result = new Result() {
                /** Replies once; a null envelope is notImplemented. */
                private void answer(Envelope e) {
                    synchronized (replied) {
                        if (replied[0]) throw new IllegalStateException("Reply already submitted");
                        replied[0] = true;
                    }
                    reply.reply(e);
                }

                @Override
                public void success(Object value) {
                    answer(Envelope.success(value));
                }

                @Override
                public void error(String code, String msg, Object details) {
                    answer(Envelope.error(code, msg, details));
                }

                @Override
                public void notImplemented() {
                    answer(null);
                }
            };
            try {
                handler.onMethodCall((MethodCall) message, result);
            } catch (RuntimeException e) {
                // The error details stay null here, unlike Flutter, which sends the exception's
                // stack trace with the error.
                result.error("error", e.getMessage(), null);
            }
        });
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /**
     * The call object reaches the Dart side as it is, with no codec, so arguments of any type pass
     * uncopied; Flutter encodes them with its method codec and rejects types it cannot encode.
     */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), answer -> Envelope.deliver(answer, callback));
    }
}
