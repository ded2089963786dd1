package model;

/** Whether a consultation is for a business (SOHO) customer. */
public enum ChargeType {
    SOHO, NORMAL, NONE
}
