package vd;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import repository.LedgerRepository;
import repository.McareRepository;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class B_2 extends ViewModel {
    private final McareRepository repository1;
    private final LedgerRepository repository2;
    private final q9.a_2 repository3;
    private final SavedStateHandle savedStateHandle;
    private final Context context;

    public B_2(McareRepository repository1, LedgerRepository repository2, q9.a_2 repository3, SavedStateHandle savedStateHandle, Context context) {
        this.repository1 = repository1;
        this.repository2 = repository2;
        this.repository3 = repository3;
        this.savedStateHandle = savedStateHandle;
        this.context = context;
    }
}
