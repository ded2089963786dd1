package qd;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import repository.McareRepository;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class v_2 extends ViewModel {
    private final McareRepository repository;
    private final Context context;

    public v_2(McareRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }
}
