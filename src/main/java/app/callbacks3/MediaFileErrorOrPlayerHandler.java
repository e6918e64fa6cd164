/*
 * Holds no target: mode 0 forwards the accepted parse error to MediaFileParser.b, and any other
 * mode forwards the accepted DI registry to DiPlayerLayer.d.
 */
package app.callbacks3;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class MediaFileErrorOrPlayerHandler implements Consumer {
    public final int mode;

    public MediaFileErrorOrPlayerHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        // The accepted object must match the mode's cast, so a DiRegistry given in mode 0 throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                MediaFileParser.b((ParseError) obj);
                return;
            default:
                DiPlayerLayer.d((DiRegistry) obj);
                return;
        }
    }
}
