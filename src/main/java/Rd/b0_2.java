package Rd;

import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class b0_2 extends ViewModel {
    private final D9.a_2 repository;

    public b0_2(D9.a_2 repository) {
        this.repository = repository;
    }
}
