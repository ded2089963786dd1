package app.telecom.plan;

import android.content.Context;

/** Registers the PC print account (mIdx, mngID, mngPW); only result and message are read. */
public abstract class PlanRequest extends BaseLoader {
  public enum RequestType { REGISTER }

  public PlanRequest(Context context, RequestType type) {
    super(context, type.name());
  }
}
