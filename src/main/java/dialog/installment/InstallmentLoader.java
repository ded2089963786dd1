package dialog.installment;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/** The member's standard instalment settings per carrier: LIST (m_idx) and SAVE (one carrier row). */
public abstract class InstallmentLoader extends BaseLoader {
    public enum Type { LIST, SAVE }

    public InstallmentLoader(Context context, Type type) {
        super(context, "installment/" + type.name());
    }
}
