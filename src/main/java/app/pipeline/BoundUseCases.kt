/*
 * Forwards use cases and effects to SurfaceHolder2, defaulting effects to an empty list, and
 * exposes an always-true active field.
 */
package app.pipeline

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class BoundUseCases(
        useCases: ArrayList<UseCase>,
        effects: List<CameraEffect>
) : SurfaceHolder2(useCases, effects) {
    constructor(useCases: ArrayList<UseCase>) : this(useCases, listOf())

    @JvmField
    val active: Boolean = true
}
