package app.dispatch5;

// Enum representing different types of player events
public enum PlayerEvent {
    /**
     * The declaration order fixes ordinal() values, so reordering the constants changes them.
     */
    VIDEO_COMPLETED, // Event for video playback completion
    VIDEO_SKIPPED,   // Event for video playback skipped
    CLOSE_BUTTON_CLICKED, // Event for close button clicked
    CLICKED,         // Event for a player click
    ERROR,           // Event for an error during playback
    RESUME;          // Event for resuming playback
}
