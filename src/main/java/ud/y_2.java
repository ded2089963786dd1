package ud;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import badge.BillingData;
import repository.McareRepository;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class y_2 extends ViewModel {
    private final McareRepository repository;
    private final Context context;
    private final SavedStateHandle savedStateHandle;
    private final BillingData billingData;

    public y_2(McareRepository repository, Context context, SavedStateHandle savedStateHandle, BillingData billingData) {
        this.repository = repository;
        this.context = context;
        this.savedStateHandle = savedStateHandle;
        this.billingData = billingData;
    }
}
