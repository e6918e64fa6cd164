/*
 * Runs one of five deferred UI actions on a stored target. Four of them call a single method on
 * the target. Kind 3 applies a controls layout's minimal mode: it shows or hides the minimal
 * controls, sets the time bar's bottom margin, resets the time bar's animation fields from the
 * mode and the manager's state, and sets the visibility of every control view. All of these fields
 * are read when the task runs, so the result reflects the mode at that moment, not at the moment
 * the task was queued.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.dash.DashMediaSource;

import app.player.ui.ControlsLayoutManager;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.inmobi.media.M0_2;
import com.inmobi.media.o1_2;

import java.util.ArrayList;

/** Runs the callback selected by {@code kind} on the stored target. */
public final class TimeBarTask implements Runnable {
    public final int kind; public final Object target;

    public TimeBarTask(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                M0_2.a((M0_2) target);
                return;
            case 1:
                o1_2.a((o1_2) target);
                return;
            case 2:
                ((DashMediaSource) target).z();
                return;
            case 3:
                {
                    ControlsLayoutManager manager = (ControlsLayoutManager) target;
                    View timeBar = manager.timeBar;
                    View minimalControls = manager.minimalControls;
                    if (minimalControls != null) {
                        // Outside minimal mode the minimal controls become INVISIBLE, which keeps
                        // their space in the layout, unlike GONE.
                        minimalControls.setVisibility(manager.minimalMode ? View.VISIBLE : View.INVISIBLE);
                    }
                    if (timeBar != null) {
                        // The margin is a dimension resource read through the control view's
                        // resources, already converted to pixels for the current density.
                        int dimensionPixelSize = manager.controlView.getResources().getDimensionPixelSize(2131165347);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) timeBar.getLayoutParams();
                        // A view without layout params skips the margin step, but the time bar and
                        // control-view updates below still run.
                        if (layoutParams != null) {
                            // With a dimension of 12 px, the bar sits 12 px above the bottom in
                            // normal mode and at 0 px in minimal mode.
                            layoutParams.bottomMargin = manager.minimalMode ? 0 : dimensionPixelSize;
                            // The mutated params are set back on the view so that it requests a
                            // new layout; changing the field alone would not trigger one.
                            timeBar.setLayoutParams(layoutParams);
                        }
                        // Only a DefaultTimeBar exposes the animator and fields touched below, so
                        // any other view type gets just the margin change.
                        if (timeBar instanceof DefaultTimeBar) {
                            DefaultTimeBar bar = (DefaultTimeBar) timeBar;
                            Rect bounds = bar.a;
                            // Each branch cancels a started animator first so that it cannot
                            // overwrite the values set directly. It then sets G and F and redraws
                            // only the bar's bounds rect.
                            if (manager.minimalMode) {
                                ValueAnimator animator = bar.E;
                                if (animator.isStarted()) {
                                    animator.cancel();
                                }
                                bar.G = true;
                                bar.F = 0.0F;
                                bar.invalidate(bounds);
                            } else {
                                int state = manager.state;
                                if (state == 1) {
                                    ValueAnimator animator = bar.E;
                                    if (animator.isStarted()) {
                                        animator.cancel();
                                    }
                                    bar.G = false;
                                    bar.F = 0.0F;
                                    bar.invalidate(bounds);
                                } else if (state != 3) {
                                    ValueAnimator animator = bar.E;
                                    if (animator.isStarted()) {
                                        animator.cancel();
                                    }
                                    bar.G = false;
                                    bar.F = 1.0F;
                                    bar.invalidate(bounds);
                                }
                            }
                        }
                    }
                    ArrayList controlViews = manager.controlViews;
                    int size = controlViews.size();
                    int i = 0;
                    // The size is read once before the loop, so the list must not change length
                    // while it runs.
                    while (i < size) {
                        Object o = controlViews.get(i);
                        i++;
                        View view = (View) o;
                        // In minimal mode, views for which shouldHideInMinimalMode returns true
                        // become INVISIBLE and all others VISIBLE; outside minimal mode every view
                        // is VISIBLE.
                        view.setVisibility(manager.minimalMode && ControlsLayoutManager.shouldHideInMinimalMode(view)
                                ? View.INVISIBLE : View.VISIBLE);
                    }
                    return;
                }
            default:
                ((com.applovin.impl.y0_2) target).notifyDataSetChanged();
                return;
        }
    }
}
