/*
 * Screen that hosts the recorder menu. It injects itself through the component and builds its own
 * launch intent.
 */
package sjw.core.monkeysphone.ui.screen.recorder;

import android.content.Context;
import android.content.Intent;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;

/** Hosts the recorder menu. */
public class RecorderMenuContainerActivity extends HiltBaseActivity {
    /**
     * NEW_TASK lets a service or other non-activity context start this screen.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RecorderMenuContainerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }
}
