/*
 * Feeds each accepted string to one of two parser helpers, together with a RegistryXmlParser and
 * lists fixed at construction. The two four-argument constructors choose the mode. An IconClicks
 * builder selects IconClicksParser (kind 0), and a third list selects VastTreeParser (kind 1).
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.ArrayList;

public final class IconClicksParseConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    public final RegistryXmlParser parser;
    /**
     * Either an IconClicks.Builder or an ArrayList, depending on which constructor ran; accept()
     * casts it to match kind.
     */
    public final Object builder;
    public final ArrayList urls;
    public final ArrayList errors;

    public IconClicksParseConsumer(RegistryXmlParser registryXmlParser, IconClicks.Builder builder, ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 0;
        this.parser = registryXmlParser;
        this.builder = builder;
        this.urls = arrayList;
        this.errors = arrayList2;
    }

    public IconClicksParseConsumer(RegistryXmlParser registryXmlParser, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.kind = 1;
        this.parser = registryXmlParser;
        this.urls = arrayList;
        this.errors = arrayList2;
        this.builder = arrayList3;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                IconClicksParser.a(parser, (IconClicks.Builder) builder, urls, errors, (String) obj);
                return;
            default:
                // The argument order differs from kind 0: urls and errors come before the builder
                // list here.
                VastTreeParser.a(parser, urls, errors, (ArrayList) builder, (String) obj);
                return;
        }
    }
}
