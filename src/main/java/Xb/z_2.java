package Xb;

import androidx.lifecycle.ViewModel;
import badge.BillingData;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class z_2 extends ViewModel {
    private final t9.a_2 repository;
    private final BillingData billingData;

    public z_2(t9.a_2 repository, BillingData billingData) {
        this.repository = repository;
        this.billingData = billingData;
    }
}
