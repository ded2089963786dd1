package app.telecom.plan;

import android.content.Context;

import model.TelecomItem;

import org.json.JSONObject;

/** Carrier news for the home screen: list of {@link TelecomItem}; DAY_TYPE picks the period. */
public abstract class AddRequest extends BaseLoader {
  public enum Kind { ALL_TELECOM }

  public enum Type { REAR_TIME }

  public AddRequest(Context context, Kind kind) {
    super(context, kind.name());
  }

  @Override
  protected Object mapRow(Object row) {
    return new TelecomItem(((JSONObject) row).optString("title"));
  }
}
