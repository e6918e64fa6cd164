// Stand-in for a shrunk kotlinx.serialization class (app.serialization.PolymorphicSerializer), which only other kinds of
// app.dns.ProviderFactory use: only the members they call, no behaviour.
package app.serialization;

public class PolymorphicSerializer<T> {
    public kotlin.reflect.KClass<T> baseClass;
}
