// Stand-in for a shrunk kotlinx.serialization class (app.serialization.descriptors.PolymorphicKind), which only other kinds of
// app.dns.ProviderFactory use: only the members they call, no behaviour.
package app.serialization.descriptors;

public class PolymorphicKind {
    public static class Open extends PolymorphicKind {
        public static final Open INSTANCE = new Open();
    }
}
