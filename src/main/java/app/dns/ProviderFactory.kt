/*
 * Kind 0 builds the StaticHostsDns behind CompositeDns.staticDns from its fallback host list. Any
 * other kind builds an open polymorphic descriptor for the owning PolymorphicSerializer, with no
 * type parameters, and wraps it in a ContextualDescriptor bound to the serializer's base class.
 */
package app.dns

import app.serialization.PolymorphicDescriptorBuilder
import app.serialization.PolymorphicSerializer
import app.serialization.descriptors.ContextualDescriptor
import app.serialization.descriptors.DescriptorBuilders
import app.serialization.descriptors.PolymorphicKind
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.SerialDescriptor

class ProviderFactory(val owner: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return StaticHostsDns(
                    hosts = (owner as CompositeDns).fallbackHosts,
                )
            }
            else -> {
                // The owner is cast to the type its kind expects, so a mismatch throws
                // ClassCastException.
                val serializer = owner as PolymorphicSerializer<*>
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.Open.INSTANCE,
                    arrayOf<SerialDescriptor>(),
                    PolymorphicDescriptorBuilder(serializer)
                )
                val baseClass = serializer.baseClass
                return ContextualDescriptor(descriptor, baseClass)
            }
        }
    }
}
