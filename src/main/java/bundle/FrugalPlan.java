/*
 * A cable combination built with no carrier and an empty name, whose frugal variant stays NONE
 * until setMode changes it.
 */
package bundle;

import model.AddonItem;
import model.LineOption;

/** The frugal combination. */
public class FrugalPlan extends CableItem {
  private FrugalMode mode = FrugalMode.NONE;

  public FrugalPlan(AddonItem[] addons, LineOption[] lines, LineOption[] members) {
    super(null, "", addons, lines, members);
  }

  public FrugalMode getMode() {
    return mode;
  }

  public void setMode(FrugalMode mode) {
    this.mode = mode;
  }
}
