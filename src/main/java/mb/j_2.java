package mb;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class j_2 extends ViewModel {
    private final SavedStateHandle savedStateHandle;
    private final n9.a_2 repository;

    public j_2(SavedStateHandle savedStateHandle, n9.a_2 repository) {
        this.savedStateHandle = savedStateHandle;
        this.repository = repository;
    }
}
