package sjw.core.monkeysphone.ui.screen.splash;

import android.content.Intent;
import android.os.Bundle;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;

import sjw.core.monkeysphone.ui.screen.main.MainActivity;

/** The splash screen, the app's launcher: it opens the home screen, which sends a signed-out user to sign in. */
public class SplashActivity extends HiltBaseActivity {
    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
