package model;

import java.io.Serializable;

/**
 * An additional service (부가서비스) of a consultation: its code, name, price, cancel period and list order.
 * The insurance items of the service list are ServiceItems too (insurance.SelectionListener).
 */
public class ServiceItem extends DetailItem implements Serializable {
    private final String code;
    private final String name;
    private final int price;
    private final String description;
    private final PlanInfo discount;
    private final int order;

    /** An item of a subclass that keeps its own name and price (an insurance item). */
    protected ServiceItem() {
        this(null, "", 0, "", null, 0);
    }

    public ServiceItem(String code, String name, int price, String description, PlanInfo discount, int order) {
        this.code = code;
        this.name = name;
        this.price = price;
        this.description = description;
        this.discount = discount;
        this.order = order;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    /** The period the service must be kept (its months and days). */
    public PlanInfo getDiscount() {
        return discount;
    }

    public int getOrder() {
        return order;
    }
}
