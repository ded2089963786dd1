package me;

import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class n_2 extends ViewModel {
    private final m9.a_2 repository;

    public n_2(m9.a_2 repository) {
        this.repository = repository;
    }
}
