// Stand-in for Firestore's client internals (Firebase), under the names the code writes, which only other
// kinds of app.plugin.DispatchTask use: only the members they call, no behaviour.
package core;

public class QuerySpec {
    public QuerySpec(Object path, Object collectionGroup, Object filters, Object orderBy, long limit, Object limitType, Object startAt, Object endAt) {
    }
}
