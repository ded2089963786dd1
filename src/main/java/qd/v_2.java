package qd;

import android.content.Context;
import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class v_2 extends ViewModel {
    private final y9.b_2 repository;
    private final Context context;

    public v_2(y9.b_2 repository, Context context) {
        this.repository = repository;
        this.context = context;
    }
}
