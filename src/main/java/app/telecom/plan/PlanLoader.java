package app.telecom.plan;

import android.content.Context;

/**
 * The member's standard plans per carrier (the MCDP family): LIST (MCDP_m_idx) and SAVE (one carrier
 * row: MCDP_tk_idx, MCDP_p_idx_4G/5G, MCDP_p_plan_name_4G/5G). LIST rows are JSONObjects.
 */
public abstract class PlanLoader extends BaseLoader {
  public enum RequestType { LIST, SAVE }

  public PlanLoader(Context context, RequestType type) {
    super(context, "standard/" + type.name());
  }
}
