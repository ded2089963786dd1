/*
 * Keeps a mobile consultation's state in private fields and works out every price from them on
 * each call, caching nothing, so a setter's effect shows in the next getter. Device figures run
 * from the subsidy (GONGSI only) through extra and store support and the raw payments to
 * getDevicePrice, the installment principal and PriceInfo's payment and interest. Bill figures run
 * from plan fee and addons through the plan, 25% and bill discounts to getMonthlyTotal. A few
 * setters also adjust linked state, such as setPlan's fall back to GONGSI and the split contract's
 * 24 months. Parcels carry the model by Java serialization.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import benefit.BenefitInfo;
import charge.ChargeInfo.PaymentType;
import bundle.AbstractPlan;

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
public class DetailModel implements Serializable, Parcelable {
    /** The carriers' yearly installment fee (할부수수료), 5.9%. */
    public static final double INSTALLMENT_RATE = 0.059;
    /** The 25% plan discount of the selective contract (선택약정). */
    public static final int CHOICE_DISCOUNT_PERCENT = 25;
    /** The legal ceiling of the store's extra support: 15% of the public subsidy. */
    public static final int EXTRA_SUPPORT_PERCENT = 15;
    /** Months a subsidised (GONGSI) plan must be kept before a cheaper plan may be chosen. */
    public static final int GONGSI_PLAN_MONTHS = 6;

    /**
     * Set as a pair by setCarrier(carrier, subCarrier); the one-argument setCarrier keeps the
     * current sub carrier, and setSubCarrier changes the sub carrier alone.
     */
    private Carrier carrier;
    private Carrier subCarrier;
    private String modelCode = "";
    private String modelName = "";
    /**
     * The base of every device figure. setDevice, setFactoryPrice, setReleasePrice and
     * setOrderItem all overwrite it, and the last of them to run decides the price.
     */
    private int factoryPrice;
    /**
     * Stored whatever the contract type is; getSubsidy applies it only under GONGSI, so moving to
     * CHOICE and back brings the same subsidy back without setting it again.
     */
    private int publicSupport;
    /**
     * A percent of the subsidy, kept within 0 to 15 by its setter. It starts at the ceiling, so a
     * new model pays the full 15% extra support until the rate is lowered.
     */
    private int extraSupportRate = EXTRA_SUPPORT_PERCENT;
    /**
     * Added on top of the subsidy and the extra support by getSupportAmount(true, true) and the
     * Subsidy breakdown; it has no cap and does not depend on the contract type, so it still
     * counts under CHOICE.
     */
    private int storeSupport;
    /**
     * These hold the raw partial amounts. getCashAmount and getPointAmount add the remaining
     * device price when the matching ExtraOption is chosen, while getPayments always sums these
     * raw values.
     */
    private int cashAmount;
    private int pointAmount;
    /**
     * Names the one kind, if any, that pays the rest of the device price; it is never null,
     * because setExtraOption maps null to NONE.
     */
    private ExtraOption extraOption = ExtraOption.NONE;

    /**
     * Decides whether the subsidy or the 25% discount applies. setContractType maps null to
     * GONGSI, and setPlan and recalculate move CHOICE back to GONGSI when the plan does not take
     * it.
     */
    private ContractType contractType = ContractType.GONGSI;
    private SubscriptionType subscriptionType = SubscriptionType.GONGSI;
    /**
     * Never null: setSubscriptionType puts an empty PlanSpecDetail in place of a missing option,
     * and the copy constructor builds a new one from the source.
     */
    private PlanSpecDetail contractOption = new PlanSpecDetail();
    private boolean productApplied;
    /**
     * Both contract types are allowed at first, so a programme counts as conditional only after
     * setProductCondition narrows it and a programme is applied.
     */
    private ProductCondition productCondition = new ProductCondition(true, true);
    /**
     * 24 by default. 0 is no contract and makes getSelectDiscount return 0; any value other than
     * 24 set through setContractMonths also ends a split contract.
     */
    private int contractMonths = 24;
    /**
     * Kept apart from contractMonths, so CHOICE months picked while GONGSI is chosen are
     * remembered without changing the active contract months.
     */
    private int choiceContractMonth = 24;
    private boolean splitContract;
    /**
     * 0 means the device is paid at once: the financed principal becomes 0, and getMonthlyTotal
     * adds no installment share.
     */
    private int installmentMonths = 24;
    private boolean membership;

    private Plan plan;
    private PlanInfo planInfo;
    private String planName = "";
    /**
     * planFee includes VAT. planDiscount is subtracted from it before the 25% is worked out in
     * getSelectDiscount, so changing the fixed discount also changes the selective discount.
     */
    private int planFee;
    private int planDiscount;
    /**
     * Added to the plan fee wherever addons are asked for. applyAddonPrice adds to it, while
     * setAddonPrice replaces it.
     */
    private int addonPrice;
    private PassType passType = PassType.NONE;
    private ChangeType changeType = ChangeType.NONE;
    /**
     * An item's amount counts only while it applies to the plan's string form or is a default one.
     * setBillingEvent changes the items in place, so the copy constructor copies each of them.
     */
    private ArrayList<DiscountItem> billingDiscounts = new ArrayList<>();
    /**
     * Null until the line is opened. getElapsedPeriod then returns 0, and the dated getMonthlyFee
     * charges the fee on any date.
     */
    private Calendar startDate;
    /**
     * Set to the moment the model is created. It must stay non-null, because the copy constructor
     * clones it and getElapsedPeriod compares against it.
     */
    private Calendar baseDate = Calendar.getInstance();

    private int activationFee = 0;
    private int addSubsidy = 0;
    private int addSupportAmount = 0;
    private int additionalDiscount = 0;
    private int additionalFee = 0;
    private String addonCode = "";
    private int addonCount = 0;
    private int addonDiscount = 0;
    private ArrayList<DetailItem> addonServices = new ArrayList<>();
    private ArrayList addons = new ArrayList<>();
    private String address = "";
    private AddonItem advancePlan;
    private boolean advanceSelected = false;
    private Object afterCard;
    private String afterCardCode = "";
    private CardTerms afterCardInfo = new CardTerms();
    private String afterCardNumber = "";
    private ArrayList afterCardOptions = new ArrayList<>();
    private Object agreement;
    private int agreementMonths = 0;
    private boolean alwaysShown = false;
    private int amount = 0;
    private String autoMemo = "";
    private String bannerId = "";
    private int baseAmount = 0;
    private int baseMonthlyFee = 0;
    private AddonItem basePlan;
    private int basePlanFee = 0;
    private String basePlanName = "";
    private int basePrice = 0;
    private int basicDiscount = 0;
    private BenefitInfo benefit;
    private boolean benefitLimit = false;
    private ArrayList benefitList = new ArrayList<>();
    private boolean benefitOption = false;
    private ArrayList benefits = new ArrayList<>();
    private BenefitInfo billingCard;
    private int billingCardDiscount = 0;
    private int bmIndex = 0;
    private int bonusAmount = 0;
    private String brand = "";
    private AbstractPlan bundle;
    private int bundleAmount = 0;
    private boolean bundleApplied = false;
    private String bundleCode = "";
    private int bundleCount = 0;
    private int bundleDiscount = 0;
    private boolean bundleEnabled = false;
    private boolean bundleKept = false;
    private String bundleName = "";
    private int bundleOptionId1 = 0;
    private int bundleOptionId2 = 0;
    private String bundleOptionName1 = "";
    private String bundleOptionName2 = "";
    private int bundlePrice = 0;
    private ModelType bundleType;
    private int businessLineCount = 0;
    private ModelType cableBaseType;
    private int cableBaseValue = 0;
    private String cableCode = "";
    private int cableCount = 0;
    private String cableName = "";
    private bundle.CableItem cableOption;
    private Object cablePlan;
    // the wired products handed over with a cable consultation
    private String internetType = "";
    private String internetSpeed = "";
    private String tvType = "";
    private String tvChannel = "";
    private String callText = "";
    private String cardCompany = "";
    private CardCondition cardCondition;
    private Object cardDetail;
    private int cardDiscount = 0;
    private int cardDiscountAmount = 0;
    private int cardDiscountCode = 0;
    private ArrayList cardList = new ArrayList<>();
    private int cardMonths = 0;
    private String cardName = "";
    private String cardNumber = "";
    private String cardPromotion = "";
    private CardTerms cardTerms;
    private ArrayList carePlus = new ArrayList<>();
    private String carePlusCode = "";
    private String carePlusName = "";
    private int careServiceCount = 0;
    private boolean cashPayment = false;
    private int cashback = 0;
    private String category = "";
    private int changeCost = 0;
    private boolean changeJoin = false;
    private Object changedPlan;
    private Object charge;
    private boolean chargeBlocked = false;
    private SubscriptionType chargeType;
    private boolean choiceContractAdditional12 = false;
    private boolean choiceToggleable = false;
    private String code = "";
    private String colorName = "";
    private boolean colorOption = false;
    private String combineInfo = "";
    private String combineMember;
    private String combineName = "";
    private String combineOption = "";
    private AddonOption combo;
    private SubscriptionType compensationType;
    private boolean conditionText = false;
    private boolean consultMode = false;
    private String consultModeName = "";
    private Object consultType;
    private boolean contract = false;
    private int contractCount = 0;
    private ContractInfo contractInfo;
    private String contractMemo = "";
    private String contractName = "";
    private boolean contractOptionEnabled = false;
    private int contractPrice = 0;
    private int count = 0;
    private Object coupon;
    private int couponAmount = 0;
    private String couponCode = "";
    private int couponCount = 0;
    private AddonItem currentPlan;
    private String customerId = "";
    private boolean customizeYogum = false;
    private String data = "";
    private String dataText = "";
    private Object defaultBenefitGroup;
    private int defaultFactoryPrice = 0;
    private int defaultPublicSupport = 0;
    private int delayTime = 0;
    private int depositAmount = 0;
    private int detailCount = 0;
    private ArrayList detailItems = new ArrayList<>();
    private DetailItem detailPlanItem;
    private String deviceCategory = "";
    private String deviceCode = "";
    private String deviceDetail = "";
    private String deviceId = "";
    private DeviceInfo deviceInfo;
    private String deviceModelCode = "";
    private DeviceSpec deviceSpec = new DeviceSpec();
    private String danmalMakerName = "";
    private String deviceOptionCode = "";
    private String deviceOptionName = "";
    private String deviceType = "";
    private boolean directPay = false;
    private DirectPayType directPayType;
    private boolean disasterAlertEnabled = false;
    private int discount = 0;
    private int discountAmount = 0;
    private ModelType discountUnit = ModelType.PRICE;
    private ArrayList discountCards = new ArrayList<>();
    private ArrayList discountItems = new ArrayList<>();
    private ContractType discountModeType;
    private int discountMonths = 0;
    private int discountOption = 0;
    private int discountPrice = 0;
    private String discountTitle = "";
    private SubscriptionType discountType;
    private ArrayList<DiscountItem> discounts = new ArrayList<>();
    private int downPayment = 0;
    private boolean eligible = false;
    private int esimFee = 0;
    private boolean esimSelected = false;
    private boolean esimSupported = false;
    private boolean excluded = false;
    private String expandText = "";
    private int extraAmount = 0;
    private BenefitInfo extraBenefit;
    private int extraFee = 0;
    private insurance.SelectionListener extraInsurance;
    private ArrayList extraList = new ArrayList<>();
    private DetailItem extraPlanItem;
    private String extraPlanName = "";
    private int extraPlanPrice = 0;
    private boolean extraRequired = false;
    private int extraSupport = 0;
    private int extraSupportAmount = 0;
    private int familyCount = 0;
    private int familyDiscount;
    private boolean familyOption = false;
    private int fee = 0;
    private card.CardInfo firstCard;
    private String firstCardCode = "";
    private String firstOption = "";
    private ArrayList formItems = new ArrayList<>();
    private String fourthOption = "";
    private boolean gongsiChoice = false;
    private int helloDesignCount = 0;
    private boolean homeOption = false;
    private Object installment;
    private BenefitInfo installmentCard;
    private int installmentCardDiscount = 0;
    private String installmentCardName = "";
    private boolean installmentFlag = false;
    private installment.InstallmentInfo installmentInfo;
    private ExtraOption installmentOption;
    private boolean installmentPlan = false;
    private boolean installmentProgramApplied = false;
    private String installmentProgramName = "";
    private insurance.SelectionListener insurance;
    private String insuranceCode = "";
    private int insuranceCount = 0;
    private String insuranceIdx = "";
    private String insuranceName = "";
    private boolean insured = false;
    private int internetCount = 0;
    private int iptvCount = 0;
    private ArrayList items = new ArrayList<>();
    private boolean jaenanMode = false;
    private String joinFee = "";
    private String joinFeeLabel = "";
    private String joinFeeValue = "";
    private ChangeType joinType = ChangeType.CHANGE; // as the screen opens without a signup type; a new model (carrier change) too
    private int ktPointAmount = 0;
    private String ktPointCode = "";
    private Carrier lastCarrier;
    private int lastPosition = 0;
    private Object lightCard;
    private String lightCardCode = "";
    private CardTerms lightCardInfo = new CardTerms();
    private String lightCardNumber = "";
    private ArrayList lightCardOptions = new ArrayList<>();
    private int limitCount = 0;
    private int lineCount = 0;
    private int lineDiscount = 0;
    private boolean linkedPlan = false;
    private Object linkedService;
    private boolean litePlan = false;
    private BenefitInfo mainBenefit;
    private String mainCardName = "";
    private int manualAmount = 0;
    private int manualLimit = 0;
    private String manufacturer = "";
    private int maxAmount = 0;
    private int membershipCount = 0;
    private int membershipDiscount = 0;
    private String memo = "";
    private String messageText = "";
    private boolean mnpJoin = false;
    private int mobileCount = 0;
    private int mobileLineCount = 0;
    private boolean modelFixed = false;
    private String modelId = "";
    private String modelImage = "";
    private String modelNumber = "";
    private String modelOption = "";
    private int monthlyCardDiscount = 0;
    private String name = "";
    private Carrier networkCarrier;
    private boolean newJoin = false;
    private int newPassDiscount = 0;
    private boolean newSubscription = false;
    private String nfcNotice = "";
    private boolean notPurchased = false;
    private String notice = "";
    private DiscountItem option;
    private int optionCount = 0;
    private String optionData = "";
    private boolean optionEnabled = false;
    private int optionIndex = 0;
    private Object order;
    private OrderItem orderItem;
    private int otherAmount = 0;
    private int pageCount = 0;
    private Object partnerItem;
    private boolean passApplied = false;
    private int passDiscount = 0;
    private boolean passPlan = false;
    private int passPrice = 0;
    private BenefitInfo payBenefit;
    private Object paymentCard;
    private String paymentCardCode = "";
    private String paymentType = "";
    private int pendingCount = 0;
    private String phone = "";
    private String phoneCode = "";
    private AddonKind phoneKind;
    private String phoneModel = "";
    private String phoneModelCode = "";
    private String phoneModelName = "";
    private boolean phoneOption = false;
    private String planCategory = "";
    private String planCode = "";
    private int planDiscountRate = 0;
    private Object planFilter;
    private boolean planFixed = false;
    private PlanFlags planFlags = new PlanFlags();
    private Object planGrade;
    private PlanGroup planGroup;
    private String planId = "";
    private ArrayList planIds = new ArrayList<>();
    private int planIndex = 0;
    private DetailItem planItem;
    private String planKey = "";
    private ArrayList planList = new ArrayList<>();
    private int planMonths = 0;
    private boolean planSelected = false;
    private Object planSelection;
    private PlanSpecDetail planSpecDetail;
    private boolean planSpecUsed = false;
    private String planSubtitle = "";
    private String planTitle = "";
    private Object planType;
    private ArrayList plans = new ArrayList<>();
    private int pointParkAmount = 0;
    private Object pointParkCard;
    private int postDiscount = 0;
    private String postInstallmentLabel = "";
    private int postpayment;
    private int preDiscount = 0;
    private String preInstallmentLabel = "";
    private boolean preReservation = false;
    private int price = 0;
    private int priceData = 0;
    private String priceDate = "";
    private PriceSuffix priceSuffix;
    private int principalDiscount = 0;
    private String productCode = "";
    private String productId = "";
    private String productName = "";
    private ArrayList productNames = new ArrayList<>();
    private ProductItem[] products;
    private PlanSpecDetail promotion;
    private int promotionAmount = 0;
    private String promotionCode = "";
    private String promotionName = "";
    private int protectCount = 0;
    private ArrayList purchaseStatus = new ArrayList<>();
    private String purchaseType = "";
    private AddonItem ratePlan;
    private boolean readOnly = false;
    private int releasePrice = 0;
    private String requestNote = "";
    private boolean resellMode = false;
    private Reservation reservation;
    private int safeDesignCount = 0;
    private String saleType = "";
    private boolean samePlan = false;
    private card.CardInfo secondCard;
    private String secondCardCode = "";
    private insurance.SelectionListener secondInsurance;
    private String secondOption = "";
    private ArrayList selectedAddons = new ArrayList<>();
    private String selectedCardCode = "";
    private Carrier selectedCarrier;
    private int selectedCount = 0;
    private int selectedIndex = 0;
    private AddonKind selectedKind;
    private int selectedMode = 0;
    private String selectedName = "";
    private AddonItem selectedPlan;
    private String selectedTitle = "";
    private Object selection;
    private boolean selectionChanged = false;
    private int seniorDiscount = 0;
    private ArrayList serviceCards = new ArrayList<>();
    private boolean serviceConfirmed = false;
    private int serviceCount = 0;
    private String serviceKind = "";
    private ArrayList serviceList = new ArrayList<>();
    private boolean serviceOption = false;
    private Object servicePlan;
    private int serviceProductIdx = 0;
    private boolean serviceSelected = false;
    private ArrayList services = new ArrayList<>();
    private boolean shortContract = false;
    private boolean shortInstallment = false;
    private boolean shortTerm = false;
    private boolean shortTermContract = false;
    private String simLabel = "";
    private String simName = "";
    private boolean simOnly = false;
    private String simOption = "";
    private String simPriceLabel = "";
    private String simSubtitle = "";
    private String simType = "";
    private boolean sktInstallment = false;
    private String sms = "";
    private String spec = "";
    private String specCode = "";
    private boolean splitContractApplied = false;
    private DiscountItem standard;
    private Object storage;
    private paycard.CardItem storageCard;
    private Object benefitGroup;
    private int storeDiscount = 0;
    private String storeName = "";
    private int storePrice = 0;
    private int storeSupportRate = 0;
    private String storeSupportType = "";
    private BenefitInfo subBenefit;
    private String subCardName = "";
    private int subPlanDiscount = 0;
    private DetailItem subPlanItem;
    private ArrayList subPlanList = new ArrayList<>();
    private String subPlanName = "";
    private int subPlanPrice = 0;
    private Carrier subTelecom;
    private int subTelecomMode = 0;
    private boolean subscribed = false;
    private PlanSpecDetail subscription;
    private String subscriptionNumber = "";
    private int subscriptionPrice = 0;
    private boolean subsidyMode = false;
    private String subsidyName = "";
    private Object subsidyPolicy;
    private String subsidyType = "";
    private int superInstallmentAmount = 0;
    private String supportDate = "";
    private boolean supportUnknown = false;
    private int switchMonths = 0;
    private boolean switchNews = false;
    private boolean switchPlan = false;
    private String tariffName = "";
    private String thirdOption = "";
    private int totalPrice = 0;
    private int tradeInAmount = 0;
    private int tradeInBonus;
    private int tradeInDiscount = 0;
    private int transferDiscount = 0;
    private boolean tvPlusPlan = false;
    private boolean unlocked = false;
    private int upfrontPayment = 0;
    private boolean usedDevice = false;
    private boolean usim = false;
    private String usimFee = "";
    private int usimPrice = 0;
    private String voice = "";
    private int voiceAddonCount = 0;
    private int voucherAmount = 0;
    private int voucherDiscount = 0;
    private int welfareAmount = 0;
    private String welfareName = "";
    private ModelType welfareType;
    private int wirelessCount = 0;
    private boolean withNews = false;
    private AddonItem yogum;
    private String yogumId = "";
    private boolean youthBenefit = false;

    /** Bundles carry a consultation as its serialized form. */
    public static final Creator<DetailModel> CREATOR = new Creator<DetailModel>() {
        // Reads back the object graph that writeToParcel wrote as one serialized value; the cast
        // holds because writeToParcel writes this model itself.
        @Override
        public DetailModel createFromParcel(Parcel in) {
            return (DetailModel) in.readSerializable();
        }

        @Override
        public DetailModel[] newArray(int size) {
            return new DetailModel[size];
        }
    };

    public DetailModel() {
    }

    @Override
    public int describeContents() {
        // Only the serialized form is written, with no file descriptors, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole model through Java serialization, so every non-null field value, nested
        // objects and list contents included, must be Serializable for the write to succeed.
        dest.writeSerializable(this);
    }

    /** A copy to preview a change on: every value of the other, its lists and dates copied anew (none: a new model). */
    public DetailModel(DetailModel other) {
        // A null source leaves every field at its declared default, the same as a model from the
        // no-argument constructor.
        if (other == null) {
            return;
        }
        // Copies every instance field by reflection first, so any field is carried over without
        // being named here. This first pass is shallow: lists, arrays, dates and nested objects
        // are shared with the source until the lines below replace some of them.
        for (java.lang.reflect.Field field : DetailModel.class.getDeclaredFields()) {
            // Static fields are skipped: the constants and CREATOR belong to the class and are
            // final.
            if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                try {
                    // Turns off the reflective access check for this field, so each private field
                    // can be read from the source and written here.
                    field.setAccessible(true);
                    field.set(this, field.get(other));
                } catch (IllegalAccessException e) {
                    // Rethrown unchecked, so callers of the copy constructor need not handle a
                    // checked exception.
                    throw new IllegalStateException(e);
                }
            }
        }
        // These assignments give the core fields the same values the reflective pass already set;
        // the lines that matter below replace the contract option, the bill discounts and the two
        // dates with fresh objects.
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
        // A new PlanSpecDetail built from the source's, so the preview holds its own contract
        // option object rather than sharing the original's.
        contractOption = new PlanSpecDetail(other.contractOption);
        productApplied = other.productApplied;
        // Shared with the source. A ProductCondition has only final fields, and
        // setProductCondition replaces it rather than editing it, so neither model can alter the
        // other's condition.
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
        // Only these four fields are copied anew. Each discount gets its own copy because
        // setBillingEvent changes item amounts in place, and a preview must not move the
        // original's figures; every other list and object field stays shared with the source, so
        // in-place edits to them reach both models.
        billingDiscounts = new ArrayList<>();
        for (DiscountItem item : other.billingDiscounts) {
            billingDiscounts.add(new DiscountItem(item));
        }
        // Calendars are mutable, so both dates are cloned. The start date may be null, but the
        // base date must not be.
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

    /**
     * Sets the code, name and factory price together and leaves the subsidy as it is, unlike
     * setOrderItem, which also resets the subsidy to the device's list support.
     */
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
        // Returns 0 under CHOICE, so every figure built on it (extra support, support amount,
        // device price) drops the subsidy when the selective contract is taken. Example:
        // publicSupport 300000 gives 300000 under GONGSI and 0 under CHOICE.
        return contractType == ContractType.GONGSI ? publicSupport : 0;
    }

    public Subsidy getSubsidyInfo() {
        // A new snapshot on each call; later changes to the model do not alter a Subsidy already
        // handed out.
        return new Subsidy(getSubsidy(), getExtraSupport(), storeSupport);
    }

    public void setExtraSupportRate(int percent) {
        // Clamped into 0 to 15: 20 is stored as 15, and -5 as 0.
        extraSupportRate = Math.max(0, Math.min(EXTRA_SUPPORT_PERCENT, percent));
    }

    public int getExtraSupportRate() {
        return extraSupportRate;
    }

    /** The store's extra support: its rate of the subsidy, at most 15%, rounded down to 10 won. */
    public int getExtraSupport() {
        // Integer steps in this order: subsidy times rate, divided by 100, then divided by 10 and
        // multiplied by 10 to drop the won below 10. Example: 333333 × 15 = 4999995, /100 = 49999,
        // then 49990. The product of subsidy and rate must fit an int, which at 15% holds for
        // subsidies up to about 143 million won.
        return getSubsidy() * extraSupportRate / 100 / 10 * 10;
    }

    public int getExtraSubsidy() {
        // The same figure as getExtraSupport, under a second name.
        return getExtraSupport();
    }

    public void setStoreSupport(int amount) {
        storeSupport = amount;
    }

    public int getStoreSupport() {
        return storeSupport;
    }

    public boolean hasSupport() {
        // True only under GONGSI with a positive public support.
        return getSubsidy() > 0;
    }

    /** Subsidy and extra support together. */
    public int getSupportAmount() {
        // Example: a 300000 subsidy at 15% gives 300000 + 45000 = 345000; under CHOICE both parts
        // are 0.
        return getSubsidy() + getExtraSupport();
    }

    public int getSupportAmount(boolean withExtra) {
        // With withExtra false only the subsidy is returned, so the 15% extra support is left out.
        return withExtra ? getSupportAmount() : getSubsidy();
    }

    public int getSupportAmount(boolean withExtra, boolean withStore) {
        // withStore adds the store support even when withExtra is false; (false, true) is the
        // subsidy plus the store support.
        return getSupportAmount(withExtra) + (withStore ? storeSupport : 0);
    }

    public ExtraOption getExtraOption() {
        return extraOption;
    }

    /**
     * The extra support paid in full (전액지원/전액선납): that kind pays all the device price left;
     * NONE: each kind pays only its partial amount (부분지원/부분후납).
     */
    public void setExtraOption(ExtraOption option) {
        // Null is stored as NONE, so the comparisons in getExtraPayment and getDevicePrice always
        // see a value.
        extraOption = option == null ? ExtraOption.NONE : option;
    }

    /** What the cash (수납금) pays: its partial amount, or all that is left when paid in full. */
    public int getCashAmount() {
        // Example: with CASH chosen, a cashAmount of 50000 and 120000 of the device still unpaid,
        // this returns 170000; with NONE it returns 50000.
        return getExtraPayment(ExtraOption.CASH, cashAmount);
    }

    /** What the point support (기타할인) pays, as getCashAmount. */
    public int getPointAmount() {
        return getExtraPayment(ExtraOption.POINT, pointAmount);
    }

    /** What the other support (추가지원) pays, as getCashAmount. */
    public int getOtherAmount() {
        return getExtraPayment(ExtraOption.OTHER, otherAmount);
    }

    private int getExtraPayment(ExtraOption kind, int partial) {
        // partial is the raw amount. Only the kind that matches extraOption adds the price still
        // left, so at most one kind pays the rest; the price left is never below 0, so the result
        // is never below the partial amount.
        return extraOption == kind ? partial + getPriceBeforeFullPayment() : partial;
    }

    /**
     * What is paid towards the device besides the supports: the extra supports' partial amounts, the
     * additional discount (추가지원금), the point park and KT points, the light card and the storage card.
     */
    private int getPayments() {
        // The light card counts only when it is a BenefitInfo; any other object picked there adds
        // 0.
        int lightCardAmount = lightCard instanceof BenefitInfo ? ((BenefitInfo) lightCard).getAmount() : 0;
        // The raw amounts are summed, not getCashAmount or its siblings, because those call back
        // into getPriceBeforeFullPayment, which calls this method, and would never end.
        // cardDiscount is the storage card's amount set by setPayBenefit or setCardDiscount.
        return cashAmount + pointAmount + otherAmount + additionalDiscount + pointParkAmount + ktPointAmount
                + lightCardAmount + cardDiscount;
    }

    private int getPriceBeforeFullPayment() {
        // Example: factory price 1200000, subsidy 300000, extra support 45000, store support 50000
        // and payments 100000 give 1200000 − 395000 − 100000 = 705000; a negative result is raised
        // to 0.
        return Math.max(0, factoryPrice - getSupportAmount(true, true) - getPayments());
    }

    /** The price left to pay for the device: factory price less every support and payment, not below 0. */
    public int getDevicePrice() {
        // With a full-payment kind chosen, that kind's getter already holds what is left, so the
        // device price is 0; with NONE it is the remainder, 705000 in the example above.
        return extraOption == ExtraOption.NONE ? getPriceBeforeFullPayment() : 0;
    }

    // ---- contract ----

    public ContractType getContractType() {
        return contractType;
    }

    public ContractType getDiscountType() {
        // The same contract type, under the name the discount block uses.
        return contractType;
    }

    public void setContractType(ContractType type) {
        // Null becomes GONGSI. No plan check runs here, so CHOICE can be set on a plan that does
        // not take it until setPlan or recalculate moves it back.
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
        // Null becomes GONGSI. The option is stored before its default months are read, so the
        // months come from the new option, not the old one.
        subscriptionType = type == null ? SubscriptionType.GONGSI : type;
        productApplied = option != null;
        contractOption = option == null ? new PlanSpecDetail() : option;
        // Installment months change only for an applied programme whose type SubscriptionType
        // marks as fixing them; clearing the option keeps the current months.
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
        // Example: condition (true, false) with a programme applied is conditional; (true, true),
        // or any condition with no programme applied, is not.
        return productApplied && !(productCondition.allowsGongsi() && productCondition.allowsChoice());
    }

    public PlanSpecDetail getContractOption() {
        return contractOption;
    }

    public PlanSpecDetail getPlanSpecDetail() {
        // Returns the same object as getContractOption and getPolicy, so a change made through one
        // is seen through all three.
        return contractOption;
    }

    public int getContractMonths() {
        return contractMonths;
    }

    /** 0 is no contract (무약정); a split contract counts as 24 months. */
    public void setContractMonths(int months) {
        // Any value other than 24 ends a 12+12 split contract, since a split is counted as 24
        // months; setting 24 leaves the split flag as it was.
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
        // The months are always remembered, but they become the contract months only while CHOICE
        // is the type. They are assigned directly, so unlike setContractMonths this leaves the
        // split flag on.
        if (contractType == ContractType.CHOICE) {
            contractMonths = months;
        }
    }

    public int getChoiceContractMonth() {
        return choiceContractMonth;
    }

    public boolean usesDefaultMonths() {
        // True only for exactly 24 months; a split contract is always at 24 months right after
        // setSplitContract(true).
        return contractMonths == getDefaultContractMonths();
    }

    /** The 12+12 contract: two 12-month selective contracts in a row. */
    public boolean isSplitContract() {
        return splitContract;
    }

    public void setSplitContract(boolean split) {
        // Turning the split on forces 24 months; turning it off leaves the months as they are.
        splitContract = split;
        if (split) {
            contractMonths = 24;
        }
    }

    /** The selective contract needs a plan that takes it. */
    public boolean isSelectContractAvailable() {
        // With no plan chosen the selective contract is offered; once a plan is set, its isChoice
        // decides.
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
        // A switch plan paid by installment is bound for the installment months, even under
        // GONGSI; with either flag false the contract type decides.
        if (switchPlan && installment) {
            return installmentMonths;
        }
        // Example: GONGSI always gives 6 months here, however long the contract months are.
        if (contractType == ContractType.GONGSI) {
            return GONGSI_PLAN_MONTHS;
        }
        // CHOICE gives its months, e.g. 12, or 24 for a split contract; 0 months (no contract)
        // gives 0.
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
        // Before the start date, or with no start date, no months have passed.
        if (startDate == null || baseDate.before(startDate)) {
            return 0;
        }
        // Counts calendar months and ignores days. Example: a start in month index 10 and a base
        // in month index 1 of the next year give (1 × 12) + 1 − 10 = 3, since Calendar months
        // count from 0.
        int months = (baseDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12
                + baseDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);
        // For whole months, a base day earlier than the start day takes one month off: the example
        // above with a base on day 3 and a start on day 15 gives 2.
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
        // Compares the new net fee (plan and addons less the plan's own and 25% discounts) with
        // the current net fee. Example: under CHOICE a 69000 plan nets 69000 − 17249 = 51751, so
        // against a current 55000 the check goes on to the dates.
        if (getPlanFee(true) - getPlanFeeDiscount(true) >= currentNetFee) {
            return true;
        }
        // A null or empty change date counts as none, so the month check below decides.
        if (current != null && current.getChangeDate() != null && !current.getChangeDate().isEmpty()) {
            // Today is written as zero-padded yyyy-MM-dd, so a plain string comparison orders days
            // correctly; the change date must be in the same form, and today must be non-null
            // whenever the current plan has a change date.
            String day = String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
            // On or after the change date the cheaper plan is allowed. A change date decides
            // alone: monthsLeft and hasSubPlan are not consulted on this path.
            return day.compareTo(current.getChangeDate()) >= 0;
        }
        // Without a change date, a cheaper plan needs the binding period to have run out and no
        // sub plan on the line.
        return monthsLeft <= 0 && !hasSubPlan;
    }

    public boolean isChangeFree(int currentNetFee, int monthsLeft, boolean business, Calendar today, PlanInfo current) {
        // A business line may always change; for any other line the check runs as canChangePlan
        // with no sub plan.
        return business || canChangePlan(currentNetFee, monthsLeft, false, today, current);
    }

    // ---- installment ----

    public int getInstallmentMonths() {
        return installmentMonths;
    }

    /** 0 is a one-off payment (일시불). */
    public void setInstallmentMonths(int months) {
        // Negative months are stored as 0, a one-off payment.
        installmentMonths = Math.max(0, months);
    }

    /** The principal financed: the device price when paid by installment, else 0. */
    public int getInstallmentPrincipal() {
        // Example: 705000 left over 24 months finances 705000; with 0 months nothing is financed,
        // though getDevicePrice still returns 705000.
        return installmentMonths == 0 ? 0 : getDevicePrice();
    }

    public PriceInfo getPriceInfo() {
        // A new PriceInfo on every call, built from the carrier, the contract type and this model,
        // so it sees the model's state at that moment.
        return new PriceInfo(carrier, contractType, this);
    }

    public PriceInfo calculatePrice() {
        return getPriceInfo();
    }

    public InstallmentPrice getInstallmentPrice() {
        // Builds a fresh PriceInfo each time, so getInstallmentInterest and getAdvancePayment each
        // work from the current state.
        return getPriceInfo().getTotalPrice();
    }

    /** The equal monthly installment (principal and interest), in won. */
    public int getMonthlyPayment() {
        // Hands the financed principal and the months to PriceInfo.monthlyPayment, including 0
        // months for a one-off payment.
        return PriceInfo.monthlyPayment(getInstallmentPrincipal(), installmentMonths);
    }

    /** The interest over the whole installment; with VAT asked, none is added (interest is VAT-free). */
    public int getInstallmentInterest(boolean withVat) {
        // The flag does not change the result; the interest is the installment price's interest
        // rounded to the nearest won.
        return (int) Math.round(getInstallmentPrice().getInterest());
    }

    /** All the installment costs: principal and interest. */
    public int getAdvancePayment() {
        // The installment price's total, rounded to the nearest won; getMonthlyTotal divides it by
        // the installment months to get the monthly share.
        return (int) Math.round(getInstallmentPrice().getTotal());
    }

    // ---- plan and monthly bill ----

    public Plan getPlan() {
        return plan;
    }

    public void setPlan(Plan plan, String name, int fee, int discount) {
        // The plan object, name, fee and discount are all replaced at once, so a caller that wants
        // to keep the old figures must pass them back, as setPlan(Plan) does.
        this.plan = plan;
        planName = name;
        planFee = fee;
        planDiscount = discount;
        // A plan that does not take the selective contract moves CHOICE back to GONGSI, as
        // recalculate does; a null plan leaves the contract type alone.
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
        // Example: a 69000 plan with 3300 of addons gives 72300 when addons are asked for and
        // 69000 otherwise.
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
        // The same figure as getPlanFee; no discount is taken off in this form.
        return getPlanFee(withAddons);
    }

    public int getMonthlyFee() {
        return getPlanFee(true);
    }

    /** The fee a month on the given day: none before the start date, the plan (and addons) less its discounts when asked. */
    public int getMonthlyFee(boolean withAddons, boolean lessDiscounts, Calendar date) {
        // Only a date before the start date gives 0; with no start date, or no date passed, the
        // fee is charged.
        if (startDate != null && date != null && date.before(startDate)) {
            return 0;
        }
        // Takes off the plan's own discount, the 25% with VAT and the bill discounts. Welfare,
        // cards, services, insurance and promotion are not in this figure, unlike getMonthlyTotal.
        return getPlanFee(withAddons) - (lessDiscounts ? getPlanFeeDiscount(true) + getMonthlyDiscount() : 0);
    }

    /** The plan's own fixed discount. */
    public int getPlanDiscount() {
        return planDiscount;
    }

    /** The plan's discount with the selective contract's 25% when it applies. */
    public int getPlanFeeDiscount(boolean withChoice) {
        // Example: a planDiscount of 5000 and a 25% discount of 15999 give 20999 with withChoice,
        // and 5000 without.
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
        // No discount under GONGSI or with 0 contract months (무약정), even if the plan takes the
        // selective contract.
        if (contractType != ContractType.CHOICE || contractMonths == 0) {
            return 0;
        }
        // The VAT is taken off by ×10/11 before the 25%, each step rounding down. Example: 69000 −
        // 5000 = 64000; ×10/11 = 58181; ×25/100 = 14545.
        int base = (planFee - planDiscount) * 10 / 11 * CHOICE_DISCOUNT_PERCENT / 100;
        // VAT is added back as a tenth, rounded down: 14545 + 1454 = 15999.
        return withVat ? base + base / 10 : base;
    }

    public PassType getPassType() {
        return passType;
    }

    public void setPassType(PassType type) {
        // Null is stored as NONE.
        passType = type == null ? PassType.NONE : type;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(ChangeType type) {
        // Null is stored as NONE; setJoinType passes its value through here.
        changeType = type == null ? ChangeType.NONE : type;
    }

    public ArrayList<DiscountItem> getBillingDiscounts() {
        return billingDiscounts;
    }

    public void setBillingDiscounts(List<DiscountItem> items) {
        // Copies the list, so the caller's list and the model's stay separate; the DiscountItem
        // objects themselves are shared, and setBillingEvent changes them in place.
        billingDiscounts = new ArrayList<>(items);
    }

    /** The monthly amount of the i-th bill discount, if it applies to the plan; 0 otherwise. */
    public int getBillingDiscountAmount(int index, boolean withVat) {
        // An index outside the list throws IndexOutOfBoundsException, as ArrayList.get does.
        DiscountItem item = billingDiscounts.get(index);
        // A discount counts when no plan is set, when it applies to the plan's string form, or
        // when it is a default one; otherwise it gives 0 without being removed (validateDiscounts
        // removes it).
        if (plan != null && !item.appliesTo(plan.toString()) && !item.isDefault()) {
            return 0;
        }
        // The item supplies its own amount, with or without VAT as asked.
        return item.getAmount(withVat);
    }

    /** Every bill discount that applies, a month, with VAT. */
    public int getMonthlyDiscount() {
        int total = 0;
        for (int i = 0; i < billingDiscounts.size(); i++) {
            // Each index goes through the plan check above, so a discount that no longer applies
            // adds 0 rather than being dropped from the list.
            total += getBillingDiscountAmount(i, true);
        }
        return total;
    }

    /**
     * What the customer pays a month: the plan, addons and insurance less the plan's discounts and the bill
     * discounts, not below 0, plus the installment when asked (each in 10-won units, as shown).
     */
    public int getMonthlyTotal(boolean withInstallment) {
        // the fee as the screen shows it, down to 10 won
        int fee = Math.max(0, getPlanFee(true) + getServicePrice() - getPlanFeeDiscount(true) - getMonthlyDiscount()
                - getWelfareDiscount(true) - getAfterCardDiscount() - getServiceCardDiscount() - promotionAmount
                + (insurance == null ? 0 : insurance.getPrice())) / 10 * 10;
        // the installment as the screen shows it a month: principal and interest over the months, down to 10 won
        return fee + (withInstallment && installmentMonths > 0 ? getAdvancePayment() / installmentMonths / 10 * 10 : 0);
    }

    /** The payment of the device and plan for the contract: the monthly total times the installment months. */
    public int getPaymentAmount(boolean withInstallment) {
        // A one-off payment is spread over the contract period instead: 6 months under GONGSI, the
        // contract months under CHOICE.
        int months = installmentMonths == 0 ? getContractPeriod(false, false) : installmentMonths;
        // With no installment the device price is added once, because the monthly total then holds
        // no installment share. Example: 40000 a month under GONGSI with 0 installment months
        // gives 40000 × 6 plus the device price.
        return getMonthlyTotal(withInstallment) * months + (installmentMonths == 0 && withInstallment ? getDevicePrice() : 0);
    }

    /** The whole benefit of the contract: supports on the device, and the plan discounts over its months. */
    public int getTotalDiscount() {
        // The 25% counts for 24 months on a split contract, otherwise for the contract months.
        int months = splitContract ? 24 : contractMonths;
        // Under GONGSI the 25% is 0, so only the supports remain; under CHOICE the subsidy and
        // extra support are 0. Example: CHOICE, 24 months, 15999 a month gives 383976 plus any
        // store support.
        return getSupportAmount(true, true) + getSelectDiscount(true) * months;
    }

    // ---- the forms the screen calls them in ----

    public void setDiscountType(ContractType type) {
        // Goes through setContractType, so null still becomes GONGSI.
        setContractType(type);
    }

    public void setPlan(Plan plan) {
        // Keeps the current name, fee and discount and changes only the plan object, which may
        // still move CHOICE back to GONGSI.
        setPlan(plan, planName, planFee, planDiscount);
    }

    /** A rate plan chosen from the list: its code, name, price and fixed discount. */
    public void setPlan(AddonItem item) {
        // A null item changes no plan figures; only the chosen list item below is cleared.
        if (item != null) {
            // The fee and fixed discount come from the item's list price and discount amount, and
            // setPlan's contract fall-back runs for the new plan.
            setPlan(new Plan(item.getCode(), true, true), item.getName(), item.listPrice(), item.discountAmount());
            // the screen asks for the chosen plan by getPlanCode (changePlan, which set it, has no caller)
            planCode = item.getCode();
            // The plan's own row of the monthly bill
            planItem = new DetailItem(item.getName(), item.listPrice(), PaymentType.NONE);
            // the line's plan as the save (its model plan slots) and the change checks read it
            planInfo = new PlanInfo(item.getCode(), item.getName(), item.listPrice());
        }
        // Stored even for null, so a null item clears the chosen list item while the plan, fee and
        // rows stay as they were.
        selectedPlan = item;
    }

    /** A combined (bundle) plan: its own plan stands for the line's plan. */
    public void setPlan(AbstractPlan bundlePlan) {
        // Only the bundle plan is stored; the line's plan, fee and contract are left as they are.
        bundle = bundlePlan;
    }

    public void setCarrier(Carrier carrier) {
        // Keeps the current sub carrier and changes only the main carrier.
        setCarrier(carrier, subCarrier);
    }

    public int getPlanPrice(boolean withAddons) {
        // The same figure as getPlanFee, under a second name.
        return getPlanFee(withAddons);
    }

    public int getPlanDiscount(boolean withChoice) {
        return getPlanFeeDiscount(withChoice);
    }

    public int getCashAmount(boolean withPoints) {
        // Each part comes through its getter, so a full payment by CASH or POINT includes the
        // price left.
        return getCashAmount() + (withPoints ? getPointAmount() : 0);
    }

    public int getPlanFee(boolean withAddons, boolean lessDiscount) {
        // With lessDiscount, the plan's own and 25% discounts come off; the bill discounts do not.
        return getPlanFee(withAddons) - (lessDiscount ? getPlanFeeDiscount(true) : 0);
    }

    public int getDevicePrice(boolean lessSupport, boolean lessPayments) {
        // With both flags the result is getDevicePrice, which honours a full payment; any other
        // mix ignores the extra option and takes off only the asked deductions.
        if (lessSupport && lessPayments) {
            return getDevicePrice();
        }
        // Example: factory price 1200000 with lessSupport only and 395000 of supports gives
        // 805000; the result is never below 0.
        int price = factoryPrice - (lessSupport ? getSupportAmount(true, true) : 0) - (lessPayments ? getPayments() : 0);
        return Math.max(0, price);
    }

    /** The subsidy as the contract gives it: with the extra support or without, and 0 unless GONGSI is asked or chosen. */
    public int calculatePublicSupport(boolean withExtra, boolean asGongsi) {
        // asGongsi returns the subsidy even while CHOICE is chosen; with asGongsi false under
        // CHOICE the result is 0.
        if (!asGongsi && contractType != ContractType.GONGSI) {
            return 0;
        }
        // Rounded to 10 won as in getExtraSupport, but worked on publicSupport directly. Example:
        // 300000 at 15% gives 300000 + 45000 = 345000.
        int extra = withExtra ? publicSupport * extraSupportRate / 100 / 10 * 10 : 0;
        return publicSupport + extra;
    }

    /** "N개월 이상 M원 이상 유지" for a condition on months and a monthly amount; with the plan's name when asked. */
    public String describeCondition(int months, int amount, boolean withPlan) {
        // Example: (24, 55000, false) gives "24개월 55,000원 이상 유지"; the Korean locale supplies the
        // comma grouping.
        String text = months + "개월 " + String.format(java.util.Locale.KOREA, "%,d", amount) + "원 이상 유지";
        // The plan's name is put in front only when it is asked for and is not empty.
        return withPlan && !planName.isEmpty() ? planName + " " + text : text;
    }

    /** The plan's data, SMS and voice allowances as of a date (the plan keeps one allowance each). */
    public String formatData(Calendar date) {
        // The date is not consulted; the stored text is returned as it is, and null gives an empty
        // string. The SMS and voice forms below work the same way.
        return data == null ? "" : String.valueOf(data);
    }

    public String formatSms(Calendar date) {
        return sms == null ? "" : String.valueOf(sms);
    }

    public String formatVoice(Calendar date) {
        return voice == null ? "" : String.valueOf(voice);
    }

    /** A selective contract with no months chosen takes the default months. */
    public boolean needsDefaultContract() {
        // True only for CHOICE with 0 months; GONGSI with 0 months does not count.
        return contractType == ContractType.CHOICE && contractMonths == 0;
    }

    /**
     * Keeps the contract consistent with the plan: a plan without the 25% discount falls back to GONGSI.
     * A selective contract of 0 months stays: it is the 무약정 picked on the 선택약정 row.
     */
    public void recalculate() {
        // A 0-month CHOICE is kept while the plan takes CHOICE; only a plan without it moves the
        // type, and a null plan moves nothing.
        if (plan != null && contractType == ContractType.CHOICE && !plan.isChoice()) {
            contractType = ContractType.GONGSI;
        }
    }

    public void recalculateDiscounts() {
        // Runs the same contract check as recalculate; update below does too.
        recalculate();
    }

    public void update() {
        recalculate();
    }

    /** Drops the bill discounts that no longer apply to the plan. */
    public void validateDiscounts() {
        if (plan != null) {
            // Removes in place from the model's own list. Without a plan nothing is removed, in
            // step with getBillingDiscountAmount, which then counts every discount.
            billingDiscounts.removeIf(item -> !item.appliesTo(plan.toString()) && !item.isDefault());
        }
    }

    /** A fresh consultation on the same device and carrier. */
    public void restoreDefaults() {
        // Resets the contract, programme, installment, extra payments, store support and bill
        // discounts; the device, carrier, plan, subsidy and other fields stay.
        contractType = ContractType.GONGSI;
        subscriptionType = SubscriptionType.GONGSI;
        contractOption = new PlanSpecDetail();
        productApplied = false;
        contractMonths = 24;
        splitContract = false;
        installmentMonths = 24;
        // Through the setter, so the rule that the extra option is never null still holds.
        setExtraOption(ExtraOption.NONE);
        // Only the three raw partial amounts are zeroed; point park, card and other payments that
        // getPayments counts are left as they are.
        cashAmount = pointAmount = otherAmount = 0;
        storeSupport = 0;
        // Clears the list in place, so a list obtained earlier from getBillingDiscounts also
        // becomes empty.
        billingDiscounts.clear();
    }

    /** The carrier's bill discounts changed: each discount takes its new amount. */
    public void setBillingEvent(app.core.monkeysphone.ui.screen.detailmobile.BillingEvent event) {
        // A null event changes nothing.
        if (event != null) {
            for (DiscountItem item : billingDiscounts) {
                // Amounts are looked up by discount id; a discount missing from the event keeps
                // its amount.
                Integer amount = event.getAmounts().get(item.getId());
                if (amount != null) {
                    // Changes the shared item in place, which is why the copy constructor copies
                    // each discount for a preview.
                    item.setAmount(amount);
                }
            }
        }
    }

    /** Takes over what another consultation (the compared one) chose: its plan, contract and installment. */
    public void apply(event.ModelEvent event) {
        // Only an event with a model is taken over; otherwise only the recalculation below runs.
        if (event != null && event.getModel() != null) {
            DetailModel other = event.getModel();
            // Goes through setPlan so the contract fall-back is checked for the other's plan as
            // well.
            setPlan(other.plan, other.planName, other.planFee, other.planDiscount);
            // the plan goes whole: its code, bill row, line plan (which the save sends) and list item
            planCode = other.planCode;
            // These objects are shared with the other model, not copied.
            planItem = other.planItem;
            planInfo = other.planInfo;
            selectedPlan = other.selectedPlan;
            // Assigned after setPlan, so the other model's contract type wins over any fall-back
            // setPlan made; recalculate below checks it again.
            contractType = other.contractType;
            // Assigned directly rather than through setContractMonths, so this model's split flag
            // stays as it was whatever months arrive.
            contractMonths = other.contractMonths;
            installmentMonths = other.installmentMonths;
        }
        // Runs for every call, so even a null event re-checks the current contract against the
        // plan.
        recalculate();
    }

    public void applyAddonPrice(int price) {
        // Adds to the current total: two calls with 3300 raise it by 6600; setAddonPrice replaces
        // it instead.
        addonPrice += price;
    }

    /** The sub plan's code; with the carrier prefix when asked. */
    public String getSubPlanCode(String carrierCode, boolean withCarrier) {
        // An empty code when there is no sub plan item.
        String code = subPlanItem == null ? "" : subPlanItem.getId();
        // Example: carrier code "A" and sub plan id "B1" give "A_B1"; with no sub plan, "A_".
        return withCarrier ? carrierCode + "_" + code : code;
    }

    public void setBenefitGroup(Object group) {
        benefitGroup = group;
    }

    /** A card discount: its monthly amount and its months. */
    public void setCardDiscount(int amount, int months) {
        // The amount goes into cardDiscount, which getPayments takes off the device price, and
        // which clearPaymentCard zeroes.
        cardDiscount = amount;
        cardMonths = months;
    }

    public void setCoupon(int amount, String code) {
        // Only stored; neither value enters a price calculation here.
        couponAmount = amount;
        couponCode = code;
    }

    public void setMonthlyFee(int fee) {
        // Writes planFee, the same field setPlanFee writes; the plan object and name are left
        // alone.
        planFee = fee;
    }

    public void setPlanFee(int fee) {
        planFee = fee;
    }

    public void setOptionData(String data) {
        optionData = data;
    }

    public void setPriceData(int price) {
        priceData = price;
    }

    /** The storage card's product; an empty one (as the previews set it) also takes its payment off. */
    public void setStorageCard(paycard.CardItem card) {
        storageCard = card;
        // A null card, or one with an empty number, also drops the payment card and its discount;
        // a card with a number leaves the current payment card in place.
        if (card == null || card.number().isEmpty()) {
            clearPaymentCard();
        }
    }

    public void setSubPlanList(ArrayList list) {
        // Stores the caller's list itself, not a copy.
        subPlanList = list;
    }

    public void setSubsidyPolicy(Object policy) {
        subsidyPolicy = policy;
    }

    // ---- the rest of the consultation's state, as the screen and its dialogs set and read it ----

    public void clearBillingCard() {
        // Only the billing card and its discount are cleared; the after card that getMonthlyTotal
        // uses is left as it is.
        billingCardDiscount = 0;
        billingCard = null;
    }
    public void clearBundleOption1() {
    }
    public void clearBundleOption2() {
    }
    public void clearCombine() {
        // Every combine field goes back to empty; combineMember becomes null rather than an empty
        // string.
        combineInfo = "";
        combineMember = null;
        combineName = "";
        combineOption = "";
    }
    public void clearConnectData() {
    }
    public void clearFirstCard() {
        firstCard = null;
        firstCardCode = "";
    }
    public void clearInstallmentCard() {
        installmentCardDiscount = 0;
        installmentCardName = "";
        installmentCard = null;
    }
    public void clearOptions() {
    }
    public void clearPassType() {
    }
    public void clearPaymentCard() {
        // Removes the storage card in every form the model holds it: object, code, benefit and
        // amount.
        paymentCard = null;
        paymentCardCode = "";
        payBenefit = null;
        // Zeroing cardDiscount takes the card's payment out of getPayments, so the device price
        // rises by that amount.
        cardDiscount = 0;
    }
    public void clearProducts() {
        // Only the products array is cleared; the product code, id and names stay (resetProduct
        // clears those too).
        products = null;
    }
    /** A promotion the carrier lists, applied: its code, name, the amount it takes off the monthly bill and its count. */
    public void setPromotion(String code, String name, int amount, int count) {
        // A new PlanSpecDetail on each call, so an earlier promotion object is not changed.
        promotion = new PlanSpecDetail();
        promotion.setName(name);
        promotion.setDiscount(amount);
        promotion.setCount(count);
        // promotionAmount also comes off getMonthlyTotal, so applying a promotion lowers the bill
        // at once.
        promotionCode = code;
        promotionName = name;
        promotionAmount = amount;
    }
    public void clearPromotion() {
        // Clearing the promotion drops its amount from getMonthlyTotal and makes hasPromotion
        // false.
        promotion = null;
        promotionAmount = 0;
        promotionCode = "";
        promotionName = "";
    }
    public void clearSecondCard() {
        secondCard = null;
        secondCardCode = "";
    }
    public void clearWelfare() {
        // welfareAmount 0 and an empty name make getWelfareDiscount return 0.
        welfareName = "";
        welfareType = null;
        welfareAmount = 0;
    }
    public void clearWelfareDiscount() {
        // The same as clearWelfare, under a second name.
        clearWelfare();
    }
    public int getActivationFee() {
        return activationFee;
    }
    public int getAddSubsidy() {
        return addSubsidy;
    }
    public int getAddSupportAmount() {
        return addSupportAmount;
    }
    /** The bill's promotion line (추가 할인): the applied promotion's monthly amount. */
    public int getAdditionalAmount() {
        // The same promotionAmount that getMonthlyTotal takes off the bill.
        return promotionAmount;
    }
    public int getAdditionalDiscount() {
        return additionalDiscount;
    }
    public int getAdditionalFee() {
        return additionalFee;
    }
    /** The bill's promotion line: the applied promotion's name. */
    public String getAdditionalName() {
        return promotionName;
    }
    public String getAddonCode() {
        return addonCode;
    }
    public int getAddonCount() {
        return addonCount;
    }
    public int getAddonDiscount() {
        return addonDiscount;
    }
    /** The network kind of the chosen plan (NULL without one). */
    public AddonKind getAddonKind() {
        // NULL both when no plan item is chosen and when the chosen item has no kind.
        return selectedPlan == null || selectedPlan.getKind() == null ? AddonKind.NULL : selectedPlan.getKind();
    }
    public ArrayList<DetailItem> getAddonServices() {
        return addonServices;
    }
    public ArrayList getAddons() {
        return addons;
    }
    public String getAddress() {
        return address;
    }
    public AddonItem getAdvancePlan() {
        return advancePlan;
    }
    public Object getAfterCard() {
        return afterCard;
    }
    public String getAfterCardCode() {
        return afterCardCode;
    }
    public CardTerms getAfterCardInfo() {
        return afterCardInfo;
    }
    public String getAfterCardNumber() {
        return afterCardNumber;
    }
    public ArrayList getAfterCardOptions() {
        return afterCardOptions;
    }
    public Object getAgreement() {
        return agreement;
    }
    public int getAmount() {
        return amount;
    }
    public String getAutoMemo() {
        return autoMemo;
    }
    public String getBannerId() {
        return bannerId;
    }
    public int getBaseAmount() {
        return baseAmount;
    }
    public int getBaseMonthlyFee() {
        return baseMonthlyFee;
    }
    public AddonItem getBasePlan() {
        return basePlan;
    }
    public int getBasePlanFee() {
        return basePlanFee;
    }
    public int getBasePrice() {
        return basePrice;
    }
    public int getBasicDiscount() {
        return basicDiscount;
    }
    public BenefitInfo getBenefit() {
        return benefit;
    }
    public ArrayList getBenefits() {
        return benefits;
    }
    public int getBillingCardDiscount() {
        return billingCardDiscount;
    }
    public int getBmIndex() {
        return bmIndex;
    }
    public int getBonusAmount() {
        return bonusAmount;
    }
    public String getBrand() {
        return brand;
    }
    public AbstractPlan getBundle() {
        return bundle;
    }
    public int getBundleAmount() {
        return bundleAmount;
    }
    public int getBundleCount() {
        return bundleCount;
    }
    public int getBundleDiscount() {
        return bundleDiscount;
    }
    public int getBundleIdx() {
        return getCardDiscount();
    }
    public String getBundleName() {
        return bundleName;
    }
    public ModelType getBundleType() {
        return bundleType;
    }
    public int getBusinessLineCount() {
        return businessLineCount;
    }
    public int getCableCount() {
        return cableCount;
    }
    public bundle.CableItem getCableOption() {
        return cableOption;
    }
    public String getCallText() {
        return callText;
    }
    /** The point park (포인트파크, T모아쿠폰, KT 포인트할인) used towards the device, with KT's points. */
    public int getCardAmount() {
        // Example: 20000 of point park and 5000 in ktPointAmount give 25000; both also come off
        // the device price through getPayments.
        return pointParkAmount + ktPointAmount;
    }
    public CardCondition getCardCondition() {
        return cardCondition;
    }
    public Object getCardDetail() {
        return cardDetail;
    }
    public int getCardDiscount() {
        return cardDiscount;
    }
    public int getCardDiscountAmount() {
        return cardDiscountAmount;
    }
    public int getCardDiscountCode() {
        return cardDiscountCode;
    }
    public int getCardIdx() {
        return getLineDiscount();
    }
    public ArrayList getCardList() {
        return cardList;
    }
    public int getCardMonths() {
        return cardMonths;
    }
    public String getCardName() {
        return cardName;
    }
    public String getCardNumber() {
        return cardNumber;
    }
    public String getCardPromotion() {
        return cardPromotion;
    }
    public CardTerms getCardTerms() {
        return cardTerms;
    }
    public int getCareIdx() {
        return getMonthlyDiscount();
    }
    public ArrayList getCarePlus() {
        return carePlus;
    }
    public String getCarePlusCode() {
        return carePlusCode;
    }
    public String getCarePlusName() {
        return carePlusName;
    }
    public int getCareServiceCount() {
        return careServiceCount;
    }
    /** The carrier's support on the device: the public subsidy the contract takes (nothing else sets carrierSupport). */
    public int getCarrierSupport() {
        // 0 under CHOICE, like getSubsidy.
        return getSubsidy();
    }
    public int getCashSupport() {
        // Includes the price left when CASH is the full-payment kind.
        return getCashAmount();
    }
    public int getCashback() {
        return cashback;
    }
    public String getCategory() {
        return category;
    }
    public int getChangeCost() {
        return changeCost;
    }
    public Object getCharge() {
        return charge;
    }
    public SubscriptionType getChargeType() {
        return chargeType;
    }
    public String getCode() {
        return code;
    }
    public String getColorName() {
        return colorName;
    }
    public String getCombineInfo() {
        return combineInfo;
    }
    public String getCombineMember() {
        return combineMember;
    }
    public String getCombineName() {
        return combineName;
    }
    public String getCombineOption() {
        return combineOption;
    }
    public AddonOption getCombo() {
        return combo;
    }
    public SubscriptionType getCompensationType() {
        return compensationType;
    }
    public String getConsultModeName() {
        return consultModeName;
    }
    /** The contract (약정) of the line: its period is the contract months. */
    public Contract getContract() {
        // A new inner object on each call.
        return new Contract();
    }
    /**
     * Not static, so each Contract reads contractMonths of the model that made it at the moment of
     * the call and follows later changes.
     */
    public class Contract {
        public Integer getPeriod() {
            // Boxed from an int, so it is never null.
            return contractMonths;
        }
    }
    public int getContractCount() {
        return contractCount;
    }
    public ContractInfo getContractInfo() {
        return contractInfo;
    }
    public String getContractMemo() {
        return contractMemo;
    }
    public String getContractName() {
        return contractName;
    }
    public int getContractPrice() {
        return contractPrice;
    }
    public int getContractPrice(boolean a0) {
        return contractPrice;
    }
    public int getCount() {
        return count;
    }
    public Object getCoupon() {
        return coupon;
    }
    public int getCouponAmount() {
        return couponAmount;
    }
    public String getCouponCode() {
        return couponCode;
    }
    public int getCouponCount() {
        return couponCount;
    }
    public int getCouponIdx() {
        return getFamilyDiscount();
    }
    /** The network of the phone on the screen (the order item's kind), which a newly loaded phone is compared with. */
    public AddonKind getCurrentKind() {
        // Null when no device is picked, and also when the device has no kind.
        return orderItem == null ? null : orderItem.getKind();
    }
    public AddonItem getCurrentPlan() {
        return currentPlan;
    }
    public String getCustomerId() {
        return customerId;
    }
    public String getData() {
        return data;
    }
    public String getDataText() {
        return dataText;
    }
    public Object getDefaultBenefitGroup() {
        return defaultBenefitGroup;
    }
    public int getDefaultFactoryPrice() {
        return defaultFactoryPrice;
    }
    public int getDefaultPublicSupport() {
        return defaultPublicSupport;
    }
    public int getDelayTime() {
        return delayTime;
    }
    public int getDepositAmount() {
        return depositAmount;
    }
    public int getDetailCount() {
        return detailCount;
    }
    public ArrayList getDetailItems() {
        return detailItems;
    }
    public DetailItem getDetailPlanItem() {
        return detailPlanItem;
    }
    /** The device picked for the consultation (setOrderItem). */
    public OrderItem getDevice() {
        // The same object as getOrderItem.
        return orderItem;
    }
    public String getDeviceCategory() {
        return deviceCategory;
    }
    public String getDeviceCode() {
        // the chosen device's code is stored as modelCode (setDevice / setOrderItem); nothing sets deviceCode
        return deviceCode == null || deviceCode.isEmpty() ? modelCode : deviceCode;
    }
    public String getDeviceDetail() {
        return deviceDetail;
    }
    public String getDeviceId() {
        return deviceId;
    }
    /** The device's support as the price panel labels it ("<support name> N원"); null before a device is picked. */
    public DeviceInfo getDeviceInfo() {
        // A stored device info wins; without one, and with a device picked, a new one is built on
        // each call from the subsidy name and the support with its extra part.
        if (deviceInfo == null && orderItem != null) {
            // Uses getSupportAmount, so the support shown is 0 under CHOICE.
            return new DeviceInfo(ModelType.PRICE, getSubsidyName(), getSupportAmount());
        }
        return deviceInfo;
    }
    /** The insurance taken, by name ("" without one), as the saved consultation keeps it. */
    public String getDeviceInsurance() {
        // Empty both for no insurance and for an insurance with no name.
        return insurance == null || insurance.getName() == null ? "" : insurance.getName();
    }
    public String getDeviceModelCode() {
        return deviceModelCode;
    }
    /** The chosen device's name (the model name its pick sets). */
    public String getDeviceName() {
        // Returns modelName, which setDevice and setOrderItem set.
        return modelName;
    }
    /** The device's spec sheet (printed as the spec page). */
    public DeviceSpec getDeviceSpec() {
        return deviceSpec;
    }
    /** The detail screen's name: the spec view's loaded spec, a blank sheet when none is loaded. */
    public void setSpecData(DeviceSpec spec) {
        // Null is replaced by a blank sheet, so getDeviceSpec returns non-null after this call.
        setDeviceSpec(spec == null ? new DeviceSpec() : spec);
    }
    public void setDeviceSpec(DeviceSpec deviceSpec) {
        this.deviceSpec = deviceSpec;
    }
    /** The device maker's name as the detail screen shows it. */
    public String getDanmalMakerName() {
        return danmalMakerName;
    }
    public void setDanmalMakerName(String danmalMakerName) {
        this.danmalMakerName = danmalMakerName;
    }
    public String getDeviceOptionCode() {
        return deviceOptionCode;
    }
    public String getDeviceOptionName() {
        return deviceOptionName;
    }
    public String getDeviceType() {
        return deviceType;
    }
    public int getDiscount() {
        return discount;
    }
    public int getDiscountAmount() {
        return discountAmount;
    }
    public int getDiscountAmount(boolean a0) {
        return discountAmount;
    }
    public ArrayList getDiscountCards() {
        return discountCards;
    }
    /** The plan discounts a special tariff drops, as one editable view of the model's figures. */
    public DiscountInfo getDiscountInfo() {
        // A new inner view on each call; its setters write straight into this model's fields.
        return new DiscountInfo();
    }
    /**
     * Not static, so its setters change the model that created it.
     */
    public class DiscountInfo {
        public void setFamilyDiscount(int amount) {
            familyDiscount = amount;
        }
        public void setPartnerDiscount(int amount) {
            // Only 0 clears the partner item; any other amount leaves it unchanged and is not
            // stored.
            if (amount == 0) {
                partnerItem = null;
            }
        }
        public void setBundleDiscount(int amount) {
            bundleDiscount = amount;
        }
        public void setPrepayDiscount(int amount) {
            // Writes cashAmount, so the prepay discount counts in getPayments and lowers the
            // device price.
            cashAmount = amount;
        }
        public void setFeeDiscount(int amount) {
            // Replaces the plan's fixed discount, after which the 25% is worked out on the lower
            // fee.
            planDiscount = amount;
        }
    }
    public ArrayList getDiscountItems() {
        return discountItems;
    }
    /** The discount mode (공시지원금 or 선택약정) is the contract type. */
    public ContractType getDiscountMode() {
        // The same contract type as getContractType.
        return contractType;
    }
    public int getDiscountMonths() {
        return discountMonths;
    }
    public int getDiscountOption() {
        return discountOption;
    }
    /** The values the discount at index offers (its option list). */
    public List<String> getDiscountOptions(int index, boolean all) {
        // An index outside the discounts list throws IndexOutOfBoundsException.
        return getDiscounts().get(index).getValues();
    }
    public int getDiscountPrice() {
        return discountPrice;
    }
    public String getDiscountTitle() {
        return discountTitle;
    }
    public ArrayList<DiscountItem> getDiscounts() {
        return discounts;
    }
    public int getEsimFee() {
        return esimFee;
    }
    /** The device's price as the consultation sells it (the save keeps it as the event price). */
    public int getEventPrice() {
        // Returns factoryPrice, which setReleasePrice also overwrites.
        return factoryPrice;
    }
    public String getExpandText() {
        return expandText;
    }
    public int getExtraAmount(boolean a0, boolean a1) {
        return extraAmount;
    }
    /** The other support (추가지원 row). */
    public int getExtraDiscount() {
        // Includes the price left when OTHER is the full-payment kind.
        return getOtherAmount();
    }
    public int getExtraFee() {
        return extraFee;
    }
    public insurance.SelectionListener getExtraInsurance() {
        return extraInsurance;
    }
    public ArrayList getExtraList() {
        return extraList;
    }
    public DetailItem getExtraPlanItem() {
        return extraPlanItem;
    }
    public String getExtraPlanName() {
        return extraPlanName;
    }
    public int getExtraPlanPrice(boolean a0) {
        return extraPlanPrice;
    }
    public int getExtraSupportAmount() {
        return extraSupportAmount;
    }
    public int getFamilyCount() {
        return familyCount;
    }
    public int getFamilyDiscount() {
        return familyDiscount;
    }
    public int getFee() {
        return fee;
    }
    public card.CardInfo getFirstCard() {
        return firstCard;
    }
    public String getFirstCardCode() {
        return firstCardCode;
    }
    public String getFirstOption() {
        return firstOption;
    }
    public ArrayList getFormItems() {
        return formItems;
    }
    public String getFourthOption() {
        return fourthOption;
    }
    public int getHelloDesignCount() {
        return helloDesignCount;
    }
    public Object getInstallment() {
        return installment;
    }
    public int getInstallmentCardDiscount() {
        return installmentCardDiscount;
    }
    public String getInstallmentCardName() {
        return installmentCardName;
    }
    /** The applied programme's own name (the carrier's), "" without one. */
    public String getInstallmentGroup() {
        // Reads the contract option's name; an empty option gives "" when its name is null.
        return contractOption.getName() == null ? "" : contractOption.getName();
    }
    /** The installment-support programme offered, or with none the device price left as a plain installment. */
    public installment.InstallmentInfo getInstallmentInfo() {
        // A stored info wins. Otherwise a new one is built on each call from the current device
        // price, so it follows later changes.
        return installmentInfo != null ? installmentInfo : new installment.InstallmentInfo(false, getDevicePrice(), 0);
    }
    /** The kind of the applied installment programme. */
    public SubscriptionType getInstallmentKind() {
        return subscriptionType;
    }
    public String getInstallmentProgramName() {
        return installmentProgramName;
    }
    public insurance.SelectionListener getInsurance() {
        return insurance;
    }
    public String getInsuranceCode() {
        return insuranceCode;
    }
    public int getInsuranceCount() {
        return insuranceCount;
    }
    public String getInsuranceIdx() {
        return insuranceIdx;
    }
    public String getInsuranceName() {
        return insuranceName;
    }
    public int getInternetCount() {
        return internetCount;
    }
    public int getIptvCount() {
        return iptvCount;
    }
    public ArrayList getItems() {
        return items;
    }
    public String getJoinFee() {
        return joinFee;
    }
    public ChangeType getJoinType() {
        return joinType;
    }
    public int getKtPointAmount() {
        return ktPointAmount;
    }
    public String getKtPointCode() {
        return ktPointCode;
    }
    public Carrier getLastCarrier() {
        return lastCarrier;
    }
    public int getLastPosition() {
        return lastPosition;
    }
    /** The life-care (상조) products taken: the care products of the consultation. */
    public ProductItem[] getLifeServices() {
        // Never null: an empty array is returned when no products are set.
        return products == null ? new ProductItem[0] : products;
    }
    /** The light (선할인) card picked (setLightCard), null without one. */
    public Object getLightCard() {
        return lightCard;
    }
    public String getLightCardCode() {
        return lightCardCode;
    }
    public CardTerms getLightCardInfo() {
        return lightCardInfo;
    }
    public String getLightCardNumber() {
        return lightCardNumber;
    }
    public ArrayList getLightCardOptions() {
        return lightCardOptions;
    }
    /** The most a storage card (수납카드) may pay: the device price left after supports and payments. */
    public Limit getLimit() {
        // A snapshot of the device price at the time of the call.
        return new Limit(getDevicePrice());
    }
    public int getLimitCount() {
        return limitCount;
    }
    public int getLineCount() {
        return lineCount;
    }
    public int getLineDiscount() {
        return lineDiscount;
    }
    public BenefitInfo getMainBenefit() {
        return mainBenefit;
    }
    public String getMainCardName() {
        return mainCardName;
    }
    public int getManualAmount() {
        return manualAmount;
    }
    public int getManualLimit() {
        return manualLimit;
    }
    public String getManufacturer() {
        return manufacturer;
    }
    public int getMaxAmount() {
        return maxAmount;
    }
    public int getMembershipCount() {
        return membershipCount;
    }
    public int getMembershipDiscount() {
        return membershipDiscount;
    }
    public int getMembershipIdx() {
        return getSeniorDiscount();
    }
    public String getMemo() {
        return memo;
    }
    public String getMessageText() {
        return messageText;
    }
    public int getMobileCount() {
        return mobileCount;
    }
    public int getMobileLineCount() {
        return mobileLineCount;
    }
    public String getModelId() {
        return modelId;
    }
    public String getModelImage() {
        return modelImage;
    }
    public String getModelNumber() {
        return modelNumber;
    }
    public String getModelOption() {
        return modelOption;
    }
    public int getMonthlyCardDiscount() {
        return monthlyCardDiscount;
    }
    public String getName() {
        return name;
    }
    public Carrier getNetworkCarrier() {
        return networkCarrier;
    }
    public int getNewPassDiscount(boolean a0) {
        return newPassDiscount;
    }
    public String getNotice() {
        return notice;
    }
    public DiscountItem getOption() {
        return option;
    }
    public int getOptionCount() {
        return optionCount;
    }
    public String getOptionData() {
        return optionData;
    }
    public Object getOrder() {
        return order;
    }
    /** The rate plan chosen for the line (setPlan). */
    public AddonItem getOrderDetail() {
        // The list item setPlan(AddonItem) stored; null after resetPlan or a null item.
        return selectedPlan;
    }
    public OrderItem getOrderItem() {
        return orderItem;
    }
    public int getPageCount() {
        return pageCount;
    }
    public Object getPartnerItem() {
        return partnerItem;
    }
    public int getPassDiscount(boolean a0, boolean a1) {
        return passDiscount;
    }
    public int getPassPrice() {
        return passPrice;
    }
    public Object getPaymentCard() {
        return paymentCard;
    }
    public String getPaymentCardCode() {
        return paymentCardCode;
    }
    public ExtraOption getPaymentOption() {
        return extraOption;
    }
    public String getPaymentType() {
        return paymentType;
    }
    public int getPendingCount() {
        return pendingCount;
    }
    /** The device picked (its name); "" before one is. */
    public String getPhone() {
        // Reads the order item's own name, which can differ from modelName once setDevice or
        // setModelCode runs later.
        return orderItem == null ? "" : orderItem.getModelName();
    }
    public String getPhoneCode() {
        return phoneCode;
    }
    /** The customer's phone of the consultation, as the screen blanks it for a new one. */
    public PhoneInfo getPhoneInfo() {
        // A new inner view on each call.
        return new PhoneInfo();
    }
    /**
     * Not static, so it reads and writes the phone field of the model that created it; a number
     * set here shows at once in the model.
     */
    public class PhoneInfo {
        public String getNumber() {
            return phone;
        }
        public void setNumber(String number) {
            phone = number;
        }
    }
    public AddonKind getPhoneKind() {
        return phoneKind;
    }
    public String getPhoneModel() {
        return phoneModel;
    }
    public String getPhoneModelCode() {
        return phoneModelCode;
    }
    public String getPhoneModelName() {
        return phoneModelName;
    }
    public boolean getPhoneOption() {
        return phoneOption;
    }
    public String getPlanCode() {
        return planCode;
    }
    public String getPlanCode(boolean a0) {
        return planCode;
    }
    public int getPlanDiscountRate() {
        return planDiscountRate;
    }
    public Object getPlanFilter() {
        return planFilter;
    }
    public PlanFlags getPlanFlags() {
        return planFlags;
    }

    /** Flags of the chosen plan: customType for a 맞춤형/선택형 plan. */
    public static class PlanFlags implements Serializable {
        private boolean customType;

        public void setCustomType(boolean customType) {
            this.customType = customType;
        }
    }
    public Object getPlanGrade() {
        return planGrade;
    }
    public PlanGroup getPlanGroup() {
        return planGroup;
    }
    public String getPlanId() {
        // the chosen plan is stored as planCode (setPlanCode); nothing sets planId
        return planId == null || planId.isEmpty() ? planCode : planId;
    }
    public ArrayList getPlanIds() {
        return planIds;
    }
    public DetailItem getPlanItem() {
        return planItem;
    }
    public ArrayList getPlanList() {
        return planList;
    }
    public String getPlanSubtitle() {
        return planSubtitle;
    }
    public String getPlanTitle() {
        return planTitle;
    }
    public Object getPlanType() {
        return planType;
    }
    public ArrayList getPlans() {
        return plans;
    }
    public int getPointDiscount() {
        // Includes the price left when POINT is the full-payment kind.
        return getPointAmount();
    }
    public int getPointParkAmount() {
        return pointParkAmount;
    }
    public Object getPointParkCard() {
        return pointParkCard;
    }
    /** The contract option's policy (the same PlanSpecDetail the contract option is kept as). */
    public PlanSpecDetail getPolicy() {
        // The same object as getContractOption.
        return contractOption;
    }
    public int getPostDiscount() {
        return postDiscount;
    }
    public int getPostpayment() {
        return postpayment;
    }
    public int getPreDiscount() {
        return preDiscount;
    }
    /** The cash paid ahead (선납): the cash row's amount. */
    public int getPrepayment() {
        // The cash row's amount, with the price left added when CASH is the full-payment kind.
        return getCashAmount();
    }
    public int getPrice() {
        return price;
    }
    public int getPrice(boolean a0) {
        return price;
    }
    public PriceCalculator getPriceCalculator() {
        // A new calculator on each call; it reads the model's state when its methods run.
        return new PriceCalculator();
    }

    /** The cash the counter may take towards the device, from this model's supports and payments. */
    public class PriceCalculator {
        /** The most cash that can be paid: the device price left after supports and payments. */
        public int getMaxAmount() {
            // Example: with 705000 of the device left, at most 705000 more cash can be taken.
            return getDevicePrice();
        }

        /** The cash still payable; with applied, the cash already paid counts as available too. */
        public int getAvailableCash(boolean applied) {
            // With applied, the cash already entered is added back, because it is one of the
            // payments that lowered the device price: 705000 left and 50000 cash give 755000.
            return getDevicePrice() + (applied ? cashAmount : 0);
        }
    }
    public int getPriceData(boolean a0, boolean a1) {
        return priceData;
    }
    public String getPriceDate() {
        return priceDate;
    }
    public PriceSuffix getPriceSuffix() {
        return priceSuffix;
    }
    public int getPrincipalDiscount() {
        return principalDiscount;
    }
    public String getProductCode() {
        return productCode;
    }
    public String getProductId() {
        return productId;
    }
    public String getProductName() {
        return productName;
    }
    /** The names of the care products taken (count above 0), joined by ", ". */
    public String getProductNames() {
        StringBuilder names = new StringBuilder();
        // A null products array is read as empty, giving "".
        for (ProductItem item : products == null ? new ProductItem[0] : products) {
            // Products with a count of 0 or less are left out.
            if (item.getCount() > 0) {
                // The separator goes only before the second and later names: "A" then "A, B".
                names.append(names.length() > 0 ? ", " : "").append(item.getProduct().getName());
            }
        }
        return names.toString();
    }
    /** The installment programme of the applied product. */
    public SubscriptionType getProductType() {
        // The same subscription type as getSubscriptionType and getInstallmentKind.
        return subscriptionType;
    }
    public ProductItem[] getProducts() {
        return products;
    }
    public PlanSpecDetail getPromotion() {
        return promotion;
    }
    public int getPromotionAmount() {
        return promotionAmount;
    }
    public String getPromotionCode() {
        return promotionCode;
    }
    public String getPromotionName() {
        return promotionName;
    }
    public int getProtectCount() {
        return protectCount;
    }
    public ArrayList getPurchaseStatus() {
        return purchaseStatus;
    }
    public String getPurchaseType() {
        return purchaseType;
    }
    public AddonItem getRatePlan() {
        return ratePlan;
    }
    public int getReleasePrice() {
        return releasePrice;
    }
    public String getRequestNote() {
        return requestNote;
    }
    public Reservation getReservation() {
        return reservation;
    }
    public int getSafeDesignCount() {
        return safeDesignCount;
    }
    public String getSaleType() {
        return saleType;
    }
    public card.CardInfo getSecondCard() {
        return secondCard;
    }
    public String getSecondCardCode() {
        return secondCardCode;
    }
    public insurance.SelectionListener getSecondInsurance() {
        return secondInsurance;
    }
    public String getSecondOption() {
        return secondOption;
    }
    public ArrayList getSelectedAddons() {
        return selectedAddons;
    }
    public String getSelectedCardCode() {
        return selectedCardCode;
    }
    public Carrier getSelectedCarrier() {
        return selectedCarrier;
    }
    public ContractType getSelectedContractType() {
        return contractType;
    }
    public int getSelectedCount() {
        return selectedCount;
    }
    public AddonKind getSelectedKind() {
        return selectedKind;
    }
    public int getSelectedMode() {
        return selectedMode;
    }
    public String getSelectedName(int a0, boolean a1) {
        return selectedName;
    }
    /** The combined (bundle) plan chosen for the line (setPlan(AbstractPlan)). */
    public AbstractPlan getSelectedPlan() {
        // The bundle plan stored by setPlan(AbstractPlan); null after resetBundle.
        return bundle;
    }
    public String getSelectedTitle() {
        return selectedTitle;
    }
    public int getSeniorDiscount() {
        return seniorDiscount;
    }
    public ArrayList getServiceCards() {
        return serviceCards;
    }
    /** The service (부가서비스) cards' discounts on each month's bill. */
    public int getServiceCardDiscount() {
        int total = 0;
        // A null list gives 0.
        for (Object card : serviceCards == null ? new ArrayList<>() : serviceCards) {
            // Only BenefitInfo entries count, each by its maximum amount; any other object adds 0.
            total += card instanceof BenefitInfo ? ((BenefitInfo) card).getMaxAmount() : 0;
        }
        return total;
    }
    /** The services' (부가서비스) monthly prices. */
    public int getServicePrice() {
        int total = 0;
        // Only ServiceItem entries count; a null list gives 0, and the total is added to the plan
        // in getMonthlyTotal.
        for (Object service : serviceList == null ? new ArrayList<>() : serviceList) {
            total += service instanceof ServiceItem ? ((ServiceItem) service).getPrice() : 0;
        }
        return total;
    }
    public int getServiceCount() {
        return serviceCount;
    }
    public String getServiceKind() {
        return serviceKind;
    }
    public ArrayList getServiceList() {
        return serviceList;
    }
    /** The service cards chosen (setServiceCards), as options: their ids preselect the card dialog. */
    public ArrayList<DetailOption> getServiceOptions() {
        // Returns the service cards list itself, typed as options; changes to it reach the model.
        return serviceCards;
    }
    public Object getServicePlan() {
        return servicePlan;
    }
    public int getServiceProductIdx(boolean a0) {
        return serviceProductIdx;
    }
    public ArrayList getServices() {
        return services;
    }
    public String getSimLabel() {
        return simLabel;
    }
    public String getSimName() {
        return simName;
    }
    public String getSimOption() {
        return simOption;
    }
    public String getSimPriceLabel() {
        return simPriceLabel;
    }
    public String getSimSubtitle() {
        return simSubtitle;
    }
    public String getSimType() {
        return simType;
    }
    public String getSms() {
        return sms;
    }
    public String getSpec() {
        return spec;
    }
    public String getSpecCode() {
        return specCode;
    }
    public DiscountItem getStandard() {
        return standard;
    }
    public Object getStorage() {
        return storage;
    }
    public paycard.CardItem getStorageCard() {
        return storageCard;
    }
    public int getStoreDiscount() {
        return storeDiscount;
    }
    public String getStoreName() {
        return storeName;
    }
    public int getStorePrice(boolean a0) {
        return storePrice;
    }
    public int getStoreSupportRate() {
        return storeSupportRate;
    }
    public String getStoreSupportType() {
        return storeSupportType;
    }
    public String getSubCardName() {
        return subCardName;
    }
    public int getSubPlanDiscount() {
        return subPlanDiscount;
    }
    public DetailItem getSubPlanItem() {
        return subPlanItem;
    }
    public ArrayList getSubPlanList() {
        return subPlanList;
    }
    public String getSubPlanName(boolean a0) {
        return subPlanName;
    }
    public int getSubPlanPrice() {
        return subPlanPrice;
    }
    public int getSubServiceIdx() {
        return getBasicDiscount();
    }
    public int getSubTelecomMode() {
        return subTelecomMode;
    }
    public PlanSpecDetail getSubscription() {
        return subscription;
    }
    public String getSubscriptionNumber() {
        return subscriptionNumber;
    }
    public int getSubscriptionPrice(boolean a0) {
        return subscriptionPrice;
    }
    public String getSubsidyName() {
        return subsidyName;
    }
    public Object getSubsidyPolicy() {
        return subsidyPolicy;
    }
    public String getSubsidyType() {
        return subsidyType;
    }
    public int getSuperInstallmentAmount() {
        return superInstallmentAmount;
    }
    public String getSupportDate() {
        return supportDate;
    }
    public int getSwitchMonths() {
        return switchMonths;
    }
    public String getTariffName() {
        return tariffName;
    }
    public String getThirdOption() {
        return thirdOption;
    }
    public int getTotalPrice(boolean a0) {
        return totalPrice;
    }
    public int getTotalPrice(boolean a0, boolean a1, boolean a2) {
        return totalPrice;
    }
    public int getTradeInAmount() {
        return tradeInAmount;
    }
    public int getTradeInBonus() {
        return tradeInBonus;
    }
    public int getTradeInDiscount() {
        return tradeInDiscount;
    }
    public int getTransferDiscount() {
        return transferDiscount;
    }
    public String getUsimFee() {
        return usimFee;
    }
    public int getUsimPrice() {
        return usimPrice;
    }
    public String getVoice() {
        return voice;
    }
    public int getVoiceAddonCount() {
        return voiceAddonCount;
    }
    public int getVoucherAmount() {
        return voucherAmount;
    }
    public int getVoucherDiscount() {
        return voucherDiscount;
    }
    public int getWelfareDiscount() {
        // Goes through the VAT form; the flag passed there does not change the result.
        return getWelfareDiscount(true);
    }
    /**
     * The welfare discount (복지할인) a month on the plan's fee left after its discounts: 연금 50% up
     * to 12,100원; 차상위 and 주거/교육 12,100원 and 35% of the rest, up to 23,650원; any other kind its
     * percent, or its amount with VAT (a tenth) added; never more than the fee. VAT is always in.
     */
    public int getWelfareDiscount(boolean withVat) {
        // The base is the plan and addons less the plan's own, 25% and bill discounts, not below
        // 0; services, cards and promotion are not taken off first.
        int fee = Math.max(0, getPlanFee(true) - getPlanFeeDiscount(true) - getMonthlyDiscount());
        int discount;
        // No welfare without a positive amount and a name. For the named kinds below the amount
        // acts only as a switch.
        if (welfareAmount <= 0 || welfareName == null || welfareName.isEmpty()) {
            discount = 0;
        } else if (welfareName.contains("연금")) {
            // Example: a 20000 fee gives 10000; a 30000 fee gives min(15000, 12100) = 12100.
            discount = Math.min(fee / 2, 12_100);
        } else if (welfareName.contains("차상위") || welfareName.contains("주거/교육")) {
            // Example: a 40000 fee gives 12100 + 27900 × 35 / 100 = 12100 + 9765 = 21865, under
            // the 23650 cap; a fee below 12100 gets 12100 here and is then capped at the fee.
            discount = Math.min(12_100 + Math.max(0, fee - 12_100) * 35 / 100, 23_650);
        } else if (welfareType == ModelType.PERCENT) {
            // Example: 30% of a 40000 fee is 12000.
            discount = fee * welfareAmount / 100;
        } else {
            // A won amount gets a tenth added for VAT: 10000 becomes 11000.
            discount = welfareAmount + welfareAmount / 10;
        }
        // Example: an 11000 discount on an 8000 fee gives 8000.
        return Math.min(fee, discount);
    }
    public String getWelfareDiscountName() {
        return welfareName;
    }
    public String getWelfareName() {
        return welfareName;
    }
    public ModelType getWelfareType() {
        return welfareType;
    }
    public ModelType getWelfareUnit() {
        return welfareType;
    }
    public int getWelfareValue() {
        return welfareAmount;
    }
    public int getWirelessCount() {
        return wirelessCount;
    }
    public String getYogumId() {
        return yogumId;
    }
    public boolean hasAdditionalFee() {
        // True only for a positive fee; 0 and negative values count as none.
        return additionalFee > 0;
    }
    public boolean hasAdvancePlan() {
        return false;
    }
    public boolean hasBenefitLimit() {
        return benefitLimit;
    }
    public boolean hasBenefitOption() {
        return benefitOption;
    }
    public boolean hasChangeCost() {
        return changeCost > 0;
    }
    public boolean hasConditionText() {
        return conditionText;
    }
    public boolean hasContract() {
        return contract;
    }
    public boolean hasDiscountAmount() {
        return false;
    }
    public boolean hasExtraOption() {
        // True whenever a full-payment kind is chosen; getDevicePrice is then 0.
        return extraOption != ExtraOption.NONE;
    }
    public boolean hasFamilyOption() {
        return familyOption;
    }
    public boolean hasHomeOption() {
        return homeOption;
    }
    public boolean hasInsurance() {
        // setSavedInsurance with an empty name makes this false.
        return insurance != null;
    }
    public boolean hasLinkedPlan() {
        return linkedPlan;
    }
    /** True while no price date is held: the screen then shows no "(yy/MM/dd 기준)" label. */
    public boolean hasNoPriceDate() {
        // Null and empty both count as no price date.
        return priceDate == null || priceDate.isEmpty();
    }
    public boolean hasNoSupportDate() {
        return supportDate == null || supportDate.isEmpty();
    }
    public boolean hasPhoneOption() {
        return phoneOption;
    }
    public boolean hasProducts() {
        // A non-null but empty array counts as no products.
        return products != null && products.length > 0;
    }
    public boolean hasPromotion() {
        // True from setPromotion until clearPromotion.
        return promotion != null;
    }
    public boolean hasServiceOption() {
        return serviceOption;
    }
    public boolean hasSubscription() {
        return false;
    }
    public boolean hasYouthBenefit() {
        return youthBenefit;
    }
    public boolean isAdvanceSelected() {
        return advanceSelected;
    }
    public boolean isAlwaysShown() {
        return alwaysShown;
    }
    public boolean isBundleApplied() {
        return bundleApplied;
    }
    public boolean isBundleEnabled() {
        return bundleEnabled;
    }
    public boolean isBundleKept() {
        return bundleKept;
    }
    public boolean isCashPayment() {
        return cashPayment;
    }
    public boolean isChargeBlocked() {
        return chargeBlocked;
    }
    /** The GONGSI (public support) chip is the selected one. */
    public boolean isChargeSelected() {
        // Follows the contract type alone; the subsidy may still be 0.
        return contractType == ContractType.GONGSI;
    }
    public boolean isChoiceToggleable() {
        return choiceToggleable;
    }
    public boolean isConsultMode() {
        return consultMode;
    }
    public boolean isContractOptionEnabled() {
        return contractOptionEnabled;
    }
    public boolean isDirectPay() {
        return directPay;
    }
    public boolean isDiscountMode() {
        return false;
    }
    /** The CHOICE (selective contract) chip is the selected one. */
    public boolean isDiscountSelected() {
        // Exactly one of the two chips is selected, since the contract type is never null after
        // any setter here.
        return contractType == ContractType.CHOICE;
    }
    public boolean isEligible() {
        return eligible;
    }
    public boolean isEsimSelected() {
        return esimSelected;
    }
    public boolean isEsimSupported() {
        return esimSupported;
    }
    public boolean isExcluded() {
        return excluded;
    }
    public boolean isExtraRequired() {
        return extraRequired;
    }
    public boolean isFamilyDiscount() {
        // True only for a positive family discount.
        return familyDiscount > 0;
    }
    public boolean isGongsiChoice() {
        return gongsiChoice;
    }
    public boolean isInstallmentPlan() {
        return installmentPlan;
    }
    public boolean isInstallmentProgramApplied() {
        return installmentProgramApplied;
    }
    public boolean isInsured() {
        return insured;
    }
    public boolean isJaenanMode() {
        return jaenanMode;
    }
    public boolean isLitePlan() {
        return litePlan;
    }
    public boolean isModelFixed() {
        return modelFixed;
    }
    public boolean isNewSubscription() {
        return newSubscription;
    }
    public boolean isNotPurchased() {
        return notPurchased;
    }
    public boolean isOptionEnabled() {
        return optionEnabled;
    }
    public boolean isPassApplied() {
        return passApplied;
    }
    public boolean isPassPlan() {
        return passPlan;
    }
    public boolean isPlanFixed() {
        return planFixed;
    }
    public boolean isPlanSelected() {
        return planSelected;
    }
    public boolean isPlanSpecUsed() {
        return planSpecUsed;
    }
    public boolean isReadOnly() {
        return readOnly;
    }
    public boolean isResellMode() {
        return resellMode;
    }
    public boolean isSamePlan(String a0) {
        return samePlan;
    }
    /** The selective contract (선택약정) is the CHOICE contract type. */
    public boolean isSelectiveContract() {
        return contractType == ContractType.CHOICE;
    }
    public boolean isServiceConfirmed() {
        return serviceConfirmed;
    }
    public boolean isServiceSelected() {
        return serviceSelected;
    }
    public boolean isSimOnly() {
        return simOnly;
    }
    public boolean isSubscribed() {
        return subscribed;
    }
    public boolean isSubsidyMode() {
        return subsidyMode;
    }
    /** The public subsidy (공시지원금) is taken: a GONGSI contract with a support amount. */
    public boolean isSubsidySelected() {
        // Needs both GONGSI and a positive public support; GONGSI with no support gives false.
        return getSubsidy() > 0;
    }
    public boolean isSupportUnknown() {
        return supportUnknown;
    }
    public boolean isSwitchNews() {
        return switchNews;
    }
    public boolean isSwitchPlan() {
        return switchPlan;
    }
    public boolean isTvPlusPlan(String a0) {
        return tvPlusPlan;
    }
    public boolean isUnlocked() {
        return unlocked;
    }
    public boolean isUsedDevice() {
        return usedDevice;
    }
    public boolean isUsim() {
        return usim;
    }
    public boolean isWithNews() {
        return withNews;
    }
    public void removeInvalidAddons() {
    }
    public void removeService(Object a0) {
        // Every service field goes back to empty, unselected and unconfirmed, so the service cards
        // and prices then add nothing to getMonthlyTotal.
        serviceCards = new ArrayList<>();
        serviceCount = 0;
        serviceKind = "";
        serviceList = new ArrayList<>();
        servicePlan = null;
        serviceProductIdx = 0;
        services = new ArrayList<>();
        serviceOption = false;
        serviceConfirmed = false;
        serviceSelected = false;
    }
    public void resetAdvancePlan() {
        // Only the advance plan is cleared; advanceSelected is left as it was.
        advancePlan = null;
    }
    public void resetBundle() {
        // Every bundle field, including the bundle plan that getSelectedPlan returns, goes back to
        // its declared default.
        bundle = null;
        bundleAmount = 0;
        bundleCount = 0;
        bundleDiscount = 0;
        bundleName = "";
        bundleType = null;
        bundleApplied = false;
        bundleEnabled = false;
        bundleKept = false;
        bundleCode = "";
        bundleOptionId1 = 0;
        bundleOptionId2 = 0;
        bundleOptionName1 = "";
        bundleOptionName2 = "";
        bundlePrice = 0;
    }
    public void resetContractOption() {
        // Only the flag is reset; the contract option itself stays.
        contractOptionEnabled = false;
    }
    public void resetPlan() {
        // the plan goes whole: its name, fee and line plan with its row (the bill reads the row while a name is set)
        setPlan(null, "", 0, 0);
        // The setPlan call above clears the plan, name, fee and discount but leaves the contract
        // type, since a null plan triggers no fall-back.
        planInfo = null;
        planCode = "";
        planDiscountRate = 0;
        planFilter = null;
        // A new flags object rather than a reset of the old one, so a PlanFlags obtained earlier
        // keeps its values.
        planFlags = new PlanFlags();
        planGrade = null;
        planGroup = null;
        planId = "";
        planIds = new ArrayList<>();
        // With planItem null the bill loses the plan row as well as the name.
        planItem = null;
        planList = new ArrayList<>();
        planSubtitle = "";
        planTitle = "";
        planType = null;
        plans = new ArrayList<>();
        planFixed = false;
        planSelected = false;
        planSpecUsed = false;
        planCategory = "";
        planIndex = 0;
        planKey = "";
        planMonths = 0;
        planSelection = null;
        planSpecDetail = null;
    }
    public void resetProduct() {
        // Clears every product field, not just the products array as resetProducts does.
        productCode = "";
        productId = "";
        productName = "";
        productNames = new ArrayList<>();
        products = null;
    }
    public void resetProducts() {
        // Only the products array is cleared, as clearProducts does.
        products = null;
    }
    public void resetReleasePrice() {
        // Only the release price is cleared; the factory price it set stays.
        releasePrice = 0;
    }
    /** A release price typed in by hand: the device is priced at it. */
    public void setReleasePrice(int amount) {
        // The hand-typed price also replaces the factory price, so every device figure follows it.
        releasePrice = amount;
        factoryPrice = amount;
    }
    /** A public subsidy typed in by hand. */
    public void setSubsidyAmount(int amount) {
        // Through setPublicSupport, so the amount still applies only under GONGSI.
        setPublicSupport(amount);
    }
    public void resetSelection() {
        // The selection and its changed flag are reset together.
        selection = null;
        selectionChanged = false;
    }
    public void resetSubscription() {
        subscription = null;
        subscriptionNumber = "";
        subscriptionPrice = 0;
    }
    public void resetSubsidy() {
        subsidyName = "";
        subsidyPolicy = null;
        subsidyType = "";
        subsidyMode = false;
    }
    public void resetTvPlus() {
        tvPlusPlan = false;
    }
    public void setAddSupportAmount(int a0) {
        addSupportAmount = a0;
    }
    public void setAdditionalDiscount(int a0) {
        additionalDiscount = a0;
    }
    /** The plan picked for this line (an item with no code picks none). */
    public void setAddonItem(AddonItem a0) {
        // A null item, a null code or an empty code leaves the current plan untouched.
        if (a0 != null && a0.getCode() != null && !a0.getCode().isEmpty()) {
            setPlan(a0);
        }
    }
    public void setAddonServices(ArrayList a0) {
        // Copies into a new list; null stays null.
        addonServices = a0 == null ? null : new ArrayList<DetailItem>(a0);
    }
    /** The after (청구할인) card picked: its code, and itself as the option its row offers; null clears it. */
    public void setAfterCard(Object a0) {
        afterCard = a0;
        // The code is taken only from a BenefitInfo; any other object leaves it empty.
        afterCardCode = a0 instanceof BenefitInfo ? ((BenefitInfo) a0).getCode() : "";
        // The option list is rebuilt on each call and holds at most this one card; null leaves it
        // empty.
        afterCardOptions = new ArrayList<>();
        if (a0 != null) {
            afterCardOptions.add(a0);
        }
    }
    /** The after card's discount on each month's bill. */
    public int getAfterCardDiscount() {
        // Only a BenefitInfo counts, and getMonthlyTotal takes it off each month's bill.
        return afterCard instanceof BenefitInfo ? ((BenefitInfo) afterCard).getAmount() : 0;
    }
    public void setAgreementMonths(int a0) {
        agreementMonths = a0;
    }
    public void setBasePlanName(String a0) {
        basePlanName = a0;
    }
    public void setBenefit(BenefitInfo a0) {
        benefit = a0;
    }
    public void setBenefitList(ArrayList a0) {
        benefitList = a0;
    }
    public void setBillingCard(BenefitInfo a0) {
        billingCard = a0;
    }
    public void setBmIndex(int a0) {
        bmIndex = a0;
    }
    public void setBundleCode(String a0) {
        bundleCode = a0;
    }
    public void setBundleName(String a0) {
        bundleName = a0;
    }
    public void setBundleOptionId1(int a0) {
        bundleOptionId1 = a0;
    }
    public void setBundleOptionId2(int a0) {
        bundleOptionId2 = a0;
    }
    public void setBundleOptionName1(String a0) {
        bundleOptionName1 = a0;
    }
    public void setBundleOptionName2(String a0) {
        bundleOptionName2 = a0;
    }
    public void setBundlePrice(int a0) {
        bundlePrice = a0;
    }
    public void setBundleType(ModelType a0) {
        bundleType = a0;
    }
    public void setCableBaseType(ModelType a0) {
        cableBaseType = a0;
    }
    public void setCableBaseValue(int a0) {
        cableBaseValue = a0;
    }
    public void setCableCode(String a0) {
        cableCode = a0;
    }
    public void setCableName(String a0) {
        cableName = a0;
    }
    public void setCablePlan(Object a0) {
        cablePlan = a0;
    }
    public void setInternetType(String a0) {
        internetType = a0;
    }
    public void setInternetSpeed(String a0) {
        internetSpeed = a0;
    }
    public void setTvType(String a0) {
        tvType = a0;
    }
    public void setTvChannel(String a0) {
        tvChannel = a0;
    }
    public void setPlanGroup(PlanGroup a0) {
        planGroup = a0;
    }
    public void setCardAmount(int a0) {
        // Writes pointParkAmount, the same field setPointPark writes.
        pointParkAmount = a0;
    }
    public void setCardCompany(String a0) {
        cardCompany = a0;
    }
    public void setCardName(String a0) {
        cardName = a0;
    }
    public void setCardNumber(String a0) {
        cardNumber = a0;
    }
    public void setCareOption(int a0) {
        otherAmount = a0;
    }
    public void setCarePlus(ArrayList a0) {
        carePlus = a0;
    }
    public void setCashAmount(int a0) {
        // setCashAmount, setCashDiscount and setCashSupport all write the same raw cash amount.
        cashAmount = a0;
    }
    public void setCashDiscount(int a0) {
        cashAmount = a0;
    }
    public void setCashSupport(int a0) {
        cashAmount = a0;
    }
    public void setChangeJoin(boolean a0) {
        changeJoin = a0;
    }
    public void setChangedPlan(Object a0) {
        changedPlan = a0;
    }
    /** 12 months with 12 more reserved (추가 12개월 사전예약) is the 12+12 contract. */
    public void setChoiceContractAdditional12(boolean a0) {
        // The reservation flag is stored, then the split contract follows it.
        choiceContractAdditional12 = a0;
        // Reserving 12 more months turns the split contract on, which forces 24 months; turning it
        // off leaves the months as they are.
        setSplitContract(a0);
    }
    public void setColorOption(boolean a0) {
        colorOption = a0;
    }
    public void setConsultType(Object a0) {
        consultType = a0;
    }
    public void setContract(boolean a0) {
        contract = a0;
    }
    public void setCurrentPlan(AddonItem a0) {
        currentPlan = a0;
    }
    public void setCustomizeYogum(boolean a0) {
        customizeYogum = a0;
    }
    public void setDelayTime(int a0) {
        delayTime = a0;
    }
    public void setDepositAmount(int a0) {
        depositAmount = a0;
    }
    public void setDirectPayType(DirectPayType a0) {
        directPayType = a0;
    }
    public void setDisasterAlertEnabled(boolean a0) {
        disasterAlertEnabled = a0;
    }
    public void setDiscountAmount(int a0) {
        discountAmount = a0;
    }
    public void setDiscountMode(ContractType a0) {
        // Goes through setContractType, so null still becomes GONGSI.
        setContractType(a0);
    }
    public void setDiscountModeType(ContractType a0) {
        discountModeType = a0;
    }
    public void setDiscountMonths(int a0) {
        discountMonths = a0;
    }
    /** A saved consultation's GONGSI/CHOICE programme sets the discount contract. */
    public void setDiscountType(SubscriptionType a0) {
        // The programme type is always stored.
        discountType = a0;
        // Only GONGSI and CHOICE programmes move the contract type; any other type leaves it as it
        // is.
        if (a0 == SubscriptionType.GONGSI || a0 == SubscriptionType.CHOICE) {
            setContractType(a0 == SubscriptionType.GONGSI ? ContractType.GONGSI : ContractType.CHOICE);
        }
    }
    /** The unit of the manual discount amount (won or percent). */
    public void setDiscountType(ModelType unit) {
        // Chosen by the argument's type: a ModelType sets the unit, while a SubscriptionType or
        // ContractType sets the contract.
        discountUnit = unit;
    }
    public void setDiscounts(int index, ArrayList items) {
        // Stores the caller's list itself, not a copy.
        optionIndex = index;
        discounts = items;
    }
    public void setDownPayment(int a0) {
        downPayment = a0;
    }
    public void setEsimFee(int a0) {
        esimFee = a0;
    }
    public void setExpandOption(int a0) {
        cashAmount = a0;
    }
    public void setExtraBenefit(BenefitInfo a0) {
        extraBenefit = a0;
    }
    public void setExtraInsurance(insurance.SelectionListener a0) {
        extraInsurance = a0;
    }
    public void setExtraList(ArrayList a0) {
        extraList = a0;
    }
    public void setExtraSupport(int a0) {
        extraSupport = a0;
    }
    public void setExtraSupportAmount(int a0) {
        extraSupportAmount = a0;
    }
    public void setFormItems(ArrayList a0) {
        formItems = a0;
    }
    public void setInstallmentCard(BenefitInfo a0) {
        installmentCard = a0;
    }
    public void setInstallmentFlag(boolean a0) {
        installmentFlag = a0;
    }
    public void setInstallmentInfo(installment.InstallmentInfo a0) {
        installmentInfo = a0;
    }
    public void setInstallmentOption(ExtraOption a0) {
        installmentOption = a0;
    }
    public void setInsurance(insurance.SelectionListener a0) {
        // Replaces the insurance directly; insuranceName and insuranceIdx keep their values.
        insurance = a0;
    }
    /** A saved consultation's insurance, kept by its name ("" for none). */
    public void setSavedInsurance(String name) {
        // Null is stored as "".
        insuranceName = name == null ? "" : name;
        insurance.SelectionListener item = null;
        // A non-empty name builds a new insurance holding only that name.
        if (!insuranceName.isEmpty()) {
            item = new insurance.SelectionListener();
            item.setName(insuranceName);
        }
        // An empty name leaves no insurance, so hasInsurance becomes false and no insurance price
        // is added to getMonthlyTotal.
        insurance = item;
    }
    public void setInsuranceIdx(String idx) {
        insuranceIdx = idx;
    }
    /** The insurance the BOHUM_VIEW answer names for the model: it becomes the consultation's insurance, with its idx. */
    public void setInsuranceItem(insurance.InsuranceItem a0) {
        // A null item removes the insurance.
        insurance = a0;
        // The idx is empty for a null item or an item without one.
        insuranceIdx = a0 == null || a0.getIdx() == null ? "" : a0.getIdx();
    }
    public void setInsuranceOption(int a0) {
        pointAmount = a0;
    }
    public void setJaenanMode(boolean a0) {
        jaenanMode = a0;
    }
    public void setJoinFeeLabel(String a0) {
        joinFeeLabel = a0;
    }
    public void setJoinFeeValue(String a0) {
        joinFeeValue = a0;
    }
    public void setJoinType(ChangeType a0) {
        // Stored as given, even null; the change type set below turns null into NONE.
        joinType = a0;
        // the join type is the change type the screen's join tabs show
        setChangeType(a0);
    }
    /** The light (선할인) card picked, as setAfterCard; its discount comes off the device price. */
    public void setLightCard(Object a0) {
        lightCard = a0;
        // The code is taken only from a BenefitInfo, and the option list is rebuilt to hold just
        // this card.
        lightCardCode = a0 instanceof BenefitInfo ? ((BenefitInfo) a0).getCode() : "";
        lightCardOptions = new ArrayList<>();
        if (a0 != null) {
            lightCardOptions.add(a0);
        }
    }
    public void setLinkedService(Object a0) {
        linkedService = a0;
    }
    public void setMainBenefit(BenefitInfo a0) {
        mainBenefit = a0;
    }
    public void setMnpJoin(boolean a0) {
        mnpJoin = a0;
    }
    public void setModelCode(String a0) {
        modelCode = a0;
    }
    public void setModelFixed(boolean a0) {
        modelFixed = a0;
    }
    public void setNewJoin(boolean a0) {
        newJoin = a0;
    }
    public void setNfcNotice(String a0) {
        nfcNotice = a0;
    }
    public void setOptionIndex(int a0) {
        optionIndex = a0;
    }
    /** The device picked for the consultation: its code, name and factory price become the consultation's. */
    public void setOrderItem(OrderItem a0) {
        // Stored even when null; a null item leaves the device, prices and support untouched.
        orderItem = a0;
        if (a0 != null) {
            // setDevice runs first, so the code, name and price are in place before the support
            // fields are filled.
            setDevice(a0.getModelCode(), a0.getModelName(), a0.getPrice());
            // The phone model code and name are the same values as the model code and name at this
            // point.
            phoneModelCode = a0.getModelCode();
            phoneModelName = a0.getModelName();
            // the device's public support as its list gives it (the price list's 최신 resets to it)
            publicSupport = defaultPublicSupport = a0.getSupportPrice();
            // The list price is also kept apart from factoryPrice, which setReleasePrice can
            // overwrite later.
            defaultFactoryPrice = a0.getPrice();
        }
    }
    public void setOtherAmount(int a0) {
        otherAmount = a0;
    }
    public void setOtherDiscount(int a0) {
        otherAmount = a0;
    }
    public void setOtherSupport(int a0) {
        otherAmount = a0;
    }
    public void setPartnerItem(Object a0) {
        partnerItem = a0;
    }
    /** The storage (수납) card paying part of the device price, with that amount; null takes it off. */
    public void setPayBenefit(BenefitInfo a0) {
        // The old card is cleared first, so passing null only removes it.
        clearPaymentCard();
        // A new card's code and amount are taken from the benefit.
        if (a0 != null) {
            payBenefit = a0;
            paymentCard = a0;
            paymentCardCode = a0.getCode();
            // The card's amount becomes cardDiscount, which getPayments takes off the device
            // price.
            cardDiscount = a0.getAmount();
        }
    }
    public void setPaymentOption(ExtraOption a0) {
        // Through setExtraOption, so null becomes NONE.
        setExtraOption(a0);
    }
    public void setPlanCategory(String a0) {
        planCategory = a0;
    }
    public void setPlanCode(String a0) {
        planCode = a0;
    }
    public void setPlanIds(ArrayList a0) {
        planIds = a0;
    }
    public void setPlanIndex(int a0) {
        planIndex = a0;
    }
    public void setPlanItem(DetailItem a0) {
        planItem = a0;
    }
    public void setPlanKey(String a0) {
        planKey = a0;
    }
    public void setPlanMonths(int a0) {
        planMonths = a0;
    }
    public void setPlanSelection(Object a0) {
        planSelection = a0;
    }
    public void setPlanSpecDetail(PlanSpecDetail a0) {
        planSpecDetail = a0;
    }
    public void setPointAmount(int a0) {
        pointAmount = a0;
    }
    public void setPointDiscount(int a0) {
        pointAmount = a0;
    }
    /** The point park used (its amount) and the card it is taken from. */
    public void setPointPark(int a0, Object a1) {
        // Both values are replaced together; the amount counts in getPayments and getCardAmount.
        pointParkAmount = a0;
        pointParkCard = a1;
    }
    public void setPointPark(int a0, ArrayList a1) {
        // Only the first entry of the list is used as the card; a null or empty list gives no
        // card.
        setPointPark(a0, a1 == null || a1.isEmpty() ? null : a1.get(0));
    }
    /** KT's own points used besides the point park, and their code. */
    public void setPointParkExtra(int a0, Object a1) {
        // Comes off the device price with the point park through getPayments.
        ktPointAmount = a0;
        // Any non-null object is stored by its string form; null gives "".
        ktPointCode = a1 == null ? "" : String.valueOf(a1);
    }
    public void setPointSupport(int a0) {
        pointAmount = a0;
    }
    public void setPostInstallmentLabel(String a0) {
        postInstallmentLabel = a0;
    }
    public void setPreInstallmentLabel(String a0) {
        preInstallmentLabel = a0;
    }
    public void setPreReservation(boolean a0) {
        // The reservation flag is stored first.
        preReservation = a0;
        // A pre-reservation is the 12+12 contract too, so it switches the split contract and, when
        // on, forces 24 months.
        setChoiceContractAdditional12(a0);
    }
    public void setProducts(ProductItem[] a0) {
        products = a0;
    }
    public void setRatePlan(AddonItem a0) {
        ratePlan = a0;
    }
    public void setSelectedIndex(int a0) {
        selectedIndex = a0;
    }
    /** The compared plan: it becomes this copy's plan (fee, name, code, bill row), as the compare card reads it. */
    public void setSelectedPlan(AddonItem a0) {
        // Goes through setPlan(AddonItem), so the fee, name, code and bill row all change and
        // CHOICE may move back to GONGSI.
        setPlan(a0);
    }
    public void setSelection(Object a0) {
        selection = a0;
    }
    public void setSelectionChanged(boolean a0) {
        selectionChanged = a0;
    }
    public void setServiceCards(ArrayList a0) {
        // Stores the caller's list itself; getServiceCardDiscount and getServiceOptions read it.
        serviceCards = a0;
    }
    public void setServiceKind(String a0) {
        serviceKind = a0;
    }
    public void setServiceList(ArrayList a0) {
        // Stores the caller's list itself; getServicePrice sums its ServiceItem entries.
        serviceList = a0;
    }
    public void setServiceOption(boolean a0) {
        serviceOption = a0;
    }
    public void setServiceProductIdx(int a0) {
        serviceProductIdx = a0;
    }
    public void setShortContract(boolean a0) {
        shortContract = a0;
    }
    public void setShortInstallment(boolean a0) {
        shortInstallment = a0;
    }
    public void setShortTerm(boolean a0) {
        shortTerm = a0;
    }
    public void setShortTermContract(boolean a0) {
        shortTermContract = a0;
    }
    public void setSimOption(String a0) {
        simOption = a0;
    }
    public void setSktInstallment(boolean a0) {
        sktInstallment = a0;
    }
    public void setSplitContractApplied(boolean a0) {
        splitContractApplied = a0;
    }
    public void setSubBenefit(BenefitInfo a0) {
        subBenefit = a0;
    }
    public void setSubCarrier(Carrier a0) {
        subCarrier = a0;
    }
    public void setSubTelecom(Carrier a0) {
        subTelecom = a0;
    }
    public void setSubscribed(boolean a0) {
        subscribed = a0;
    }
    public void setSubscription(PlanSpecDetail a0) {
        subscription = a0;
    }
    public void setSubscriptionNumber(String a0) {
        subscriptionNumber = a0;
    }
    public void setUpfrontPayment(int a0) {
        upfrontPayment = a0;
    }
    public void setWelfareAmount(int a0) {
        // With a non-empty name, a positive amount turns the welfare discount on.
        welfareAmount = a0;
    }
    public void setWelfareName(String a0) {
        // Names containing "연금", "차상위" or "주거/교육" pick fixed rules in getWelfareDiscount; any
        // other name uses the type and amount.
        welfareName = a0;
    }
    public void setWelfareType(ModelType a0) {
        // PERCENT makes the amount a percent of the fee; any other type, including null, adds VAT
        // to a won amount.
        welfareType = a0;
    }
    public void setYogum(AddonItem a0) {
        yogum = a0;
    }

    /** The subsidy parts shown in the discount block. */
    public static class Subsidy implements Serializable {
        /**
         * Fixed at construction: the subsidy (0 under CHOICE), its extra support and the store
         * support at the time getSubsidyInfo ran.
         */
        private final int carrierSubsidy;
        private final int extraSubsidy;
        private final int storeSubsidy;

        /**
         * The three parts are stored as given, with no check or rounding here.
         */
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
            // Always 0.
            return 0;
        }
    }

    /** Which contract types a programme takes. */
    public static class ProductCondition implements Serializable {
        /**
         * Final, so a condition never changes; setProductCondition builds a new one.
         */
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

    /** Contract info of the consultation. */
    public static class ContractInfo implements Serializable {
        private String description = "";

        public String getDescription(boolean full) {
            return description;
        }
    }

    /** Price suffix of the consultation. */
    public static class PriceSuffix implements Serializable {
        private String suffix = "";

        public String getSuffix() {
            return suffix;
        }
    }

    /** Limit of the consultation. */
    public static class Limit implements Serializable {
        /**
         * Final, set once from the device price at the time getLimit ran.
         */
        private final int value;

        public Limit(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Returns the same value as value().
         */
        public int getValue() {
            return value;
        }
    }

    /** Card terms of the consultation. */
    public static class CardTerms implements Serializable {
        private String requirement = "";
        private String condition = "";
        /**
         * Written by setLevel; no getter returns it.
         */
        private int level;

        public String getRequirement() {
            return requirement;
        }

        public String getCondition() {
            return condition;
        }

        public void setLevel(int value) {
            level = value;
        }
    }

    /** Card condition of the consultation. */
    public static class CardCondition implements Serializable {
        private String label = "";

        public String getLabel() {
            return label;
        }
    }

    // ---- values a saved consultation (PlanRecord) restores ----
    private String eventCode = "";
    /**
     * Declared after the constructors, but initialized with the other fields before any
     * constructor body runs, and carried over by the copy constructor's reflective loop like the
     * rest.
     */
    private String storeCode = "";
    private String openType = "";
    private int deposit;
    private String depositType = "";
    private String operCode = "";
    private int designFee;
    private String newYn = "";

    /**
     * These setters store values as given; none of them enters a price calculation here.
     */
    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public void setOperCode(String operCode) {
        this.operCode = operCode;
    }

    public void setDesignFee(int designFee) {
        this.designFee = designFee;
    }

    public void setNewYn(String newYn) {
        this.newYn = newYn;
    }

    public void setPlanSpecUsed(boolean planSpecUsed) {
        this.planSpecUsed = planSpecUsed;
    }

    // The same values as the consultation's save (buildDetailData) hands them to the saved record.
    public String getCardCompany() {
        // Returns the stored value as it is, like the getters below it.
        return cardCompany;
    }

    public BenefitInfo getSubBenefit() {
        return subBenefit;
    }

    public BenefitInfo getExtraBenefit() {
        return extraBenefit;
    }

    public ArrayList getBenefitList() {
        return benefitList;
    }

    public String getBundleCode() {
        return bundleCode;
    }

    public int getBundlePrice() {
        return bundlePrice;
    }

    public int getBundleOptionId1() {
        return bundleOptionId1;
    }

    public String getBundleOptionName1() {
        return bundleOptionName1;
    }

    public int getBundleOptionId2() {
        return bundleOptionId2;
    }

    public String getBundleOptionName2() {
        return bundleOptionName2;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public int getDeposit() {
        return deposit;
    }

    public String getDepositType() {
        return depositType;
    }

    public String getOperCode() {
        return operCode;
    }

    public String getOpenType() {
        return openType;
    }

    public int getDesignFee() {
        return designFee;
    }

    public String getNewYn() {
        return newYn;
    }

    /**
     * Returns the colorOption flag that setColorOption sets.
     */
    public boolean hasColorOption() {
        return colorOption;
    }

    /** The USIM text as saved, e.g. "NANO 유심 후납 (7700)". */
    public void setUsimFee(String usimFee) {
        this.usimFee = usimFee;
    }

    /** Plan group of the consultation. */
    public static class PlanGroup implements Serializable {
        private String title = "";

        public String getTitle() {
            return title;
        }
    }

    /** Reservation of the consultation. */
    public static class Reservation implements Serializable {
        /**
         * Null until set; no setter for it appears here.
         */
        private ReserveType type;
        private String title = "";
        private String link = "";

        public ReserveType getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
