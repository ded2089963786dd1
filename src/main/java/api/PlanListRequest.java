package api;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/** Wired plans (LIST: planId): JSONObject rows (planId, code, name, price). */
public abstract class PlanListRequest extends BaseLoader {
  public enum Mode { LIST }

  public PlanListRequest(Context context, Mode mode) {
    super(context, "wired/" + mode.name());
  }
}
