/*
 * Adapts one object to several callback interfaces. The static helpers build strings with a
 * StringBuilder, apply wraps a Source in a SourceWrapper, and invoke checks the listener's type
 * using the mode fixed at construction. The no-argument constructor sets mode 3, the
 * EventListener.EventInfo constructor mode 0, and the PlaybackListener.EventInfo constructor mode
 * 5.
 */
package app.dispatch7;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import convert.ParameterConverter;
import events.CameraSurfaceProvider;
import media.ListenerQueue;
import media.Source;
import playback.PlaybackListener;
import playback.SourceWrapper;

public final class LogMessageHandler implements CameraSurfaceProvider.Event, ParameterConverter, ListenerQueue.SdkInitializer {
    public final int mode;

    public LogMessageHandler() {
        this.mode = 3;
    }

    /**
     * Appends str and then value to the caller's builder, which keeps the added text. For example,
     * an empty builder with "id=" and 7 returns "id=7".
     */
    public static String appendAndBuild(int value, String str, StringBuilder builder) {
        builder.append(str);
        builder.append(value);
        return builder.toString();
    }

    public static String concat(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static void appendAndLog(StringBuilder builder, String str, GoogleAdManagerMediationAdapter googleAdManagerMediationAdapter) {
        builder.append(str);
        // Logs the builder's whole accumulated text, not only str.
        googleAdManagerMediationAdapter.log(builder.toString());
    }

    @Override
    public Object apply(Object source) {
        // Throws ClassCastException if the argument is not a Source.
        return new SourceWrapper((Source) source);
    }

    @Override
    public void invoke(Object listener) {
        // Mode 0 targets the dispatch listener, every other mode the playback listener.
        switch (this.mode) {
            // A listener of the wrong type fails the cast with ClassCastException, and a null
            // listener makes getClass throw NullPointerException.
            case 0:
                ((EventListener) listener).getClass();
                return;
            default:
                ((PlaybackListener) listener).getClass();
                return;
        }
    }

    public LogMessageHandler(EventListener.EventInfo eventInfo, boolean flag) {
        this.mode = 0;
    }

    public LogMessageHandler(PlaybackListener.EventInfo eventInfo, String str) {
        this.mode = 5;
    }
}
