/*
 * Consumer that, depending on kind, sets an ad-parameters builder's parameters text (0) or hands
 * the stored list and an Exception to an icon parser helper (1). It passes a received String with
 * the stored map to a banner loader helper (2), or otherwise appends every element of a received
 * list to the stored ArrayList.
 */
package app.callbacks2;

import com.smaato.sdk.banner.model.csm.BannerCsmAdLoader;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.parser.IconParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MultiTypeConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public MultiTypeConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                final AdParameters.Builder builder = (AdParameters.Builder) target;
                builder.setParameters((String) value);
                return;
            case 1:
                IconParser.g((List) target, (Exception) value);
                return;
            case 2:
                HashMap map = (HashMap) target;
                BannerCsmAdLoader.a((String) value, map);
                return;
            default:
                final ArrayList items = (ArrayList) target;
                items.addAll((List) value);
        }
    }
}
