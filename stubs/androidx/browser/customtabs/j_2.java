// Stand-in for a shrunk class of androidx.browser custom tabs (androidx.browser.customtabs.j_2).
package androidx.browser.customtabs;

public class j_2 {
}
