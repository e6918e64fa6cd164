package app.analytics

import Td.i_2

interface AnalyticsSender {
    /**
     * Sends one JSON payload to the analytics endpoint.
     */
    fun sendJson(json: String): i_2<Unit>
}
