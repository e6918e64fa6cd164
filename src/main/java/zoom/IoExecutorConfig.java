/*
 * Declares a configuration option key for an I/O Executor, identified by its string name.
 */
package zoom;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.k_2;
import androidx.camera.core.impl.v_2;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends v_2 {
        c_2 ioExecutor = k_2.a_2.a(Executor.class, "camerax.core.io.ioExecutor");
}
