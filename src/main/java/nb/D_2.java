package nb;

import androidx.lifecycle.ViewModel;

import dialog.installment.InstallmentRepository;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class D_2 extends ViewModel {
    private final InstallmentRepository repository;

    public D_2(InstallmentRepository repository) {
        this.repository = repository;
    }
}
