package vb;

import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class u_2 extends ViewModel {
    private final r9.a_2 repository;

    public u_2(r9.a_2 repository) {
        this.repository = repository;
    }
}
