/*
 * Builds a string by interleaving fixed text segments with inserted values: one string and three
 * numbers. The three lists from the constructor are read by index in parallel. Before each
 * insertion, format appends segments[i] and the last segment goes after the loop, so segments must
 * be exactly one longer than kinds, and formats needs an entry at every position whose kind is 2,
 * 3 or 4.
 */
package app.format;

import java.util.ArrayList;
import java.util.Locale;

import annotation.Preserved;

@Preserved
public final class MessageFormatter {
    public final ArrayList segments;
    public final ArrayList kinds;
    public final ArrayList formats;

    public MessageFormatter(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.segments = arrayList;
        this.kinds = arrayList2;
        this.formats = arrayList3;
    }

    /**
     * Example: segments ["id=", " n=", ""], kinds [1, 3], formats [null, "%03d"] and format("x",
     * 0, 7, 0) yields "id=x n=007". A kind outside 1 to 4 inserts nothing, but its segment is
     * still appended. Locale.US keeps digits and separators the same whatever the device locale
     * is.
     */
    public final String format(String str, long j10, int i5, long j11) {
        StringBuilder sb = new StringBuilder();
        int i6 = 0;
        while (true) {
            ArrayList arrayList = this.kinds;
            if (i6 >= arrayList.size()) {
                // segments holds one more entry than kinds: the trailing text
                sb.append((String) this.segments.get(arrayList.size()));
                return sb.toString();
            }
            sb.append((String) this.segments.get(i6));
            // 1 inserts the text as is, 2 to 4 format one of the numbers with the pattern at this position
            if (((Integer) arrayList.get(i6)).intValue() == 1) {
                sb.append(str);
            } else if (((Integer) arrayList.get(i6)).intValue() == 2) {
                sb.append(String.format(Locale.US, (String) this.formats.get(i6), Long.valueOf(j10)));
            } else if (((Integer) arrayList.get(i6)).intValue() == 3) {
                sb.append(String.format(Locale.US, (String) this.formats.get(i6), Integer.valueOf(i5)));
            } else if (((Integer) arrayList.get(i6)).intValue() == 4) {
                sb.append(String.format(Locale.US, (String) this.formats.get(i6), Long.valueOf(j11)));
            }
            i6++;
        }
    }
}
