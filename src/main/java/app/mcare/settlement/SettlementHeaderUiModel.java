/*
 * Immutable value holding display-ready texts and flags for the settlement header. Every amount
 * and count arrives already formatted, and the header adapter only copies them into views.
 * SettlementDiffKt compares the fields one by one so the adapter can skip rebinds that would
 * change nothing. The mask constructor fills defaults for omitted arguments. EMPTY is the value
 * the adapter shows before any model is set.
 */
package app.mcare.settlement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettlementHeaderUiModel {

    /** The header before a month is loaded: every field at its default (as mask 2047 gives). */
    public static final SettlementHeaderUiModel EMPTY = new SettlementHeaderUiModel("", "0", "0", "0", "0", "0건", "0건", "0건", 0, "0건/0건", false);

    /**
     * Amounts and counts are stored as strings, so no arithmetic or number formatting happens
     * here.
     */
    private final String settlementDate;
    private final String settlementAmt;
    private final String carryOverAmt;
    private final String clawbackAmt;
    private final String paymentAmt;
    private final String salesCount;
    private final String cancelCount;
    private final String totalCount;
    /**
     * Shown on a progress bar whose max the header fixes at 100.
     */
    private final int progressPercent;
    /**
     * Kept as a CharSequence rather than a String, so spans can be carried through to the view.
     */
    private final CharSequence comparisonCountText;
    /**
     * Drives the header's empty-state text; EMPTY sets it to false, so the initial header keeps
     * that text hidden.
     */
    private final boolean isEmpty;

    /**
     * Kotlin checks reject null for every reference argument; progressPercent is stored as given,
     * with no range check.
     */
    public SettlementHeaderUiModel(String settlementDateText, String settlementAmtText,
                                    String carryOverAmtText, String clawbackAmtText,
                                    String paymentAmtText, String salesCountText,
                                    String cancelCountText, String totalCountText,
                                    int progressPercent, CharSequence comparisonCountText,
                                    boolean isEmpty) {
        Intrinsics.checkNotNullParameter(settlementDateText, "settlementDateText");
        Intrinsics.checkNotNullParameter(settlementAmtText, "settlementAmtText");
        Intrinsics.checkNotNullParameter(carryOverAmtText, "carryOverAmtText");
        Intrinsics.checkNotNullParameter(clawbackAmtText, "clawbackAmtText");
        Intrinsics.checkNotNullParameter(paymentAmtText, "paymentAmtText");
        Intrinsics.checkNotNullParameter(salesCountText, "salesCountText");
        Intrinsics.checkNotNullParameter(cancelCountText, "cancelCountText");
        Intrinsics.checkNotNullParameter(totalCountText, "totalCountText");
        Intrinsics.checkNotNullParameter(comparisonCountText, "comparisonCountText");
        this.settlementDate = settlementDateText;
        this.settlementAmt = settlementAmtText;
        this.carryOverAmt = carryOverAmtText;
        this.clawbackAmt = clawbackAmtText;
        this.paymentAmt = paymentAmtText;
        this.salesCount = salesCountText;
        this.cancelCount = cancelCountText;
        this.totalCount = totalCountText;
        this.progressPercent = progressPercent;
        this.comparisonCountText = comparisonCountText;
        this.isEmpty = isEmpty;
    }

    /**
     * Each set mask bit replaces the matching argument with its default, from bit 1 for the date
     * up to bit 1024 for isEmpty. For example, mask 5 (bits 1 and 4) gives an empty date and a
     * carry-over of "0" and keeps the other arguments. The marker argument is never read.
     */
    public SettlementHeaderUiModel(String settlementDateText, String settlementAmtText, String carryOverAmtText, String clawbackAmtText, String paymentAmtText, String salesCountText, String cancelCountText, String totalCountText, int progressPercent, CharSequence comparisonCountText, boolean isEmpty, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : settlementDateText, (mask & 2) != 0 ? "0" : settlementAmtText, (mask & 4) != 0 ? "0" : carryOverAmtText, (mask & 8) != 0 ? "0" : clawbackAmtText, (mask & 16) != 0 ? "0" : paymentAmtText, (mask & 32) != 0 ? "0건" : salesCountText, (mask & 64) != 0 ? "0건" : cancelCountText, (mask & 128) != 0 ? "0건" : totalCountText, (mask & 256) != 0 ? 0 : progressPercent, (mask & 512) != 0 ? "0건/0건" : comparisonCountText, (mask & 1024) != 0 ? false : isEmpty);
    }

    public final String getSettlementDate() {
        return this.settlementDate;
    }

    public final String getSettlementAmt() {
        return this.settlementAmt;
    }

    public final String getCarryOverAmt() {
        return this.carryOverAmt;
    }

    public final String getClawbackAmt() {
        return this.clawbackAmt;
    }

    public final String getPaymentAmt() {
        return this.paymentAmt;
    }

    public final String getSalesCount() {
        return this.salesCount;
    }

    public final String getCancelCount() {
        return this.cancelCount;
    }

    public final String getTotalCount() {
        return this.totalCount;
    }

    /**
     * Returned exactly as stored; the header's ProgressBar is what bounds it.
     */
    public final int getProgressPercent() {
        return this.progressPercent;
    }

    public final CharSequence getComparisonCountText() {
        return this.comparisonCountText;
    }

    public final boolean isEmpty() {
        return this.isEmpty;
    }

    /**
     * comparisonCountText is compared with its own equals, so texts with equal characters but
     * different spans may be unequal here even when SettlementDiffKt treats them as the same
     * content.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SettlementHeaderUiModel)) return false;
        SettlementHeaderUiModel that = (SettlementHeaderUiModel) other;
        return Intrinsics.areEqual(this.settlementDate, that.settlementDate) &&
               Intrinsics.areEqual(this.settlementAmt, that.settlementAmt) &&
               Intrinsics.areEqual(this.carryOverAmt, that.carryOverAmt) &&
               Intrinsics.areEqual(this.clawbackAmt, that.clawbackAmt) &&
               Intrinsics.areEqual(this.paymentAmt, that.paymentAmt) &&
               Intrinsics.areEqual(this.salesCount, that.salesCount) &&
               Intrinsics.areEqual(this.cancelCount, that.cancelCount) &&
               Intrinsics.areEqual(this.totalCount, that.totalCount) &&
               this.progressPercent == that.progressPercent &&
               Intrinsics.areEqual(this.comparisonCountText, that.comparisonCountText) &&
               this.isEmpty == that.isEmpty;
    }

    /**
     * Uses the same fields as equals, combined in declaration order with multiplier 31, so equal
     * models hash equally.
     */
    @Override
    public int hashCode() {
        int result = this.settlementDate.hashCode();
        result = 31 * result + this.settlementAmt.hashCode();
        result = 31 * result + this.carryOverAmt.hashCode();
        result = 31 * result + this.clawbackAmt.hashCode();
        result = 31 * result + this.paymentAmt.hashCode();
        result = 31 * result + this.salesCount.hashCode();
        result = 31 * result + this.cancelCount.hashCode();
        result = 31 * result + this.totalCount.hashCode();
        result = 31 * result + this.progressPercent;
        result = 31 * result + this.comparisonCountText.hashCode();
        result = 31 * result + Boolean.hashCode(this.isEmpty);
        return result;
    }

    /**
     * Lists every field, each labelled with its constructor parameter name.
     */
    @Override
    public String toString() {
        return "MCareSettlementHeaderUiModel(settlementDateText=" + this.settlementDate +
               ", settlementAmtText=" + this.settlementAmt +
               ", carryOverAmtText=" + this.carryOverAmt +
               ", clawbackAmtText=" + this.clawbackAmt +
               ", paymentAmtText=" + this.paymentAmt +
               ", salesCountText=" + this.salesCount +
               ", cancelCountText=" + this.cancelCount +
               ", totalCountText=" + this.totalCount +
               ", progressPercent=" + this.progressPercent +
               ", comparisonCountText=" + this.comparisonCountText +
               ", isEmpty=" + this.isEmpty + ")";
    }
}
