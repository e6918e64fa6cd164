/*
 * Holds two static input helpers and implements Function3. setHintFromParent fills a missing
 * EditorInfo hint from the nearest b0_2 ancestor of a TextView. dispatchPointerEvent shifts a
 * pointer event's MotionEvent into a target's coordinates, optionally marks it cancelled, runs the
 * handler, and then restores the event. apply casts its argument to zzlk and returns zzh().
 */
package perf.logging;

import app.event.Function3;

import geometry.PackedOffset;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import pointer.InternalPointerInput;
import pointer.PointerInput;

import com.google.android.gms.internal.play_billing.zzlk;

import kotlin.jvm.functions.Function1;

public final class InputHelper implements Function3 {
    public static InputHelper instance;

    public static void setHintFromParent(InputConnection inputConnection, EditorInfo editorInfo, TextView textView) {
        View view;
        // A null connection or an existing hint leaves editorInfo as it is; when the connection is
        // non-null, editorInfo must be non-null because its hintText is read.
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        ViewParent parent = textView.getParent();
        // Climbs the parents until one is a b0_2, or until a parent that is null or not a View
        // ends the search with no match.
        while (true) {
            if (!(parent instanceof View)) {
                view = null;
                break;
            } else if (parent instanceof b0_2) {
                view = (View) parent;
                break;
            } else {
                parent = parent.getParent();
            }
        }
        if (view != null) {
            editorInfo.hintText = ((b0_2) view).a();
        }
    }

    public static final void dispatchPointerEvent(PointerInput $this$dispatchPointerEvent, long targetOffset, Function1 pointerEventHandler, boolean cancel) {
        InternalPointerInput internalEvent = $this$dispatchPointerEvent.internalEvent;
        MotionEvent motionEvent;
        if (internalEvent != null) {
            motionEvent = internalEvent.inputEvent.motionEvent;
        } else {
            motionEvent = null;
        }
        if (motionEvent == null) {
            throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.".toString());
        }
        int originalAction = motionEvent.getAction();
        if (cancel) {
            // 3 is MotionEvent.ACTION_CANCEL
            motionEvent.setAction(3);
        }
        // Subtracting the offset moves the event into the target's coordinates: an event at (15,
        // 25) with offset (10, 20) reaches the handler at (5, 5).
        motionEvent.offsetLocation(-PackedOffset.getX(targetOffset), -PackedOffset.getY(targetOffset));
        pointerEventHandler.invoke(motionEvent);
        // The offset and the original action are put back afterwards, so callers see the
        // MotionEvent as it was before dispatch.
        motionEvent.offsetLocation(PackedOffset.getX(targetOffset), PackedOffset.getY(targetOffset));
        motionEvent.setAction(originalAction);
    }

    @Override
    public Object apply(Object obj) {
        return ((zzlk) obj).zzh();
    }
}
