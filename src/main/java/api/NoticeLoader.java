package api;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/** The carrier's notices for a sale (MOBILE_NOTICE: tk_idx, ...): the list holds their HTML texts. */
public abstract class NoticeLoader extends BaseLoader {
  public enum NoticeType { MOBILE_NOTICE }

  public NoticeLoader(Context context, NoticeType type) {
    super(context, type.name());
  }
}
