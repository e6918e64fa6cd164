/*
 * Does two jobs depending on target: as a ValueProvider it wraps a ValueHolder's Component in a
 * new ComponentClient on every get(), and as an Amazon bid callback it attaches the bid outcome to
 * an MrecAdViewListener's adView and then loads it.
 */
package Ec

import client.ComponentClient

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

import component.Component

import logging.AdLogger

import provider.ValueHolder
import provider.ValueProvider

// Amazon bid callback for the MREC ad view; also serves as a provider of a ComponentClient.
class MrecAdCallback(val target: Any?) : DTBAdCallback, ValueProvider {

    override fun get(): Any? {
        val component = (target as ValueHolder).value as Component
        return ComponentClient(component)
    }

    override fun onFailure(adError: AdError) {
        // Failure still loads the view without a bid; with a null adView nothing happens.
        val listener = target as MrecAdViewListener
        AdLogger.info("MrecAd", "Amazon:Oops mrec ad load has failed: ${adError.message}")
        listener.adView?.apply {
            setLocalExtraParameter("amazon_ad_error", adError)
            loadAd()
        }
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        val listener = target as MrecAdViewListener
        AdLogger.info("MrecAd", "Amazon MrecAd load success")
        listener.adView?.apply {
            setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
            loadAd()
        }
    }
}
