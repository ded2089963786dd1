/*
 * Writes a BillingData into a BillingScreen's package-visible field; the class has no instances.
 */
package app.dialog;

import badge.BillingData;

/** Sets BillingScreen's injected members. */
public final class DataBinder {
    private DataBinder() {
    }

    public static void bind(BillingScreen instance, BillingData billingData) {
        instance.billingData = billingData;
    }
}
