package benefit;

import java.io.Serializable;

/** A discount card benefit (청구할인카드 and the like): the card, its type and its discount. */
public class BenefitInfo implements Serializable, model.DetailOption {
    private final String cardName;
    private final String cardCode;
    private final String description;
    private final int cardType;
    private final int discountRate;
    private final int[] amounts;
    private final String note;
    private int amount;
    private int remainAmount;
    private int usedAmount;
    private String serviceCode = "";
    private String targetId = "";

    public BenefitInfo() {
        this("", "", "", 0, 0, 0, 0, 0, 0, 0, "");
    }

    public BenefitInfo(String cardName, String cardCode, String description, int cardType, int discountRate, int a1,
                       int a2, int a3, int a4, int a5, String note) {
        this.cardName = cardName;
        this.cardCode = cardCode;
        this.description = description;
        this.cardType = cardType;
        this.discountRate = discountRate;
        this.amounts = new int[]{a1, a2, a3, a4, a5};
        this.note = note;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardCode() {
        return cardCode;
    }

    public int getCardType() {
        return cardType;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public String getDescription() {
        return description;
    }

    /** The five amounts the card gives (by tier). */
    public int[] getAmounts() {
        return amounts;
    }

    public String getNote() {
        return note;
    }

    // ---- the card benefit as the mobile detail screen reads it ----

    /** A copy of another benefit, with its amounts. */
    public BenefitInfo(BenefitInfo other) {
        this(other.cardName, other.cardCode, other.description, other.cardType, other.discountRate, other.amounts[0],
                other.amounts[1], other.amounts[2], other.amounts[3], other.amounts[4], other.note);
        amount = other.amount;
        remainAmount = other.remainAmount;
        usedAmount = other.usedAmount;
        serviceCode = other.serviceCode;
        targetId = other.targetId;
    }

    public String getName() {
        return cardName;
    }

    public String getCode() {
        return cardCode;
    }

    /** As a chosen service card option: its card code. */
    @Override
    public String getId() {
        return cardCode;
    }

    /** The card names and codes of a benefit that several cards share, comma separated in the saved text. */
    public String[] getNames() {
        return cardName.split(",");
    }

    public String[] getCodes() {
        return cardCode.split(",");
    }

    /** The card's tier: its type. */
    public int getLevel() {
        return cardType;
    }

    /** The most the card gives: its highest amount. */
    public int getMaxAmount() {
        int max = 0;
        for (int value : amounts) {
            max = Math.max(max, value);
        }
        return max;
    }

    /** The amount applied to this consultation. */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRemainAmount(int remainAmount) {
        this.remainAmount = remainAmount;
    }

    public int getRemainAmount() {
        return remainAmount;
    }

    public int getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(int usedAmount) {
        this.usedAmount = usedAmount;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTarget(String serviceCode, String targetId) {
        this.serviceCode = serviceCode;
        this.targetId = targetId;
    }
}
