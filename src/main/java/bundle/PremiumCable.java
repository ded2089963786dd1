package bundle;

import java.util.HashSet;

import model.AddonItem;
import model.CableOption;
import model.LineOption;
import telecom.Carrier;

/**
 * A total-amount combination (총액/정액결합할인). At KT it becomes a premium family combination
 * (프리미엄 가족결합) while at least two lines carry a plan of PREMIUM_PRICE or more.
 */
public class PremiumCable extends CableItem {
    public static final int PREMIUM_PRICE = 77000;

    private boolean premium;
    private boolean share;
    private boolean ktShare;
    private HashSet<Integer> ktCapacities = new HashSet<>();
    private HashSet<Integer> ktExtraCapacities = new HashSet<>();
    private int capacity = -1;
    private boolean extraDiscount;
    private boolean premiumContribute;

    public PremiumCable(Carrier carrier, String name, AddonItem[] addons, LineOption[] lines, LineOption[] members,
                        HashSet<Integer> capacities) {
        super(carrier, name, addons, lines, members);
        premium = qualifies();
    }

    private boolean qualifies() {
        int count = 0;
        for (AddonItem addon : addons) {
            if (addon != null && addon.listPrice() >= PREMIUM_PRICE) {
                count++;
            }
        }
        return count >= 2;
    }

    @Override
    public void refresh() {
        premium = qualifies();
    }

    /** The lines met the premium condition at the last refresh. */
    public boolean isPremium() {
        return premium;
    }

    /** Only KT offers the premium family combination. */
    public boolean isEligible() {
        return carrier == Carrier.KT;
    }

    public boolean hasPremiumRequest() {
        return name.contains("프리미엄");
    }

    /** The type the lines support now: the premium form of the current type when allowed and met. */
    public PremiumType resolvePremiumType(boolean allowPremium) {
        PremiumType base = premiumType == PremiumType.PREMIUM_CONTRIBUTE || premiumType == PremiumType.CONTRIBUTE
                ? PremiumType.CONTRIBUTE
                : premiumType == PremiumType.PREMIUM_FLAT_RATE || premiumType == PremiumType.FLAT_RATE
                ? PremiumType.FLAT_RATE : PremiumType.ALL;
        if (!allowPremium || !qualifies()) {
            return base;
        }
        return base == PremiumType.CONTRIBUTE ? PremiumType.PREMIUM_CONTRIBUTE
                : base == PremiumType.FLAT_RATE ? PremiumType.PREMIUM_FLAT_RATE : PremiumType.PREMIUM_ALL;
    }

    /** The detail screen's name for {@link #resolvePremiumType(boolean)}. */
    public PremiumType getPremiumType(boolean allowPremium) {
        return resolvePremiumType(allowPremium);
    }

    /** A premium combination whose plans the user chooses how to replace. */
    public boolean isReplaceable() {
        return premium;
    }

    /** A plan below the premium price is taken only after the user chooses how. */
    public boolean canAccept(AddonItem addon) {
        return addon.listPrice() < PREMIUM_PRICE;
    }

    /** LTE-generation plans lost the premium combination for contracts before 2022-12-01. */
    public boolean isRestrictedAddon(AddonItem addon) {
        return addon.getName() != null && addon.getName().contains("LTE");
    }

    public void removeAddonAt(int index) {
        addons[index] = null;
    }

    /** Removes the whole line: plan, line and member. */
    public void removeItemAt(int index) {
        addons[index] = null;
        lines[index] = null;
        members[index] = null;
    }

    /** Saved terms of the data sharing: KT's share flag and capacity sets, other carriers' one capacity. */
    public void setKtShare(boolean ktShare) {
        this.ktShare = ktShare;
    }

    public void setKtCapacities(HashSet<Integer> ktCapacities) {
        this.ktCapacities = ktCapacities;
    }

    public void setKtExtraCapacities(HashSet<Integer> ktExtraCapacities) {
        this.ktExtraCapacities = ktExtraCapacities;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setExtraDiscount(boolean extraDiscount) {
        this.extraDiscount = extraDiscount;
    }

    public void setPremiumContribute(boolean premiumContribute) {
        this.premiumContribute = premiumContribute;
    }

    /** Makes line index the consultation's line and checks the premium condition again. */
    public void selectIndex(int index) {
        setIndex(index);
        refresh();
    }

    /** The wired product of the combination; null when it carries none. */
    public CableOption getCableOption() {
        return items().length > 0 ? items()[0] : null;
    }
}
