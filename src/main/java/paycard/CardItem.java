package paycard;

/** A payment card product: its code (number) and name. */
public class CardItem {
    private final String number;
    private final String name;

    /** No card chosen yet. */
    public CardItem() {
        this("", "");
    }

    public CardItem(String number, String name) {
        this.number = number;
        this.name = name;
    }

    public String number() {
        return number;
    }

    public String name() {
        return name;
    }
}
