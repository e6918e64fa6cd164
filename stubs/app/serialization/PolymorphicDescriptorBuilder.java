// Stand-in for a shrunk kotlinx.serialization class (app.serialization.PolymorphicDescriptorBuilder), which only other kinds of
// app.dns.ProviderFactory use: only the members they call, no behaviour.
package app.serialization;

public class PolymorphicDescriptorBuilder {
    public PolymorphicDescriptorBuilder(PolymorphicSerializer<?> serializer) {
    }
}
