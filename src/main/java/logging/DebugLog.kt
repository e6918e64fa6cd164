/*
 * The analytics SDK's logger: every line goes to Android's log and to each planted tree (such as
 * app.logging.FileLogTree, which writes the log files).
 */
package logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each Tagged logger, whether from tag, forTag or the untagged tree, funnels into write. That
 * prints to Android's log and then passes the same priority, tag and message to every planted tree
 * in planting order.
 */
object DebugLog {
    abstract class Tree {
        abstract fun log(priority: Int, tag: String?, message: String)
    }

    class Tagged(private val tag: String?) {
        fun debug(message: String) = write(Log.DEBUG, tag, message)
        fun info(message: String) = write(Log.INFO, tag, message)
        fun log(message: String) = info(message)
        fun warn(message: String) = write(Log.WARN, tag, message)
        fun error(message: String) = write(Log.ERROR, tag, message)
        fun error(error: Throwable) = write(Log.ERROR, tag, Log.getStackTraceString(error))
    }

    /**
     * Copy-on-write, so plant may run while write iterates on another thread; each write sees a
     * snapshot.
     */
    private val trees = CopyOnWriteArrayList<Tree>()

    /** Untagged logging. */
    val tree = Tagged(null)

    fun plant(tree: Tree) {
        trees.add(tree)
    }

    fun tag(tag: String) = Tagged(tag)
    fun forTag(tag: String) = Tagged(tag)
    fun debug(message: String) = tree.debug(message)
    fun log(message: String) = tree.info(message)
    fun info(message: String) = tree.info(message)
    fun warn(message: String) = tree.warn(message)
    fun error(message: String) = tree.error(message)

    private fun write(priority: Int, tag: String?, message: String) {
        // A null tag prints under the default tag, but trees still receive null.
        Log.println(priority, tag ?: "RalvaNia", message)
        trees.forEach { it.log(priority, tag, message) }
    }
}
