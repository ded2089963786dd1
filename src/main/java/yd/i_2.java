package yd;

import androidx.lifecycle.ViewModel;
import app.api.ServerTimeApi;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class i_2 extends ViewModel {
    private final ServerTimeApi serverTimeApi;

    public i_2(ServerTimeApi serverTimeApi) {
        this.serverTimeApi = serverTimeApi;
    }
}
