package app.guru.system

/**
 * The activity that GuruApp attaches to: told when the Dart side has drawn its first frame.
 */
interface GuruSystemListener {
    fun onFirstEffectiveFrameRendered()
}
