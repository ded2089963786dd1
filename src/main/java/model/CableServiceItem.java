/*
 * Extends a wired option with a set of package components and a detail option of any type. The
 * copy constructor copies the base fields through CableOption's own copy, then gives the copy its
 * own set holding the same PackageItem objects, and shares the detail option object.
 */
package model;

import java.util.HashSet;

/** A wired option that carries a set of package components and the option it was chosen with. */
public class CableServiceItem extends CableOption {
    private HashSet<PackageItem> packages = new HashSet<>();
    private Object detailOption;

    public CableServiceItem() {
    }

    public CableServiceItem(CableParams type, String optionCode, String name, int price, String promotionIdx) {
        super(type, optionCode, name, price, promotionIdx);
    }

    public CableServiceItem(CableServiceItem other) {
        super(other);
        this.packages = new HashSet<>(other.packages);
        this.detailOption = other.detailOption;
    }

    public HashSet<PackageItem> getPackages() {
        return packages;
    }

    public void setPackages(HashSet<PackageItem> packages) {
        this.packages = packages;
    }

    public void setDetailOption(Object detailOption) {
        this.detailOption = detailOption;
    }
}
