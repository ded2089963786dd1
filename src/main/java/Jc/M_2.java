package Jc;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import badge.BillingData;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class M_2 extends ViewModel {
    private final v9.a_2 repository;
    private final BillingData billingData;
    private final SavedStateHandle savedStateHandle;

    public M_2(v9.a_2 repository, BillingData billingData, SavedStateHandle savedStateHandle) {
        this.repository = repository;
        this.billingData = billingData;
        this.savedStateHandle = savedStateHandle;
    }
}
