/*
 * Sales ranking screen; its shown code only passes the activity to the component for injection.
 */
package sjw.core.monkeysphone.ui.screen.ranking;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;

/** The sales ranking screen. */
public class RankingActivity extends HiltBaseActivity {
    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }
}
