// Stand-in for a shrunk kotlinx.serialization class (app.serialization.descriptors.ContextualDescriptor), which only other kinds of
// app.dns.ProviderFactory use: only the members they call, no behaviour.
package app.serialization.descriptors;

public class ContextualDescriptor implements kotlinx.serialization.descriptors.SerialDescriptor {
    public ContextualDescriptor(kotlinx.serialization.descriptors.SerialDescriptor original, kotlin.reflect.KClass<?> context) {
    }
}
