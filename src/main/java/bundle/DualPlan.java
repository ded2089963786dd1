package bundle;

import model.AddonItem;
import model.LineOption;

import telecom.Carrier;

/** A two-carrier combination: the wired carrier with its partner mobile carrier. */
public class DualPlan extends CableItem {
  private final Carrier partner;

  public DualPlan(Carrier partner, Carrier carrier, String name, AddonItem[] addons, LineOption line, LineOption member) {
    super(carrier, name, addons, line == null ? null : new LineOption[] {line}, member == null ? null : new LineOption[] {member});
    this.partner = partner;
  }

  public Carrier getPartner() {
    return partner;
  }
}
