// Stand-in for a shrunk Moloco SDK class (ad SDK), which only another kind of Ec.LazyInstanceFactory uses:
// only the member it calls, no behaviour.
package com.moloco.sdk.acm.http;

public class k_2 {
    public k_2(Object httpClient, String apiUrl) {
    }
}
