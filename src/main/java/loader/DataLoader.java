package loader;

import android.content.Context;

import app.telecom.plan.BaseLoader;
import data.ModelCode;
import org.json.JSONObject;

/**
 * The member's standard plans for a carrier (MCDP_tk_idx, MCDP_m_idx), as saved by the standard-plan
 * dialog: data.ModelCode rows (the MCDP_p_idx_4G / MCDP_p_idx_5G plan of each network).
 */
public abstract class DataLoader extends BaseLoader {
  public enum Mode { LOAD }

  public DataLoader(Context context, Mode mode) {
    super(context, mode.name());
  }

  @Override
  protected Object mapRow(Object row) {
    return new ModelCode((JSONObject) row);
  }
}
