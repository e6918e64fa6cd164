package app.dispatch5;

// Enum representing different phases of the player
public enum PlayerPhase {
    /**
     * The declaration order fixes ordinal() and compareTo results, so inserting or moving a phase
     * shifts them for every phase after it.
     */
    SHOW_VIDEO,                   // Phase for showing video
    SHOW_COMPANION,               // Phase for showing companion ads
    CLOSE_PLAYER,                 // Phase for closing the player
    PAUSE_PLAYER,                 // Phase for pausing the player
    IDLE_PLAYER,                  // Phase for player being idle
    VIDEO_COMPLETED_BEFORE_PAUSE, // Phase for video completed before pause
    SHOW_COMPANION_AFTER_CLICK    // Phase for showing companion after click
}
