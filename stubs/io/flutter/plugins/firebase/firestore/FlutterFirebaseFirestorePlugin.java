// Stand-in for the cloud_firestore Flutter plugin (Flutter plugin), which only other kinds of
// app.plugin.BackgroundTask, app.plugin.DispatchTask and app.pipeline.TaskRunnable use: only the members
// they call, no behaviour.
package io.flutter.plugins.firebase.firestore;

public class FlutterFirebaseFirestorePlugin {
    public static void D(GeneratedAndroidFirebaseFirestore.DocumentReferenceRequest request, GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp app, GeneratedAndroidFirebaseFirestore.Result result) {
    }

    public static void N(GeneratedAndroidFirebaseFirestore.DocumentReferenceRequest request, GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp app, GeneratedAndroidFirebaseFirestore.Result result) {
    }

    public static void z(GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp app, GeneratedAndroidFirebaseFirestore.Result result) {
    }
}
