/*
 * Keeps a window of weighted float samples whose total weight never stays above maxWeight, and
 * reports their weighted median. The same list is sorted by insertion order for trimming the
 * oldest samples and by value for the median. Each method re-sorts only when the other has changed
 * the order. Up to five removed Sample objects are kept for reuse so that adding does not always
 * allocate.
 */
package media.bandwidth;

import app.collections.ListAccess;

import java.util.ArrayList;
import java.util.Collections;

import media.util.InternalApi;

@InternalApi
public final class SlidingPercentile {
    public static final SampleComparator INDEX_ORDER = new SampleComparator(0);
    public static final WeightComparator VALUE_ORDER = new WeightComparator(0);
    public final ArrayList<Sample> samples;
    public final int maxWeight;
    public final Sample[] recycledSamples;
    public int nextIndex;
    /**
     * A value of 1 means the list is in index order, 0 means value order, and -1 means the order
     * is unknown.
     */
    public int sortState;
    public int totalWeight;
    public int recycledCount;

    public SlidingPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
        this.recycledSamples = new Sample[5];
        this.samples = new ArrayList<Sample>();
        this.sortState = -1;
    }

    public final void addSample(int weight, float value) {

        // Trimming always removes samples.get(0), which has to be the oldest sample, so the list
        // is put back into insertion order first.
        if (this.sortState != 1) {
            Collections.sort(this.samples, INDEX_ORDER);
            this.sortState = 1;
        }

        Sample sample;

        if (this.recycledCount > 0) {
            sample = this.recycledSamples[--this.recycledCount];
        } else {
            sample = new Sample();
        }

        sample.index = this.nextIndex;
        sample.weight = weight;
        sample.value = value;

        this.samples.add(sample);
        this.nextIndex++;
        this.totalWeight += weight;

        // Excess weight comes off the oldest samples, which are removed whole while they fit
        // inside the excess, and the next one is then shortened. Example: maxWeight 10 with
        // weights 4 and 5, then adding 6, gives a total of 15. The 4 is removed, leaving 11, and
        // the 5 shrinks to 4, bringing the total to 10.
        while (true) {
            int dropped = this.totalWeight - this.maxWeight;
            if (dropped > 0) {
                Sample removed = this.samples.get(0);

                if (removed.weight <= dropped) {
                    this.totalWeight = this.totalWeight - removed.weight;
                    this.samples.remove(0);
                    // At most five spares are kept, and any further removed sample is simply
                    // dropped.
                    if (this.recycledCount < 5) {
                        this.recycledSamples[this.recycledCount++] = removed;
                    }
                } else {
                    removed.weight -= dropped;
                    this.totalWeight = this.totalWeight - dropped;
                }
            } else {
                break;
            }
        }
    }

    public final float getPercentile() {
        if (this.sortState != 0) {
            Collections.sort(this.samples, VALUE_ORDER);
            this.sortState = 0;
        }

        // The result is the first value, in ascending order, at which the accumulated weight
        // reaches half the total. Example: values 1, 2 and 3 with weights 1, 1 and 2 give a
        // threshold of 2, which is reached at value 2.
        float threshold = this.totalWeight * 0.5f;
        int accumulated = 0;

        int i = 0;
        while (i < this.samples.size()) {
            Sample sample = this.samples.get(i);

            // Accumulate weight of sorted samples
            accumulated += sample.weight;

            // If accumulated >= threshold, this sample is the percentile.
            if (accumulated >= threshold) {
                return sample.value;
            } else {
                i++;
            }
        }

        // An empty window yields NaN.
        return this.samples.isEmpty() ? Float.NaN : ((Sample) ListAccess.fromEnd(1, this.samples)).value;
    }

    public static final class Sample {
        public int index;
        public int weight;
        public float value;
    }
}
