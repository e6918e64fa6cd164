// Stand-in for Firestore's client internals (Firebase), under the names the code writes, which only other
// kinds of app.plugin.DispatchTask use: only the members they call, no behaviour.
package core;

public class QueryTarget {
    public Object path, collectionGroup, filters, orderBy, startAt, endAt;
    public long limit;
}
