package panel;

import android.view.View;

/**
 * The mark the detail screen shows on a view while some items of its section are new (the data
 * transfer guide's items): update() shows it, clear() hides it, reset() drops the view's selected look.
 */
public class SelectionPanel {
    private final View view;

    public SelectionPanel(View view) {
        this.view = view;
    }

    public void update() {
        view.setVisibility(View.VISIBLE);
    }

    public void clear() {
        view.setVisibility(View.GONE);
    }

    public void reset() {
        view.setSelected(false);
    }
}
