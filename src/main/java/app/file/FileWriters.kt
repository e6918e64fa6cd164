/*
 * Offers two static helpers on a StartStopListener whose start and stop hooks do nothing. One
 * helper formats a console URL from a project ID and a build ID. The other returns a channel, and
 * a background coroutine copies the bytes written to it into a file through WriteChannelBlock.
 */
package app.file

import app.hooks.StartStopListener
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.reader
import java.io.File
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

public open class FileWriters : StartStopListener {

    public companion object {

        @JvmStatic
        public fun firebaseConsoleUrl(projectId: String, buildId: String): String {
            // Both IDs are inserted exactly as given, with no encoding or validation.
            return "https://console.firebase.google.com/project/$projectId/performance/app/android:$buildId"
        }

        /** Streams content to random access file. */
        @JvmStatic
        public fun newFileWriter(file: File): ByteWriteChannel {
            // The copy runs on the IO dispatcher under the name file-writer; because it is in
            // GlobalScope, no caller's scope cancels it.
            val context = CoroutineName("file-writer") + Dispatchers.IO
            // autoFlush makes each write reach the copying reader at once; the copy ends only when
            // the returned channel is closed, so the caller must close it to finish the file.
            val writer = GlobalScope.reader(context, autoFlush = true) { WriteChannelBlock(file)(this) }
            return writer.channel
        }
    }

    /**
     * Both hooks are empty; subclasses can override them because the class is open.
     */
    override fun onStart() {}

    override fun onStop() {}
}
