package app.telecom.plan;

import android.content.Context;

/** A guide image by VI_type; the message carries its URL. */
public abstract class GuideBaseRequest extends BaseLoader {
  public enum RequestType { GUIDE_DANMAL_ONLY }

  public GuideBaseRequest(Context context, RequestType type) {
    super(context, type.name());
  }
}
