package app.core.monkeysphone;

/** A bare Hilt activity for tests that show the app's Hilt dialogs (they need a Hilt host, as the detail screen is). */
public class HiltHostActivity extends HiltBaseActivity {
    @Override
    protected void inject(P_2 component) {
    }
}
