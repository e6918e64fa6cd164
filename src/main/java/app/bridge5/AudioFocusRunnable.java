/*
 * Applies one stored focus-change code to the manager reached through the owner's enclosing
 * instance, turning the code into calls to that manager's b, c and a methods.
 */
package app.bridge5;

import java.util.Objects;

import logging.LogHelper;

// Lambda implementation of focus handling
public final class AudioFocusRunnable implements Runnable {
    public final int focusChange;
    public final com.google.android.exoplayer2.c_2.a_2 owner;

    public AudioFocusRunnable(com.google.android.exoplayer2.c_2.a_2 owner, int focusChange) {
        this.owner = owner;
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        com.google.android.exoplayer2.c_2 audioFocusManager = this.owner.this$0;
        Objects.requireNonNull(audioFocusManager);
        int focusChange = this.focusChange;
        // -1 calls b(-1) then a(); 1 calls c(1) then b(1); -2 calls b(0) then c(2); -3 calls only
        // c(3). Any other code is logged and ignored.
        if(focusChange != -3 && focusChange != -2) {
            if(focusChange == -1) {
                audioFocusManager.b(-1);
                audioFocusManager.a();
                return;
            }
            else if(focusChange != 1) {
                LogHelper.log(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                return;
            }
            else {
                audioFocusManager.c(1);
                audioFocusManager.b(1);
                return;
            }
        }
        if(focusChange == -2) {
            audioFocusManager.b(0);
            audioFocusManager.c(2);
            return;
        }
        audioFocusManager.c(3);
    }
}
