package model;

import plan.PlanSpec;
import telecom.Carrier;

/** An order with the applicant's details: the welfare flag and an extra note. */
public class DetailOrder extends OrderRequest {
    /** One extra entry of the order (e.g. a welfare or special-case note). */
    public static class ExtraInfo implements java.io.Serializable {
        private final String value;

        public ExtraInfo(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private boolean welfareApplicant;
    private ExtraInfo extraInfo;
    private String phoneNumber = "";
    private CableData cableData;
    private Carrier subCarrier;
    private String consultant = "";
    private String address = "";
    private String birth = "";
    private DetailModel model;
    private String colorText = "";
    private PlanSpec.ColorType colorType;

    public DetailOrder() {
    }

    /** The order of the detail screen's consultation: carriers, consultant, customer, the consultation, colour and contract kind. */
    public DetailOrder(Carrier carrier, Carrier subCarrier, String consultant, String address, String phoneNumber,
            String birth, DetailModel model, String colorText, PlanSpec.ColorType colorType) {
        setCarrier(carrier);
        this.subCarrier = subCarrier;
        this.consultant = consultant;
        this.address = address;
        this.phoneNumber = phoneNumber;
        this.birth = birth;
        this.model = model;
        this.colorText = colorText;
        this.colorType = colorType;
    }

    public Carrier getSubCarrier() {
        return subCarrier;
    }

    public String getAddress() {
        return address;
    }

    public String getBirth() {
        return birth;
    }

    public DetailModel getModel() {
        return model;
    }

    public boolean isWelfareApplicant() {
        return welfareApplicant;
    }

    public void setWelfareApplicant(boolean welfareApplicant) {
        this.welfareApplicant = welfareApplicant;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** The customer's phone number (the one typed on the screen wins over the stored one). */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public CableData getCableData() {
        return cableData;
    }

    /** The cable consultation handed over with the screen, when there is one. */
    public void setCableData(CableData cableData) {
        this.cableData = cableData;
    }
}
