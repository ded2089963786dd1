package app.core.monkeysphone.ui.screen.detailmobile;

import model.DetailItem;

/** Receives each detail item dispatched to the screen's captured state. */
public interface DetailStateHolder {
    void dispatchItem(DetailItem item);
}
