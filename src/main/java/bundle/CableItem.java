package bundle;

import model.AddonItem;
import model.AddonOption;
import model.CableOption;
import model.LineOption;
import telecom.Carrier;

/**
 * A wired combination with its mobile lines: per line the rate plan (addon), the line and the
 * member, plus the monthly discount chosen for each line (the selection).
 */
public class CableItem extends AbstractPlan {
    protected LineOption[] lines;
    protected LineOption[] members;
    protected int[] selection;
    private Object discountOptions;
    private CableOption[] items = new CableOption[0];
    private CableOption[] itemOptions = new CableOption[0];
    protected int total;

    public CableItem(Carrier carrier, String name, AddonItem[] addons, LineOption[] lines, LineOption[] members) {
        super(carrier, name, addons);
        this.lines = new LineOption[this.addons.length];
        this.members = new LineOption[this.addons.length];
        this.selection = new int[this.addons.length];
        if (lines != null) {
            System.arraycopy(lines, 0, this.lines, 0, Math.min(lines.length, this.lines.length));
        }
        if (members != null) {
            System.arraycopy(members, 0, this.members, 0, Math.min(members.length, this.members.length));
        }
    }

    public Carrier carrier() {
        return carrier;
    }

    public String title() {
        return name;
    }

    public String getDiscountCode() {
        return name;
    }

    public void setDiscountCode(String code) {
        name = code;
    }

    public PremiumType getPremiumType() {
        return premiumType;
    }

    public LineOption[] getLines() {
        return lines;
    }

    public void setLine(int index, LineOption line) {
        lines[index] = line;
        if (line == null) {
            addons[index] = null;
            selection[index] = 0;
        }
    }

    public LineOption[] getMembers() {
        return members;
    }

    public void setMember(int index, LineOption member) {
        members[index] = member;
    }

    public void setAddons(AddonItem[] newAddons) {
        for (int i = 0; i < addons.length; i++) {
            addons[i] = newAddons != null && i < newAddons.length ? newAddons[i] : null;
        }
    }

    public void setAddon(int index, AddonItem addon) {
        addons[index] = addon;
    }

    public void setDiscountOptions(Object discountOptions) {
        this.discountOptions = discountOptions;
    }

    /** The combination's discount options, as its form takes them. */
    public Object getOption() {
        return discountOptions;
    }

    public AddonOption[] getOptions() {
        return addons;
    }

    public int getOptionCount() {
        return addons.length;
    }

    public AddonOption getOption(int index) {
        return addons[index];
    }

    /** The wired products this combination carries, and their options. */
    public CableOption[] items() {
        return items;
    }

    public CableOption[] options() {
        return itemOptions;
    }

    /** The state before the next change. */
    public CableItem getItem() {
        CableItem copy = (CableItem) copy();
        copy.lines = lines.clone();
        copy.members = members.clone();
        copy.selection = selection.clone();
        return copy;
    }

    /** Number of lines that hold a rate plan. */
    public int getLineCount() {
        int count = 0;
        for (AddonItem addon : addons) {
            if (addon != null) {
                count++;
            }
        }
        return count;
    }

    /** A line array of at least count slots, holding the current lines. */
    public LineOption[] createLines(int count) {
        LineOption[] result = new LineOption[Math.max(count, lines.length)];
        System.arraycopy(lines, 0, result, 0, Math.min(lines.length, result.length));
        return result;
    }

    /** The monthly discount chosen for each line. */
    public int[] getSelection() {
        return selection;
    }

    public void setSelection(int index, int amount) {
        selection[index] = amount;
    }

    /** Selects a line of the bundle, one of its lineCount lines. */
    public void select(int index, int lineCount) {
        if (index >= 0 && index < Math.min(lineCount, addons.length)) {
            setIndex(index);
        }
    }

    /** Brings derived state up to date after lines or plans change. */
    public void refresh() {
    }

    /** Recomputes the monthly total of the lines' plans after their discounts. */
    public void recalculate() {
        total = 0;
        for (AddonItem addon : addons) {
            if (addon != null) {
                total += addon.listPrice() - addon.discountAmount();
            }
        }
    }

    public int getTotal() {
        return total;
    }

    /** The carrier the combination is priced for (the detail screen's name for setCarrier). */
    public void setTelecom(Carrier telecom) {
        setCarrier(telecom);
    }
}
