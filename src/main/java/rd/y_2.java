/*
 * View model holding the dependencies its component hands it: two named repositories, q9.a_2 (a
 * holder of m7.a_2), J7.b_2, u9.a_2 and the SavedStateHandle. The constructor stores each one as
 * given. This code reads none of them.
 */
package rd;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import repository.LedgerRepository;
import repository.McareRepository;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class y_2 extends ViewModel {
    private final McareRepository repository1;
    private final LedgerRepository repository2;
    private final q9.a_2 repository3;
    private final J7.b_2 localData;
    private final u9.a_2 repository4;
    private final SavedStateHandle savedStateHandle;

    public y_2(McareRepository repository1, LedgerRepository repository2, q9.a_2 repository3, J7.b_2 localData, u9.a_2 repository4, SavedStateHandle savedStateHandle) {
        this.repository1 = repository1;
        this.repository2 = repository2;
        this.repository3 = repository3;
        this.localData = localData;
        this.repository4 = repository4;
        this.savedStateHandle = savedStateHandle;
    }
}
