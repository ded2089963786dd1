package common;

import android.view.View;

/** A screen whose card can switch to a full-screen capture layout. */
public interface DetailView {
    void setFullScreen(boolean fullScreen);

    /** The view that a capture draws. */
    View findPromoView();
}
