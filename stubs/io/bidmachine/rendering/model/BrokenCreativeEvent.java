// Stand-in for an ad SDK class (io.bidmachine.rendering.model.BrokenCreativeEvent), which only other kinds of
// app.callbacks.DispatchRunnable (DispatchRunnable2.kt) use: only the members they call, no behaviour.
package io.bidmachine.rendering.model;

public class BrokenCreativeEvent {
}
