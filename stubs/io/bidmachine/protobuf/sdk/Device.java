// Stand-in for the BidMachine SDK's request model (ad SDK), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package io.bidmachine.protobuf.sdk;

public class Device {
    public static class Builder {
        public Builder setHeadset(boolean headset) {
            return this;
        }
    }
}
