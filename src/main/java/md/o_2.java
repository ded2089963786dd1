package md;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import repository.LedgerRepository;
import repository.McareRepository;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class o_2 extends ViewModel {
    private final LedgerRepository repository1;
    private final McareRepository repository2;
    private final Context context;

    public o_2(LedgerRepository repository1, McareRepository repository2, Context context) {
        this.repository1 = repository1;
        this.repository2 = repository2;
        this.context = context;
    }
}
