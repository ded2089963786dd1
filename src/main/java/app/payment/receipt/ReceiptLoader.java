/*
 * Builds the request name "receipt/" plus the Type name, so REQUEST posts to receipt/REQUEST;
 * subclasses supply onResult.
 */
package app.payment.receipt;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/** Sends a payment receipt request (receipt/REQUEST). */
public abstract class ReceiptLoader extends BaseLoader {
    public enum Type { REQUEST }

    public ReceiptLoader(Context context, Type type) {
        super(context, "receipt/" + type.name());
    }
}
