package model;

import benefit.BenefitInfo;

import bundle.AbstractPlan;

import java.util.ArrayList;
import java.util.List;

import spec.PlanSpecDetail;

import telecom.Carrier;

/**
 * A saved mobile consultation or preset (ds_/BMC_ keys), as PlanListParser reads it: the constructor takes
 * the saved values in the order of the parser's keys; fields not yet named after their meaning carry the
 * number of the key they come from (dataN = _data_N).
 */
public class PlanRecord {
  private String memberIdx;
  private String name;
  private String planName;
  private String planClass;
  private Carrier carrier;
  private Carrier accountCarrier;
  private String modelCode;
  private String modelName;
  private int data77;
  private int data10;
  private int data141;
  private ExtraOption extraOption;
  private int data11;
  private int support;
  private String data114;
  private String data12;
  private String data115;
  private String data13;
  private String data213;
  private BenefitInfo mainBenefit;
  private BenefitInfo subBenefit;
  private BenefitInfo extraBenefit;
  private ArrayList<BenefitInfo> benefitList;
  private String data161;
  private String kindName;
  private String data169;
  private BillingType billingType;
  private int contractMonths;
  private int data162;
  private String data163;
  private int data164;
  private String data165;
  private String data21;
  private BillingType secondBillingType;
  private int data23;
  private int bundleDiscount;
  private int data240;
  private int data231;
  private String data25;
  private String data26;
  private int data27;
  private boolean data28;
  private String data170;
  private boolean data175;
  private int data125;
  private int data30;
  private int data31;
  private ChangeType changeType;
  private PassType passType;
  private String data33;
  private boolean passApplied;
  private String selectedPlanName;
  private String selectedPlanCode;
  private boolean selectedPlanRequired;
  private String modelPlanName;
  private int modelPlanPrice;
  private boolean priceChange;
  private String[] agreementMonths;
  private String[] agreementPrices;
  private int[] agreementIntervals;
  private boolean[] agreementPrestart;
  private String userName;
  private String userPhone;
  private String birth;
  private String addressNumber;
  private String address;
  private String signImage;
  private String stampImage;
  private boolean publicSupport;
  private boolean data71;
  private ContractType discountType;
  private boolean membership;
  private List<String> liteHeadline;
  private int data137;
  private List<String> premiumHeadline;
  private int data239;
  private ProductItem[] products;
  private boolean planSpecUsed;
  private PlanSpecDetail planSpec;
  private String data193;
  private String data194;
  private String[] data195;
  private int data214;
  private String serviceNames;
  private String servicePrices;
  private String serviceColorNames;
  private String serviceColorSellTypes;
  private String devicePrices;
  private String serviceSellTypes;
  private String addonTexts;
  private String data212;
  private boolean supportPlus;
  private String data241;
  private String data242;
  private int data243;
  private boolean data244;
  private String data245;
  private String idx;
  private String order;
  private String policyName;
  private String subsidyText;
  private String benefitText;
  private String regDate;
  private boolean confirmed;
  private boolean pinned;
  private boolean active;
  private AbstractPlan bundle;

  /** A row of the preset list: the saved names and the texts composed for the list. */
  public PlanRecord(String idx, String memberIdx, String order, String name, Carrier carrier, Carrier accountCarrier,
      String policyName, String planName, String subsidyText, String benefitText) {
    this.idx = idx;
    this.memberIdx = memberIdx;
    this.order = order;
    this.name = name;
    this.carrier = carrier;
    this.accountCarrier = accountCarrier;
    this.policyName = policyName;
    this.planName = planName;
    this.subsidyText = subsidyText;
    this.benefitText = benefitText;
  }

  public PlanRecord(String memberIdx,
      String name,
      String planName,
      String planClass,
      Carrier carrier,
      Carrier accountCarrier,
      String modelCode,
      String modelName,
      int data77,
      int data10,
      int data141,
      ExtraOption extraOption,
      int data11,
      int support,
      String data114,
      String data12,
      String data115,
      String data13,
      String data213,
      BenefitInfo mainBenefit,
      BenefitInfo subBenefit,
      BenefitInfo extraBenefit,
      ArrayList<BenefitInfo> benefitList,
      String data161,
      String kindName,
      String data169,
      BillingType billingType,
      int contractMonths,
      int data162,
      String data163,
      int data164,
      String data165,
      String data21,
      BillingType secondBillingType,
      int data23,
      int bundleDiscount,
      int data240,
      int data231,
      String data25,
      String data26,
      int data27,
      boolean data28,
      String data170,
      boolean data175,
      int data125,
      int data30,
      int data31,
      ChangeType changeType,
      PassType passType,
      String data33,
      boolean passApplied,
      String selectedPlanName,
      String selectedPlanCode,
      boolean selectedPlanRequired,
      String modelPlanName,
      int modelPlanPrice,
      boolean priceChange,
      String[] agreementMonths,
      String[] agreementPrices,
      int[] agreementIntervals,
      boolean[] agreementPrestart,
      String userName,
      String userPhone,
      String birth,
      String addressNumber,
      String address,
      String signImage,
      String stampImage,
      boolean publicSupport,
      boolean data71,
      ContractType discountType,
      boolean membership,
      List<String> liteHeadline,
      int data137,
      List<String> premiumHeadline,
      int data239,
      ProductItem[] products,
      boolean planSpecUsed,
      PlanSpecDetail planSpec,
      String data193,
      String data194,
      String[] data195,
      int data214,
      String serviceNames,
      String servicePrices,
      String serviceColorNames,
      String serviceColorSellTypes,
      String devicePrices,
      String serviceSellTypes,
      String addonTexts,
      String data212,
      boolean supportPlus,
      String data241,
      String data242,
      int data243,
      boolean data244,
      String data245) {
    this.memberIdx = memberIdx;
    this.name = name;
    this.planName = planName;
    this.planClass = planClass;
    this.carrier = carrier;
    this.accountCarrier = accountCarrier;
    this.modelCode = modelCode;
    this.modelName = modelName;
    this.data77 = data77;
    this.data10 = data10;
    this.data141 = data141;
    this.extraOption = extraOption;
    this.data11 = data11;
    this.support = support;
    this.data114 = data114;
    this.data12 = data12;
    this.data115 = data115;
    this.data13 = data13;
    this.data213 = data213;
    this.mainBenefit = mainBenefit;
    this.subBenefit = subBenefit;
    this.extraBenefit = extraBenefit;
    this.benefitList = benefitList;
    this.data161 = data161;
    this.kindName = kindName;
    this.data169 = data169;
    this.billingType = billingType;
    this.contractMonths = contractMonths;
    this.data162 = data162;
    this.data163 = data163;
    this.data164 = data164;
    this.data165 = data165;
    this.data21 = data21;
    this.secondBillingType = secondBillingType;
    this.data23 = data23;
    this.bundleDiscount = bundleDiscount;
    this.data240 = data240;
    this.data231 = data231;
    this.data25 = data25;
    this.data26 = data26;
    this.data27 = data27;
    this.data28 = data28;
    this.data170 = data170;
    this.data175 = data175;
    this.data125 = data125;
    this.data30 = data30;
    this.data31 = data31;
    this.changeType = changeType;
    this.passType = passType;
    this.data33 = data33;
    this.passApplied = passApplied;
    this.selectedPlanName = selectedPlanName;
    this.selectedPlanCode = selectedPlanCode;
    this.selectedPlanRequired = selectedPlanRequired;
    this.modelPlanName = modelPlanName;
    this.modelPlanPrice = modelPlanPrice;
    this.priceChange = priceChange;
    this.agreementMonths = agreementMonths;
    this.agreementPrices = agreementPrices;
    this.agreementIntervals = agreementIntervals;
    this.agreementPrestart = agreementPrestart;
    this.userName = userName;
    this.userPhone = userPhone;
    this.birth = birth;
    this.addressNumber = addressNumber;
    this.address = address;
    this.signImage = signImage;
    this.stampImage = stampImage;
    this.publicSupport = publicSupport;
    this.data71 = data71;
    this.discountType = discountType;
    this.membership = membership;
    this.liteHeadline = liteHeadline;
    this.data137 = data137;
    this.premiumHeadline = premiumHeadline;
    this.data239 = data239;
    this.products = products;
    this.planSpecUsed = planSpecUsed;
    this.planSpec = planSpec;
    this.data193 = data193;
    this.data194 = data194;
    this.data195 = data195;
    this.data214 = data214;
    this.serviceNames = serviceNames;
    this.servicePrices = servicePrices;
    this.serviceColorNames = serviceColorNames;
    this.serviceColorSellTypes = serviceColorSellTypes;
    this.devicePrices = devicePrices;
    this.serviceSellTypes = serviceSellTypes;
    this.addonTexts = addonTexts;
    this.data212 = data212;
    this.supportPlus = supportPlus;
    this.data241 = data241;
    this.data242 = data242;
    this.data243 = data243;
    this.data244 = data244;
    this.data245 = data245;
  }

  public String getMemberIdx() {
    return memberIdx;
  }

  public String getName() {
    return name;
  }

  public String getPlanName() {
    return planName;
  }

  public Carrier getCarrier() {
    return carrier;
  }

  public Carrier getAccountCarrier() {
    return accountCarrier;
  }

  public String getModelCode() {
    return modelCode;
  }

  public BenefitInfo getMainBenefit() {
    return mainBenefit;
  }

  public BenefitInfo getSubBenefit() {
    return subBenefit;
  }

  public BenefitInfo getExtraBenefit() {
    return extraBenefit;
  }

  public ArrayList<BenefitInfo> getBenefitList() {
    return benefitList;
  }

  public String getKindName() {
    return kindName;
  }

  public int getContractMonths() {
    return contractMonths;
  }

  public String getUserName() {
    return userName;
  }

  public boolean isPublicSupport() {
    return publicSupport;
  }

  public ContractType getDiscountType() {
    return discountType;
  }

  public ProductItem[] getProducts() {
    return products;
  }

  public PlanSpecDetail getPlanSpec() {
    return planSpec;
  }

  public String getIdx() {
    return idx;
  }

  public void setIdx(String idx) {
    this.idx = idx;
  }

  public String getRegDate() {
    return regDate;
  }

  public void setRegDate(String regDate) {
    this.regDate = regDate;
  }

  public AbstractPlan getBundle() {
    return bundle;
  }

  public void setBundle(AbstractPlan bundle) {
    this.bundle = bundle;
  }

  public boolean isConfirmed() {
    return confirmed;
  }

  public void setConfirmed(boolean confirmed) {
    this.confirmed = confirmed;
  }

  public boolean isPinned() {
    return pinned;
  }

  public void setPinned(boolean pinned) {
    this.pinned = pinned;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public String getOrder() {
    return order;
  }

  public String getPolicyName() {
    return policyName;
  }

  public String getSubsidyText() {
    return subsidyText;
  }

  public String getBenefitText() {
    return benefitText;
  }

  public List<String> getLiteHeadline() {
    return liteHeadline;
  }

  public List<String> getPremiumHeadline() {
    return premiumHeadline;
  }
}
