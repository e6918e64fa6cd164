// Stand-in for CameraX's surface holder (library), under the name the code writes, which only other kinds
// of app.callbacks.SwitchRunner use: only the members they call, no behaviour.
package capture;

import java.util.List;

public class CameraSurfaceHolder {
    public List surfaces;
}
