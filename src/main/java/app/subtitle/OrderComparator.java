/*
 * Comparator whose kind selects the ordering: kind 0 swaps its arguments to Integer.compare, so
 * priority 5 sorts before 2, and any other kind defers to Cea708Decoder.a_2.a.
 */
package app.subtitle;

import io.bidmachine.media3.extractor.text.cea.Cea708Decoder;

import java.util.Comparator;

public final class OrderComparator implements Comparator {

    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object obj, final Object obj2) {
        return switch (this.kind) {
            // Higher priority first
            case 0 -> Integer.compare(((CaptionDecoder.CueInfo) obj2).priority, ((CaptionDecoder.CueInfo) obj).priority);
            default -> Cea708Decoder.a_2.a((Cea708Decoder.a_2) obj, (Cea708Decoder.a_2) obj2);
        };
    }
}
