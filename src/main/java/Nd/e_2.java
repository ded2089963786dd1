package Nd;

import androidx.lifecycle.ViewModel;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class e_2 extends ViewModel {
    private final C9.b_2 repository1;
    private final p9.a_2 repository2;
    private final N9.b_2 repository3;

    public e_2(C9.b_2 repository1, p9.a_2 repository2, N9.b_2 repository3) {
        this.repository1 = repository1;
        this.repository2 = repository2;
        this.repository3 = repository3;
    }
}
