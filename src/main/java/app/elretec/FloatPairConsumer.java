/*
 * Captures two floats at construction and, on accept, passes them in the same order to d on the
 * b.a_2 object it receives. Any other argument type fails the cast.
 */
package app.elretec;

import com.smaato.sdk.core.util.fi.Consumer;

public final class FloatPairConsumer implements Consumer {
    public final float first;
    public final float second;

    public FloatPairConsumer(float first, float second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        float second = this.second;
        ((com.smaato.sdk.video.vast.vastplayer.b.a_2) obj).d(this.first, second);
    }
}
