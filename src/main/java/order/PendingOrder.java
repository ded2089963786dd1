/*
 * Holds one pending order's device, plan, color, price, carrier and option codes as an immutable
 * value that is Serializable, so it can be written to a stream or put in a Bundle. The constructor
 * sets each field once and the getters read it back. Only getCheckedOptions derives its result,
 * splitting the stored comma-separated text again on each call.
 */
package order;

import java.io.Serializable;

/** An order waiting in another screen (the exchange) that the detail screen compares with: its device, plan and terms. */
public class PendingOrder implements Serializable {
    private final String modelCode;
    private final String modelName;
    private final String planCode;
    private final String planName;
    private final String supportType;
    private final String installment;
    private final String colorCode;
    private final String colorName;
    private final int monthlyFee;
    private final boolean discounted;
    private final String carrierCode;
    private final String joinType;
    private final String storage;
    private final String couponCode;
    private final String extraCode;
    private final String checkedOptions;
    private final String usimYn;

    /**
     * The 17 parameters are mostly Strings in a fixed order, so two swapped arguments still
     * compile; callers must follow the field order exactly.
     */
    public PendingOrder(String modelCode, String modelName, String planCode, String planName, String supportType,
            String installment, String colorCode, String colorName, int monthlyFee, boolean discounted,
            String carrierCode, String joinType, String storage, String couponCode, String extraCode,
            String checkedOptions, String usimYn) {
        this.modelCode = modelCode;
        this.modelName = modelName;
        this.planCode = planCode;
        this.planName = planName;
        this.supportType = supportType;
        this.installment = installment;
        this.colorCode = colorCode;
        this.colorName = colorName;
        this.monthlyFee = monthlyFee;
        this.discounted = discounted;
        this.carrierCode = carrierCode;
        this.joinType = joinType;
        this.storage = storage;
        this.couponCode = couponCode;
        this.extraCode = extraCode;
        this.checkedOptions = checkedOptions;
        this.usimYn = usimYn;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSupportType() {
        return supportType;
    }

    public String getInstallment() {
        return installment;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getColorName() {
        return colorName;
    }

    public int getMonthlyFee() {
        return monthlyFee;
    }

    public boolean getDiscounted() {
        return discounted;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getJoinType() {
        return joinType;
    }

    public String getStorage() {
        return storage;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getExtraCode() {
        return extraCode;
    }

    /** The options (plan ids) checked on the order, from its comma-separated list. */
    public java.util.List<String> getCheckedOptions() {
        // A new list is built on each call, so a caller can change it without touching the order.
        java.util.List<String> options = new java.util.ArrayList<>();
        // A null list of options gives an empty result rather than an exception.
        if (checkedOptions != null) {
            // Spaces are trimmed and blank pieces dropped, but duplicates are kept: " 12, ,34 "
            // gives ["12", "34"], and "1,1" gives ["1", "1"].
            for (String option : checkedOptions.split(",")) {
                if (!option.trim().isEmpty()) {
                    options.add(option.trim());
                }
            }
        }
        return options;
    }

    /** "Y" when the order takes a new USIM. */
    public String getUsimYn() {
        return usimYn;
    }
}
