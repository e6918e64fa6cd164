// Stand-in for the program's own class AdSdkSingleton (not in the tree), which only other kinds of
// app.doh.warmup.DataEventRunnable use, and app.instances.InstanceProvider: only the members they call,
// no behaviour.
package app.instances;

public class AdSdkSingleton {
    private static final AdSdkSingleton INSTANCE = new AdSdkSingleton();

    public static AdSdkSingleton getInstance() {
        return INSTANCE;
    }
}
