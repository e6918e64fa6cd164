// Stand-in for a shrunk Moloco SDK class (ad SDK), which only another kind of Ec.LazyInstanceFactory uses:
// only the members it reads, no behaviour.
package com.moloco.sdk.acm.http;

public class b {
    public static Object a;
    public static String b;
}
