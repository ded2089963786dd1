/*
 * Playback states that the recorder popup uses to gate ticking and resuming.
 */
package app.recorder;

public enum PlayState {
   PLAYING,
   PAUSE,
   STOP
}
