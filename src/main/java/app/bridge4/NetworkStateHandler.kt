/*
 * Logs and emits NETWORK_AVAILABLE only when the online flag differs from the value previously
 * stored in EventSink.dailyReset.
 */
package app.bridge4

import guru.core.analytics.impl.EventSink

import logging.Logger

object NetworkStateHandler : Function1<Boolean, Unit> {
    override fun invoke(online: Boolean) {
        if (EventSink.dailyReset.getAndSet(online) != online) {
            Logger.log("Network available: $online")
            EventSink.sceneSubject.emit("NETWORK_AVAILABLE")
        }
    }
}
