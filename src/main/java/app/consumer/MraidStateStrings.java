/*
 * Turns an MRAID state machine state into its lowercase name.
 */
package app.consumer;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;

public abstract class MraidStateStrings {
    public static String stateToString(MraidStateMachineFactory.State state) {
        // Each of the five listed states maps to its name in lowercase; any other constant raises
        // IllegalArgumentException, and a null state fails at the switch with
        // NullPointerException.
        switch (state) {
            case HIDDEN:
                return "hidden";
            case EXPANDED:
                return "expanded";
            case RESIZED:
                return "resized";
            case DEFAULT:
                return "default";
            case LOADING:
                return "loading";
            default:
                throw new IllegalArgumentException("Unknown state: " + state);
        }
    }
}
