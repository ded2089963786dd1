package spec;

import model.ModelType;
import subscription.SubscriptionType;

/**
 * The installment or support programme's terms saved with a consultation; on the detail screen
 * it is the contract option: installment months split into a first period and the rest.
 */
public class PlanSpecDetail implements java.io.Serializable {
  /** The unit of the programme's monthly amount. */
  public enum ValueType { PRICE, PERCENT }

  private String name;
  private String description;
  private SubscriptionType specType;
  private int price;
  private ModelType priceKind;
  private int[] installments;
  private int period;
  private boolean included;
  private boolean optional;
  private int discount;
  private int limit;
  private int secondPeriod;
  private int contractMonths = 24;
  private int postponeAmount;
  private int fee;
  private int secondFee;
  private String serviceName = "";
  private String insuranceIdx = "";
  private PlanSpecItem[] notices;
  private Object[] feeItems;
  private Integer selectedOption;
  private SubscriptionType discountType;
  private java.util.List<String> planCodes = new java.util.ArrayList<>();
  private String planId = "";
  private int count;

  public PlanSpecDetail() {
  }

  public PlanSpecDetail(PlanSpecDetail other) {
    name = other.name;
    description = other.description;
    specType = other.specType;
    price = other.price;
    priceKind = other.priceKind;
    installments = other.installments == null ? null : other.installments.clone();
    period = other.period;
    included = other.included;
    optional = other.optional;
    discount = other.discount;
    limit = other.limit;
    secondPeriod = other.secondPeriod;
    contractMonths = other.contractMonths;
    postponeAmount = other.postponeAmount;
    fee = other.fee;
    secondFee = other.secondFee;
    serviceName = other.serviceName;
    insuranceIdx = other.insuranceIdx;
    notices = other.notices == null ? null : other.notices.clone();
    feeItems = other.feeItems == null ? null : other.feeItems.clone();
    selectedOption = other.selectedOption;
    discountType = other.discountType;
    planCodes = new java.util.ArrayList<>(other.planCodes);
    planId = other.planId;
    count = other.count;
  }

  /** Months of the first period (0: the programme has one period). */
  public int getFirstPeriodMonths() {
    return period;
  }

  /** Months of the second period; 0 means "the rest of the installment". */
  public int getSecondPeriodMonths() {
    return secondPeriod;
  }

  public void setSecondPeriodMonths(int months) {
    secondPeriod = months;
  }

  /** The installment months the programme offers last (the longest), 24 when it names none. */
  public int getDefaultMonths() {
    return installments == null || installments.length == 0 ? 24 : installments[installments.length - 1];
  }

  public int[] getOptions() {
    return installments == null ? new int[] {getDefaultMonths()} : installments;
  }

  /** The installment period as the option list shows it, e.g. "24개월". */
  public String getInstallmentPeriod() {
    return getDefaultMonths() + "개월";
  }

  /** The agreement period as the option list shows it: "24개월", or "무약정" without one. */
  public String getAgreementPeriod() {
    return contractMonths == 0 ? "무약정" : contractMonths + "개월";
  }

  public int getContractMonths() {
    return contractMonths;
  }

  public void setContractMonths(int months) {
    contractMonths = months;
  }

  public ValueType getValueType() {
    return priceKind == ModelType.PERCENT ? ValueType.PERCENT : ValueType.PRICE;
  }

  public SubscriptionType getType() {
    return specType;
  }

  public void setPostponeAmount(int amount) {
    postponeAmount = amount;
  }

  public int getPostponeAmount() {
    return postponeAmount;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public SubscriptionType getSpecType() {
    return specType;
  }

  public void setSpecType(SubscriptionType specType) {
    this.specType = specType;
  }

  public int getPrice() {
    return price;
  }

  public void setPrice(int price) {
    this.price = price;
  }

  public ModelType getPriceKind() {
    return priceKind;
  }

  public void setPriceKind(ModelType priceKind) {
    this.priceKind = priceKind;
  }

  /** Whether the programme offers an installment of 48 months or longer. */
  public boolean allowsLongInstallment() {
    for (int months : getOptions()) {
      if (months >= 48) {
        return true;
      }
    }
    return false;
  }

  public int[] getInstallments() {
    return installments;
  }

  public void setInstallments(int[] installments) {
    this.installments = installments;
  }

  public int getPeriod() {
    return period;
  }

  public void setPeriod(int period) {
    this.period = period;
  }

  public boolean isIncluded() {
    return included;
  }

  public void setIncluded(boolean included) {
    this.included = included;
  }

  public boolean isOptional() {
    return optional;
  }

  public void setOptional(boolean optional) {
    this.optional = optional;
  }

  public int getDiscount() {
    return discount;
  }

  public void setDiscount(int discount) {
    this.discount = discount;
  }

  public int getLimit() {
    return limit;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  // ---- the programme as the mobile detail screen reads it ----

  public String getTitle() {
    return name;
  }

  /** The programme's monthly fee, and the second period's. */
  public int getFee() {
    return fee;
  }

  public int getSecondFee() {
    return secondFee;
  }

  public void setFees(int fee, int secondFee) {
    this.fee = fee;
    this.secondFee = secondFee;
  }

  public String getServiceName() {
    return serviceName;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public String getInsuranceIdx() {
    return insuranceIdx;
  }

  public void setInsuranceIdx(String insuranceIdx) {
    this.insuranceIdx = insuranceIdx;
  }

  public PlanSpecItem[] getNotices() {
    return notices;
  }

  public void setNotices(PlanSpecItem[] notices) {
    this.notices = notices;
  }

  public Object[] getFeeItems() {
    return feeItems;
  }

  public void setFeeItems(Object[] feeItems) {
    this.feeItems = feeItems;
  }

  /** The installment months the programme offers. */
  public int[] getMonthOptions() {
    return getOptions();
  }

  /** The chosen installment months, or null before a choice. */
  public Integer getOption() {
    return selectedOption;
  }

  public Integer getDefaultOption() {
    return getDefaultMonths();
  }

  public void setSelectedOption(Integer months) {
    selectedOption = months;
  }

  public void setDiscountType(SubscriptionType type) {
    discountType = type;
  }

  /** Whether the programme takes the selective (25%) contract: unless it is bound to GONGSI. */
  public boolean allowsChoice() {
    return discountType != SubscriptionType.GONGSI;
  }

  /** Whether the programme applies to a plan: an empty plan list means every plan. */
  public boolean appliesTo(String planCode) {
    return planCodes.isEmpty() || planCodes.contains(planCode);
  }

  /** The policy's name for {@link #appliesTo}: whether a plan may keep the programme. */
  public boolean accepts(String planCode) {
    return appliesTo(planCode);
  }

  /** The plan the subscription was taken with. */
  public void setPlanId(String planId) {
    this.planId = planId;
  }

  public void setPlanCodes(java.util.List<String> codes) {
    planCodes = new java.util.ArrayList<>(codes);
  }

  /** How many of the programme the store may still sell. */
  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }
}
