/*
 * Function-reference object for Logger2.e(Throwable), usable wherever a (Throwable) -> Unit is
 * expected. invoke forwards the error to Logger2.e, and the shared INSTANCE avoids allocating one
 * per use.
 */
package app.bridge4

import app.async.Logger2
import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorLoggerReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        Logger2.e(e)
    }

    companion object {
        @JvmField
        val INSTANCE = ErrorLoggerReference(1, Logger2::class.java, "e", "e(Ljava/lang/Throwable;)V", 0)
    }
}
