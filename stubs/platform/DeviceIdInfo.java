// Stand-in for the device id holder that the Vungle SDK's AndroidPlatform takes (ad SDK), under the name
// the code writes, which only other kinds of app.plugin.CallbackRunnable use: only the members they call,
// no behaviour.
package platform;

public class DeviceIdInfo {
}
