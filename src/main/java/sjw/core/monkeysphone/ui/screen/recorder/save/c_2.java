package sjw.core.monkeysphone.ui.screen.recorder.save;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class c_2 extends ViewModel {
    private final D9.a_2 repository;
    private final CoroutineDispatcher dispatcher;
    private final SavedStateHandle savedStateHandle;

    public c_2(D9.a_2 repository, CoroutineDispatcher dispatcher, SavedStateHandle savedStateHandle) {
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.savedStateHandle = savedStateHandle;
    }
}
