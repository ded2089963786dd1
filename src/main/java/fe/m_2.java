package fe;

import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class m_2 extends ViewModel {
    private final L9.a_2 repository;

    public m_2(L9.a_2 repository) {
        this.repository = repository;
    }
}
