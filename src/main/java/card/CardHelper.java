package card;

/** The discount card (청구할인카드) chosen for a cable consultation, by its code. */
public class CardHelper {
    private String cardCode = "";

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    /** What CardLoader loads: the card code. */
    public String getCardData() {
        return cardCode;
    }
}
