package app.telecom.plan;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import data.StandardYogumListData;
import telecom.Carrier;

/**
 * The member's standard plans per carrier (the MCDP family): LIST (MCDP_m_idx) and SAVE (one carrier
 * row: MCDP_tk_idx, MCDP_p_idx_4G/5G, MCDP_p_plan_name_4G/5G). LIST rows are StandardYogumListData.
 */
public abstract class PlanLoader extends BaseLoader {
  public enum RequestType { LIST, SAVE }

  public PlanLoader(Context context, RequestType type) {
    super(context, "standard/" + type.name());
  }

  /** A LIST row as the saved carrier row; a plan index of "0" or none means no plan in that slot. */
  @Override
  protected Object mapRow(Object row) throws JSONException {
    JSONObject o = (JSONObject) row;
    Carrier[] pair = Carrier.fromTkIdx(o.optString("MCDP_tk_idx"));
    return new StandardYogumListData(pair[0], pair[1], slot(o, "MCDP_p_idx_4G"), name(o, "MCDP_p_plan_name_4G"),
        slot(o, "MCDP_p_idx_5G"), name(o, "MCDP_p_plan_name_5G"));
  }

  private static String slot(JSONObject o, String key) {
    String idx = o.isNull(key) ? "0" : o.optString(key, "0");
    return idx.isEmpty() || idx.equals("0") ? null : idx;
  }

  private static String name(JSONObject o, String key) {
    return o.isNull(key) ? "" : o.optString(key);
  }
}
