package model;

/** KT/LG care products sold with a line: the label starts with the brand ("교원상조 85V3"). */
public enum ProductCode {
  KYOWON85V3("교원상조", "교원상조 85V3", 120, 33000, 360000),
  BORAM120("보람상조", "보람상조 120", 120, 29900, 360000),
  BORAM85N("보람상조", "보람상조 85N", 85, 29900, 300000),
  SONO594("소노", "소노U", 120, 33000, 360000),
  SONOLIFECARE("소노", "New 라이프", 120, 29700, 300000);

  private final String brand;
  private final String label;
  private final int months;
  private final int monthlyFee;
  private final int totalDiscount;

  /**
   * A product and its terms as the detail screen lists them: the months it is paid, the monthly
   * fee of one account (구좌) and the total line discount one account brings. No data the app
   * receives carries these terms (a saved consultation names the product code only), so they are
   * the product's own; correct them here when the catalogue changes.
   */
  ProductCode(String brand, String label, int months, int monthlyFee, int totalDiscount) {
    this.brand = brand;
    this.label = label;
    this.months = months;
    this.monthlyFee = monthlyFee;
    this.totalDiscount = totalDiscount;
  }

  public int getMonths() {
    return months;
  }

  /** The word after the months in the product row, e.g. "(120개월 납입)". */
  public String getPeriodLabel() {
    return "납입";
  }

  public int getMonthlyFee() {
    return monthlyFee;
  }

  public int getTotalDiscount() {
    return totalDiscount;
  }

  public String getLabel() {
    return label;
  }

  /** The brand, in full ("교원상조") or short ("교원"). */
  public String getPrefix(boolean full) {
    return full ? brand : brand.replace("상조", "");
  }

  // ---- the product as the mobile detail screen reads it ----

  /** The label in full, or without the brand ("85V3"). */
  public String getLabel(boolean full) {
    return full || !label.startsWith(brand) ? label : label.substring(brand.length()).trim();
  }

  public String getName() {
    return label;
  }

  /** The product's code in saved texts; lower case when asked for the short form. */
  public String getCode(boolean upper) {
    return upper ? name() : name().toLowerCase(java.util.Locale.ROOT);
  }

  /** The code in saved texts (upper case). */
  public String getCode() {
    return getCode(true);
  }

  public String toCode(boolean upper) {
    return getCode(upper);
  }

  /** The brand as the product list's title shows it. */
  public String getTitle(boolean full) {
    return getPrefix(full);
  }

  /** The products a carrier sells: KT the Kyowon and Boram ones, LG the Sono ones. */
  public static ProductCode[] valuesFor(boolean kt) {
    return kt ? new ProductCode[] {KYOWON85V3, BORAM120, BORAM85N} : new ProductCode[] {SONO594, SONOLIFECARE};
  }
}
