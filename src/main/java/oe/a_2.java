package oe;

import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class a_2 extends ViewModel {
    private final M9.a_2 repository;

    public a_2(M9.a_2 repository) {
        this.repository = repository;
    }
}
