// Stand-in for a shrunk AppLovin SDK internal class (com.applovin.impl.a1_2); only the member built code calls.
package com.applovin.impl;

import java.util.List;

public class a1_2 {
    public static void a(a1_2 target, List<?> list, androidx.browser.customtabs.j_2 session) {
    }
}
