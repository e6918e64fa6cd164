/*
 * Joins three callback interfaces over a kind and two stored objects. The signal callback forwards
 * both objects and the signal to q0_2.c. accept uses the kind: 0 passes two lists and the
 * ParseResult to ArrayXmlClassParser.c, and every other kind passes a Wrapper builder and a list
 * to WrapperParser.f. The bid token callback forwards the adapter, the signal listener, the token
 * and the error type to MolocoMediationAdapter.h.
 */
package app.callbacks2;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class SignalCollectionCallback implements NonNullConsumer, com.applovin.impl.q0_2.b, MolocoBidTokenListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public SignalCollectionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(com.applovin.impl.q0_2.a_2 signal) {
        com.applovin.impl.q0_2.c((com.applovin.impl.q0_2)this.first, (com.applovin.impl.q0_2.b)this.second, signal);
    }

    @Override
    public void accept(Object object) {
        int mode = this.kind;
        Object source = this.first;
        Object target = this.second;
        // The cast happens before the switch, so a non-ParseResult value throws ClassCastException
        // whatever the kind.
        ParseResult result = (ParseResult)object;
        switch (mode) {
            case 0:
                ArrayXmlClassParser.c((List)source, (List)target, result);
                return;
            default:
                // The builder is read from the second slot and the list from the first. That
                // matches the order the secondary constructor stores them in.
                WrapperParser.f((Wrapper.Builder)target, (List)source, result);
        }
    }

    @Override
    public void onBidTokenResult(String token, MolocoAdError.ErrorType errorType) {
        // The token and error type are passed as received, and the null case is left to the
        // adapter method.
        MolocoMediationAdapter.h((MolocoMediationAdapter)this.first, (MaxSignalCollectionListener)this.second, token, errorType);
    }

    /**
     * Fixes the kind to 1 so that accept takes the WrapperParser.f branch. It stores the builder
     * in second and the error list in first, which is where that branch reads them.
     */
    public SignalCollectionCallback(Wrapper.Builder builder, List errors) {
        this.kind = 1;
        this.second = builder;
        this.first = errors;
    }
}
