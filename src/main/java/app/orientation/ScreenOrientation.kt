/*
 * The orientations that DeviceOrientationListener reports; Dart receives each by its name.
 */
package app.orientation

enum class ScreenOrientation {
    Unknown,
    PortraitUp,
    LandscapeRight,
    PortraitDown,
    LandscapeLeft
}
