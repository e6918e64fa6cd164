/*
 * Returns a different value per kind from the same source: a ConsentManager, a lazily built shared
 * instance, the source unchanged, or Unit after calling b() on it.
 */
package Ec

import com.moloco.sdk.internal.publisher.i0_2

import guru.core.consent.gdpr.ConsentManager

// Shared factory lambda; `kind` selects which value is produced.
class FactoryFunction(
    val source: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {

        0 -> {
            // The !! throws NullPointerException if the plugin's activity is still null.
            ConsentManager((source as AdsPlugin).activity!!)
        }

        // Creates the shared disk cache on first use, then returns the cached instance.
        1 -> {
            val context = (source as I4.f_2.a_2).a
            // Checking W4.q_2.b inside the lock means concurrent first calls build one instance
            // only.
            synchronized(W4.q_2.a) {
                var nullable: L4.f_2? = W4.q_2.b
                if (nullable == null) {
                    val aVar = L4.a_2.a_3()
                    val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                    cacheDir.mkdirs()
                    val file = Ke.i_2.k(cacheDir)
                    aVar.a = Af.F_2.a_2.b(file)
                    nullable = aVar.a()
                    W4.q_2.b = nullable
                }
                nullable
            }
        }

        2 -> source

        else -> {
            (source as i0_2).b()
            Unit
        }
    }
}
