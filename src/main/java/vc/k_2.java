package vc;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import badge.BillingData;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class k_2 extends ViewModel {
    private final tc.d_2 dependency1;
    private final tc.a_2 dependency2;
    private final BillingData billingData;
    private final SavedStateHandle savedStateHandle;

    public k_2(tc.d_2 dependency1, tc.a_2 dependency2, BillingData billingData, SavedStateHandle savedStateHandle) {
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.billingData = billingData;
        this.savedStateHandle = savedStateHandle;
    }
}
