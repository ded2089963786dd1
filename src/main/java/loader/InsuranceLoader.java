package loader;

import android.content.Context;

import app.telecom.plan.BaseLoader;
import insurance.InsuranceItem;
import org.json.JSONObject;

/** One insurance product by ins_idx: list[0], an InsuranceItem (ins_idx, name, price). */
public abstract class InsuranceLoader extends BaseLoader {
  public enum RequestType { BOHUM_VIEW }

  /** The detail screen's name for the same request. */
  public enum SupportViewKind { BOHUM_VIEW }

  public InsuranceLoader(Context context, RequestType type) {
    super(context, type.name());
  }

  @Override
  protected Object mapRow(Object row) {
    return new InsuranceItem((JSONObject) row);
  }
}
