/*
 * Holds a non-empty, read-only list of capture stages.
 */
package app.pipeline;

import androidx.camera.core.impl.j_2;

import app.dispatch2.CaptureBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureStageList implements CaptureBundle {

  public final List<j_2> list;

  public CaptureStageList(final List<j_2> list) {
    // Null or empty input throws. The copy means later changes to the caller's list don't show
    // here, and the unmodifiable wrapper keeps callers of getCaptureStages from modifying the
    // list.
    if (list == null || list.isEmpty()) {
      throw new IllegalArgumentException("Cannot set an empty CaptureStage list.");
    }
    this.list = Collections.unmodifiableList(new ArrayList<>(list));
  }

  @Override
  public List<j_2> getCaptureStages() {
    return list;
  }
}
