// Stand-in for an ad SDK class (com.facebook.appevents.ml.ModelManager), which only other kinds of
// app.ralvania.BoundCallback use: only the members they call, no behaviour.
package com.facebook.appevents.ml;

public class ModelManager {
    public static class TaskHandler {

        public static class Companion {
            public static void a(TaskHandler handler, Model model, java.io.File file) {
            }
        }
    }
}
