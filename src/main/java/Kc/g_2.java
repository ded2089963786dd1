package Kc;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import badge.BillingData;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class g_2 extends ViewModel {
    private final v9.a_2 repository;
    private final SavedStateHandle savedStateHandle;
    private final BillingData billingData;

    public g_2(v9.a_2 repository, SavedStateHandle savedStateHandle, BillingData billingData) {
        this.repository = repository;
        this.savedStateHandle = savedStateHandle;
        this.billingData = billingData;
    }
}
