/*
 * Orders objects by one of two rules chosen by kind. Kind 0 sorts SlidingPercentile samples by
 * ascending value, and every other kind hands the comparison to Cea708Decoder.a_2.a.
 */
package media.bandwidth;

import io.bidmachine.media3.extractor.text.cea.Cea708Decoder;

import java.util.Comparator;

public final class WeightComparator implements Comparator {

    /**
     * Possible implementations:
     * 0 - SlidingPercentile.Sample
     * other - Cea708Decoder.a_2
     **/
    public final int kind;

    public WeightComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                SlidingPercentile.Sample e1 = (SlidingPercentile.Sample) o1;
                SlidingPercentile.Sample e2 = (SlidingPercentile.Sample) o2;
                // Float.compare gives a total order that puts NaN after every other value and -0.0
                // before 0.0, which a plain < test would not do.
                return Float.compare(e1.value, e2.value);
            }
            default: {
                Cea708Decoder.a_2 c1 = (Cea708Decoder.a_2) o1;
                Cea708Decoder.a_2 c2 = (Cea708Decoder.a_2) o2;
                return Cea708Decoder.a_2.a(c1, c2);
            }
        }
    }
}
