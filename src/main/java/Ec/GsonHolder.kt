/*
 * Shares one Gson instance built through LazyInstanceFactory id 0, created lazily.
 */
package Ec

import com.google.gson.Gson

object GsonHolder {
    val gson = lazy { LazyInstanceFactory(0)() as Gson }
}
