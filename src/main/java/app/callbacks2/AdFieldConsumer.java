/*
 * Routes a Consumer value to one of four actions picked by the construction-time case index: an
 * Ad.Builder sequence setter, an Icon.Builder program setter, a static VerificationParser call
 * with the target list and an Exception, or a call on the value using the target VideoPlayer's
 * duration and current volume. Index 3 and every index outside 0 to 2 reach the last branch.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class AdFieldConsumer implements Consumer {
    public final Object target;
    public final int caseIndex;
    
    public AdFieldConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
    /**
     * Neither field nor value is checked beforehand, so mismatched types throw ClassCastException
     * inside accept.
     */
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                ((Ad.Builder)  target).setSequence((Integer)  value);
                return;
            }
            case 1: {
                ((Icon.Builder)  target).setProgram((String)  value);
                return;
            }
            case 2: {
                 com.smaato.sdk.video.vast.parser.VerificationParser.c((java.util.ArrayList)  target, (java.lang.Exception)  value);
                return;
            }
            // Duration and volume are read from the player when accept runs, so they reflect its
            // state at that moment, not at construction.
            default: {
                 ((com.smaato.sdk.video.vast.vastplayer.b.a_2)  value).c(((VideoPlayer)  target).getDuration(), ((VideoPlayer)  target).getCurrentVolume());
                return;
            }
        }
    }
}
