/*
 * Creates a file write channel backed by a coroutine named file-writer on an IO dispatcher. The
 * coroutine runs FileWriteCoroutine against the file. A completion handler tied to the channel is
 * attached to the job, and the returned I_2 pairs the channel with a value built from that job.
 */
package app.fileio

import Hd.P_2
import Xe.L_2
import Xe.R0_2
import Xe.i_2
import Xe.s0_2
import io.ktor.utils.io.I_2
import io.ktor.utils.io.S_2
import io.ktor.utils.io.v_2
import io.ktor.utils.io.w_2
import java.io.File
import kotlin.coroutines.CoroutineContext

public object FileChannelWriter
{
    @JvmField
    public var instance: FileChannelWriter? = null

    // Bytes written to the returned channel are copied into the file on a background coroutine
    @JvmStatic
    public fun openWriteChannel(file: File): I_2 {
        val ioDispatcher = ef.b.a
        val context: CoroutineContext = L_2("file-writer").plus(ioDispatcher)
        // The block runs with the writer scope as receiver, so FileWriteCoroutine gets the scope
        // that owns the channel.
        val receiver: suspend S_2.() -> Unit = { FileWriteCoroutine(file, this) }
        val channel = io.ktor.utils.io.a_2(0)
        val job: R0_2 = i_2.c(s0_2.a, context, null, w_2(receiver, channel, null), 2)
        // The handler holds the channel, so the job's end is tied to it whether the copy finishes
        // or fails.
        job.invokeOnCompletion(P_2(channel, 1))
        val onClose = v_2(job, null)
        val writeChannel = I_2(channel, onClose)
        return writeChannel
    }
}
