package od;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import repository.McareRepository;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class p_2 extends ViewModel {
    private final McareRepository repository;
    private final SavedStateHandle savedStateHandle;
    private final Context context;

    public p_2(McareRepository repository, SavedStateHandle savedStateHandle, Context context) {
        this.repository = repository;
        this.savedStateHandle = savedStateHandle;
        this.context = context;
    }
}
