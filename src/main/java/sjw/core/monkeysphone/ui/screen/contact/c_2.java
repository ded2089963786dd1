package sjw.core.monkeysphone.ui.screen.contact;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class c_2 extends ViewModel {
    private final o9.a_2 repository;
    private final SavedStateHandle savedStateHandle;

    public c_2(o9.a_2 repository, SavedStateHandle savedStateHandle) {
        this.repository = repository;
        this.savedStateHandle = savedStateHandle;
    }
}
