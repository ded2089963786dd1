package bundle;

/** The contract terms saved with a cable consultation (_data_228), kept as saved until their values are known. */
public final class ContractType {
  private final String text;

  private ContractType(String text) {
    this.text = text;
  }

  public static ContractType parse(String text) {
    return new ContractType(text == null ? "" : text);
  }

  public String getText() {
    return text;
  }
}
