package loader;

import android.content.Context;

import app.core.monkeysphone.data.NoticeData;
import app.telecom.plan.BaseLoader;

import model.NoticeItem;

import org.json.JSONObject;

/**
 * Home-screen lists: LIST the notices (NoticeItem rows from idx, title, content, regdate), MAIN the theme
 * [text, Season name, effect, FontType name], SERVER_NOTICE the server notice (title, content, imageUrl).
 */
public abstract class ListLoader extends BaseLoader {
  public enum Type { LIST, MAIN, SERVER_NOTICE }

  private final Type type;

  public ListLoader(Context context, Type type) {
    super(context, type.name());
    this.type = type;
  }

  /** LIST rows become {@link NoticeItem}s and SERVER_NOTICE rows {@link NoticeData}. */
  @Override
  protected Object mapRow(Object row) {
    if (!(row instanceof JSONObject)) {
      return row;
    }
    JSONObject item = (JSONObject) row;
    if (type == Type.LIST) {
      return new NoticeItem(item.optString("idx"), item.optString("title"), item.optString("content"),
          item.optString("regdate"));
    }
    return type == Type.SERVER_NOTICE
        ? new NoticeData(item.optString("title"), item.optString("content"), item.optString("imageUrl")) : row;
  }
}
