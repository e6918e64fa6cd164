/*
 * Puts several single-method interfaces behind one mode value. Apply maps a string through
 * RegistryXmlParser.a, a track through Mp4Extractor.c, or anything else to its toString. Evaluate
 * delegates five ints to Mp3Extractor.b, getConstructor loads an extractor class by name, and
 * invoke only checks its argument for null.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import extractor.ContainerExtractor;
import extractor.ExtractorCatalog;

import io.bidmachine.Function;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;
import io.bidmachine.media3.extractor.mp4.Mp4Extractor;
import io.bidmachine.media3.extractor.mp4.Track;

import java.lang.reflect.Constructor;

import listeners.ListenerGroup;
import playback.PlaybackListener;
import source.LoadDetails;
import source.MediaDetails;
import util.Mapper;

public final class ExtractorFunction implements CheckedFunction, Mapper, ListenerGroup.Event,
        ExtractorCatalog.ExtensionSource.ConstructorProvider, Function, Id3Decoder.FramePredicate {
    public final int mode;

    public ExtractorFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Class.forName throws ClassNotFoundException when the class is absent, and asSubclass
        // throws ClassCastException if it is not a ContainerExtractor; the constructor returned
        // takes no arguments.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor(new Class[0]);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return RegistryXmlParser.a((String) obj);
            case 1:
                return Mp4Extractor.c((Track) obj);
            default:
                // Modes 2 and above end here; a null argument throws NullPointerException.
                return obj.toString();
        }
    }

    @Override
    public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        return Mp3Extractor.b(first, second, third, fourth, fifth);
    }

    /**
     * getClass is called only so that a null listener throws NullPointerException; nothing else
     * happens.
     */
    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    /**
     * Fixes mode 2, so apply takes the toString branch.
     */
    public ExtractorFunction(PlaybackListener.EventContext eventContext, LoadDetails loadDetails, MediaDetails mediaDetails) {
        this.mode = 2;
    }
}
