// Stand-in for the program's own class VastConfigStore (not in the tree), which only other kinds of app.callbacks.BrightnessRunner and app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package adtracking;

public class VastConfigStore {
    public static VastConfigStore getInstance() {
        return new VastConfigStore();
    }

    public static void cacheVastConfig(Object config) {
    }
}
