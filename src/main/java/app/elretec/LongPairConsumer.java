/*
 * Captures two longs at construction and, on accept, passes them in the same order to b on the
 * b.a_2 object it receives. Any other argument type fails the cast.
 */
package app.elretec;

import com.smaato.sdk.core.util.fi.Consumer;

public final class LongPairConsumer implements Consumer {
    public final long first;
    public final long second;

    public LongPairConsumer(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        long second = this.second;
        ((com.smaato.sdk.video.vast.vastplayer.b.a_2) obj).b(this.first, second);
    }
}
