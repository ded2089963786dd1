package sjw.core.monkeysphone.ui.screen.comparesangdam;

import android.app.Activity;
import android.os.Bundle;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;

/** Compares device specs. */
public class ActCompareSpec extends HiltBaseActivity {
    private static Activity instance;

    /** The open compare screen, or null. */
    public static Activity getInstance() {
        return instance;
    }

    /** The carrier pair and the colour to compare with. */
    public static Bundle createExtras(telecom.Carrier carrier, telecom.Carrier subCarrier, int colorIndex) {
        Bundle extras = new Bundle();
        extras.putSerializable("carrier", carrier);
        extras.putSerializable("subCarrier", subCarrier);
        extras.putInt("colorIndex", colorIndex);
        return extras;
    }

    /** The detail screen's device: its loaded spec sheet, the picked colour and the tab to open. */
    public static Bundle createExtras(model.DeviceSpec spec, int colorIndex, int tab) {
        Bundle extras = new Bundle();
        extras.putSerializable("spec", spec);
        extras.putInt("colorIndex", colorIndex);
        extras.putInt("tab", tab);
        return extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }
}
