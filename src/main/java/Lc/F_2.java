package Lc;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class F_2 extends ViewModel {
    private final v9.a_2 repository;
    private final SavedStateHandle savedStateHandle;

    public F_2(v9.a_2 repository, SavedStateHandle savedStateHandle) {
        this.repository = repository;
        this.savedStateHandle = savedStateHandle;
    }
}
