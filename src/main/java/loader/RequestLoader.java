/*
 * Builds member requests named after a Type and sends them through BaseLoader. Only MEMBER_VIEW
 * rows that are JSON objects are turned into MemberInfo; every other row is passed on unchanged.
 */
package loader;

import android.content.Context;

import app.telecom.plan.BaseLoader;

import model.MemberInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Member requests; MEMBER_VIEW answers list[0] as a {@link MemberInfo}, LOGIN (m_id, m_pass) the
 * member's row (m_idx, mail, temp), COUPON_LIST (m_idx) the member's coupon rows (code).
 */
public abstract class RequestLoader extends BaseLoader {
  public enum Type { MEMBER_VIEW, CITY2_UPDATE, PASSWORD_CHECK, PASSWORD_UPDATE, LOGIN, COUPON_REGISTER, COUPON_LIST }

  private final Type type;

  public RequestLoader(Context context, Type type) {
    // The enum constant's name, for example "LOGIN", is the request name given to BaseLoader.
    super(context, type.name());
    this.type = type;
  }

  @Override
  protected Object mapRow(Object row) throws JSONException {
    // Any type other than MEMBER_VIEW, or a row that is not a JSONObject, comes back as it was.
    if (type != Type.MEMBER_VIEW || !(row instanceof JSONObject)) {
      return row;
    }
    JSONObject member = (JSONObject) row;
    return new MemberInfo(member.optString("name"), member.optString("telephone"), member.optString("address"),
        member.optString("city"), member.optString("city2"), member.optString("city3"),
        strings(member, "names"), strings(member, "phones"));
  }

  /**
   * A missing key, or a value that is not an array, gives an empty array instead of null.
   */
  private static String[] strings(JSONObject row, String key) throws JSONException {
    org.json.JSONArray array = row.optJSONArray(key);
    String[] values = new String[array == null ? 0 : array.length()];
    for (int i = 0; i < values.length; i++) {
      values[i] = array.getString(i);
    }
    return values;
  }
}
