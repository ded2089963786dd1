/*
 * Holds a saved mobile consultation or preset in two shapes: a short row for the preset list, and
 * the full record PlanListParser builds, whose constructor parameters follow the parser's key
 * order. Getters read the stored values back, and a few derive them: the subsidy is worked out
 * from the saved support, the contract type from its flags, and a local signature path becomes a
 * file URL. toParams reverses the parse, writing each field to its prefix_data_N key as text, with
 * helpers turning benefits, flag arrays and lists into the saved formats. As a MobileOrder, the
 * record gives the detail screen its signature address and reports its confirmed flag as selected.
 */
package model;

import benefit.BenefitInfo;

import bundle.AbstractPlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import spec.PlanSpecDetail;

import telecom.Carrier;

/**
 * A saved mobile consultation or preset (ds_/BMC_ keys), as PlanListParser reads it: the constructor takes
 * the saved values in the order of the parser's keys; fields not yet named after their meaning carry the
 * number of the key they come from (dataN = _data_N).
 */
public class PlanRecord implements MobileOrder {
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
  /**
   * Saved under key 124, with "+" appended when supportPlus is set.
   */
  private int installmentMonths;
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
  /**
   * Saved under key 237, and passType below under key 228.
   */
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
  /**
   * The four agreement arrays are parallel, with one entry per agreement. They are saved as ", "
   * lists under keys 216 to 219, the flags as Y/N.
   */
  private String[] agreementMonths;
  private String[] agreementPrices;
  private int[] agreementIntervals;
  private boolean[] agreementPrestart;
  private String userName;
  private String userPhone;
  /**
   * Key 67; getOpenDate and getBaseDate both return it.
   */
  private String birth;
  private String consultant;
  private String memo;
  private String signImage;
  private String stampImage;
  private boolean publicSupport;
  private boolean data71;
  /**
   * Key 142; getContractType falls back to it when neither contract flag is set.
   */
  private ContractType discountType;
  private boolean membership;
  private List<String> liteHeadline;
  private int data137;
  private List<String> premiumHeadline;
  private int data239;
  /**
   * Saved as three comma lists: codes under key 171, counts under 138 and timings under 139.
   */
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
  /**
   * These six fields are set only by the preset-list constructor or by their setters, and toParams
   * writes none of them.
   */
  private String idx;
  private String order;
  private String policyName;
  private String subsidyText;
  private String benefitText;
  private String regDate;
  /**
   * Key 246; it is also what isSelected reports to the detail screen.
   */
  private boolean confirmed;
  /**
   * Saved under key 135, and active below under key 140.
   */
  private boolean pinned;
  private boolean active;
  private AbstractPlan bundle;
  /**
   * Set by their setters and written on save as keys 247 and 248.
   */
  private boolean familyDiscount;
  private int familyCount;

  /** A row of the preset list: the saved names and the texts composed for the list. */
  public PlanRecord(String idx, String memberIdx, String order, String name, Carrier carrier, Carrier accountCarrier,
      String policyName, String planName, String subsidyText, String benefitText) {
    // Every consultation field stays null, 0 or false here, so toParams for such a record writes
    // mostly "", "0" and "N".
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
      int installmentMonths,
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
      String consultant,
      String memo,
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
    // Stores every argument as given, arrays and lists included, without copying.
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
    this.installmentMonths = installmentMonths;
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
    this.consultant = consultant;
    this.memo = memo;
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

  public String getModelName() {
    return modelName;
  }

  /** The code of the line's plan (_data_193, the model plan code the save sends). */
  public String getModelPlanCode() {
    return data193;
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

  public String getUserPhone() {
    return userPhone;
  }

  /** The consultant on the customer form (_data_74). */
  public String getConsultant() {
    return consultant;
  }

  /** The consultation's memo (_data_73). */
  public String getMemo() {
    return memo;
  }

  /** The device's price as the consultation had it (_data_10, the model's event price). */
  public int getFactoryPrice() {
    return data10;
  }

  /**
   * The device's public subsidy: the saved support (_data_11, DetailModel.getSupportAmount) is the subsidy
   * with the store's extra support on it, its EXTRA_SUPPORT_PERCENT rounded down to 10 won.
   */
  public int getSubsidy() {
    // The first estimate divides the saved support by (100 + percent) / 100, rounding down. data11
    // * 100 stays inside int only for saved amounts up to about 21.4 million.
    int subsidy = data11 * 100 / (100 + DetailModel.EXTRA_SUPPORT_PERCENT);
    // Counts up until the amount plus its extra support, cut to 10 won, reaches the saved support.
    // With a percent of 10, 33005 first gives 30004; 30004 + 3000 = 33004 falls short, so the
    // result is 30005, since 30005 + 3000 = 33005.
    while (subsidy + subsidy * DetailModel.EXTRA_SUPPORT_PERCENT / 100 / 10 * 10 < data11) {
      subsidy++;
    }
    return subsidy;
  }

  /** The installment months (_data_124). */
  public int getInstallmentMonths() {
    return installmentMonths;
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

  // ---- the saved consultation as the detail screen reads it back (the key each comes from) ----

  /** Whether the consultation was saved for this device (the same model code). */
  public boolean isPayable(OrderItem item) {
    // Needs a non-null item unless modelCode is null; a record without a model code matches no
    // device.
    return modelCode != null && modelCode.equals(item.getModelCode());
  }

  /** The consultation's life products (KT/LG), for the load list. */
  public ProductItem[] getItems() {
    // The same array that getProducts returns.
    return products;
  }

  /**
   * The raw saved value; getSignatureUrl adds the file scheme for local paths.
   */
  public String getSignImage() {
    return signImage;
  }

  /** The signature's address; a path saved as it was on this device (the _data_sign_path fallback) is a file. */
  @Override
  public String getSignatureUrl() {
    return signImage != null && signImage.startsWith("/") ? "file://" + signImage : signImage;
  }

  @Override
  public boolean isSelected() {
    // The record counts as selected once it is confirmed, through setConfirmed or key 246.
    return confirmed;
  }

  /** GONGSI or CHOICE as the contract was on saving (_data_68 / _data_71), else the discount type. */
  public ContractType getContractType() {
    // The public-support flag wins over key 71, so a record with both set reads GONGSI. With
    // neither set, the saved discount type is returned, and it may be null.
    return publicSupport ? ContractType.GONGSI : data71 ? ContractType.CHOICE : discountType;
  }

  public boolean hasMembership() {
    return membership;
  }

  public boolean isPlanSpecUsed() {
    return planSpecUsed;
  }

  /** The contract months of the plan spec (_data_31). */
  public int getPlanContractMonths() {
    return data31;
  }

  public ExtraOption getExtraOption() {
    return extraOption;
  }

  public String getServiceNames() {
    return serviceNames;
  }

  public String getServicePrices() {
    return servicePrices;
  }

  public String getServiceColorNames() {
    return serviceColorNames;
  }

  public String getServiceColorSellTypes() {
    return serviceColorSellTypes;
  }

  public String getDevicePrices() {
    return devicePrices;
  }

  public String getServiceSellTypes() {
    return serviceSellTypes;
  }

  /** _data_212. */
  public String getServiceSellTypes2() {
    return data212;
  }

  public String getAddonTexts() {
    return addonTexts;
  }

  /** _data_114. */
  public String getCardNumber() {
    return data114;
  }

  /** _data_12. */
  public String getCardName() {
    return data12;
  }

  /** _data_115. */
  public String getCardCompany() {
    return data115;
  }

  /** _data_13. */
  public String getDepositType() {
    return data13;
  }

  /** 수납금 (_data_125). */
  public int getDeposit() {
    return data125;
  }

  /** _data_161. */
  public String getBundleCode() {
    return data161;
  }

  /** The bundle's kind name (_data_18). */
  public String getBundleName() {
    return kindName;
  }

  /** Price or percent (_data_169); null when not saved. */
  public ModelType getBundleType() {
    // Matches the saved text exactly against the constant names: "PERCENT" gives PERCENT, while
    // "percent", "" or null give null.
    for (ModelType type : ModelType.values()) {
      if (type.name().equals(data169)) {
        return type;
      }
    }
    return null;
  }

  /** The bundle discount (_data_24). */
  public int getBundlePrice() {
    return bundleDiscount;
  }

  /** _data_162. */
  public int getBundleOptionId1() {
    return data162;
  }

  /** _data_163. */
  public String getBundleOptionName1() {
    return data163;
  }

  /** _data_164. */
  public int getBundleOptionId2() {
    return data164;
  }

  /** _data_165. */
  public String getBundleOptionName2() {
    return data165;
  }

  /** _data_213. */
  public String getOperCode() {
    return data213;
  }

  /** _data_26. */
  public String getNewYn() {
    return data26;
  }

  /** _data_27. */
  public int getDesignFee() {
    return data27;
  }

  /** _data_33. */
  public String getSimOption() {
    return data33;
  }

  /** _data_170. */
  public String getInsurance() {
    return data170;
  }

  /** The USIM text (_data_25). */
  public String getUsimFee() {
    return data25;
  }

  /** The opening date, "yyyy-MM-dd": the customer form's date text (_data_67; 193/194 hold plan codes). */
  public String getOpenDate() {
    return birth;
  }

  /** The opening date the saved consultation's notices are dated by (_data_67). */
  public String getBaseDate() {
    // Returns the same value as getOpenDate.
    return birth;
  }

  /** _data_241. */
  public String getEventCode() {
    return data241;
  }

  /** _data_242. */
  public String getStoreCode() {
    return data242;
  }

  /** _data_243. */
  public int getDelayTime() {
    return data243;
  }

  /** _data_244. */
  public boolean hasColorOption() {
    return data244;
  }

  /** _data_245. */
  public String getOpenType() {
    return data245;
  }

  public void setFamilyDiscount(boolean familyDiscount) {
    this.familyDiscount = familyDiscount;
  }

  public void setFamilyCount(int familyCount) {
    this.familyCount = familyCount;
  }

  /**
   * The record as it is saved: every key "prefix_data_N" (1..260 and the image keys) that the
   * consultation view (PlanListParser) reads it back from, blank where the record holds nothing.
   */
  public Map<String, String> toParams(String prefix) {
    // A LinkedHashMap keeps first-insertion order, so the keys come out as 1 to 260 and then the
    // four image keys. Later puts only change values in place.
    Map<String, String> p = new LinkedHashMap<>();
    // Every key is created blank first, so the result always holds the same 264 keys whatever the
    // record lacks.
    for (int n = 1; n <= 260; n++) {
      p.put(prefix + "_data_" + n, "");
    }
    for (String key : new String[] {"img", "img_path", "sign", "sign_path"}) {
      p.put(prefix + "_data_" + key, "");
    }
    // Key numbers and values alternate, so values[i] is a key and values[i + 1] its value; adding
    // a field means adding both, or every later pair shifts. Key 124 reads, for example, "24+" for
    // 24 months with supportPlus. A non-empty headline list is written as its toString text.
    Object[] values = {1, name, 2, planName, 3, planClass, 4, telecom.Carrier.combine(carrier, accountCarrier),
        7, modelCode, 8, modelName, 77, data77, 10, data10, 141, data141, 156, extraOption, 11, data11,
        124, installmentMonths + (supportPlus ? "+" : ""), 114, data114, 12, data12, 115, data115, 13, data13, 213, data213,
        161, data161, 18, kindName, 169, data169, 19, billingType, 20, contractMonths, 162, data162, 163, data163,
        164, data164, 165, data165, 21, data21, 22, secondBillingType, 23, data23, 24, bundleDiscount,
        240, data240, 231, data231, 25, data25, 26, data26, 27, data27, 28, data28, 170, data170, 175, data175,
        125, data125, 30, data30, 31, data31, 237, changeType, 228, passType, 33, data33, 35, passApplied,
        38, selectedPlanName, 39, selectedPlanCode, 40, selectedPlanRequired, 41, modelPlanName, 42, modelPlanPrice,
        43, priceChange, 216, join(agreementMonths), 217, join(agreementPrices),
        218, agreementIntervals == null ? "" : join(Arrays.stream(agreementIntervals).boxed().toArray()),
        219, join(yesNo(agreementPrestart)), 65, userName, 66, userPhone, 67, birth, 74, consultant,
        73, memo, 68, publicSupport, 71, data71, 142, discountType, 72, membership,
        136, liteHeadline == null || liteHeadline.isEmpty() ? "" : liteHeadline, 137, data137,
        238, premiumHeadline == null || premiumHeadline.isEmpty() ? "" : premiumHeadline, 239, data239,
        145, planSpecUsed, 193, data193, 194, data194, 195, join(data195), 214, data214, 205, serviceNames,
        206, servicePrices, 207, serviceColorNames, 208, serviceColorSellTypes, 209, devicePrices,
        210, serviceSellTypes, 211, addonTexts, 212, data212, 241, data241, 242, data242, 243, data243,
        244, data244, 245, data245, 246, confirmed, 135, pinned, 140, active, 247, familyDiscount, 248, familyCount};
    // Steps over the pairs two at a time, passing each value through text: null gives "", flags
    // give Y/N and numbers their decimal text, 0 included.
    for (int i = 0; i < values.length; i += 2) {
      p.put(prefix + "_data_" + values[i], text(values[i + 1]));
    }
    p.put(prefix + "_data_sign_path", text(signImage));
    p.put(prefix + "_data_img_path", text(stampImage));
    // Each call maps a benefit's ten fields onto the listed keys in order, with 0 skipping a
    // field. For example, the main benefit's name goes to key 75 and its third amount is not
    // saved. None of these keys repeats one written by the pairs above.
    putBenefit(p, prefix, mainBenefit, 75, 14, 110, 112, 111, 15, 0, 184, 183, 185);
    putBenefit(p, prefix, subBenefit, 76, 16, 113, 17, 186, 0, 0, 188, 187, 189);
    putBenefit(p, prefix, extraBenefit, 176, 177, 0, 0, 179, 178, 0, 0, 0, 0);
    // A null list leaves keys 196 to 203 blank, and an empty list writes "" to each as well.
    if (benefitList != null) {
      // One ", " list a field: name, card code, description, type, first, fourth and fifth amounts, note.
      List<List<Object>> lists = new ArrayList<>();
      // One list per field, each collecting that field from every benefit in list order, so entry
      // j of each list belongs to benefit j.
      for (int i = 0; i < 8; i++) {
        lists.add(new ArrayList<>());
      }
      for (BenefitInfo benefit : benefitList) {
        Object[] fields = {benefit.getCardName(), benefit.getCardCode(), benefit.getDescription(), benefit.getCardType(),
            benefit.getAmounts()[0], benefit.getAmounts()[3], benefit.getAmounts()[4], benefit.getNote()};
        for (int i = 0; i < 8; i++) {
          lists.get(i).add(fields[i]);
        }
      }
      for (int i = 0; i < 8; i++) {
        // Two benefits named "A" and "B" give key 196 the text "A, B".
        p.put(prefix + "_data_" + (196 + i), join(lists.get(i).toArray()));
      }
    }
    if (products != null) {
      Object[] codes = new Object[products.length];
      Object[] counts = new Object[products.length];
      Object[] timings = new Object[products.length];
      for (int i = 0; i < products.length; i++) {
        codes[i] = products[i].getCode();
        counts[i] = products[i].getCount();
        timings[i] = products[i].getTiming();
      }
      // Spaces are removed after joining, so codes "P1" and "P2" become "P1,P2"; a space inside a
      // code is removed too.
      p.put(prefix + "_data_171", join(codes).replace(" ", ""));
      p.put(prefix + "_data_138", join(counts).replace(" ", ""));
      p.put(prefix + "_data_139", join(timings).replace(" ", ""));
    }
    if (planSpec != null) {
      // Uses the same key/value pairing as above for the plan spec: keys 146 to 157, with 151 for
      // the installments list, while 156 stays with extraOption.
      Object[] spec = {146, planSpec.getName(), 147, planSpec.getDescription(), 148, planSpec.getSpecType(),
          149, planSpec.getPrice(), 150, planSpec.getPriceKind(), 152, planSpec.getPeriod(), 153, planSpec.isIncluded(),
          154, planSpec.isOptional(), 155, planSpec.getDiscount(), 157, planSpec.getLimit(), 151,
          planSpec.getInstallments() == null ? "" : join(Arrays.stream(planSpec.getInstallments()).boxed().toArray())};
      for (int i = 0; i < spec.length; i += 2) {
        p.put(prefix + "_data_" + spec[i], text(spec[i + 1]));
      }
    }
    return p;
  }

  /** A benefit's fields under their keys (0 = not saved): name, code, description, type, the five amounts, note. */
  private static void putBenefit(Map<String, String> p, String prefix, BenefitInfo benefit, int... keys) {
    // A null benefit writes nothing, so its keys stay blank from the start of toParams.
    if (benefit == null) {
      return;
    }
    // getAmounts() must have at least five entries, because all five are read before any key is
    // checked.
    Object[] fields = {benefit.getCardName(), benefit.getCardCode(), benefit.getDescription(), benefit.getCardType(),
        benefit.getAmounts()[0], benefit.getAmounts()[1], benefit.getAmounts()[2], benefit.getAmounts()[3],
        benefit.getAmounts()[4], benefit.getNote()};
    // keys[i] names the key for fields[i]; with fewer than ten keys, the last fields are not
    // written. Each caller passes ten.
    for (int i = 0; i < keys.length; i++) {
      if (keys[i] != 0) {
        p.put(prefix + "_data_" + keys[i], text(fields[i]));
      }
    }
  }

  /** The saved text of a value: "" for null, Y/N for a flag. */
  private static String text(Object value) {
    // Null gives "", Boolean.TRUE gives "Y", 24 gives "24", and any other object gives its
    // String.valueOf text.
    return value == null ? "" : value instanceof Boolean ? (Boolean) value ? "Y" : "N" : String.valueOf(value);
  }

  private static Object[] yesNo(boolean[] flags) {
    // A null array gives an empty result, which join turns into "".
    Object[] texts = new Object[flags == null ? 0 : flags.length];
    for (int i = 0; i < texts.length; i++) {
      texts[i] = text(flags[i]);
    }
    return texts;
  }

  /** A ", " list, as the view splits it. */
  private static String join(Object[] values) {
    StringBuilder builder = new StringBuilder();
    // A null array gives "", and each element goes through text, so {1, null, true} gives "1, ,
    // Y".
    for (int i = 0; values != null && i < values.length; i++) {
      builder.append(i > 0 ? ", " : "").append(text(values[i]));
    }
    return builder.toString();
  }
}
