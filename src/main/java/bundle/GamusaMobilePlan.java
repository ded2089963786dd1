package bundle;

import model.AddonItem;

/** The member-store mobile plan: on or off, a tier, and a limit (-1 = none). */
public class GamusaMobilePlan extends AbstractPlan {

  public enum Tier {
    NONE, FIRST, SECOND, THIRD;

    /** The tier saved as its number; NONE for any other. */
    public static Tier fromValue(int value) {
      return value > 0 && value < values().length ? values()[value] : NONE;
    }
  }

  private boolean enabled;
  private Tier tier;
  private int limit;

  public GamusaMobilePlan(String name, AddonItem[] addons, boolean enabled, Tier tier, int limit) {
    super(null, name, addons);
    this.enabled = enabled;
    this.tier = tier;
    this.limit = limit;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public Tier getTier() {
    return tier;
  }

  public void setTier(Tier tier) {
    this.tier = tier;
  }

  public int getLimit() {
    return limit;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public void clearLimit() {
    limit = -1;
  }
}
