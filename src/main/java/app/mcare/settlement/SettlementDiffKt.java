/*
 * Decides whether two header models would render identically, so SettlementHeaderAdapter.setModel
 * can skip a rebind.
 */
package app.mcare.settlement;

import kotlin.jvm.internal.Intrinsics;

public abstract class SettlementDiffKt {
    public static final boolean isSameContent(SettlementHeaderUiModel oldItem, SettlementHeaderUiModel newItem) {
        return hasSameContent(oldItem, newItem);
    }

    /**
     * True only when every field matches, and any single difference such as progress 40 against 41
     * gives false. comparisonCountText is compared through toString, so texts with equal
     * characters but different spans count as the same, unlike SettlementHeaderUiModel.equals.
     */
    private static final boolean hasSameContent(SettlementHeaderUiModel oldModel,
                                                SettlementHeaderUiModel newModel) {
        return (!Intrinsics.areEqual(oldModel.getSettlementDate(), newModel.getSettlementDate()) || !Intrinsics.areEqual(oldModel.getSettlementAmt(), newModel.getSettlementAmt()) || !Intrinsics.areEqual(oldModel.getCarryOverAmt(), newModel.getCarryOverAmt()) || !Intrinsics.areEqual(oldModel.getClawbackAmt(), newModel.getClawbackAmt()) || !Intrinsics.areEqual(oldModel.getPaymentAmt(), newModel.getPaymentAmt()) || !Intrinsics.areEqual(oldModel.getSalesCount(), newModel.getSalesCount()) || !Intrinsics.areEqual(oldModel.getCancelCount(), newModel.getCancelCount()) || !Intrinsics.areEqual(oldModel.getTotalCount(), newModel.getTotalCount()) || oldModel.getProgressPercent() != newModel.getProgressPercent() || !Intrinsics.areEqual(oldModel.getComparisonCountText().toString(), newModel.getComparisonCountText().toString()) || oldModel.isEmpty() != newModel.isEmpty()) ? false : true;
    }
}
