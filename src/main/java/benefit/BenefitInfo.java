package benefit;

import java.io.Serializable;

/** A discount card benefit (청구할인카드 and the like): the card, its type and its discount. */
public class BenefitInfo implements Serializable {
    private final String cardName;
    private final String cardCode;
    private final String description;
    private final int cardType;
    private final int discountRate;
    private final int[] amounts;
    private final String note;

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
}
