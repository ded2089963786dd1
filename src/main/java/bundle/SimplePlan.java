/*
 * A cable combination built with no carrier and an empty name. It carries the contract terms given
 * at construction, which getContractType returns unchanged.
 */
package bundle;

import model.AddonItem;
import model.ContractType;
import model.LineOption;

/** A plain combination whose lines keep one discount mode. */
public class SimplePlan extends CableItem {
  private final ContractType contractType;

  public SimplePlan(ContractType contractType, AddonItem[] addons, LineOption[] lines, LineOption[] members) {
    super(null, "", addons, lines, members);
    this.contractType = contractType;
  }

  public ContractType getContractType() {
    return contractType;
  }
}
