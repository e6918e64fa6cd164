/*
 * Orders values according to kind: kind 0 compares Ints ascending with -1 placed first, and any
 * other kind orders n_2 items descending by C_2.a of their h.
 */
package app.compare

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.C_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.n_2

class IndexComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any) = when (kind) {
        0 -> {
            // -1 sorts before every other value
            val indexDiff = if (a as Int == -1) {
                if (b as Int == -1) 0 else -1
            } else if (b as Int == -1) {
                1
            } else {
                // Plain subtraction gives the sign, so 3 against 7 yields -4 and 3 sorts first.
                a - b
            }
            indexDiff
        }
        else -> C_2.a((b as n_2).h).compareTo(C_2.a((a as n_2).h))
    }
}
