/*
 * Holds a saved cable consultation or preset as the server returns it. The full constructor keeps
 * the names, carriers, header, per-group price rows, charge type, benefit and add-on options. The
 * shorter constructor fills only what a list row needs, and every other field keeps its default.
 * Setters attach what arrives separately: the bundle, the saved devices, the registration time and
 * the IoT rows. The getters hand the stored arrays back as they are, without copying.
 */
package model;

import java.io.Serializable;

import benefit.BenefitInfo;
import bundle.AbstractPlan;
import bundle.CableItem;
import bundle.PlanHeader;
import telecom.Carrier;

/**
 * A saved cable consultation (or preset) as the server returns it: the combination product, the
 * saved price rows of each product group, the mobile add-ons and the combination.
 */
public class PlanDetail implements Serializable {
    private String idx = "";
    private String memberIdx;
    private String name;
    private String planName;
    private String planClass;
    private Carrier carrier;
    private Carrier subCarrier;
    private String remark = "";
    private String regDate = "";
    /**
     * The default header stays in place for a list row; the full constructor replaces it with the
     * one it is given.
     */
    private PlanHeader header = new PlanHeader();
    private PriceItem[] internetPrices, wifiPrices, phonePrices, phoneTerminalPrices, tvPrices, setTopBoxPrices;
    private PriceItem[] cctvPrices, cctvTerminalPrices, cctvServicePrices, iotFeePrices, iotTerminalPrices;
    private CableParams[] phoneTypes, workstationTypes, groupedTypes, subTypes;
    private PackageItem[] iotPackages;
    private Object[] iotFeeOptions, iotTerminalOptions;
    private int iotFeeCount, iotTerminalCount;
    private Object feeSetA, feeSetB, terminalSetA, terminalSetB, discountOptions;
    /**
     * NORMAL unless the full constructor passes another charge type.
     */
    private ChargeType chargeType = ChargeType.NORMAL;
    private BenefitInfo benefitInfo;
    /**
     * Starts as MAX_LINES empty slots, so a list row still has an add-on array; the full
     * constructor swaps in the array it receives.
     */
    private AddonItem[] addonOptions = new AddonItem[AbstractPlan.MAX_LINES];
    private CableItem bundle;
    private String summary = "";
    /**
     * Each saved device is ten strings in the setter's argument order, with the two counts last as
     * decimal text.
     */
    private String[] firstDevice;
    private String[] secondDevice;
    private String[] extraInfo;

    /** The full saved consultation (CONSULTING_VIEW / PRESET_VIEW). */
    public PlanDetail(String memberIdx, String name, String planName, String planClass, Carrier carrier,
                      Carrier subCarrier, String beforePlan, String date3, String date2, String date1, String remark,
                      String stampPath, String companyStampUrl, PlanHeader header, PriceItem[] internetPrices,
                      PriceItem[] wifiPrices, PriceItem[] phonePrices, CableParams[] phoneTypes,
                      PriceItem[] phoneTerminalPrices, CableParams[] workstationTypes, PriceItem[] tvPrices,
                      PriceItem[] setTopBoxPrices, PriceItem[] cctvPrices, PriceItem[] cctvTerminalPrices,
                      PriceItem[] cctvServicePrices, ChargeType chargeType, BenefitInfo benefitInfo,
                      AddonItem[] addonOptions, int cardType, String cardPrice, int monthMoney,
                      String monthMoneyCondition, boolean acceptFeeCard, boolean acceptDateCard,
                      boolean acceptAttendBuyBack, boolean acceptFreeAttendBuyBack, boolean addBuyBack,
                      Object contractInfo, boolean touchPay) {
        // The arrays are stored as passed, not copied, so the caller and the record share them.
        this.memberIdx = memberIdx;
        this.name = name;
        this.planName = planName;
        this.planClass = planClass;
        this.carrier = carrier;
        this.subCarrier = subCarrier;
        this.remark = remark;
        this.header = header;
        this.internetPrices = internetPrices;
        this.wifiPrices = wifiPrices;
        this.phonePrices = phonePrices;
        this.phoneTypes = phoneTypes;
        this.phoneTerminalPrices = phoneTerminalPrices;
        this.workstationTypes = workstationTypes;
        this.tvPrices = tvPrices;
        this.setTopBoxPrices = setTopBoxPrices;
        this.cctvPrices = cctvPrices;
        this.cctvTerminalPrices = cctvTerminalPrices;
        this.cctvServicePrices = cctvServicePrices;
        this.chargeType = chargeType;
        this.benefitInfo = benefitInfo;
        this.addonOptions = addonOptions;
    }

    /** A row of the preset list: names and texts only. */
    public PlanDetail(String idx, String memberIdx, String order, String name, Carrier carrier, Carrier subCarrier,
                      String itemText, String secondItemText, String memo, String memoText, String summary) {
        this.idx = idx;
        this.memberIdx = memberIdx;
        this.name = name;
        this.carrier = carrier;
        this.subCarrier = subCarrier;
        // For a list row the item texts take the places of the plan name and class, so
        // getSubtitleText and getDescriptionText show them.
        this.planName = itemText;
        this.planClass = secondItemText;
        this.remark = memo;
        this.summary = summary;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    /**
     * Blank by default; only the list-row constructor or setIdx gives it a value.
     */
    public String getIdx() {
        return idx;
    }

    /** A device saved with the consultation: code, name, colour, prices, options and two counts, as saved. */
    public void setFirstDevice(String code, String name, String color, String price, String support, String option1,
                               String option2, String option3, int count1, int count2) {
        // The counts become text so the whole device fits one String array; counts 1 and 0 end as
        // "1" and "0" at indexes 8 and 9.
        firstDevice = new String[]{code, name, color, price, support, option1, option2, option3,
                String.valueOf(count1), String.valueOf(count2)};
    }

    public void setSecondDevice(String code, String name, String color, String price, String support, String option1,
                                String option2, String option3, int count1, int count2) {
        secondDevice = new String[]{code, name, color, price, support, option1, option2, option3,
                String.valueOf(count1), String.valueOf(count2)};
    }

    public void setExtraInfo(String first, String second, String third) {
        extraInfo = new String[]{first, second, third};
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    /** The day it was saved, yyyy-MM-dd. */
    public String getSavedDate() {
        // A longer time stamp is cut to its first ten characters, so "yyyy-MM-dd hh:mm:ss" gives
        // "yyyy-MM-dd". A value of ten characters or fewer, including the default "", is returned
        // whole. setRegDate must not be given null, or this call throws.
        return regDate.length() > 10 ? regDate.substring(0, 10) : regDate;
    }

    public void setBundle(AbstractPlan bundle) {
        // The cast requires a CableItem: any other AbstractPlan subtype throws ClassCastException,
        // while null is stored as null.
        this.bundle = (CableItem) bundle;
    }

    public CableItem getBundle() {
        // Null until setBundle is called.
        return bundle;
    }

    public Carrier getCarrier() {
        return carrier;
    }

    public Carrier getSubCarrier() {
        return subCarrier;
    }

    public PlanHeader getHeader() {
        return header;
    }

    public AddonOption[] getAddonOptions() {
        // Returns the stored add-on array itself, typed as AddonOption, so changes made by a
        // caller show in the record.
        return addonOptions;
    }

    public Object getDiscountOptions() {
        return discountOptions;
    }

    public BenefitInfo getBenefitInfo() {
        return benefitInfo;
    }

    public ChargeType getChargeType() {
        return chargeType;
    }

    public PriceItem[] getInternetPrices() {
        return internetPrices;
    }

    public PriceItem[] getWifiPrices() {
        return wifiPrices;
    }

    public PriceItem[] getTvPrices() {
        return tvPrices;
    }

    public PriceItem[] getSetTopBoxPrices() {
        return setTopBoxPrices;
    }

    public PriceItem[] getPhonePrices() {
        return phonePrices;
    }

    public PriceItem[] getPhoneTerminalPrices() {
        return phoneTerminalPrices;
    }

    public PriceItem[] getCctvPrices() {
        return cctvPrices;
    }

    public PriceItem[] getCctvTerminalPrices() {
        return cctvTerminalPrices;
    }

    public PriceItem[] getCctvServicePrices() {
        return cctvServicePrices;
    }

    /** The saved IoT fee and terminal rows with their types; each row's chosen option is none yet. */
    public void setIot(PriceItem[] feePrices, CableParams[] feeTypes, PriceItem[] terminalPrices,
                       CableParams[] terminalTypes) {
        // Fee types go to groupedTypes and terminal types to subTypes; getGroupedTypes and
        // getSubTypes read them back.
        iotFeePrices = feePrices;
        groupedTypes = feeTypes;
        // Each option array gets one null slot per price row, so row i's chosen option sits at
        // index i. A null price array throws here.
        iotFeeOptions = new Object[feePrices.length];
        iotTerminalPrices = terminalPrices;
        subTypes = terminalTypes;
        iotTerminalOptions = new Object[terminalPrices.length];
    }

    public PriceItem[] getIotFeePrices() {
        return iotFeePrices;
    }

    public PriceItem[] getIotTerminalPrices() {
        return iotTerminalPrices;
    }

    /** Per phone row: TELL or NET_TELL. */
    public CableParams[] getPhoneTypes() {
        return phoneTypes;
    }

    /** Per phone-terminal row: CPG or TELL_WORKSTATION. */
    public CableParams[] getWorkstationTypes() {
        return workstationTypes;
    }

    public CableParams[] getGroupedTypes() {
        return groupedTypes;
    }

    public CableParams[] getSubTypes() {
        return subTypes;
    }

    public PackageItem[] getIotPackages() {
        return iotPackages;
    }

    public Object[] getIotFeeOptions() {
        return iotFeeOptions;
    }

    public Object[] getIotTerminalOptions() {
        return iotTerminalOptions;
    }

    public int getIotFeeCount() {
        return iotFeeCount;
    }

    public int getIotTerminalCount() {
        return iotTerminalCount;
    }

    public Object feeSetA() {
        return feeSetA;
    }

    public Object feeSetB() {
        return feeSetB;
    }

    public Object terminalSetA() {
        return terminalSetA;
    }

    public Object terminalSetB() {
        return terminalSetB;
    }

    public String getTitleText() {
        // The four text getters feed a list row: the title is the saved name, followed by the plan
        // name, the class and the remark.
        return name;
    }

    public String getSubtitleText() {
        return planName;
    }

    public String getDescriptionText() {
        return planClass;
    }

    public String getRemarkText() {
        return remark;
    }
}
