/*
 * On true, records a cronet property through the owner and sets the shared flag; false does
 * nothing.
 */
package app.bridge4

import app.config.AnalyticsState

class CronetToggleHandler(val owner: AnalyticsFacade) : (Boolean) -> Unit {
    public override fun invoke(enabled: Boolean) {
        if (enabled) {
            owner.trackProperty("guru_anm", "cronet")
            AnalyticsState.cronetEnabled = true
        }
    }
}
