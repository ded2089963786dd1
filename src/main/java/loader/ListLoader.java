package loader;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/**
 * Home-screen lists: LIST the notices (JSONObject rows: idx, title, content, regdate), MAIN the theme
 * [text, Season name, effect, FontType name], SERVER_NOTICE the server notice (title, content, imageUrl).
 */
public abstract class ListLoader extends BaseLoader {
  public enum Type { LIST, MAIN, SERVER_NOTICE }

  public ListLoader(Context context, Type type) {
    super(context, type.name());
  }
}
