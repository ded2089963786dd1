package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import benefit.BenefitInfo;
import bundle.AbstractPlan;
import bundle.CableItem;
import bundle.PlanHeader;
import telecom.Carrier;

/**
 * The cable consultation being built: the combination product (plan info), the chosen wired
 * products by row, the mobile lines and the current combination (bundle) with their rate plans.
 * It goes to the mobile detail screen as "dcMainData".
 */
public class CableData implements Parcelable, Serializable {
    /** Rows of internet and WiFi. */
    public static final int SLOT_COUNT = 3;

    private Carrier provider;
    private boolean soho;
    private PlanHeader planInfo = new PlanHeader();
    private CableItem bundle;
    private LineOption[] lines = new LineOption[AbstractPlan.MAX_LINES];
    private LineOption[] members = new LineOption[AbstractPlan.MAX_LINES];
    private CableOption wiredProduct;
    private CableOption[] internet = new CableOption[SLOT_COUNT];
    private CableOption[] wifi = new CableOption[SLOT_COUNT];
    private CableOption[] tv = new CableOption[5];
    private CableOption[] settop = new CableOption[5];
    private CableOption[] phone = new CableOption[3];
    private CableOption[] phoneTerminal = new CableOption[3];
    private CableOption[] cctv = new CableOption[1];
    private CableOption[] cctvService = new CableOption[1];
    private ArrayList<CableOption> cctvTerminals = new ArrayList<>();
    private ArrayList iotFees = new ArrayList();
    private ArrayList iotTerminals = new ArrayList();
    private Object iotFeeSetA, iotFeeSetB, iotTerminalSetA, iotTerminalSetB;
    private BenefitInfo benefitInfo = new BenefitInfo();
    private boolean ktBundleApplied;

    public CableData() {
    }

    public CableData(Carrier provider, boolean soho) {
        this.provider = provider;
        this.soho = soho;
    }

    /** The carrier whose wired products are sold. */
    public Carrier getProvider() {
        return provider;
    }

    public boolean isSoho() {
        return soho;
    }

    /** A business customer's consultation carries the SOHO settings. */
    public ChargeType getSettings() {
        return soho ? ChargeType.SOHO : ChargeType.NORMAL;
    }

    /** A combination product is chosen. */
    public boolean hasSelection() {
        return planInfo != null && (planInfo.getName().length() > 0 || planInfo.getCode().length() > 0);
    }

    /** The chosen combination product; its name is the discount applied. */
    public PlanHeader getPlanInfo() {
        return planInfo;
    }

    public void setPlanHeader(PlanHeader planHeader) {
        this.planInfo = planHeader;
    }

    public CableItem getCurrentBundle() {
        return bundle;
    }

    public void setCurrentBundle(CableItem bundle) {
        this.bundle = bundle;
    }

    public void setPlan(AbstractPlan plan) {
        this.bundle = (CableItem) plan;
    }

    /** Some mobile line is combined with the wired product. */
    public boolean isCombined() {
        return bundle != null && bundle.getLineCount() > 0;
    }

    public LineOption[] getLines() {
        return lines;
    }

    public LineOption[] getMembers() {
        return members;
    }

    /** Takes these lines and hands those that are set to the combination. */
    public void applyLines(LineOption[] newLines) {
        lines = newLines;
        if (bundle != null) {
            for (int i = 0; i < newLines.length && i < bundle.getLines().length; i++) {
                if (newLines[i] != null) {
                    bundle.setLine(i, newLines[i]);
                }
            }
        }
    }

    /** Puts an option into the row its type names. */
    public void setOption(int index, CableOption option, boolean refresh) {
        CableParams type = option == null ? null : option.getType();
        if (type == CableParams.WIFI) {
            setWifi(index, option, refresh);
        } else if (type == CableParams.TV) {
            setTv(index, option);
        } else if (type == CableParams.SETTOP) {
            setSettop(index, option);
        } else if (type == CableParams.TELL || type == CableParams.NET_TELL) {
            setPhone(index, option, refresh);
        } else if (type == CableParams.CPG || type == CableParams.TELL_WORKSTATION) {
            setPhoneTerminal(index, option, refresh);
        } else if (type == CableParams.CCTV) {
            setCctv(index, option, refresh);
        } else if (type == CableParams.CCTV_AFFILIATE) {
            setCctvService(index, option, refresh);
        } else if (CableParams.isIotFee(type)) {
            setAt(iotFees, index, option);
        } else {
            setInternet(index, option, refresh);
        }
    }

    public void setCableItem(int index, CableOption item, boolean refresh) {
        setInternet(index, item, refresh);
    }

    public void setCableOption(int index, CableOption option, boolean refresh) {
        setWifi(index, option, refresh);
    }

    public void setWiredProduct(CableOption product) {
        wiredProduct = product;
    }

    public void setInternet(int index, CableOption option, boolean refresh) {
        internet[index] = option;
    }

    public void setWifi(int index, CableOption option, boolean refresh) {
        wifi[index] = option;
    }

    public void setPhone(int index, CableOption option, boolean refresh) {
        phone[index] = option;
    }

    public void setPhoneTerminal(int index, CableOption option, boolean refresh) {
        phoneTerminal[index] = option;
    }

    public void setCctv(int index, CableOption option, boolean refresh) {
        cctv[index] = option;
    }

    public void setCctvService(int index, CableOption option, boolean refresh) {
        cctvService[index] = option;
    }

    public void setCctvTerminal(int index, CableOption option, boolean refresh) {
        setAt(cctvTerminals, index, option);
    }

    private static void setAt(List list, int index, CableOption option) {
        while (list.size() <= index) {
            list.add(null);
        }
        list.set(index, option);
    }

    /** The option of a row of the type's kind, as setOption puts it; null for an empty row. */
    public CableOption getOption(int index, CableParams type) {
        CableOption[] row = type == CableParams.WIFI ? wifi : type == CableParams.TV ? tv
                : type == CableParams.SETTOP ? settop : type == CableParams.TELL || type == CableParams.NET_TELL ? phone
                : type == CableParams.CPG || type == CableParams.TELL_WORKSTATION ? phoneTerminal
                : type == CableParams.CCTV ? cctv : type == CableParams.CCTV_AFFILIATE ? cctvService : CableParams.isIotFee(type)
                ? (CableOption[]) iotFees.toArray(new CableOption[0]) : internet;
        return index < row.length ? row[index] : null;
    }

    /** The monthly price of every wired product chosen. */
    public int getProductTotal() {
        ArrayList<Object> all = new ArrayList<>(cctvTerminals);
        all.addAll(iotFees);
        all.addAll(iotTerminals);
        for (CableOption[] row : new CableOption[][]{internet, wifi, tv, settop, phone, phoneTerminal, cctv, cctvService}) {
            all.addAll(Arrays.asList(row));
        }
        int total = 0;
        for (Object option : all) {
            total += option == null ? 0 : ((CableOption) option).getPrice();
        }
        return total;
    }

    /**
     * The consultation as it is saved (CONSULTING_SAVE): every key "prefix_data_N" that the cable view
     * (PlanListParser) reads it back from, blank where nothing is chosen. Each row kind takes the view's
     * five comma lists (detail id, name, price, promotion service code, its count; the phone, phone terminal
     * and IoT rows' types after them): internet 199, WiFi 204, phone 244, phone terminal 250, TV 234,
     * set-top 239, CCTV 209, IoT fees 259 and terminals 265. The lines' plans take their name, code and
     * price at 86 + 3i (197 stays unsent, so the view reads those), the card 83-85, 156 and its rate 214.
     */
    public Map<String, String> toParams(String prefix, Carrier sub, AddonItem[] addons) {
        Map<String, String> p = new LinkedHashMap<>();
        for (int n = 1; n <= 258; n++) {
            p.put(prefix + "_data_" + n, "");
        }
        p.remove(prefix + "_data_197");
        for (String key : new String[]{"img", "img_path", "sign", "sign_path"}) {
            p.put(prefix + "_data_" + key, "");
        }
        CableOption[][] rows = {internet, wifi, phone, phoneTerminal, tv, settop, cctv,
                (CableOption[]) iotFees.toArray(new CableOption[0]), (CableOption[]) iotTerminals.toArray(new CableOption[0])};
        int[] keys = {199, 204, 244, 250, 234, 239, 209, 259, 265};
        for (int r = 0; r < rows.length; r++) {
            // Up to the last chosen row: the view splits the later lists by the number of prices.
            int count = rows[r].length;
            while (count > 0 && rows[r][count - 1] == null) {
                count--;
            }
            String[][] lists = new String[6][count];
            for (int i = 0; i < count; i++) {
                CableOption option = rows[r][i];
                Object[] slot = option == null ? new Object[]{"", "", "", "", "", ""} : new Object[]{option.getDetailId(),
                        option.getName(), option.getPrice(), option.getServiceCode(), option.getValue(), option.getType().name()};
                for (int k = 0; k < 6; k++) {
                    lists[k][i] = String.valueOf(slot[k]);
                }
            }
            for (int k = 0; k < (r == 2 || r == 3 || r > 6 ? 6 : 5); k++) {
                p.put(prefix + "_data_" + (keys[r] + k), String.join(",", lists[k]));
            }
        }
        Object[] values = {2, planInfo.getName(), 4, Carrier.combine(provider, sub), 6, planInfo.getName(),
                7, planInfo.getDetail(), 222, getSettings().name(), 83, benefitInfo.getCardName(),
                84, benefitInfo.getCardCode(), 156, benefitInfo.getDescription(), 85, benefitInfo.getCardType(),
                214, benefitInfo.getDiscountRate()};
        for (int i = 0; i < values.length; i += 2) {
            p.put(prefix + "_data_" + values[i], String.valueOf(values[i + 1]));
        }
        for (int i = 0; addons != null && i < Math.min(addons.length, 5); i++) {
            if (addons[i] != null) {
                p.put(prefix + "_data_" + (86 + 3 * i), addons[i].getName());
                p.put(prefix + "_data_" + (87 + 3 * i), addons[i].getDetail());
                p.put(prefix + "_data_" + (88 + 3 * i), String.valueOf(addons[i].listPrice()));
            }
        }
        return p;
    }

    public void setTv(int index, CableOption option) {
        tv[index] = option;
    }

    public void setSettop(int index, CableOption option) {
        settop[index] = option;
    }

    public CableOption[] internetOptions() {
        return internet;
    }

    public void setInternetOptions(CableOption[] options, boolean refresh) {
        internet = options;
    }

    public CableOption[] wifiOptions() {
        return wifi;
    }

    public void setWifiOptions(CableOption[] options, boolean refresh) {
        wifi = options;
    }

    public CableOption[] phoneOptions() {
        return phone;
    }

    public void setPhoneOptions(CableOption[] options, boolean refresh) {
        phone = options;
    }

    public CableOption[] phoneTerminalOptions() {
        return phoneTerminal;
    }

    public void setPhoneTerminalOptions(CableOption[] options, boolean refresh) {
        phoneTerminal = options;
    }

    public CableOption[] tvOptions() {
        return tv;
    }

    public CableOption[] setTopBoxOptions() {
        return settop;
    }

    public void setTvAndSettop(CableOption[] tvOptions, CableOption[] settopOptions, boolean refresh) {
        tv = tvOptions;
        settop = settopOptions;
    }

    public CableOption[] cctvOptions() {
        return cctv;
    }

    public void setCctvOptions(CableOption[] options) {
        cctv = options;
    }

    public List<CableOption> cctvTerminalOptions() {
        return cctvTerminals;
    }

    public void setCctvTerminalOptions(ArrayList<CableOption> options) {
        cctvTerminals = options;
    }

    public void setIotFees(ArrayList fees) {
        iotFees = fees;
    }

    public ArrayList getIotFees() {
        return iotFees;
    }

    public void setIotTerminals(ArrayList terminals) {
        iotTerminals = terminals;
    }

    public void setIotFeeSetA(Object set) {
        iotFeeSetA = set;
    }

    public void setIotFeeSetB(Object set) {
        iotFeeSetB = set;
    }

    public void setIotTerminalSetA(Object set) {
        iotTerminalSetA = set;
    }

    public void setIotTerminalSetB(Object set) {
        iotTerminalSetB = set;
    }

    public BenefitInfo getBenefitInfo() {
        return benefitInfo;
    }

    public void setBenefitInfo(BenefitInfo benefitInfo) {
        this.benefitInfo = benefitInfo;
    }

    /** A KT consultation whose combination is a total-amount (premium) one. */
    public boolean hasKtBundle() {
        return provider == Carrier.KT && bundle instanceof bundle.PremiumCable;
    }

    public boolean isKtBundleApplied() {
        return ktBundleApplied;
    }

    public void setKtBundleApplied(boolean applied) {
        ktBundleApplied = applied;
    }

    // ---- the consultation as the mobile detail screen reads it ("dcMainData") ----

    /** The combination product (the detail screen's main plan). */
    public PlanHeader getMainPlan() {
        return getPlanInfo();
    }

    /** The combination with the rate plans of its lines. */
    public CableItem getYogumPlan() {
        return getCurrentBundle();
    }

    /** The monthly price of the internet product of a row; 0 for an empty row. */
    public int getPriceValue(int index) {
        CableOption option = internet[index];
        return option == null ? 0 : option.getPrice();
    }

    /** Some TV product is chosen. */
    public boolean hasTvOption() {
        return first(tv) != null;
    }

    /** The code of the first internet product; "" for none. */
    public String getInternetType() {
        CableOption option = first(internet);
        return option == null ? "" : option.getOptionCode();
    }

    /** The name of the first internet product, which names its speed; "" for none. */
    public String getInternetSpeed() {
        CableOption option = first(internet);
        return option == null ? "" : option.getName();
    }

    /** The code of the first TV product; "" for none. */
    public String getTvType() {
        CableOption option = first(tv);
        return option == null ? "" : option.getOptionCode();
    }

    /** The name of the first TV product, which names its channel package; "" for none. */
    public String getTvChannel() {
        CableOption option = first(tv);
        return option == null ? "" : option.getName();
    }

    private static CableOption first(CableOption[] options) {
        for (CableOption option : options) {
            if (option != null) {
                return option;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<CableData> CREATOR = new Creator<CableData>() {
        @Override
        public CableData createFromParcel(Parcel in) {
            return (CableData) in.readSerializable();
        }

        @Override
        public CableData[] newArray(int size) {
            return new CableData[size];
        }
    };
}
