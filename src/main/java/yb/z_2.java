package yb;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class z_2 extends ViewModel {
    private final SavedStateHandle savedStateHandle;
    private final u9.a_2 repository1;
    private final n9.a_2 repository2;

    public z_2(SavedStateHandle savedStateHandle, u9.a_2 repository1, n9.a_2 repository2) {
        this.savedStateHandle = savedStateHandle;
        this.repository1 = repository1;
        this.repository2 = repository2;
    }
}
