package model;

/** An IoT terminal (or hub) row of a cable consultation. */
public class IotTerminal extends IotProduct {
    public IotTerminal() {
    }

    public IotTerminal(CableParams type, String optionCode, String name, int price, String promotionIdx) {
        super(type, optionCode, name, price, promotionIdx);
    }

    public IotTerminal(CableServiceItem other) {
        super(other);
    }
}
