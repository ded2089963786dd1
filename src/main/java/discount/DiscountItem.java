package discount;

import java.util.ArrayList;
import java.util.List;

/**
 * A discount the consultation may apply (a bill discount, a welfare or family discount...): the
 * plans it applies to, the values offered and the one chosen, and the monthly amount it gives.
 */
public class DiscountItem implements java.io.Serializable {
    /** CONDITIONAL discounts follow their value silently; ALWAYS ones ask before they are cleared. */
    public enum ApplyType { NONE, CONDITIONAL, ALWAYS }

    private String id = "";
    private String code = "";
    private String name = "";
    private String title = "";
    private String subtitle = "";
    private String description = "";
    private String tag = "";
    private String valueType = "";
    private ArrayList<String> planCodes = new ArrayList<>();
    private List<String> values = new ArrayList<>();
    private ApplyType applyType = ApplyType.NONE;
    private int value;
    private int amount;
    private int count;
    private int optionIndex;
    private boolean isDefault;
    private boolean fixed;
    private boolean alwaysShown;
    private boolean highlighted;
    private boolean priceInput;
    private boolean linked;

    public DiscountItem() {
    }

    public DiscountItem(String id, String name, ApplyType applyType, List<String> values) {
        this.id = id;
        this.code = id;
        this.name = name;
        this.title = name;
        this.applyType = applyType;
        this.values = new ArrayList<>(values);
    }

    public DiscountItem(DiscountItem other) {
        id = other.id;
        code = other.code;
        name = other.name;
        title = other.title;
        subtitle = other.subtitle;
        description = other.description;
        tag = other.tag;
        valueType = other.valueType;
        planCodes = new ArrayList<>(other.planCodes);
        values = new ArrayList<>(other.values);
        applyType = other.applyType;
        value = other.value;
        amount = other.amount;
        count = other.count;
        optionIndex = other.optionIndex;
        isDefault = other.isDefault;
        fixed = other.fixed;
        alwaysShown = other.alwaysShown;
        highlighted = other.highlighted;
        priceInput = other.priceInput;
        linked = other.linked;
    }

    /** Whether the discount applies to this plan type: an empty plan list means every plan. */
    public boolean appliesTo(String planType) {
        return planCodes.isEmpty() || planCodes.contains(planType);
    }

    public boolean isAvailableFor(String planType) {
        return appliesTo(planType);
    }

    /** The index of the chosen value in getValues(), 0 when none is chosen. */
    public int getSelection() {
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).equals(String.valueOf(value))) {
                return i;
            }
        }
        return 0;
    }

    /** The value of its first option, 0 when it has none. */
    public int getDefaultValue() {
        try {
            return values.isEmpty() ? 0 : Integer.parseInt(values.get(0).replace(",", "").trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public int getSelectedValue() {
        return value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /** A value typed as text; anything but digits counts as 0. */
    public void setValue(String value) {
        try {
            this.value = Integer.parseInt(value.replace(",", "").trim());
        } catch (RuntimeException e) {
            this.value = 0;
        }
    }

    public int getAmount() {
        return amount;
    }

    /** The monthly amount, with VAT (the amount is stored without it) or without. */
    public int getAmount(boolean withVat) {
        return withVat ? amount + amount / 10 : amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<String> getValues() {
        return values;
    }

    public ArrayList<String> getPlanCodes() {
        return planCodes;
    }

    public void setPlanCodes(List<String> codes) {
        planCodes = new ArrayList<>(codes);
    }

    public ApplyType getApplyType() {
        return applyType;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getValueType() {
        return valueType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setOptionIndex(int index) {
        optionIndex = index;
    }

    public int getOptionIndex() {
        return optionIndex;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isAlwaysShown() {
        return alwaysShown;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isPriceInput() {
        return priceInput;
    }

    public boolean isLinked() {
        return linked;
    }
}
