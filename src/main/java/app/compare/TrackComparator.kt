/*
 * Orders items according to kind. Kind 0 sorts m_2 items descending by i, and other kinds sort A_2
 * items descending by C_2.a; both reverse the order by comparing b to a.
 */
package app.compare

import com.google.android.exoplayer2.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.C_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.A_2

class TrackComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any) = when (kind) {
        0 -> (b as m_2).i - (a as m_2).i
        else -> C_2.a(b as A_2).compareTo(C_2.a(a as A_2))
    }
}
