package app.dialog;

/** Injector of ScreenCaptureFragment, implemented by the fragment component. */
public interface ResultListener {
    void onResult(ScreenCaptureFragment fragment);
}
