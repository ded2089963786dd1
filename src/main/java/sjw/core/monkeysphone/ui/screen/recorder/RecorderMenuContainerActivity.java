package sjw.core.monkeysphone.ui.screen.recorder;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;

/** Hosts the recorder menu. */
public class RecorderMenuContainerActivity extends HiltBaseActivity {
    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }
}
