package app.join.form;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/** The MCare+ join requests: the device's colours, certification by phone, the join itself and the guides. */
public abstract class JoinRequest extends BaseLoader {
    public enum Type { JOIN_DEVICE, JOIN_CERT, JOIN_SUBMIT, JOIN_GUIDE }

    public JoinRequest(Context context, Type type) {
        super(context, type.name());
    }
}
