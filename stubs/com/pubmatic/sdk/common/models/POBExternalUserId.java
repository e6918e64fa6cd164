// Stand-in for the PubMatic OpenWrap SDK (ad SDK): a user id from another source.
package com.pubmatic.sdk.common.models;

public final class POBExternalUserId {
    private final String source;
    private final String id;
    private int atype;

    public POBExternalUserId(String source, String id) {
        this.source = source;
        this.id = id;
    }

    public void setAtype(int atype) {
        this.atype = atype;
    }

    @Override
    public String toString() {
        return source + ":" + id + " atype=" + atype;
    }
}
