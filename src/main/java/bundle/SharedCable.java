package bundle;

import java.util.HashSet;

import model.AddonItem;
import model.LineOption;
import telecom.Carrier;

/**
 * The sharing discount (나눔할인): each mobile line earns a monthly discount by its plan's price
 * (from two lines on), and the salesperson splits the total over the lines (the selection).
 */
public class SharedCable extends CableItem {
    private HashSet<Integer> capacities = new HashSet<>();
    private int[] unlimitedData = new int[MAX_LINES];

    public SharedCable(Carrier carrier, String name, AddonItem[] addons, LineOption[] lines, LineOption[] members) {
        super(carrier, name, addons, lines, members);
        premiumType = PremiumType.SHARE;
    }

    /** The sum of the chosen monthly discounts. */
    public int getSharedAmount(int[] selection) {
        int sum = 0;
        for (int amount : selection) {
            sum += amount;
        }
        return sum;
    }

    /** The monthly discount each line earns: nothing below two lines. */
    public int[] getMobileDiscounts() {
        int[] discounts = new int[addons.length];
        if (getLineCount() >= 2) {
            for (int i = 0; i < addons.length; i++) {
                if (addons[i] != null) {
                    int price = addons[i].listPrice();
                    discounts[i] = price >= 80000 ? 11000 : price >= 50000 ? 5500 : 3300;
                }
            }
        }
        return discounts;
    }

    /** The data capacities shared over the lines, as saved. */
    public void setCapacities(HashSet<Integer> capacities) {
        this.capacities = capacities;
    }

    /** Per line, the unlimited data amount (0 = none). */
    public void setUnlimitedData(int[] unlimitedData) {
        this.unlimitedData = unlimitedData;
    }

    /** Its lines share data over the household. */
    @Override
    public boolean isShared() {
        return true;
    }
}
