package entity;

import java.io.Serializable;

/** The add-on plan that a rate plan carries with it (its own bill row beside the plan's). */
public class AddonPlan implements Serializable {
    private final String name;
    private final int price;

    public AddonPlan(String name, int price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }
}
