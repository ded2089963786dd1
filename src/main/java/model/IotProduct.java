package model;

import java.util.HashSet;

/** An IoT fee or terminal row: a service item with a code, a count and its chosen components. */
public class IotProduct extends CableServiceItem {
    private int count;

    public IotProduct() {
    }

    public IotProduct(CableParams type, String optionCode, String name, int price, String promotionIdx) {
        super(type, optionCode, name, price, promotionIdx);
    }

    public IotProduct(CableServiceItem other) {
        super(other);
        if (other instanceof IotProduct) {
            count = ((IotProduct) other).count;
        }
    }

    public String getCode() {
        return getOptionCode();
    }

    public HashSet<PackageItem> getComponents() {
        return getPackages();
    }

    public void setComponents(HashSet<PackageItem> components) {
        setPackages(components);
    }

    public int count() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
