package Fc;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class e_2 extends ViewModel {
    private final Dc.b_2 dependency;
    private final SavedStateHandle savedStateHandle;

    public e_2(Dc.b_2 dependency, SavedStateHandle savedStateHandle) {
        this.dependency = dependency;
        this.savedStateHandle = savedStateHandle;
    }
}
