// Stand-in for an ad SDK class (io.bidmachine.rendering.internal.view.f_2), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package io.bidmachine.rendering.internal.view;

public class f_2 {
    public static void d(f_2 f, io.bidmachine.rendering.model.BrokenCreativeEvent e) {
    }
}
