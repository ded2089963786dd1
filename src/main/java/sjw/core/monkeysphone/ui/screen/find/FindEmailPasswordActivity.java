/*
 * Screen for finding a member's mail or password; it only hands itself to the component.
 */
package sjw.core.monkeysphone.ui.screen.find;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;

/** Finds a member's mail or password. */
public class FindEmailPasswordActivity extends HiltBaseActivity {
    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }
}
