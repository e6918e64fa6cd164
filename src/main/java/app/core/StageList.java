/*
 * Holds a non-empty, read-only list of capture stages and returns that same list on each call.
 */
package app.core;

import camera.StageBundle;

import java.util.List;

public final class StageList
    implements StageBundle {

    public final List<androidx.camera.core.impl.j_2> stages;

    @Override
    public final List<androidx.camera.core.impl.j_2> getCaptureStages() {
        return this.stages;
    }

    /**
     * Both null and empty lists throw IllegalArgumentException. A valid list is copied into an
     * unmodifiable view, so later changes by the caller do not show and getCaptureStages can
     * return it without another copy.
     */
    public StageList(List<androidx.camera.core.impl.j_2> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                list = CacheKeyParser.unmodifiable(list);
                this.stages = list;
                return;
            }
        }
        throw new IllegalArgumentException("Cannot set an empty CaptureStage list.");
    }
}
