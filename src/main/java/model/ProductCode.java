package model;

/** KT/LG care products sold with a line: the label starts with the brand ("교원상조 85V3"). */
public enum ProductCode {
  KYOWON85V3("교원상조", "교원상조 85V3"),
  BORAM120("보람상조", "보람상조 120"),
  SONO594("소노", "소노U"),
  SONOLIFECARE("소노", "New 라이프");

  private final String brand;
  private final String label;

  ProductCode(String brand, String label) {
    this.brand = brand;
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  /** The brand, in full ("교원상조") or short ("교원"). */
  public String getPrefix(boolean full) {
    return full ? brand : brand.replace("상조", "");
  }
}
