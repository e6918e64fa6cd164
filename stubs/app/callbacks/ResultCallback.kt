// Stand-in for the program's own app/callbacks/ResultCallback.kt (a reply of the platform-data plugin,
// which the platform-data job builds), which only ChannelForwarder.onSuccess uses here: only the member
// it calls, no behaviour.
package app.callbacks

class ResultCallback : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
    }
}
