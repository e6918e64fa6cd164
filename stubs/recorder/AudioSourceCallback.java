// Stand-in for CameraX's recorder audio callback (library), under the name the code writes, which only
// other kinds of app.callbacks.SwitchRunner use: only the members they call, no behaviour.
package recorder;

import androidx.camera.video.internal.audio.a_2;
import java.util.function.Consumer;

public class AudioSourceCallback extends a_2.c_2 {
    public Consumer<Throwable> consumer;
}
