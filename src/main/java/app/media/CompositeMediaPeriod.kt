/*
 * Treats an array of child loaders held in periods as one SequenceableLoader. Positions are the
 * minimum over children not reporting Long.MIN_VALUE, isLoading is true if any child loads, and
 * reevaluation goes to every child. The same class also serves as a Provider when periods holds a
 * ContextHolder, and then builds a store for that context. Each role casts periods to the type it
 * needs, so a mismatched value throws ClassCastException and a null child throws
 * NullPointerException.
 */
package app.media

import android.content.Context
import app.di.ContextHolder
import app.di.Provider
import app.store.StoreFactory
import app.store.config.DefaultValueFactory
import app.store.config.StoreFileProvider
import app.store.handlers.FallbackHandler
import com.google.android.exoplayer2.source.SequenceableLoader

open class CompositeMediaPeriod : SequenceableLoader, Provider {
    // Holds either the array of child loaders or, when used as a provider, a ContextHolder.
    @JvmField
    var periods: Any? = null

    override fun get(): Any {
        val holder = periods as ContextHolder
        val context = holder.context as Context
        return StoreFactory.create(
            FallbackHandler(DefaultValueFactory),
            StoreFileProvider(
                context
            )
        )
    }

    constructor(obj: Any?) {
        this.periods = obj
    }

    constructor()

    override fun continueLoading(positionUs: Long): Boolean {
        val array = this.periods as Array<SequenceableLoader?>
        var madeProgress = false
        var nextLoadPositionUs = getNextLoadPositionUs()
        // Each round asks a child to load if its next load position equals the overall minimum or
        // is at or before positionUs; the non-short-circuit or calls every such child. For
        // example, with children at 100 and 300 and positionUs 200, only the first runs. Rounds
        // repeat until no child makes progress or every child reports Long.MIN_VALUE.
        while (true) {
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            var progressThisRound = false
            for (loader in array) {
                val loaderNextLoadPositionUs = loader!!.nextLoadPositionUs
                if (loaderNextLoadPositionUs == nextLoadPositionUs || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)) {
                    progressThisRound = progressThisRound or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or progressThisRound
            if (!progressThisRound) {
                return madeProgress
            }
            nextLoadPositionUs = getNextLoadPositionUs()
        }
    }

    override fun getBufferedPositionUs(): Long {
        var minPositionUs = Long.MAX_VALUE
        for (loader in this.periods as Array<SequenceableLoader?>) {
            val bufferedPositionUs = loader!!.bufferedPositionUs
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = kotlin.math.min(minPositionUs, bufferedPositionUs)
            }
        }
        // Long.MIN_VALUE means every child reported end of source, or there are no children. For
        // example, 500, MIN_VALUE and 200 give 200.
        return if (minPositionUs == Long.MAX_VALUE) {
            Long.MIN_VALUE
        } else minPositionUs
    }

    override fun getNextLoadPositionUs(): Long {
        var minPositionUs = Long.MAX_VALUE
        for (loader in this.periods as Array<SequenceableLoader?>) {
            val nextLoadPositionUs = loader!!.nextLoadPositionUs
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = kotlin.math.min(minPositionUs, nextLoadPositionUs)
            }
        }
        return if (minPositionUs == Long.MAX_VALUE) {
            Long.MIN_VALUE
        } else minPositionUs
    }

    override fun isLoading(): Boolean {
        for (loader in this.periods as Array<SequenceableLoader?>) {
            if (loader!!.isLoading) {
                return true
            }
        }
        return false
    }

    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in this.periods as Array<SequenceableLoader?>) {
            loader!!.reevaluateBuffer(positionUs)
        }
    }
}
