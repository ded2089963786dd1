package join;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/** A join or USIM application for a carrier (join/&lt;type&gt;: tk_idx): list[0] (url) is the application form. */
public abstract class JoinForm extends BaseLoader {

  public JoinForm(Context context, Enum<?> type) {
    super(context, "join/" + type.name());
  }
}
