/*
 * Holds two references and implements five callback interfaces, each casting them to its own
 * types. Its factory method builds one language-aware track entry for every track in a group, all
 * sharing the stored settings and language. The other methods forward a parse result to a creative
 * parser helper, produce a lazy value from a display helper and an error, give playback parameters
 * to an analytics listener, and report loaded device info to an initialisation helper.
 */
package app.callbacks3;

import com.google.common.collect.g_2;
import com.google.common.collect.n_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;

import tracks.MediaTrackGroup;

import trackselection.TrackChooser;

public final class TrackSelectionFactory implements NonNullConsumer, TrackChooser.TrackInfo.Factory, LazyValue, ListenerSet.Event, DeviceInfo.Listener {
    /**
     * Despite its name, this is also used as track settings, a creative builder, a display helper
     * or a string, depending on which method is called.
     */
    public final Object eventTime;
    /**
     * Despite its name, this is also used as a creative list, an error, playback parameters or an
     * initialisation listener.
     */
    public final Object language;

    public TrackSelectionFactory(Object eventTime, Object language) {
        this.eventTime = eventTime;
        this.language = language;
    }

    @Override // trackselection.TrackChooser.TrackInfo.Factory
    public n_2 create(int rendererIndex, MediaTrackGroup group, int[] support) {
        g_2.b empty = g_2.c;
        g_2.a_2 listBuilder = new g_2.a_2<>();
        // Makes one entry per track index, so a group of 3 tracks yields entries for indexes 0, 1
        // and 2.
        for (int i = 0; i < group.length; i++) {
            // The support array must have at least group.length entries, or this throws
            // ArrayIndexOutOfBoundsException.
            int trackSupport = support[i];
            TrackChooser.Settings settings = (TrackChooser.Settings) this.eventTime;
            String selectedLanguage = (String) this.language;
            // The settings and language are read inside the loop but are the same for every entry.
            listBuilder.c(new TrackChooser.LanguageTrackInfo(rendererIndex, group, i, settings, trackSupport, selectedLanguage));
        }
        return listBuilder.i();
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object o) {
        ParseResult parseResult = (ParseResult) o;
        // Forwards the creative builder, list and parse result to the creative parser helper.
        CreativeParser.d((Creative.Builder) this.eventTime, (List) this.language, parseResult);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return io.bidmachine.displays.c_2.a_2.c((io.bidmachine.displays.c_2.a_2) this.eventTime, (BMError) this.language);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // The listener set calls this once for each registered listener, passing the stored event
        // time and playback parameters.
        DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) this.eventTime, (PlaybackParameters) this.language, (AnalyticsListener) obj);
    }

    @Override // net.pubnative.lite.sdk.DeviceInfo.Listener
    public void onInfoLoaded() {
        // Runs after device info loads and hands the stored string and initialisation listener on.
        HyBid.b((String) this.eventTime, (HyBid.InitialisationListener) this.language);
    }
}
