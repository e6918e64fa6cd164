// Stand-in for the program's own class CameraSurfaceHolder (not in the tree), which only other kinds of app.callbacks.SwitchRunner use:
// only the members they call, no behaviour.
package capture;

import java.util.List;

public class CameraSurfaceHolder {
    public List<Object> surfaces;
}
