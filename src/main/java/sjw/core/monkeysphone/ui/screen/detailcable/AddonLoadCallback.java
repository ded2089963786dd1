/*
 * Handles the answer for one saved rate-plan slot while a CableSyncTask loads slots one at a time.
 * It stores the plan and marks the slot loaded or invalid. It then starts the next slot's load or,
 * after the last slot, the change check.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import callback.Callback;
import model.AddonItem;

/** Takes today's version of one saved add-on (rate plan) slot, then moves on to the next slot. */
class AddonLoadCallback implements Callback {
    final CableSyncTask syncTask;
    final int index;
    final int count;

    AddonLoadCallback(CableSyncTask syncTask, int index, int count) {
        this.syncTask = syncTask;
        this.index = index;
        this.count = count;
    }

    @Override
    public void onSelected(AddonItem addon) {
        syncTask.selections[index] = addon;
        // The bound check keeps an index past the activity's slot array from throwing, while
        // selections still takes it.
        if (index < syncTask.activity.selectedAddons.length) {
            syncTask.activity.selectedAddons[index] = addon;
        }
        if (addon != null) {
            syncTask.optionItems.markLoaded(index);
        } else {
            syncTask.optionItems.markInvalid(index);
        }
        if (index == count - 1) {
            CableSyncTask.runCheckChanges(syncTask);
        } else {
            CableSyncTask.runLoadAddons(syncTask, index + 1, count);
        }
    }
}
