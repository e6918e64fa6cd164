/*
 * Stateless class that implements several factory and callback interfaces, each by one fixed
 * static call. Its error mapper logs the throwable, posts a session-start error with the
 * throwable's message, and returns a fixed result object.
 */
package app.bridge4

import app.events.AnalyticsEventBus
import app.events.AnalyticsEventType
import app.logging.Logger
import com.mbridge.msdk.foundation.tools.o0_2
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor
import io.bidmachine.media3.extractor.DefaultExtractorsFactory
import java.lang.reflect.Constructor

class MediaExtractorFactory : Wd.b<Any?, Any?>, Q2.r_2, Q7.m_2.a_2<Any?>, ProgressiveMediaExtractor.Factory, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    override fun apply_2(value: Any?): Any? {
        // The cast fails unless the value is a Throwable.
        val throwable = value as Throwable
        Logger.global.log("active error! $throwable")
        AnalyticsEventBus.instance().dispatchMessage(AnalyticsEventType.ERROR_SESSION_START_ERROR, throwable.message)
        return androidx.work.p_2.a_2.b()
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        return MediaParserExtractorAdapter.a(playerId)
    }

    override fun createExtractors(): Array<Q2.n_2> {
        return arrayOf(V2.b())
    }

    override fun getConstructor(): Constructor<*>? {
        return DefaultExtractorsFactory.c()
    }

    override fun invoke(listener: Any?) {
        listener as a7.b
    }

    companion object {
        @JvmStatic
        fun logMessage(first: String?, second: String?, tag: String?) {
            // First must not be null, as the StringBuilder constructor rejects a null string; a
            // null second is appended as the text null.
            o0_2.b(tag, StringBuilder(first).append(second).toString())
        }
    }
}
