package model;

import java.io.Serializable;

/** The plan of a consultation as the discounts see it: which contract types it takes, and its free SMS. */
public class Plan implements Serializable {
    private final String code;
    private final boolean gongsi;
    private final boolean choice;
    private String freeSms = "";
    private String blockedCards = "";

    public Plan(String code, boolean gongsi, boolean choice) {
        this.code = code;
        this.gongsi = gongsi;
        this.choice = choice;
    }

    /** The plan's id in requests: its code. */
    public String getId() {
        return code;
    }

    public boolean isGongsi() {
        return gongsi;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setFreeSms(String freeSms) {
        this.freeSms = freeSms;
    }

    public String getFreeSms() {
        return freeSms;
    }

    /** Card codes (comma list) whose promotions this plan excludes. */
    public void setBlockedCards(String codes) {
        blockedCards = codes;
    }

    public boolean isCardPromotionBlocked(String cardCode) {
        return cardCode != null && !cardCode.isEmpty() && ("," + blockedCards + ",").contains("," + cardCode + ",");
    }

    @Override
    public String toString() {
        return code;
    }
}
