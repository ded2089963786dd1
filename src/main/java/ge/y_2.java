package ge;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class y_2 extends ViewModel {
    private final L9.a_2 repository1;
    private final p9.a_2 repository2;
    private final N9.b_2 repository3;
    private final J9.a_2 repository4;
    private final u9.a_2 repository5;
    private final SavedStateHandle savedStateHandle;

    public y_2(L9.a_2 repository1, p9.a_2 repository2, N9.b_2 repository3, J9.a_2 repository4, u9.a_2 repository5, SavedStateHandle savedStateHandle) {
        this.repository1 = repository1;
        this.repository2 = repository2;
        this.repository3 = repository3;
        this.repository4 = repository4;
        this.repository5 = repository5;
        this.savedStateHandle = savedStateHandle;
    }
}
