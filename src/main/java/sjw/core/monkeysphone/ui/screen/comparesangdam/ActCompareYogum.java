package sjw.core.monkeysphone.ui.screen.comparesangdam;

import android.os.Bundle;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;
import model.AddonItem;
import model.ContractType;
import subscription.SubscriptionType;
import telecom.Carrier;

/** Compares plans. */
public class ActCompareYogum extends HiltBaseActivity {
    private static ActCompareYogum instance;

    /** The open plan comparison, or null. */
    public static ActCompareYogum getInstance() {
        return instance;
    }

    /** The consultation's carriers, plan, contract, programme and device to compare plans for. */
    public static Bundle createExtras(Carrier carrier, Carrier subCarrier, AddonItem plan, ContractType contractType,
            SubscriptionType subscriptionType, String modelCode, int colorIndex) {
        Bundle extras = new Bundle();
        extras.putSerializable("carrier", carrier);
        extras.putSerializable("subCarrier", subCarrier);
        extras.putParcelable("plan", plan);
        extras.putSerializable("contractType", contractType);
        extras.putSerializable("subscriptionType", subscriptionType);
        extras.putString("modelCode", modelCode);
        extras.putInt("colorIndex", colorIndex);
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
