package loader;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/** The usage-period check: list[0] is the end date (yyyy-MM-dd) when the result is "Y". */
public abstract class PayLoader extends BaseLoader {
  public enum Type { PAY_CHECK }

  public PayLoader(Context context, Type type) {
    super(context, type.name());
  }
}
