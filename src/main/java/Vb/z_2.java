package Vb;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class z_2 extends ViewModel {
    private final t9.a_2 repository;
    private final SavedStateHandle savedStateHandle;

    public z_2(t9.a_2 repository, SavedStateHandle savedStateHandle) {
        this.repository = repository;
        this.savedStateHandle = savedStateHandle;
    }
}
