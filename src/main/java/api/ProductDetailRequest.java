package api;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/**
 * A cable product's detail (VIEW: tk_idx, cd_idx, cd_isSOHO): JSONObject rows (code, type, pc_idx,
 * name, packages). kind is the product family the caller asked for, sent as cd_kind.
 */
public abstract class ProductDetailRequest extends BaseLoader {
  public enum Mode { VIEW }

  protected final Enum<?> kind;

  public ProductDetailRequest(Context context, Mode mode, Enum<?> kind) {
    super(context, "product/" + mode.name());
    this.kind = kind;
    addParam("cd_kind", kind == null ? "" : kind.name());
  }
}
