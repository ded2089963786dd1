/*
 * Copies saved check flags, values and counts back onto the activity's cable data after
 * CableSyncTask has reloaded its product lists. Each category runs only when its product list in
 * the sync task is non-empty. Its PriceItem array is applied index by index to the current
 * options, the result is handed back to cableData through that category's setter, and each value
 * is then written again from the same states. Fee and IoT terminal slots live in the sync task's
 * own arrays; they are rewrapped as IotFee or IotTerminal with counts, then the detail's A and B
 * sets are pushed to cableData.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import model.CableOption;
import model.IotFee;
import model.IotTerminal;
import model.PriceItem;
import model.CableServiceItem;

import java.util.ArrayList;
import java.util.Arrays;

class CableStateRestorer implements Runnable {
    /**
     * Gives the product lists that gate each category, the activity holding cableData, the iotFees
     * and iotTerminalSets arrays, and the detail whose fee and terminal sets are copied.
     */
    final CableSyncTask syncTask;

    /**
     * One saved state per internet option slot, aligned by index; the value pass in run reads the
     * entry for every non-null option, so an entry must exist wherever an option does.
     */
    final PriceItem[] internetStates;

    final PriceItem[] wifiStates;

    final PriceItem[] tvStates;

    final PriceItem[] setTopBoxStates;

    /**
     * Aligned with syncTask.iotFees; each entry also supplies the service count given to the
     * rebuilt IotFee.
     */
    final PriceItem[] feeStates;

    /**
     * Aligned with syncTask.iotTerminalSets; service counts become each rebuilt terminal's count.
     */
    final PriceItem[] iotTerminalStates;

    final PriceItem[] phoneStates;

    final PriceItem[] phoneTerminalStates;

    final PriceItem[] cctvStates;

    /**
     * Aligned with the cctvTerminalOptions list, and its length sizes the array that list is
     * copied into.
     */
    final PriceItem[] cctvTerminalStates;

    CableStateRestorer(CableSyncTask syncTask, PriceItem[] internetStates, PriceItem[] wifiStates, PriceItem[] tvStates,
                       PriceItem[] setTopBoxStates, PriceItem[] feeStates, PriceItem[] iotTerminalStates,
                       PriceItem[] phoneStates, PriceItem[] phoneTerminalStates, PriceItem[] cctvStates,
                       PriceItem[] cctvTerminalStates) {
        this.syncTask = syncTask;
        this.internetStates = internetStates;
        this.wifiStates = wifiStates;
        this.tvStates = tvStates;
        this.setTopBoxStates = setTopBoxStates;
        this.feeStates = feeStates;
        this.iotTerminalStates = iotTerminalStates;
        this.phoneStates = phoneStates;
        this.phoneTerminalStates = phoneTerminalStates;
        this.cctvStates = cctvStates;
        this.cctvTerminalStates = cctvTerminalStates;
    }

    /**
     * Changes options in place and returns the same array. states must be at least as long as
     * options, or indexing throws ArrayIndexOutOfBoundsException. A slot is left untouched when
     * either the option or its state is null.
     */
    private CableOption[] restoreStates(CableOption[] options, PriceItem[] states) {
        for (int i = 0; i < options.length; i++) {
            if (options[i] != null && states[i] != null) {
                options[i].setChecked(states[i].isChecked(), false);
                options[i].setValue(states[i].value());
            }
        }
        return options;
    }

    /**
     * Same as restoreStates but for CableServiceItem slots, with the same length precondition and null
     * skipping.
     */
    private CableServiceItem[] restoreSlots(CableServiceItem[] slots, PriceItem[] states) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && states[i] != null) {
                slots[i].setChecked(states[i].isChecked(), false);
                slots[i].setValue(states[i].value());
            }
        }
        return slots;
    }

    /**
     * Categories run in a fixed order: internet, wifi, TV with set-top box, fees, IoT terminals,
     * phone, phone terminals, CCTV, then CCTV terminals. A category with an empty product list
     * keeps cableData's current options untouched.
     */
    public void run() {
        int i;
        if (!this.syncTask.internetProducts.isEmpty()) {
            this.syncTask.activity.cableData.setInternetOptions(
                    restoreStates(this.syncTask.activity.cableData.internetOptions(), this.internetStates), false);
            // Options are read back from cableData after the setter, so the objects it now holds
            // end up with the saved values.
            for (i = 0; i < this.syncTask.activity.cableData.internetOptions().length; i++) {
                if (this.syncTask.activity.cableData.internetOptions()[i] != null)
                    this.syncTask.activity.cableData.internetOptions()[i].setValue(this.internetStates[i].value());
            }
        }
        if (!this.syncTask.wifiProducts.isEmpty()) {
            this.syncTask.activity.cableData.setWifiOptions(restoreStates(this.syncTask.activity.cableData.wifiOptions(), this.wifiStates), false);
            for (i = 0; i < this.syncTask.activity.cableData.wifiOptions().length; i++) {
                if (this.syncTask.activity.cableData.wifiOptions()[i] != null)
                    this.syncTask.activity.cableData.wifiOptions()[i].setValue(this.wifiStates[i].value());
            }
        }
        // TV and set-top box share one setter, so both arrays are gathered first; a category
        // without products passes its current array through unchanged.
        CableOption[] tvOptions = this.syncTask.activity.cableData.tvOptions();
        CableOption[] setTopBoxOptions = this.syncTask.activity.cableData.setTopBoxOptions();
        if (!this.syncTask.tvProducts.isEmpty())
            tvOptions = restoreStates(this.syncTask.activity.cableData.tvOptions(), this.tvStates);
        if (!this.syncTask.setTopBoxProducts.isEmpty())
            setTopBoxOptions = restoreStates(this.syncTask.activity.cableData.setTopBoxOptions(), this.setTopBoxStates);
        // Called even when both product lists are empty, then with cableData's existing arrays.
        this.syncTask.activity.cableData.setTvAndSettop(tvOptions, setTopBoxOptions, false);
        // The value pass is gated separately for TV and for set-top box, each by its own product
        // list.
        if (!this.syncTask.tvProducts.isEmpty()) {
            for (i = 0; i < this.syncTask.activity.cableData.tvOptions().length; i++) {
                if (this.syncTask.activity.cableData.tvOptions()[i] != null)
                    this.syncTask.activity.cableData.tvOptions()[i].setValue(this.tvStates[i].value());
            }
        }
        if (!this.syncTask.setTopBoxProducts.isEmpty()) {
            for (i = 0; i < this.syncTask.activity.cableData.setTopBoxOptions().length; i++) {
                if (this.syncTask.activity.cableData.setTopBoxOptions()[i] != null)
                    this.syncTask.activity.cableData.setTopBoxOptions()[i].setValue(this.setTopBoxStates[i].value());
            }
        }
        if (!this.syncTask.feeProducts.isEmpty()) {
            // restoreSlots updates the sync task's iotFees objects in place before they are
            // rewrapped below.
            CableServiceItem[] feeOptions = restoreSlots(this.syncTask.iotFees, this.feeStates);
            for (i = 0; i < feeOptions.length; i++) {
                if (feeOptions[i] != null) {
                    // Each restored slot is rewrapped as an IotFee in the sync task's array,
                    // so iotFees holds new objects after this.
                    this.syncTask.iotFees[i] = new IotFee(feeOptions[i]);
                    // Count and value come from feeStates again on the new IotFee, as the
                    // restoreSlots pass applied them to the object it wraps.
                    this.syncTask.iotFees[i].setCount(this.feeStates[i].getServiceCount());
                    this.syncTask.iotFees[i].setValue(this.feeStates[i].value());
                }
            }
            // The fee sets are taken from detail only when fee products exist.
            this.syncTask.activity.cableData.setIotFeeSetA(this.syncTask.detail.feeSetA());
            this.syncTask.activity.cableData.setIotFeeSetB(this.syncTask.detail.feeSetB());
        }
        if (!this.syncTask.iotTerminals.isEmpty()) {
            CableServiceItem[] terminalOptions = restoreSlots(this.syncTask.iotTerminalSets, this.iotTerminalStates);
            for (i = 0; i < terminalOptions.length; i++) {
                if (terminalOptions[i] != null) {
                    // Rewraps each restored slot as an IotTerminal in place, as the fee block
                    // does.
                    this.syncTask.iotTerminalSets[i] = new IotTerminal(terminalOptions[i]);
                    this.syncTask.iotTerminalSets[i].setCount(this.iotTerminalStates[i].getServiceCount());
                    this.syncTask.iotTerminalSets[i].setValue(this.iotTerminalStates[i].value());
                }
            }
            // Terminal sets A and B are copied from detail only when IoT terminals exist.
            this.syncTask.activity.cableData.setIotTerminalSetA(this.syncTask.detail.terminalSetA());
            this.syncTask.activity.cableData.setIotTerminalSetB(this.syncTask.detail.terminalSetB());
        }
        if (!this.syncTask.phoneProducts.isEmpty()) {
            this.syncTask.activity.cableData.setPhoneOptions(restoreStates(this.syncTask.activity.cableData.phoneOptions(), this.phoneStates), false);
            for (i = 0; i < this.syncTask.activity.cableData.phoneOptions().length; i++) {
                if (this.syncTask.activity.cableData.phoneOptions()[i] != null)
                    this.syncTask.activity.cableData.phoneOptions()[i].setValue(this.phoneStates[i].value());
            }
        }
        if (!this.syncTask.phoneTerminalProducts.isEmpty()) {
            this.syncTask.activity.cableData.setPhoneTerminalOptions(restoreStates(this.syncTask.activity.cableData.phoneTerminalOptions(), this.phoneTerminalStates), false);
            for (i = 0; i < this.syncTask.activity.cableData.phoneTerminalOptions().length; i++) {
                if (this.syncTask.activity.cableData.phoneTerminalOptions()[i] != null)
                    this.syncTask.activity.cableData.phoneTerminalOptions()[i].setValue(this.phoneTerminalStates[i].value());
            }
        }
        if (!this.syncTask.cctvProducts.isEmpty()) {
            // Unlike the other option setters, setCctvOptions takes no second argument.
            this.syncTask.activity.cableData.setCctvOptions(restoreStates(this.syncTask.activity.cableData.cctvOptions(), this.cctvStates));
            for (i = 0; i < this.syncTask.activity.cableData.cctvOptions().length; i++) {
                if (this.syncTask.activity.cableData.cctvOptions()[i] != null)
                    this.syncTask.activity.cableData.cctvOptions()[i].setValue(this.cctvStates[i].value());
            }
        }
        if (!this.syncTask.cctvTerminalProducts.isEmpty()) {
            // The list is copied into an array sized to cctvTerminalStates.length, or to the
            // list's own size if that is larger, then restored and stored back as a new ArrayList;
            // e.g. a 2-entry list with 3 states yields 3 entries, the last null.
            this.syncTask.activity.cableData.setCctvTerminalOptions(
                    new ArrayList<CableOption>(Arrays.asList(restoreStates((CableOption[]) this.syncTask.activity.cableData.cctvTerminalOptions().toArray(new CableOption[this.cctvTerminalStates.length]), this.cctvTerminalStates))));
            // Runs over the new list's size, skipping null padding entries.
            for (i = 0; i < this.syncTask.activity.cableData.cctvTerminalOptions().size(); i++) {
                if (this.syncTask.activity.cableData.cctvTerminalOptions().get(i) != null)
                    ((CableOption) this.syncTask.activity.cableData.cctvTerminalOptions().get(i)).setValue(this.cctvTerminalStates[i].value());
            }
        }
    }
}
