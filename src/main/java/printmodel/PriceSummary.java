/*
 * Holds twenty display strings for the printed price block, each already formatted by whoever
 * builds it. All fields are public and final and are set once in the constructor, so a summary
 * cannot change after it is made. No field is computed or checked here.
 */
package printmodel;

/**
 * The price block of the printed consultation, as the detail screen shows it: plan, add-ons, discounts,
 * installment figures, card and monthly totals (display strings; a hidden card value is "0원").
 */
public class PriceSummary {
    public final String planName;
    public final String addonFee;
    public final String discount;
    public final String charge;
    public final String interest;
    public final String secondPeriod;
    public final String deviceInfo;
    public final String benefit;
    public final String card;
    public final String monthlyFee;
    public final String amount;
    public final String firstCardValue;
    public final String price;
    public final String secondCardValue;
    public final String total;
    public final String totalSuffix;
    public final String extra;
    public final String extra2;
    public final String extra3;
    public final String payment;

    /**
     * All twenty arguments are Strings taken by position, so two swapped values still compile;
     * callers must keep this exact order.
     */
    public PriceSummary(String planName, String addonFee, String discount, String charge, String interest,
            String secondPeriod, String deviceInfo, String benefit, String card, String monthlyFee, String amount,
            String firstCardValue, String price, String secondCardValue, String total, String totalSuffix,
            String extra, String extra2, String extra3, String payment) {
        this.planName = planName;
        this.addonFee = addonFee;
        this.discount = discount;
        this.charge = charge;
        this.interest = interest;
        this.secondPeriod = secondPeriod;
        this.deviceInfo = deviceInfo;
        this.benefit = benefit;
        this.card = card;
        this.monthlyFee = monthlyFee;
        this.amount = amount;
        this.firstCardValue = firstCardValue;
        this.price = price;
        this.secondCardValue = secondCardValue;
        this.total = total;
        this.totalSuffix = totalSuffix;
        this.extra = extra;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.payment = payment;
    }
}
