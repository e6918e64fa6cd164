// Stand-in for the Flutter engine (host program): the JNI bridge's VM service address. There is no Dart
// VM here, so no VM service has started and the address is null, as Flutter answers before it starts.
package io.flutter.embedding.engine;

public final class FlutterJNI {
    public static String getVMServiceUri() {
        return null;
    }
}
