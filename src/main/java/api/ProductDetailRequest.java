package api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;

import app.telecom.plan.BaseLoader;
import model.CableOption;
import model.CableParams;
import model.CableServiceItem;
import model.IotFee;
import model.IotTerminal;
import model.PackageItem;

/**
 * A cable product's detail (VIEW: tk_idx, cd_idx, cd_isSOHO): rows (cd_idx, code, type, pc_idx, name,
 * price, packages) as CableOption, IotFee or IotTerminal by their type. kind is the product family the
 * caller asked for, sent as cd_kind, and the type of a row that names none.
 */
public abstract class ProductDetailRequest extends BaseLoader {
  public enum Mode { VIEW }

  protected final Enum<?> kind;

  public ProductDetailRequest(Context context, Mode mode, Enum<?> kind) {
    super(context, "product/" + mode.name());
    this.kind = kind;
    addParam("cd_kind", kind == null ? "" : kind.name());
  }

  @Override
  protected Object mapRow(Object row) throws JSONException {
    JSONObject product = (JSONObject) row;
    CableParams type = product.has("type") ? CableParams.valueOf(product.getString("type")) : (CableParams) kind;
    String code = product.optString("code");
    String name = product.optString("name");
    int price = product.optInt("price");
    String promotion = product.optString("pc_idx");
    if (!CableParams.isIotFee(type) && !CableParams.isIotTerminal(type)) {
      CableOption option = new CableOption(type, code, name, price, promotion);
      option.setDetailId(product.optString("cd_idx"));
      option.setTelecom(telecom.Carrier.fromTkIdx(product.optString("tk_idx"))[0]);
      return option;
    }
    CableServiceItem item = CableParams.isIotFee(type) ? new IotFee(type, code, name, price, promotion)
        : new IotTerminal(type, code, name, price, promotion);
    item.setDetailId(product.optString("cd_idx"));
    JSONArray packages = product.optJSONArray("packages");
    HashSet<PackageItem> set = new HashSet<>();
    for (int i = 0; packages != null && i < packages.length(); i++) {
      JSONObject part = packages.getJSONObject(i);
      set.add(new PackageItem(CableParams.valueOf(part.getString("type")), part.getString("code")));
    }
    item.setPackages(set);
    return item;
  }
}
