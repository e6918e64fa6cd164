/*
 * Provides three orderings behind one Comparator, chosen by kind at construction. Samples are
 * ordered by insertion index, lists by their first entry, and ObserverMapper objects by version
 * and then by key.
 */
package media.bandwidth;

import app.sorting.EntryGroup;

import java.util.Comparator;
import java.util.List;

import model.ObserverMapper;

public final class SampleComparator implements Comparator {

    /**
     * Possible implementations:
     * 0 - SlidingPercentile.Sample by index
     * 1 - lists by their first EntryGroup.Entry
     * other - ObserverMapper by version, then by key
     **/
    public final int kind;

    public SampleComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                SlidingPercentile.Sample s1 = (SlidingPercentile.Sample) o1;
                SlidingPercentile.Sample s2 = (SlidingPercentile.Sample) o2;
                // The index difference gives ascending insertion order. Example: indexes 3 and 7
                // give -4, so 3 sorts first.
                return s1.index - s2.index;
            }
            case 1: {
                List<EntryGroup.Entry> l1 = (List<EntryGroup.Entry>) o1;
                List<EntryGroup.Entry> l2 = (List<EntryGroup.Entry>) o2;
                // Only the first element of each list is compared, so an empty list throws
                // IndexOutOfBoundsException.
                return l1.get(0).compareTo(l2.get(0));
            }
            default: {
                ObserverMapper m1 = (ObserverMapper) o1;
                ObserverMapper m2 = (ObserverMapper) o2;
                int p1 = Long.compare(m1.getVersion().asLong(), m2.getVersion().asLong());
                // The version decides first, and the keys are compared only when both versions are
                // equal. Example: version 5 against version 5 falls through to key order.
                return p1 == 0 ? m1.getKey().compareTo(m2.getKey()) : p1;
            }
        }
    }
}
