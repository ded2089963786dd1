/*
 * Holds one printed card's carrier pair, number and type, plus its info, notice, resell flag and
 * maximum amount. The carriers, number and type are set only through the shared factory, and the
 * rest through setters. Because the class is Serializable, whatever object is stored in info must
 * be serializable too, or writing the card fails.
 */
package card;

import java.io.Serializable;

import telecom.Carrier;

/** A card printed with the consultation: its carriers, number, kind and the figures shown with it. */
public class CardData implements Serializable {
    /**
     * One shared factory with no state of its own.
     */
    public static final Factory factory = new Factory();

    public static class Factory {
        /** A service card for SERVICECARD, a plain card otherwise. */
        @SuppressWarnings("unchecked")
        public <T extends CardData> T create(Carrier carrier, Carrier subCarrier, String number, PrintTag.CardType type) {
            // Only SERVICECARD yields a ServiceCardData. The cast to T is unchecked, so a caller
            // that asks for a ServiceCardData with any other type gets a ClassCastException at its
            // own assignment, not here.
            CardData card = type == PrintTag.CardType.SERVICECARD ? new ServiceCardData() : new CardData();
            card.carrier = carrier;
            card.subCarrier = subCarrier;
            card.number = number;
            card.type = type;
            return (T) card;
        }
    }

    private Carrier carrier, subCarrier;
    private String number, notice;
    private PrintTag.CardType type;
    private Object info;
    private boolean resellable;
    private int maxAmount;

    public Carrier getCarrier() {
        return carrier;
    }

    public Carrier getSubCarrier() {
        return subCarrier;
    }

    public String getNumber() {
        return number;
    }

    public PrintTag.CardType getType() {
        return type;
    }

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public boolean isResellable() {
        return resellable;
    }

    public void setResellable(boolean resellable) {
        this.resellable = resellable;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }
}
