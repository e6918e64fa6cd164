// Stand-in for CameraX's device quirks (library), under the name the code writes, which only other kinds
// of app.plugin.BackgroundTask use: only the members they call, no behaviour.
package quirk;

import java.util.HashMap;
import java.util.Map;

public class CameraQuirks {
    public static final Map<Class<?>, Object> quirks = new HashMap<>();
}
