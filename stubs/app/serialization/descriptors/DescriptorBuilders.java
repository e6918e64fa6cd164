// Stand-in for a shrunk kotlinx.serialization class (app.serialization.descriptors.DescriptorBuilders), which only other kinds of
// app.dns.ProviderFactory use: only the members they call, no behaviour.
package app.serialization.descriptors;

public class DescriptorBuilders {
    public static kotlinx.serialization.descriptors.SerialDescriptor build(String name, PolymorphicKind kind, kotlinx.serialization.descriptors.SerialDescriptor[] params, Object builder) {
        return null;
    }
}
