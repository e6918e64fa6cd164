// Stand-in for the first-commit app/callbacks/ResultCallback.kt, which stays out (an age-signal reply of
// another shape than the built platform-data plugin's) and which only ChannelForwarder.onSuccess names:
// only the member it calls, no behaviour.
package app.callbacks

class ResultCallback : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
    }
}
