// Stand-in for the program's own class Metadata2 (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.metadata;

import java.util.BitSet;

public abstract class Metadata2 {
    public static StringMarshaller STRING_MARSHALLER;
    public int size;

    public abstract byte[] nameAt(int index);

    public abstract Object get(StringKey<?> key);

    public interface StringMarshaller {
    }

    public static class Key {
        public static BitSet VALID_CHARS;
    }

    public static class StringKey<T> {
        public StringKey(String name, StringMarshaller marshaller) {
        }
    }
}
