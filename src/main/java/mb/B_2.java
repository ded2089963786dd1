package mb;

import app.core.monkeysphone.HiltBaseFragment;
import app.core.monkeysphone.S_2;

/** A screen fragment the fragment component injects; it takes no injected members. */
public class B_2 extends HiltBaseFragment {
    @Override
    protected void inject(S_2 component) {
        component.inject(this);
    }
}
