// Stand-in for the Moloco SDK's value providers (ad SDK), under the name the code writes, which only other
// kinds of app.plugin.DeferredAction use: only the members they call, no behaviour.
package provider;

public class ValueProviders {
    public static Object resolve(Object provider) {
        return null;
    }
}
