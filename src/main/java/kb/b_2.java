package kb;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class b_2 extends ViewModel {
    private final SavedStateHandle savedStateHandle;

    public b_2(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
    }
}
