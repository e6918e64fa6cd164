// Stand-in for the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.ChannelForwarder use:
// only the members they call, no behaviour.
package io.bidmachine;

public interface Executable {
    void execute(Object value);
}
