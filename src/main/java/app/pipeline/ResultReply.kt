/*
 * Answers test_request_age_signals for a scenario it does not know with an invalid_scenario error
 * naming the scenario.
 */
package app.pipeline

import io.flutter.plugin.common.MethodChannel

class ResultReply(
    val kind: Int,
    val result: MethodChannel.Result,
    val scenario: String,
) : Runnable {
    override fun run() {
        result.error("invalid_scenario", "Unknown scenario: $scenario", null)
    }
}
