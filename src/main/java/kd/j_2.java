package kd;

import androidx.lifecycle.ViewModel;
import repository.McareRepository;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class j_2 extends ViewModel {
    private final McareRepository repository;

    public j_2(McareRepository repository) {
        this.repository = repository;
    }
}
