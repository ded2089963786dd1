package gd;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class s_2 extends ViewModel {
    private final x9.a_2 repository;
    private final SavedStateHandle savedStateHandle;

    public s_2(x9.a_2 repository, SavedStateHandle savedStateHandle) {
        this.repository = repository;
        this.savedStateHandle = savedStateHandle;
    }
}
