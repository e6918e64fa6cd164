/*
 * Holds no target: mode 0 forwards the accepted parse error to CompanionParser.a, and any other
 * mode forwards the accepted DI registry to IahbModuleInterface.a.
 */
package app.callbacks3;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class ParseErrorOrIahbHandler implements Consumer {
    public final int mode;

    public ParseErrorOrIahbHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        // The accepted object must match the chosen mode's cast or ClassCastException is thrown.
        switch (this.mode) {
            case 0:
                CompanionParser.a((ParseError) obj);
                return;
            default:
                IahbModuleInterface.a((DiRegistry) obj);
                return;
        }
    }
}
