/*
 * A Kotlin zero-argument function that returns the same boxed integer constant on every call.
 */
package app.config;

import kotlin.jvm.functions.Function0;

public final class MaxBufferSizeProvider implements Function0 {

    @Override
    public final Object invoke() {
        // 32 MiB
        return 33554432;
    }
}
