package nb;

import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class D_2 extends ViewModel {
    private final H9.a_2 repository;

    public D_2(H9.a_2 repository) {
        this.repository = repository;
    }
}
