/*
 * Single-method callback that receives a ScreenCaptureFragment through accept.
 */
package app.dialog;

public interface CaptureListener {
    void accept(ScreenCaptureFragment screen);
}
