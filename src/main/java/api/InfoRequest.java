package api;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/** Images by VI_type (RESERVAT: "IMAGE_RESERV_<carrier code>"): the list holds their URLs. */
public abstract class InfoRequest extends BaseLoader {
  public enum Type { RESERVAT }

  public InfoRequest(Context context, Type type) {
    super(context, type.name());
  }
}
