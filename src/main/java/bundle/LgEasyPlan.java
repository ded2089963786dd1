package bundle;

import model.AddonItem;
import model.LineOption;

import telecom.Carrier;

/** LG U+'s easy combination (참 쉬운 가족결합). */
public class LgEasyPlan extends CableItem {

  public LgEasyPlan(String name, AddonItem[] addons, LineOption[] lines, LineOption[] members) {
    super(Carrier.LG, name, addons, lines, members);
  }
}
