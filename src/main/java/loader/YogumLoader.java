package loader;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/**
 * One plan (YOGUM_VIEW: tk_idx, md_model, p_idx): list[0] (p_idx, code, name, price, fixed).
 * skipModel: the request is for the plan alone, without a phone model.
 */
public abstract class YogumLoader extends BaseLoader {
  public enum Kind { YOGUM_VIEW }

  /** The detail screen's name for the same request. */
  public enum ViewKind { YOGUM_VIEW }

  protected final boolean skipModel;

  public YogumLoader(Context context, Kind kind, boolean skipModel) {
    super(context, kind.name());
    this.skipModel = skipModel;
  }

  public YogumLoader(Context context, ViewKind kind, boolean skipModel) {
    this(context, Kind.valueOf(kind.name()), skipModel);
  }
}
