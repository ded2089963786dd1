package careplus;

/** One M-care plus product: its code and name. */
public class CarePlusItem {
  private String code;
  private String name;

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }
}
