package api;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/** The plans of a carrier (YOGUM_LIST: tk_idx, md_model): JSONObject rows (p_idx, code, name, price). */
public abstract class ApiRequest extends BaseLoader {
  public enum Type { YOGUM_LIST }

  protected final boolean skipModel;

  public ApiRequest(Context context, Type type, boolean skipModel) {
    super(context, type.name());
    this.skipModel = skipModel;
  }

  /** Each row is read as a {@link model.PlanItem} (still the JSONObject the other callers read). */
  @Override
  protected Object mapRow(Object row) throws org.json.JSONException {
    return row instanceof org.json.JSONObject ? new model.PlanItem((org.json.JSONObject) row) : row;
  }
}
