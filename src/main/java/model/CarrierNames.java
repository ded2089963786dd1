/*
 * Turns a carrier into the name shown to customers: four carriers get fixed names, any other
 * carrier its enum constant's name, and null an empty string. Companion is one shared instance,
 * and the class holds no state.
 */
package model;

import telecom.Carrier;

/** Carriers' names as customers read them. */
public class CarrierNames {
  public static final CarrierNames Companion = new CarrierNames();

  public String nameOf(Carrier carrier) {
    if (carrier == null) {
      return "";
    }
    switch (carrier) {
      case SKT:
        return "SK텔레콤";
      case LG:
        return "LG U+";
      case SKB:
        return "SK브로드밴드";
      case Hello:
        return "LG헬로비전";
      default:
        return carrier.name();
    }
  }
}
