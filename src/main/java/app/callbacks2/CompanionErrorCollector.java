/*
 * Forwards an exception and a shared error list to a parser helper chosen by the kind. Kind 0 goes
 * to CompanionParser.g and every other kind goes to WrapperParser.i.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class CompanionErrorCollector implements Consumer {
    public final List errors;
    public final int self_int_value;

    public CompanionErrorCollector(List errors, int kind) {
        // Fixed for the life of the instance, so one collector always routes to the same parser.
        this.self_int_value = kind;
        this.errors = errors;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.self_int_value;
        List list = this.errors;

        switch (kind) {
            case 0:
                CompanionParser.g(list, (Exception) object);
                break;
            default:
                WrapperParser.i(list, (Exception) object);
                break;
        }
    }
}
