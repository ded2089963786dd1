package card;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A payment card of the consultation: its id and the plans it may be used with (none listed: any plan). */
public class CardInfo implements Serializable {
    private final String cardId;
    private final List<String> planCodes = new ArrayList<>();

    public CardInfo(String cardId, List<String> planCodes) {
        this.cardId = cardId;
        if (planCodes != null) {
            this.planCodes.addAll(planCodes);
        }
    }

    public String getCardId() {
        return cardId;
    }

    /** Whether the card may stay with this plan. */
    public boolean isValid(String planCode) {
        return planCodes.isEmpty() || planCodes.contains(planCode);
    }
}
