/*
 * Answers show_privacy_options_form: shows the consent module's privacy options form over the
 * plugin's activity; ConsentFormResultHandler replies with the form's dismissal code.
 */
package app.callbacks

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PrivacyOptionsAction(
    val plugin: PlatformDataPlugin,
    val call: MethodCall,
    val result: MethodChannel.Result,
) : Runnable {
    override fun run() {
        plugin.consentManager.showPrivacyOptionsForm(plugin.activity!!, ConsentFormResultHandler(result))
    }
}
