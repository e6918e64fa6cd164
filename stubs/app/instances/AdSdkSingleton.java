// Stand-in for the program's own class AdSdkSingleton (not in the tree), which only other kinds of
// app.doh.warmup.DataEventRunnable use: only the members they call, no behaviour.
package app.instances;

public class AdSdkSingleton {
}
