/*
 * Abstraction for delivering a JSON payload, completing a Single once sent.
 */
package app.analytics

import io.reactivex.Single

interface AnalyticsSender {
    fun sendJson(json: String): Single<Unit>
}
