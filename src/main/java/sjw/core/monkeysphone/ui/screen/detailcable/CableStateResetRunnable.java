/*
 * Clears every product row that its SelectionList no longer reports as valid. It writes null
 * through the activity's cableData setters or into the sync task's IoT fee and terminal arrays.
 * Dependent rows go with their parent: a WiFi row is cleared when the internet row at the same
 * index is invalid, and a set-top row when its TV row is. Benefit info is replaced with an empty
 * BenefitInfo when the family discount card list is not all valid.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import model.CableOption;

import benefit.BenefitInfo;

class CableStateResetRunnable implements Runnable {
    final CableSyncTask syncTask;

    CableStateResetRunnable(CableSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void run() {
        // Every invalid wired index makes the same setWiredProduct(null) call, so one invalid
        // entry is enough to clear the wired product.
        if (!syncTask.wiredProducts.isAllValid()) {
            for (int i = 0; i < syncTask.wiredProducts.size(); i++) {
                if (!syncTask.wiredProducts.isValid(i)) {
                    syncTask.activity.cableData.setWiredProduct(null);
                }
            }
        }
        if (!syncTask.internetProducts.isAllValid()) {
            for (int i = 0; i < syncTask.internetProducts.size(); i++) {
                if (!syncTask.internetProducts.isValid(i)) {
                    syncTask.activity.cableData.setInternet(i, null, true);
                }
            }
        }
        // internetProducts is read with WiFi indexes, so it must have at least as many rows as
        // wifiProducts.
        if (!syncTask.wifiProducts.isAllValid() || !syncTask.internetProducts.isAllValid()) {
            for (int i = 0; i < syncTask.wifiProducts.size(); i++) {
                if (!syncTask.wifiProducts.isValid(i) || !syncTask.internetProducts.isValid(i)) {
                    syncTask.activity.cableData.setWifi(i, null, true);
                }
            }
        }

        // The TV and set-top arrays from cableData are edited in place and handed back in a single
        // setTvAndSettop call rather than row by row.
        CableOption[] tvOptions = syncTask.activity.cableData.tvOptions();
        CableOption[] settopOptions = syncTask.activity.cableData.setTopBoxOptions();
        if (!syncTask.tvProducts.isAllValid()) {
            for (int i = 0; i < syncTask.tvProducts.size(); i++) {
                if (!syncTask.tvProducts.isValid(i)) {
                    tvOptions[i] = null;
                }
            }
        }
        // tvProducts is checked at each set-top index, so the TV list must be at least as long as
        // the set-top list.
        if (!syncTask.setTopBoxProducts.isAllValid() || !syncTask.tvProducts.isAllValid()) {
            for (int i = 0; i < syncTask.setTopBoxProducts.size(); i++) {
                if (!syncTask.setTopBoxProducts.isValid(i) || !syncTask.tvProducts.isValid(i)) {
                    settopOptions[i] = null;
                }
            }
        }
        if (!syncTask.tvProducts.isAllValid() || !syncTask.setTopBoxProducts.isAllValid()) {
            syncTask.activity.cableData.setTvAndSettop(tvOptions, settopOptions, true);
        }

        // Any invalid package flag clears every IoT fee entry, not only the invalid fee rows.
        if (!syncTask.feeProducts.isAllValid() || !syncTask.iotPackageFlags.isAllValid()) {
            for (int i = 0; i < syncTask.feeProducts.size(); i++) {
                if (!syncTask.feeProducts.isValid(i) || !syncTask.iotPackageFlags.isAllValid()) {
                    syncTask.iotFees[i] = null;
                }
            }
        }
        if (!syncTask.iotTerminals.isAllValid()) {
            for (int i = 0; i < syncTask.iotTerminals.size(); i++) {
                if (!syncTask.iotTerminals.isValid(i)) {
                    syncTask.iotTerminalSets[i] = null;
                }
            }
        }
        if (!syncTask.phoneProducts.isAllValid()) {
            for (int i = 0; i < syncTask.phoneProducts.size(); i++) {
                if (!syncTask.phoneProducts.isValid(i)) {
                    syncTask.activity.cableData.setPhone(i, null, true);
                }
            }
        }
        if (!syncTask.phoneTerminalProducts.isAllValid()) {
            for (int i = 0; i < syncTask.phoneTerminalProducts.size(); i++) {
                if (!syncTask.phoneTerminalProducts.isValid(i)) {
                    syncTask.activity.cableData.setPhoneTerminal(i, null, true);
                }
            }
        }
        if (!syncTask.cctvProducts.isAllValid()) {
            for (int i = 0; i < syncTask.cctvProducts.size(); i++) {
                if (!syncTask.cctvProducts.isValid(i)) {
                    syncTask.activity.cableData.setCctv(i, null, true);
                }
            }
        }
        if (!syncTask.cctvTerminalProducts.isAllValid()) {
            for (int i = 0; i < syncTask.cctvTerminalProducts.size(); i++) {
                if (!syncTask.cctvTerminalProducts.isValid(i)) {
                    syncTask.activity.cableData.setCctvTerminal(i, null, true);
                }
            }
        }
        if (!syncTask.cctvServiceProducts.isAllValid()) {
            for (int i = 0; i < syncTask.cctvServiceProducts.size(); i++) {
                if (!syncTask.cctvServiceProducts.isValid(i)) {
                    syncTask.activity.cableData.setCctvService(i, null, true);
                }
            }
        }

        if (!syncTask.familyDiscountCard.isAllValid()) {
            syncTask.activity.cableData.setBenefitInfo(new BenefitInfo());
        }
    }
}
