package cardlist;

import java.util.ArrayList;
import java.util.List;

/** The payment cards the screen's card request answered. */
public class CardListState {
    private final List<Object> cards = new ArrayList<>();

    public CardListState(List<?> cards) {
        if (cards != null) {
            this.cards.addAll(cards);
        }
    }

    public List<Object> getCards() {
        return cards;
    }
}
