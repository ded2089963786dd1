package plan;

import android.content.Context;

import org.json.JSONObject;

import app.telecom.plan.BaseLoader;
import benefit.BenefitInfo;

/**
 * The partner-benefit list the detail screen's discount label is computed from (BENEFIT_LIST): rows
 * (code, name, description, type, rate in %, amount in won, note) read as {@link BenefitInfo}.
 */
public abstract class PlanLoadTask extends BaseLoader {

  public PlanLoadTask(Context context) {
    super(context, "BENEFIT_LIST");
  }

  @Override
  protected Object mapRow(Object row) {
    JSONObject json = (JSONObject) row;
    return new BenefitInfo(json.optString("name"), json.optString("code"), json.optString("description"),
        json.optInt("type"), json.optInt("rate"), json.optInt("amount"), 0, 0, 0, 0, json.optString("note"));
  }
}
