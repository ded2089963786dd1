package app.stopdialog;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class A_2 extends ViewModel {
    private final I9.a_2 repository;
    private final SavedStateHandle savedStateHandle;

    public A_2(I9.a_2 repository, SavedStateHandle savedStateHandle) {
        this.repository = repository;
        this.savedStateHandle = savedStateHandle;
    }
}
