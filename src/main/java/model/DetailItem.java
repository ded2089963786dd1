/*
 * Fields start as empty strings, PaymentType.NONE and an empty child list, so a row built with the
 * no-argument constructor reads without nulls apart from its plan info, benefits and add-on plan.
 * Promotion and surcharge status come only from whether setCodes left those codes non-empty. A row
 * shows its children only while the enabled flag is on and the list holds entries. Several members
 * are second names for one field: setPlan and setPlanInfo, setGrouped and setEnabled, getEntries
 * and getChildren, setEntries and setChildren.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import benefit.BenefitInfo;
import charge.ChargeInfo.PaymentType;

/**
 * A row of the consultation's bill: a plan, service or fee with its monthly price, how it is
 * charged, the month it is billed in and its period; a grouped row holds entries of its own.
 */
public class DetailItem implements Serializable {
    private String id = "";
    private String name = "";
    private String title = "";
    private String label = "";
    private int price;
    private PaymentType paymentType = PaymentType.NONE;
    private String billMonth = "";
    private PlanInfo planInfo;
    private String serviceCode = "";
    private String promotionCode = "";
    private String surchargeCode = "";
    private BenefitInfo[] benefits;
    private boolean enabled;
    private List<Object> children = new ArrayList<>();
    private entity.AddonPlan addonPlan;

    public DetailItem() {
    }

    /**
     * The title starts out equal to the name; setTitle may change it later, while the name keeps
     * the value given here.
     */
    public DetailItem(String name, int price, PaymentType paymentType) {
        this.name = name;
        this.title = name;
        this.price = price;
        this.paymentType = paymentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getPrice() {
        return price;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public String getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public PlanInfo getPlanInfo() {
        return planInfo;
    }

    public void setPlanInfo(PlanInfo planInfo) {
        this.planInfo = planInfo;
    }

    public void setPlan(PlanInfo planInfo) {
        setPlanInfo(planInfo);
    }

    /** A row charged ahead (a month or by the day) on a promotion code. */
    public boolean isPromotion() {
        // setCodes must be given non-null codes, because this check and isSurcharge call isEmpty
        // on them; an empty code turns the flag off.
        return !promotionCode.isEmpty();
    }

    public boolean isSurcharge() {
        return !surchargeCode.isEmpty();
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getSurchargeCode() {
        return surchargeCode;
    }

    public void setCodes(String serviceCode, String promotionCode, String surchargeCode) {
        this.serviceCode = serviceCode;
        this.promotionCode = promotionCode;
        this.surchargeCode = surchargeCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    /** The add-on plan billed with this plan row; null when it has none. */
    public entity.AddonPlan getAddonPlan() {
        return addonPlan;
    }

    public void setAddonPlan(entity.AddonPlan addonPlan) {
        this.addonPlan = addonPlan;
    }

    public BenefitInfo[] getBenefits() {
        return benefits;
    }

    public void setBenefits(BenefitInfo[] benefits) {
        this.benefits = benefits;
    }

    /** A grouped row shows its entries. */
    public boolean hasChildren() {
        // Both parts must hold: a row with entries but the flag off, or with the flag on and no
        // entries, shows nothing.
        return enabled && !children.isEmpty();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Grouped and enabled are one flag, so setGrouped(false) also makes isEnabled return false.
     */
    public void setGrouped(boolean grouped) {
        setEnabled(grouped);
    }

    public List<Object> getChildren() {
        return children;
    }

    /**
     * Returns the very list that getChildren returns, so a change made through either name is seen
     * through both.
     */
    public List<Object> getEntries() {
        return children;
    }

    public void setChildren(List children) {
        // Copies into a new list, so later edits to the caller's list do not reach this row; a
        // null argument throws from the ArrayList constructor.
        this.children = new ArrayList<Object>(children);
    }

    public void setEntries(List entries) {
        setChildren(entries);
    }

    /** An entry of a grouped row: its label, detail and note. */
    public static class Entry implements Serializable {
        /**
         * The three fields are final and set only in the constructor, so an entry cannot change
         * once it is placed in a row's list.
         */
        private final String label;
        private final String detail;
        private final String note;

        public Entry(String label, String detail, String note) {
            this.label = label;
            this.detail = detail;
            this.note = note;
        }

        public String getLabel() {
            return label;
        }

        public String getDetail() {
            return detail;
        }

        public String getNote() {
            return note;
        }
    }
}
