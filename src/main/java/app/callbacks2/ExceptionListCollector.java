/*
 * Consumer over a shared ArrayList whose action depends on kind: kind 0 passes each received
 * Exception, together with the list, to an ad-parameters parser helper. Any other kind appends
 * every element of a received collection to the list.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.AdParametersParser;

import java.util.ArrayList;
import java.util.Collection;

public final class ExceptionListCollector implements Consumer {

    public final int kind;
    public final ArrayList list;

    public ExceptionListCollector(ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                AdParametersParser.a(list, (Exception) value);
                return;
            default:
                list.addAll((Collection) value);
        }
    }

}
