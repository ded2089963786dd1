package plan;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/** The partner-benefit list the detail screen's discount label is computed from (BENEFIT_LIST). */
public abstract class PlanLoadTask extends BaseLoader {

  public PlanLoadTask(Context context) {
    super(context, "BENEFIT_LIST");
  }
}
