package mobilelist;

/** The lists of carrier notices a screen asks for, by the code the server knows them by. */
public enum ListType {
  MOBILE("MOBILE");

  private final String code;

  ListType(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }
}
