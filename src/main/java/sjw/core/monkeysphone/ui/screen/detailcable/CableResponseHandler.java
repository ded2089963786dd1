/*
 * Applies one product-detail response to a single row of the cable detail screen, keyed by
 * cableType and position. onResult turns the response into currentItem and marks the row invalid
 * or loaded in the matching SelectionList of the shared CableSyncTask. Before that it may start a
 * promotion request or an IoT package check. applyResult then recomputes the row's requested,
 * available and marked flags through updateRowState, and writes the item or null into the
 * activity's cableData or the task's IoT arrays. It ends by calling CableSyncTask.runCheckChanges,
 * except for IoT rows whose list does not yet report finished.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import app.telecom.plan.BaseLoader;
import api.ProductDetailRequest;
import app.telecom.plan.DetailState;
import api.ScreenId;

import android.content.Context;

import common.StringUtil;
import common.ToastUtils;

import model.CableOption;
import model.CableParams;
import model.IotFee;
import model.IotTerminal;
import model.OptionParams;
import model.PackageItem;
import model.PriceItem;
import model.SelectionList;
import model.CableServiceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

class CableResponseHandler extends ProductDetailRequest {
    /**
     * Replaced on every onResult call, either by the parsed item on success or by a freshly
     * constructed instance of the type's class otherwise. applyResult, updateRowState and
     * validateSelection all read it, so it must be set before they run.
     */
    CableOption currentItem;
    final CableParams cableType;
    /**
     * Row index used both into the detail's per-type price and option arrays and into the matching
     * SelectionList of the task.
     */
    final int position;
    /**
     * Caller-supplied selection; onResult reads its service code and count to decide whether the
     * row counts as selected.
     */
    final OptionParams selection;
    /**
     * Starts as a fresh OptionParams and is the selection that applyResult hands to
     * updateRowState; a blank or "0" service code there takes the no-selection branch.
     */
    OptionParams selectionState;
    final CableSyncTask syncTask;

    CableResponseHandler(CableSyncTask syncTask, Context ctx, ProductDetailRequest.Mode config,
                         CableParams params, CableParams type, int pos, OptionParams selection) {
        super(ctx, config, params);
        selectionState = new OptionParams();
        this.syncTask = syncTask;
        this.cableType = type;
        this.position = pos;
        this.selection = selection;
    }

    /**
     * Sets the requested, available and marked flags for one row and returns the same flags
     * object, which callers store back into the task. A row is unavailable only when its price
     * item has a price but the option has no option code. A row with no price item or an empty
     * price is always available. The marked flag is the inverse of whether the price item's
     * service deal matches sel.
     */
    private SelectionList updateRowState(PriceItem item, SelectionList flags, int idx, CableOption cableOpt, OptionParams sel) {
        boolean result = true;
        flags.setRequested(idx, true);
        if (item == null || StringUtil.isEmpty(item.getPrice())) {
            flags.setAvailable(idx, true);
        } else if (cableOpt == null || StringUtil.isEmpty(cableOpt.getOptionCode())) {
            // Priced item without an option code
            flags.setAvailable(idx, false);
        } else {
            flags.setAvailable(idx, true);
        }

        // A service code that is empty or "0" counts as no selection.
        boolean isEmptySelection = StringUtil.isEmpty(sel.getServiceCode()) || sel.getServiceCode().equals("0");
        // With no selection, the row matches only if an IoT type has no fee or terminal count and
        // the price item carries no service deal. With a selection, both code and count must be
        // equal. Example: sel code "5" with count "2" and an item with code "5" and count 2 match,
        // so marked ends false.
        boolean matched;
        if (isEmptySelection) {
            // No service specified or service is "0"
            matched = (!CableParams.isIotFee(cableType) || syncTask.detail.getIotFeeCount() <= 0)
                    && (!CableParams.isIotTerminal(cableType) || syncTask.detail.getIotTerminalCount() <= 0)
                    && (item == null || !item.getServiceCode().equals("0") || item.getServiceCount() == 0)
                    && (StringUtil.isEmpty(item.getServiceCode()) || item.getServiceCode().equals("0"));
        } else {
            // Check if price item's service deal matches the selected option
            matched = item != null && item.getServiceCode().equals(sel.getServiceCode())
                    && item.getServiceCount() == Integer.parseInt(sel.getServiceCount());
        }
        // Integer.parseInt throws NumberFormatException when the selected service count is not a
        // number, so that count must be numeric whenever a service code is chosen.
        result = !matched;

        flags.setMarked(idx, result);
        return flags;
    }

    /**
     * Decides whether the product's own package set and the detail's IoT package list hold the
     * same codes, ignoring hub types, and records the answer in slot 0 of iotPackageFlags. Slot 0
     * is set available first and is only ever cleared afterwards.
     */
    private void validateSelection() {
        syncTask.iotPackageFlags.setAvailable(0, true);
        // Skip validation for the Family and Pet care products
        if ((currentItem.getName().contains("돌봄이") && currentItem.getName().contains("Family"))
                || (currentItem.getName().contains("돌봄이") && currentItem.getName().contains("Pet"))) {
            return;
        }

        // The cast needs currentItem to be a CableServiceItem; this method is reached only from
        // startSync.
        HashSet<PackageItem> requiredSet = ((CableServiceItem) currentItem).getPackages();
        PackageItem[] allPackages = syncTask.detail.getIotPackages();
        ArrayList<PackageItem> requiredList = new ArrayList<>();
        ArrayList<PackageItem> availableList = new ArrayList<>();

        // Whichever collection has more entries before hub filtering becomes requiredList and the
        // other becomes availableList; on a tie the detail's list is the required one. Example: a
        // set of A, B, C against a detail list of A, B makes A, B, C required, and C finds no
        // match.
        for (PackageItem pkg : requiredSet) {
            // Skip IoT hub types
            if (pkg.getType() == CableParams.IOT_HUB || pkg.getType() == CableParams.IOT_HUB_PACKAGE) continue;
            // If required set is larger than available, add to required list
            if (requiredSet.size() > allPackages.length) {
                requiredList.add(pkg);
            } else {
                availableList.add(pkg);
            }
        }

        for (PackageItem pkg : allPackages) {
            if (pkg.getType() == CableParams.IOT_HUB || pkg.getType() == CableParams.IOT_HUB_PACKAGE) continue;
            if (requiredSet.size() > allPackages.length) {
                availableList.add(pkg);
            } else {
                requiredList.add(pkg);
            }
        }

        // Check intersection of required vs available packages
        int size = Math.max(requiredList.size(), availableList.size());
        // The array is as long as the longer list, but only the first requiredList.size() slots
        // can be set. If hub filtering leaves availableList longer, the trailing slots stay false
        // and clear the flag.
        boolean[] matched = new boolean[size];
        int reqIdx = 0;
        for (PackageItem req : requiredList) {
            for (PackageItem avail : availableList) {
                if (req.getCode().equals(avail.getCode())) {
                    matched[reqIdx] = true;
                    break;
                }
            }
            reqIdx++;
        }

        // Any unmatched entry clears the flag
        for (int i = 0; i < size; i++) {
            // A single unmatched slot is enough to mark slot 0 unavailable.
            if (!matched[i]) {
                syncTask.iotPackageFlags.setAvailable(0, false);
            }
        }
    }

    /**
     * A null or empty package list marks slot 0 invalid and runs the change check at once.
     * Otherwise validateSelection decides slot 0 on this thread before IotPackageCheckRunnable
     * starts on a new thread.
     */
    private void startSync(PackageItem[] packages) {
        if (packages == null || packages.length == 0) {
            syncTask.iotPackageFlags.markInvalid(0);
            CableSyncTask.runCheckChanges(syncTask);
            return;
        }
        validateSelection();
        new Thread(new IotPackageCheckRunnable(this, packages)).start();
    }

    /**
     * Each branch picks the price array, SelectionList and cableData setter for the type,
     * recomputes the row with updateRowState, and stores either currentItem or null depending on
     * isValid. Types not listed change no row but still reach the change check below.
     */
    private void applyResult(CableParams type) {
        if (type == CableParams.NET) {
            syncTask.internetProducts = updateRowState(syncTask.detail.getInternetPrices()[position], syncTask.internetProducts, position, currentItem, selectionState);
            if (syncTask.internetProducts.isValid(position)) {
                syncTask.activity.cableData.setInternet(position, currentItem, false);
            } else {
                syncTask.activity.cableData.setInternet(position, null, false);
            }
        } else if (type == CableParams.WIFI) {
            syncTask.wifiProducts = updateRowState(syncTask.detail.getWifiPrices()[position], syncTask.wifiProducts, position, currentItem, selectionState);
            if (syncTask.wifiProducts.isValid(position)) {
                syncTask.activity.cableData.setWifi(position, currentItem, false);
            } else {
                syncTask.activity.cableData.setWifi(position, null, false);
            }
        } else if (type == CableParams.TV) {
            syncTask.tvProducts = updateRowState(syncTask.detail.getTvPrices()[position], syncTask.tvProducts, position, currentItem, selectionState);
            if (syncTask.tvProducts.isValid(position)) {
                syncTask.activity.cableData.setTv(position, currentItem);
            } else {
                syncTask.activity.cableData.setTv(position, null);
            }
        } else if (type == CableParams.SETTOP) {
            syncTask.setTopBoxProducts = updateRowState(syncTask.detail.getSetTopBoxPrices()[position], syncTask.setTopBoxProducts, position, currentItem, selectionState);
            if (syncTask.setTopBoxProducts.isValid(position)) {
                syncTask.activity.cableData.setSettop(position, currentItem);
            } else {
                syncTask.activity.cableData.setSettop(position, null);
            }
        } else if (type == CableParams.TELL || type == CableParams.NET_TELL) {
            syncTask.phoneProducts = updateRowState(syncTask.detail.getPhonePrices()[position], syncTask.phoneProducts, position, currentItem, selectionState);
            if (syncTask.phoneProducts.isValid(position)) {
                syncTask.activity.cableData.setPhone(position, currentItem, false);
            } else {
                syncTask.activity.cableData.setPhone(position, null, false);
            }
        } else if (type == CableParams.CPG || type == CableParams.TELL_WORKSTATION) {
            syncTask.phoneTerminalProducts = updateRowState(syncTask.detail.getPhoneTerminalPrices()[position], syncTask.phoneTerminalProducts, position, currentItem, selectionState);
            if (syncTask.phoneTerminalProducts.isValid(position)) {
                syncTask.activity.cableData.setPhoneTerminal(position, currentItem, false);
            } else {
                syncTask.activity.cableData.setPhoneTerminal(position, null, false);
            }
        } else if (CableParams.isIotFee(type)) {
            syncTask.feeProducts = updateRowState(syncTask.detail.getIotFeePrices()[position], syncTask.feeProducts, position, currentItem, selectionState);
            if (syncTask.feeProducts.isValid(position)) {
                // IoT rows are kept in the task's own arrays as copies of currentItem stamped with
                // this row's price code. An IOT_PACKAGE fee also gets the detail's full package
                // list as its package set.
                syncTask.iotFees[position] = new IotFee((IotFee) currentItem);
                syncTask.iotFees[position].setPriceCode(syncTask.detail.getIotFeePrices()[position].getPriceCode());
                if (syncTask.iotFees[position].getType() == CableParams.IOT_PACKAGE) {
                    syncTask.iotFees[position].setPackages(new HashSet<>(Arrays.asList(syncTask.detail.getIotPackages())));
                }
            } else {
                syncTask.iotFees[position] = null;
            }
        } else if (CableParams.isIotTerminal(type)) {
            syncTask.iotTerminals = updateRowState(syncTask.detail.getIotTerminalPrices()[position], syncTask.iotTerminals, position, currentItem, selectionState);
            if (syncTask.iotTerminals.isValid(position)) {
                syncTask.iotTerminalSets[position] = new IotTerminal((IotTerminal) currentItem);
                syncTask.iotTerminalSets[position].setPriceCode(syncTask.detail.getIotTerminalPrices()[position].getPriceCode());
            } else {
                syncTask.iotTerminalSets[position] = null;
            }
        } else if (type == CableParams.CCTV) {
            syncTask.cctvProducts = updateRowState(syncTask.detail.getCctvPrices()[position], syncTask.cctvProducts, position, currentItem, selectionState);
            if (syncTask.cctvProducts.isValid(position)) {
                syncTask.activity.cableData.setCctv(position, currentItem, false);
            } else {
                syncTask.activity.cableData.setCctv(position, null, false);
            }
        } else if (type == CableParams.CCTV_TER) {
            syncTask.cctvTerminalProducts = updateRowState(syncTask.detail.getCctvTerminalPrices()[position], syncTask.cctvTerminalProducts, position, currentItem, selectionState);
            if (syncTask.cctvTerminalProducts.isValid(position)) {
                syncTask.activity.cableData.setCctvTerminal(position, currentItem, false);
            } else {
                syncTask.activity.cableData.setCctvTerminal(position, null, false);
            }
        } else if (type == CableParams.CCTV_AFFILIATE) {
            syncTask.cctvServiceProducts = updateRowState(syncTask.detail.getCctvServicePrices()[position], syncTask.cctvServiceProducts, position, currentItem, selectionState);
            if (syncTask.cctvServiceProducts.isValid(position)) {
                syncTask.activity.cableData.setCctvService(position, currentItem, false);
            } else {
                syncTask.activity.cableData.setCctvService(position, null, false);
            }
        }

        // Non-IoT types always run the change check; IoT fee and terminal rows run it only when
        // their list's isFinished(true) holds.
        boolean shouldRun = !CableParams.isIotFee(type) && !CableParams.isIotTerminal(type)
                || CableParams.isIotFee(type) && syncTask.feeProducts.isFinished(true)
                || CableParams.isIotTerminal(type) && syncTask.iotTerminals.isFinished(true);
        if (shouldRun) {
            CableSyncTask.runCheckChanges(syncTask);
        }
    }

    /**
     * Static access to the private applyResult for other classes in this package.
     */
    static void dispatchResult(CableResponseHandler handler, CableParams type) {
        handler.applyResult(type);
    }

    /**
     * Only the result "Y" counts as success; in that case the first list entry becomes
     * currentItem. Any other result leaves a freshly constructed instance in currentItem.
     */
    @Override
    public void onResult(int serviceIdx, DetailState state) {
        String result = state.getResult();
        ArrayList detailItems = state.getList();

        // For IoT types the parsed item also gets this row's detail option. A failed IOT_PACKAGE
        // response invalidates every package flag, not only this row's.
        if (CableParams.isIotFee(cableType)) {
            currentItem = new IotFee();
            if (result.equals("Y")) {
                currentItem = (IotFee) detailItems.get(0);
                ((CableServiceItem) currentItem).setDetailOption(syncTask.detail.getIotFeeOptions()[position]);
            } else {
                syncTask.feeProducts.markInvalid(position);
                if (cableType == CableParams.IOT_PACKAGE) {
                    for (int i = 0; i < syncTask.iotPackageFlags.size(); i++) {
                        syncTask.iotPackageFlags.markInvalid(i);
                    }
                }
            }
        } else if (CableParams.isIotTerminal(cableType)) {
            currentItem = new IotTerminal();
            if (result.equals("Y")) {
                currentItem = (IotTerminal) detailItems.get(0);
                ((CableServiceItem) currentItem).setDetailOption(syncTask.detail.getIotTerminalOptions()[position]);
            } else {
                syncTask.iotTerminals.markInvalid(position);
            }
        } else {
            currentItem = new CableOption();
            if (result.equals("Y")) {
                currentItem = (CableOption) detailItems.get(0);
                // CCTV and CCTV terminal items take their price code from the detail's price array
                // for this row.
                if (currentItem.getType() == CableParams.CCTV && syncTask.detail.getCctvPrices()[position] != null) {
                    currentItem.setPriceCode(syncTask.detail.getCctvPrices()[position].getPriceCode());
                } else if (currentItem.getType() == CableParams.CCTV_TER && syncTask.detail.getCctvTerminalPrices() != null) {
                    currentItem.setPriceCode(syncTask.detail.getCctvTerminalPrices()[position].getPriceCode());
                }
            }
        }

        // A toast appears only when a failed response carries one fixed message; other failure
        // messages are not shown here.
        if (!result.equals("Y") && state.getMessage().equals("서버와의 연결에 실패하였습니다.\n네트워크 연결 상태를 확인해주세요.")) {
            ToastUtils.show(CableDetailActivity.getContext(), state.getMessage());
        }

        // A successful IOT_PACKAGE response also starts the package check, and the flow below
        // still continues.
        if (currentItem.getType() == CableParams.IOT_PACKAGE && result.equals("Y")) {
            startSync(syncTask.detail.getIotPackages());
        }

        // Determine whether a service count applies to this product
        boolean hasService = true;
        // For IoT types the product has a service when the detail reports a positive fee or
        // terminal count. Otherwise it needs an empty selected service code with a count other
        // than "0".
        if (CableParams.isIotFee(cableType)) {
            hasService = syncTask.detail.getIotFeeCount() > 0;
        } else if (CableParams.isIotTerminal(cableType)) {
            hasService = syncTask.detail.getIotTerminalCount() > 0;
        } else {
            hasService = StringUtil.isEmpty(selection.getServiceCode()) && !selection.getServiceCount().equals("0");
        }

        // With no option code the row is marked invalid in its own list and applyResult still
        // runs, so the row is cleared in cableData or the IoT arrays; promotions are not looked
        // at.
        if (currentItem == null || StringUtil.isEmpty(currentItem.getOptionCode())) {
            // No valid option — clear state
            if (cableType == CableParams.NET) syncTask.internetProducts.markInvalid(position);
            else if (cableType == CableParams.WIFI) syncTask.wifiProducts.markInvalid(position);
            else if (cableType == CableParams.TV) syncTask.tvProducts.markInvalid(position);
            else if (cableType == CableParams.SETTOP) syncTask.setTopBoxProducts.markInvalid(position);
            else if (cableType == CableParams.IOT_FEE) syncTask.feeProducts.markInvalid(position);
            else if (cableType == CableParams.IOT_TER) syncTask.iotTerminals.markInvalid(position);
            else if (cableType == CableParams.TELL || cableType == CableParams.NET_TELL)
                syncTask.phoneProducts.markInvalid(position);
            else if (cableType == CableParams.CPG || cableType == CableParams.TELL_WORKSTATION)
                syncTask.phoneTerminalProducts.markInvalid(position);
            else if (cableType == CableParams.CCTV) syncTask.cctvProducts.markInvalid(position);
            else if (cableType == CableParams.CCTV_TER) syncTask.cctvTerminalProducts.markInvalid(position);
            else if (cableType == CableParams.CCTV_AFFILIATE) syncTask.cctvServiceProducts.markInvalid(position);
            applyResult(cableType);
            return;
        }

        // Check for promotion code — request the promotion or proceed
        String promoCode = currentItem.getPromotionIdx();
        // A promotion index other than empty or "0" hands the row to CablePromotionLoader with the
        // pc_idx parameter and returns, so the loaded mark and applyResult below are skipped on
        // this path.
        boolean showPromo = !StringUtil.isEmpty(promoCode) && !promoCode.equals("0");
        if (showPromo) {
            BaseLoader promoLoader = new CablePromotionLoader(this, CableDetailActivity.getContext(), ScreenId.Screen.CAB_PROMOTION_VIEW);
            promoLoader.addParam("pc_idx", promoCode);
            promoLoader.execute(true, false);
            return;
        }

        // No promotion — mark product state
        boolean isSelected = hasService
                || !StringUtil.isEmpty(selection.getServiceCode()) && !selection.getServiceCode().equals("0");

        // isSelected holds when the product has a service or a selected service code other than
        // empty or "0". Each branch marks the row loaded and sets its mark before applyResult
        // recomputes the flags and writes the row out.
        if (cableType == CableParams.NET) {
            syncTask.internetProducts.markLoaded(position);
            syncTask.internetProducts.setMarked(position, isSelected);
        } else if (cableType == CableParams.WIFI) {
            syncTask.wifiProducts.markLoaded(position);
            syncTask.wifiProducts.setMarked(position, isSelected);
        } else if (cableType == CableParams.TV) {
            syncTask.tvProducts.markLoaded(position);
            syncTask.tvProducts.setMarked(position, isSelected);
        } else if (cableType == CableParams.SETTOP) {
            syncTask.setTopBoxProducts.markLoaded(position);
            syncTask.setTopBoxProducts.setMarked(position, isSelected);
        } else if (CableParams.isIotFee(cableType)) {
            syncTask.feeProducts.markLoaded(position);
            syncTask.feeProducts.setMarked(position, isSelected);
        } else if (CableParams.isIotTerminal(cableType)) {
            syncTask.iotTerminals.markLoaded(position);
            syncTask.iotTerminals.setMarked(position, isSelected);
        } else if (cableType == CableParams.TELL || cableType == CableParams.NET_TELL) {
            syncTask.phoneProducts.markLoaded(position);
            syncTask.phoneProducts.setMarked(position, isSelected);
        } else if (cableType == CableParams.CPG || cableType == CableParams.TELL_WORKSTATION) {
            syncTask.phoneTerminalProducts.markLoaded(position);
            syncTask.phoneTerminalProducts.setMarked(position, isSelected);
        } else if (cableType == CableParams.CCTV) {
            syncTask.cctvProducts.markLoaded(position);
            syncTask.cctvProducts.setMarked(position, isSelected);
        } else if (cableType == CableParams.CCTV_TER) {
            syncTask.cctvTerminalProducts.markLoaded(position);
            syncTask.cctvTerminalProducts.setMarked(position, isSelected);
        } else if (cableType == CableParams.CCTV_AFFILIATE) {
            syncTask.cctvServiceProducts.markLoaded(position);
            syncTask.cctvServiceProducts.setMarked(position, isSelected);
        }
        applyResult(cableType);
    }
}
