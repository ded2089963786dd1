package sjw.core.monkeysphone.ui.screen.comparesangdam;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;

/** Compares plans. */
public class ActCompareYogum extends HiltBaseActivity {
    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }
}
