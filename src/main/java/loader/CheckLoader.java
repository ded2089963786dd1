package loader;

import android.content.Context;

import app.telecom.plan.BaseLoader;

import telecom.Carrier;

/** Whether a subsidy (ps_idx) still applies to a device offer (rd_idx) at the carrier: result "Y" or not. */
public abstract class CheckLoader extends BaseLoader {
  public enum Kind { CHECK_DANMAL }

  public CheckLoader(Context context, Kind kind, Carrier telecom, Carrier subTelecom) {
    super(context, kind.name());
    addParam("tk_idx", Carrier.getTkIdx(telecom, subTelecom));
  }
}
