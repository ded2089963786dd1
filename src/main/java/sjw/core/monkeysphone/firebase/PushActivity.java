/*
 * Screen opened for a push message; its only own code hands itself to the component's inject.
 */
package sjw.core.monkeysphone.firebase;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;

/** Opens a push message. */
public class PushActivity extends HiltBaseActivity {
    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }
}
