package paycard;

import java.util.List;

/** The answer to a payment-card request: its result code ("Y" when found) and the cards. */
public class CardResponse {
    private final String code;
    private final List<CardItem> items;

    public CardResponse(String code, List<CardItem> items) {
        this.code = code;
        this.items = items;
    }

    public String code() {
        return code;
    }

    public List<CardItem> items() {
        return items;
    }
}
