/*
 * The Cronet engine built once the Play services Cronet provider is installed; null without it.
 */
package cronet

import org.chromium.net.CronetEngine

object CronetHolder {
    @Volatile
    var engine: CronetEngine? = null
}
