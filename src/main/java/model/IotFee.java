package model;

/** An IoT fee or package row of a cable consultation. */
public class IotFee extends IotProduct {
    public IotFee() {
    }

    public IotFee(CableParams type, String optionCode, String name, int price, String promotionIdx) {
        super(type, optionCode, name, price, promotionIdx);
    }

    public IotFee(CableServiceItem other) {
        super(other);
    }
}
