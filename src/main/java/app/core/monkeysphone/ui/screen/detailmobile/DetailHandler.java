package app.core.monkeysphone.ui.screen.detailmobile;

import model.DetailItem;
import model.PlanRecord;

/** The screen side of a dispatched detail item: the item is placed in the selected slot of the captured state. */
public interface DetailHandler {
    void onItemApplied(int index, DetailItem item, PlanRecord status);

    /**
     * Puts item into slot selectedIndex (enabled, its count one more)
     * and tells the handler; an index outside the arrays changes nothing.
     */
    static void applyItem(DetailHandler handler, DetailItem[] items, int selectedIndex, boolean[] enabled,
            String[] labels, int[] counts, PlanRecord status, DetailItem item) {
        if (selectedIndex < 0 || selectedIndex >= items.length) {
            return;
        }
        items[selectedIndex] = item;
        enabled[selectedIndex] = true;
        counts[selectedIndex]++;
        if (handler != null) {
            handler.onItemApplied(selectedIndex, item, status);
        }
    }
}
