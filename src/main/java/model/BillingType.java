package model;

/** How a discount card or payment is billed; saved as its name. */
public enum BillingType {
  NONE, CARD, ACCOUNT;

  /** The type of a saved name; NONE for a blank or unknown one. */
  public static BillingType parse(String name) {
    for (BillingType type : values()) {
      if (type.name().equals(name)) {
        return type;
      }
    }
    return NONE;
  }
}
