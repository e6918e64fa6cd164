// Stand-in for the AppLovin MAX SDK (ad SDK): one segment (a key with its values) for targeting.
package com.applovin.mediation;

import java.util.List;

public final class MaxSegment {
    private final int key;
    private final List<Integer> values;

    public MaxSegment(int key, List<Integer> values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public String toString() {
        return key + "=" + values;
    }
}
