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
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
