package loader;

import android.content.Context;

import app.core.monkeysphone.data.NoticeData;
import app.telecom.plan.BaseLoader;

import org.json.JSONObject;

/**
 * Home-screen lists: LIST the notices (JSONObject rows: idx, title, content, regdate), MAIN the theme
 * [text, Season name, effect, FontType name], SERVER_NOTICE the server notice as {@link NoticeData}.
 */
public abstract class ListLoader extends BaseLoader {
  public enum Type { LIST, MAIN, SERVER_NOTICE }

  private final Type type;

  public ListLoader(Context context, Type type) {
    super(context, type.name());
    this.type = type;
  }

  @Override
  protected Object mapRow(Object row) {
    if (type != Type.SERVER_NOTICE) {
      return row;
    }
    JSONObject notice = (JSONObject) row;
    return new NoticeData(notice.optString("title"), notice.optString("content"), notice.optString("imageUrl"));
  }
}
