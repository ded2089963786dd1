package model;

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
