package model;

/** A care product on a saved consultation: the product, how many, and when it starts. */
public class ProductItem implements java.io.Serializable {
  private final ProductCode code;
  private int count = 1;
  private TimingOption timing = TimingOption.NONE;

  public ProductItem(ProductCode code) {
    this.code = code;
  }

  public ProductCode getCode() {
    return code;
  }

  public ProductCode getProduct() {
    return code;
  }

  public ProductCode getProductCode() {
    return code;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public TimingOption getTiming() {
    return timing;
  }

  public void setTiming(TimingOption timing) {
    this.timing = timing;
  }

  /** How many of the product the consultation holds. */
  public int getQuantity() {
    return count;
  }
}
