package sjw.core.monkeysphone.ui.screen.detailcable;

import benefit.BenefitInfo;
import card.CardLoader;

/** The saved discount card stays valid only while it is offered on the same terms. */
class DiscountCardCallback implements CardLoader.Callback {
    final CableSyncTask syncTask;

    DiscountCardCallback(CableSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void onLoaded(BenefitInfo card) {
        if (card == null || CableSyncTask.isBenefitChanged(syncTask, card, syncTask.detail.getBenefitInfo())) {
            syncTask.familyDiscountCard.markInvalid(0);
        } else {
            syncTask.familyDiscountCard.markLoaded(0);
        }
        CableSyncTask.runCheckChanges(syncTask);
    }
}
