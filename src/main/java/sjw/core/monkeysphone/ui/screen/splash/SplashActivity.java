package sjw.core.monkeysphone.ui.screen.splash;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;

/** The splash screen. */
public class SplashActivity extends HiltBaseActivity {
    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }
}
