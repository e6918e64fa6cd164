// Stand-in for a kotlinx.serialization type (kotlinx.serialization.descriptors.SerialDescriptor), which only other kinds of
// app.dns.ProviderFactory use: only the members they call, no behaviour.
package kotlinx.serialization.descriptors;

public interface SerialDescriptor {
}
