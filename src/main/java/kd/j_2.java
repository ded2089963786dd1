package kd;

import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class j_2 extends ViewModel {
    private final y9.b_2 repository;

    public j_2(y9.b_2 repository) {
        this.repository = repository;
    }
}
