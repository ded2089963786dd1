package label;

import telecom.Carrier;

/** The carrier pair's names for its family combination and for its device subsidy. */
public class CarrierLabels {

  public static String bundleName(Carrier carrier, Carrier sub) {
    Carrier main = sub != null && Carrier.isMajor(sub) ? sub : carrier;
    if (main == Carrier.SKT) {
      return "온가족할인";
    } else if (main == Carrier.KT) {
      return "프리미엄 가족결합";
    } else if (main == Carrier.LG) {
      return "U+투게더";
    }
    return "결합할인";
  }

  public static String subsidyName(Carrier carrier, Carrier sub) {
    return Carrier.isMajor(carrier) || sub == null ? "공시지원금" : "단말할인";
  }

  /** The combination name of a carrier alone (no partner carrier). */
  public static String bundleName(Carrier carrier) {
    return bundleName(carrier, null);
  }

  public static String getSubsidyName(Carrier carrier, Carrier sub) {
    return subsidyName(carrier, sub);
  }
}
