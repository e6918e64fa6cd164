package app.pipeline

import androidx.annotation.RestrictTo

/**
 * Marker interface implemented by [UseCaseDependencies].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface UseCaseMarker
