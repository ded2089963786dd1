package loader;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/**
 * The member's standard plans for a carrier (MCDP_tk_idx, MCDP_m_idx), as saved by the standard-plan
 * dialog: JSONObject rows with MCDP_p_idx_4G/5G and MCDP_p_plan_name_4G/5G.
 */
public abstract class DataLoader extends BaseLoader {
  public enum Mode { LOAD }

  public DataLoader(Context context, Mode mode) {
    super(context, mode.name());
  }
}
