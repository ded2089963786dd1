package app.telecom.plan;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.monkeysphone.data.FormData;

/** The member's registered print forms, phone or cable (FORM_LIST, type PHONE/CABLE): FormData rows (idx, name). */
public abstract class ColorSpec extends BaseLoader {

  /** Told of the forms by the screen that shows them. */
  public interface Listener {
    void onForms(DetailState state);
  }

  protected final Listener listener;

  public ColorSpec(Context context, boolean isPhone, Listener listener) {
    super(context, "FORM_LIST");
    this.listener = listener;
    addParam("type", isPhone ? "PHONE" : "CABLE");
  }

  @Override
  protected Object mapRow(Object row) throws JSONException {
    JSONObject o = (JSONObject) row;
    return new FormData(o.optString("idx"), o.getString("name"));
  }
}
