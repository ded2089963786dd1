package bundle;

import java.io.Serializable;

import model.AddonItem;
import model.ChargeType;
import telecom.Carrier;

/** A combination of a wired product with mobile rate plans: the base of every bundle kind. */
public abstract class AbstractPlan implements Serializable, Cloneable {
    public static final int MAX_LINES = 5;

    protected Carrier carrier;
    protected String name;
    protected PremiumType premiumType = PremiumType.ALL;
    protected AddonItem[] addons;
    protected int choiceIndex;
    protected ChargeType chargeType = ChargeType.NONE;
    protected boolean altMode;
    protected int emptySlot = -1;
    protected boolean selected;
    protected int[] discounts = new int[MAX_LINES];

    protected AbstractPlan(Carrier carrier, String name, AddonItem[] addons) {
        this.carrier = carrier;
        this.name = name == null ? "" : name;
        this.addons = new AddonItem[Math.max(MAX_LINES, addons == null ? 0 : addons.length)];
        if (addons != null) {
            System.arraycopy(addons, 0, this.addons, 0, addons.length);
        }
    }

    public String planName() {
        return name;
    }

    /** The first count rate plans of the lines. */
    public AddonItem[] getAddons(int count) {
        AddonItem[] result = new AddonItem[Math.min(count, addons.length)];
        System.arraycopy(addons, 0, result, 0, result.length);
        return result;
    }

    public int maxItems() {
        return addons.length;
    }

    public void setPremiumType(PremiumType premiumType) {
        this.premiumType = premiumType;
    }

    public void setChoiceIndex(int choiceIndex) {
        this.choiceIndex = choiceIndex;
    }

    public Carrier getCarrier() {
        return carrier;
    }

    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public void setChargeType(ChargeType chargeType) {
        this.chargeType = chargeType;
    }

    /** Saved from the mobile (ds/BMC) family rather than the cable one. */
    public void setAltMode(boolean altMode) {
        this.altMode = altMode;
    }

    /** The index of the blank line slot; -1 for none. */
    public void setEmptySlot(int emptySlot) {
        this.emptySlot = emptySlot;
    }

    /** A copy whose arrays are its own. */
    protected AbstractPlan copy() {
        try {
            AbstractPlan copy = (AbstractPlan) clone();
            copy.addons = addons.clone();
            copy.discounts = discounts.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the bundle as the mobile detail screen reads it ----

    public String getName() {
        return name;
    }

    /** The line the consultation's phone takes in the bundle. */
    public int getIndex() {
        return choiceIndex;
    }

    public int getSelectedIndex() {
        return choiceIndex;
    }

    public void setIndex(int index) {
        choiceIndex = index;
    }

    /** The id of the line's rate plan ("" without one); plan names carry it as a suffix. */
    public String getId() {
        AddonItem line = choiceIndex >= 0 && choiceIndex < addons.length ? addons[choiceIndex] : null;
        return line == null ? "" : line.getId();
    }

    /** The rate plan of the consultation's line. */
    public AddonItem getPlan() {
        return choiceIndex >= 0 && choiceIndex < addons.length ? addons[choiceIndex] : null;
    }

    public PremiumType getPremiumType() {
        return premiumType;
    }

    /** A bundle shared with another household; the plain bundle is not. */
    public boolean isShared() {
        return false;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /** The bundle's monthly discount of each line. */
    public int[] getDiscounts() {
        return discounts.clone();
    }

    public void setDiscount(int line, int amount) {
        if (line >= 0 && line < discounts.length) {
            discounts[line] = amount;
        }
    }

    /** Drops the discounts of empty lines. */
    public void recalculate() {
        for (int line = 0; line < discounts.length; line++) {
            if (line >= addons.length || addons[line] == null) {
                discounts[line] = 0;
            }
        }
    }

    public void refresh() {
        recalculate();
    }

    /** The rate plan of a line; null for an empty or missing line. */
    public AddonItem getItem(int line) {
        return line >= 0 && line < addons.length ? addons[line] : null;
    }

    public void setItem(int line, AddonItem addon) {
        addons[line] = addon;
    }
}
