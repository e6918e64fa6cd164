/*
 * Stores four collaborators received at construction in read-only public fields, annotated
 * @JvmField so Java callers read them directly without getters. Implementing UseCaseMarker lets an
 * instance be passed wherever that marker type is accepted.
 */
package app.pipeline

import androidx.annotation.RestrictTo
import androidx.camera.core.impl.A_2
import androidx.camera.core.internal.b
import app.dispatch2.CameraRepository
import callbacks.IndexedListener
import specs.StreamSpecsCalculator

/**
 * Holds the camera repository, camera coordinator, use case config factory and stream spec calculator.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class UseCaseDependencies(
        cameraRepository: CameraRepository,
        cameraCoordinator: IndexedListener,
        useCaseConfigFactory: A_2,
        streamSpecsCalculator: b
) : UseCaseMarker {
    @JvmField
    val repository: CameraRepository = cameraRepository

    @JvmField
    val coordinator: IndexedListener = cameraCoordinator

    @JvmField
    val configFactory: A_2 = useCaseConfigFactory

    /**
     * The parameter is declared as b but is stored under the StreamSpecsCalculator type.
     */
    @JvmField
    val specsCalculator: StreamSpecsCalculator = streamSpecsCalculator
}
