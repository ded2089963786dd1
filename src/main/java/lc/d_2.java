package lc;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class d_2 extends ViewModel {
    private final jc.b_2 dependency;
    private final SavedStateHandle savedStateHandle;

    public d_2(jc.b_2 dependency, SavedStateHandle savedStateHandle) {
        this.dependency = dependency;
        this.savedStateHandle = savedStateHandle;
    }
}
