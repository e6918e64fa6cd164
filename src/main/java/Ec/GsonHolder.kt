/*
 * Shares one Gson instance built through LazyInstanceFactory id 0, created lazily by LazyFactory.
 */
package Ec

import util.LazyFactory

object GsonHolder {
    val gson = LazyFactory.create(LazyInstanceFactory(0))
}
