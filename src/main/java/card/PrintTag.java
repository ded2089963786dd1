package card;

import telecom.Carrier;

/** The kinds of card a consultation prints, and the card's name per carrier. */
public class PrintTag {
    public enum CardType {
        STORAGECARD("S"), LIGHTCARD("L"), AFTERCARD("A"), SERVICECARD("V");

        private final String code;

        CardType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public static final class Companion {
        /** The carrier's name as its partner cards carry it ("SKT" 카드). */
        public static String cardName(Carrier carrier) {
            return carrier == null ? "" : carrier.name();
        }
    }
}
