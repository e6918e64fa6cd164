/*
 * Ignores its Boolean and always asks engine to upload events with 256, returning whatever
 * uploadEvents returns.
 */
package app.bridge4

import guru.core.analytics.impl.EventEngine
import kotlin.jvm.internal.Lambda

class FlushTrigger(@JvmField val engine: EventEngine) : Lambda<Any?>(1), Function1<Boolean, Any?> {

    override fun invoke(flag: Boolean): Any? {
        return engine.uploadEvents(256)
    }
}
