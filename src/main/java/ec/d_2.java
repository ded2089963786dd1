package ec;

import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class d_2 extends ViewModel {
    private final z9.a_2 repository;

    public d_2(z9.a_2 repository) {
        this.repository = repository;
    }
}
