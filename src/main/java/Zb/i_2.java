package Zb;

import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class i_2 extends ViewModel {
    private final t9.a_2 repository;

    public i_2(t9.a_2 repository) {
        this.repository = repository;
    }
}
