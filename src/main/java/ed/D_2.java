package ed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class D_2 extends ViewModel {
    private final Zc.b_2 dependency;
    private final SavedStateHandle savedStateHandle;

    public D_2(Zc.b_2 dependency, SavedStateHandle savedStateHandle) {
        this.dependency = dependency;
        this.savedStateHandle = savedStateHandle;
    }
}
