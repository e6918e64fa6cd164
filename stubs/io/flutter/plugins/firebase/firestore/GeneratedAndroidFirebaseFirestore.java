// Stand-in for the cloud_firestore Flutter plugin (Flutter plugin), which only other kinds of
// app.plugin.BackgroundTask, app.plugin.DispatchTask and app.pipeline.TaskRunnable use: only the members
// they call, no behaviour.
package io.flutter.plugins.firebase.firestore;

public class GeneratedAndroidFirebaseFirestore {
    public static class DocumentReferenceRequest {
    }

    public static class FirestorePigeonFirebaseApp {
    }

    public interface Result {
    }
}
