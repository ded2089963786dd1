package app.dialog;

/** Injector of ScreenCaptureFragment, implemented by the fragment component. */
interface ResultListener {
    void onResult(ScreenCaptureFragment fragment);
}
