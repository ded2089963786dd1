package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import common.PriceInfo;
import discount.DiscountItem;
import spec.PlanSpecDetail;
import subscription.SubscriptionType;
import telecom.Carrier;

/**
 * The consultation being built on the mobile detail screen: the device and its price, the
 * discount contract (subsidy or 25% plan discount) and its months, the installment and its
 * interest, the plan and its discounts. Every figure the screen shows is computed here from that
 * state; the screen copies it (copy constructor) to preview a change before applying it.
 */
public class DetailModel implements Serializable {
    /** The carriers' yearly installment fee (할부수수료), 5.9%. */
    public static final double INSTALLMENT_RATE = 0.059;
    /** The 25% plan discount of the selective contract (선택약정). */
    public static final int CHOICE_DISCOUNT_PERCENT = 25;
    /** The legal ceiling of the store's extra support: 15% of the public subsidy. */
    public static final int EXTRA_SUPPORT_PERCENT = 15;
    /** Months a subsidised (GONGSI) plan must be kept before a cheaper plan may be chosen. */
    public static final int GONGSI_PLAN_MONTHS = 6;

    private Carrier carrier;
    private Carrier subCarrier;
    private String modelCode = "";
    private String modelName = "";
    private int factoryPrice;
    private int publicSupport;
    private int extraSupportRate = EXTRA_SUPPORT_PERCENT;
    private int storeSupport;
    private int cashAmount;
    private int pointAmount;
    private ExtraOption extraOption = ExtraOption.NONE;

    private ContractType contractType = ContractType.GONGSI;
    private SubscriptionType subscriptionType = SubscriptionType.GONGSI;
    private PlanSpecDetail contractOption = new PlanSpecDetail();
    private boolean productApplied;
    private ProductCondition productCondition = new ProductCondition(true, true);
    private int contractMonths = 24;
    private int choiceContractMonth = 24;
    private boolean splitContract;
    private int installmentMonths = 24;
    private boolean membership;

    private Plan plan;
    private PlanInfo planInfo;
    private String planName = "";
    private int planFee;
    private int planDiscount;
    private int addonPrice;
    private PassType passType = PassType.NONE;
    private ChangeType changeType = ChangeType.NONE;
    private ArrayList<DiscountItem> billingDiscounts = new ArrayList<>();
    private Calendar startDate;
    private Calendar baseDate = Calendar.getInstance();

    public DetailModel() {
    }

    public DetailModel(DetailModel other) {
        carrier = other.carrier;
        subCarrier = other.subCarrier;
        modelCode = other.modelCode;
        modelName = other.modelName;
        factoryPrice = other.factoryPrice;
        publicSupport = other.publicSupport;
        extraSupportRate = other.extraSupportRate;
        storeSupport = other.storeSupport;
        cashAmount = other.cashAmount;
        pointAmount = other.pointAmount;
        extraOption = other.extraOption;
        contractType = other.contractType;
        subscriptionType = other.subscriptionType;
        contractOption = new PlanSpecDetail(other.contractOption);
        productApplied = other.productApplied;
        productCondition = other.productCondition;
        contractMonths = other.contractMonths;
        choiceContractMonth = other.choiceContractMonth;
        splitContract = other.splitContract;
        installmentMonths = other.installmentMonths;
        membership = other.membership;
        plan = other.plan;
        planInfo = other.planInfo;
        planName = other.planName;
        planFee = other.planFee;
        planDiscount = other.planDiscount;
        addonPrice = other.addonPrice;
        passType = other.passType;
        changeType = other.changeType;
        billingDiscounts = new ArrayList<>();
        for (DiscountItem item : other.billingDiscounts) {
            billingDiscounts.add(new DiscountItem(item));
        }
        startDate = other.startDate == null ? null : (Calendar) other.startDate.clone();
        baseDate = (Calendar) other.baseDate.clone();
    }

    // ---- device and its price ----

    public Carrier getCarrier() {
        return carrier;
    }

    public void setCarrier(Carrier carrier, Carrier subCarrier) {
        this.carrier = carrier;
        this.subCarrier = subCarrier;
    }

    public Carrier getSubCarrier() {
        return subCarrier;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getModelName() {
        return modelName;
    }

    public void setDevice(String modelCode, String modelName, int factoryPrice) {
        this.modelCode = modelCode;
        this.modelName = modelName;
        this.factoryPrice = factoryPrice;
    }

    public int getFactoryPrice() {
        return factoryPrice;
    }

    public void setFactoryPrice(int factoryPrice) {
        this.factoryPrice = factoryPrice;
    }

    public void setPublicSupport(int amount) {
        publicSupport = amount;
    }

    /** The carrier's public subsidy; it applies to a GONGSI contract only. */
    public int getPublicSupport() {
        return publicSupport;
    }

    public int getSubsidy() {
        return contractType == ContractType.GONGSI ? publicSupport : 0;
    }

    public Subsidy getSubsidyInfo() {
        return new Subsidy(getSubsidy(), getExtraSupport(), storeSupport);
    }

    public void setExtraSupportRate(int percent) {
        extraSupportRate = Math.max(0, Math.min(EXTRA_SUPPORT_PERCENT, percent));
    }

    public int getExtraSupportRate() {
        return extraSupportRate;
    }

    /** The store's extra support: its rate of the subsidy, at most 15%, rounded down to 10 won. */
    public int getExtraSupport() {
        return getSubsidy() * extraSupportRate / 100 / 10 * 10;
    }

    public int getExtraSubsidy() {
        return getExtraSupport();
    }

    public void setStoreSupport(int amount) {
        storeSupport = amount;
    }

    public int getStoreSupport() {
        return storeSupport;
    }

    public boolean hasSupport() {
        return getSubsidy() > 0;
    }

    /** Subsidy and extra support together. */
    public int getSupportAmount() {
        return getSubsidy() + getExtraSupport();
    }

    public int getSupportAmount(boolean withExtra) {
        return withExtra ? getSupportAmount() : getSubsidy();
    }

    public int getSupportAmount(boolean withExtra, boolean withStore) {
        return getSupportAmount(withExtra) + (withStore ? storeSupport : 0);
    }

    public ExtraOption getExtraOption() {
        return extraOption;
    }

    /** Cash or points paid at the counter towards the device; NONE clears both. */
    public void setExtraOption(ExtraOption option, int amount) {
        extraOption = option == null ? ExtraOption.NONE : option;
        cashAmount = extraOption == ExtraOption.CASH ? amount : 0;
        pointAmount = extraOption == ExtraOption.POINT ? amount : 0;
    }

    public int getCashAmount() {
        return cashAmount;
    }

    public int getPointAmount() {
        return pointAmount;
    }

    /** The price left to pay for the device: factory price less every support and payment, not below 0. */
    public int getDevicePrice() {
        return Math.max(0, factoryPrice - getSupportAmount(true, true) - cashAmount - pointAmount);
    }

    // ---- contract ----

    public ContractType getContractType() {
        return contractType;
    }

    public ContractType getDiscountType() {
        return contractType;
    }

    public void setContractType(ContractType type) {
        contractType = type == null ? ContractType.GONGSI : type;
    }

    public SubscriptionType getSubscriptionType() {
        return subscriptionType;
    }

    public SubscriptionType getInstallmentType() {
        return subscriptionType;
    }

    /** A programme with a contract option applies it; the plain sale clears it. */
    public void setSubscriptionType(SubscriptionType type, PlanSpecDetail option) {
        subscriptionType = type == null ? SubscriptionType.GONGSI : type;
        productApplied = option != null;
        contractOption = option == null ? new PlanSpecDetail() : option;
        if (productApplied && SubscriptionType.fixesInstallmentMonths(subscriptionType)) {
            installmentMonths = contractOption.getDefaultMonths();
        }
    }

    public boolean isProductApplied() {
        return productApplied;
    }

    /** The contract types the applied programme takes. */
    public ProductCondition getProductCondition() {
        return productCondition;
    }

    public void setProductCondition(boolean gongsi, boolean choice) {
        productCondition = new ProductCondition(gongsi, choice);
    }

    /** An applied programme that takes only one of the contract types. */
    public boolean isConditionalProduct() {
        return productApplied && !(productCondition.allowsGongsi() && productCondition.allowsChoice());
    }

    public PlanSpecDetail getContractOption() {
        return contractOption;
    }

    public PlanSpecDetail getPlanSpecDetail() {
        return contractOption;
    }

    public int getContractMonths() {
        return contractMonths;
    }

    /** 0 is no contract (무약정); a split contract counts as 24 months. */
    public void setContractMonths(int months) {
        contractMonths = months;
        if (months != 24) {
            splitContract = false;
        }
    }

    public void setContractMonth(int months) {
        setContractMonths(months);
    }

    public int getDefaultChoiceContractMonth() {
        return 24;
    }

    public int getDefaultContractMonths() {
        return 24;
    }

    public void setChoiceContractMonth(int months) {
        choiceContractMonth = months;
        if (contractType == ContractType.CHOICE) {
            contractMonths = months;
        }
    }

    public int getChoiceContractMonth() {
        return choiceContractMonth;
    }

    public boolean usesDefaultMonths() {
        return contractMonths == getDefaultContractMonths();
    }

    /** The 12+12 contract: two 12-month selective contracts in a row. */
    public boolean isSplitContract() {
        return splitContract;
    }

    public void setSplitContract(boolean split) {
        splitContract = split;
        if (split) {
            contractMonths = 24;
        }
    }

    /** The selective contract needs a plan that takes it. */
    public boolean isSelectContractAvailable() {
        return plan == null || plan.isChoice();
    }

    public boolean isMembership() {
        return membership;
    }

    public void setMembership(boolean membership) {
        this.membership = membership;
    }

    /**
     * The months the plan must be kept: a GONGSI subsidy binds the plan for six months, a
     * selective contract for its whole term (24 for a split one). A switch plan counts its
     * installment months.
     */
    public int getContractPeriod(boolean switchPlan, boolean installment) {
        if (switchPlan && installment) {
            return installmentMonths;
        }
        if (contractType == ContractType.GONGSI) {
            return GONGSI_PLAN_MONTHS;
        }
        return splitContract ? 24 : contractMonths;
    }

    public void setStartDate(Calendar start) {
        startDate = start;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setBaseDate(Calendar date) {
        baseDate = date;
    }

    public Calendar getBaseDate() {
        return baseDate;
    }

    /** Whole months from the opening date to the base date (0 when not opened yet). */
    public int getElapsedPeriod(boolean wholeMonths) {
        if (startDate == null || baseDate.before(startDate)) {
            return 0;
        }
        int months = (baseDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12
                + baseDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);
        if (wholeMonths && baseDate.get(Calendar.DAY_OF_MONTH) < startDate.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return Math.max(0, months);
    }

    /**
     * Whether this plan may replace the current one (whose net fee is given) without breaking the
     * contract: a plan at least as dear always may; a cheaper one only once the current plan's
     * change date has passed, or once no months of the binding period are left.
     */
    public boolean canChangePlan(int currentNetFee, int monthsLeft, boolean hasSubPlan, Calendar today, PlanInfo current) {
        if (getPlanFee(true) - getPlanFeeDiscount(true) >= currentNetFee) {
            return true;
        }
        if (current != null && current.getChangeDate() != null && !current.getChangeDate().isEmpty()) {
            String day = String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
            return day.compareTo(current.getChangeDate()) >= 0;
        }
        return monthsLeft <= 0 && !hasSubPlan;
    }

    public boolean isChangeFree(int currentNetFee, int monthsLeft, boolean business, Calendar today, PlanInfo current) {
        return business || canChangePlan(currentNetFee, monthsLeft, false, today, current);
    }

    // ---- installment ----

    public int getInstallmentMonths() {
        return installmentMonths;
    }

    /** 0 is a one-off payment (일시불). */
    public void setInstallmentMonths(int months) {
        installmentMonths = Math.max(0, months);
    }

    /** The principal financed: the device price when paid by installment, else 0. */
    public int getInstallmentPrincipal() {
        return installmentMonths == 0 ? 0 : getDevicePrice();
    }

    public PriceInfo getPriceInfo() {
        return new PriceInfo(carrier, contractType, this);
    }

    public PriceInfo calculatePrice() {
        return getPriceInfo();
    }

    public InstallmentPrice getInstallmentPrice() {
        return getPriceInfo().getTotalPrice();
    }

    /** The equal monthly installment (principal and interest), in won. */
    public int getMonthlyPayment() {
        return PriceInfo.monthlyPayment(getInstallmentPrincipal(), installmentMonths);
    }

    /** The interest over the whole installment; with VAT asked, none is added (interest is VAT-free). */
    public int getInstallmentInterest(boolean withVat) {
        return (int) Math.round(getInstallmentPrice().getInterest());
    }

    /** All the installment costs: principal and interest. */
    public int getAdvancePayment() {
        return (int) Math.round(getInstallmentPrice().getTotal());
    }

    // ---- plan and monthly bill ----

    public Plan getPlan() {
        return plan;
    }

    public void setPlan(Plan plan, String name, int fee, int discount) {
        this.plan = plan;
        planName = name;
        planFee = fee;
        planDiscount = discount;
        if (plan != null && contractType == ContractType.CHOICE && !plan.isChoice()) {
            contractType = ContractType.GONGSI;
        }
    }

    public String getPlanName() {
        return planName;
    }

    public PlanInfo getPlanInfo() {
        return planInfo;
    }

    public void setPlanInfo(PlanInfo info) {
        planInfo = info;
    }

    /** The plan's monthly fee (VAT included); with addons, their prices too. */
    public int getPlanFee(boolean withAddons) {
        return planFee + (withAddons ? addonPrice : 0);
    }

    public int getPlanPrice() {
        return planFee;
    }

    public int getAddonPrice() {
        return addonPrice;
    }

    public void setAddonPrice(int price) {
        addonPrice = price;
    }

    public int getMonthlyFee(boolean withAddons) {
        return getPlanFee(withAddons);
    }

    public int getMonthlyFee() {
        return getPlanFee(true);
    }

    /** The plan's own fixed discount. */
    public int getPlanDiscount() {
        return planDiscount;
    }

    /** The plan's discount with the selective contract's 25% when it applies. */
    public int getPlanFeeDiscount(boolean withChoice) {
        return planDiscount + (withChoice ? getSelectDiscount(true) : 0);
    }

    public int getFeeDiscount(boolean withChoice) {
        return getPlanFeeDiscount(withChoice);
    }

    /**
     * The selective contract's monthly discount: 25% of the plan fee without VAT (rounded down),
     * with its VAT added when asked. 0 for a GONGSI contract or no contract months.
     */
    public int getSelectDiscount(boolean withVat) {
        if (contractType != ContractType.CHOICE || contractMonths == 0) {
            return 0;
        }
        int base = (planFee - planDiscount) * 10 / 11 * CHOICE_DISCOUNT_PERCENT / 100;
        return withVat ? base + base / 10 : base;
    }

    public PassType getPassType() {
        return passType;
    }

    public void setPassType(PassType type) {
        passType = type == null ? PassType.NONE : type;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(ChangeType type) {
        changeType = type == null ? ChangeType.NONE : type;
    }

    public ArrayList<DiscountItem> getBillingDiscounts() {
        return billingDiscounts;
    }

    public void setBillingDiscounts(List<DiscountItem> items) {
        billingDiscounts = new ArrayList<>(items);
    }

    /** The monthly amount of the i-th bill discount, if it applies to the plan; 0 otherwise. */
    public int getBillingDiscountAmount(int index, boolean withVat) {
        DiscountItem item = billingDiscounts.get(index);
        if (plan != null && !item.appliesTo(plan.toString()) && !item.isDefault()) {
            return 0;
        }
        return item.getAmount(withVat);
    }

    /** Every bill discount that applies, a month, with VAT. */
    public int getMonthlyDiscount() {
        int total = 0;
        for (int i = 0; i < billingDiscounts.size(); i++) {
            total += getBillingDiscountAmount(i, true);
        }
        return total;
    }

    /**
     * What the customer pays a month: the plan and addons less the plan's discounts and the bill
     * discounts, not below 0, plus the installment when asked.
     */
    public int getMonthlyTotal(boolean withInstallment) {
        int fee = Math.max(0, getPlanFee(true) - getPlanFeeDiscount(true) - getMonthlyDiscount());
        return fee + (withInstallment ? getMonthlyPayment() : 0);
    }

    /** The payment of the device and plan for the contract: the monthly total times the installment months. */
    public int getPaymentAmount(boolean withInstallment) {
        int months = installmentMonths == 0 ? getContractPeriod(false, false) : installmentMonths;
        return getMonthlyTotal(withInstallment) * months + (installmentMonths == 0 && withInstallment ? getDevicePrice() : 0);
    }

    /** The whole benefit of the contract: supports on the device, and the plan discounts over its months. */
    public int getTotalDiscount() {
        int months = splitContract ? 24 : contractMonths;
        return getSupportAmount(true, true) + getSelectDiscount(true) * months;
    }

    /** The subsidy parts shown in the discount block. */
    public static class Subsidy implements Serializable {
        private final int carrierSubsidy;
        private final int extraSubsidy;
        private final int storeSubsidy;

        public Subsidy(int carrierSubsidy, int extraSubsidy, int storeSubsidy) {
            this.carrierSubsidy = carrierSubsidy;
            this.extraSubsidy = extraSubsidy;
            this.storeSubsidy = storeSubsidy;
        }

        public int getCarrierSubsidy() {
            return carrierSubsidy;
        }

        public int getExtraSubsidy() {
            return extraSubsidy;
        }

        public int getStoreSubsidy() {
            return storeSubsidy;
        }

        /** The trade-in depreciation; no trade-in is taken in this consultation. */
        public int getDepreciation() {
            return 0;
        }
    }

    /** Which contract types a programme takes. */
    public static class ProductCondition implements Serializable {
        private final boolean gongsi;
        private final boolean choice;

        public ProductCondition(boolean gongsi, boolean choice) {
            this.gongsi = gongsi;
            this.choice = choice;
        }

        public boolean allowsGongsi() {
            return gongsi;
        }

        public boolean allowsChoice() {
            return choice;
        }
    }
}
