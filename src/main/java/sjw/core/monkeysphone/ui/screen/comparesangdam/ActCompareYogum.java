package sjw.core.monkeysphone.ui.screen.comparesangdam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;
import app.core.monkeysphone.R;
import model.AddonItem;
import model.ContractType;
import subscription.SubscriptionType;
import telecom.Carrier;

/** Compares plans (요금제 비교): shows the consultation's carriers, plan, contract, programme and device it is handed. */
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
        Intent intent = getIntent();
        AddonItem plan = intent.getParcelableExtra("plan");
        ContractType contractType = (ContractType) intent.getSerializableExtra("contractType");
        SubscriptionType programme = (SubscriptionType) intent.getSerializableExtra("subscriptionType");
        // the plan comes by its code alone; a programme row only for a carrier's programme, not the plain sale
        show(this, "요금제 비교", "통신사", carriers(intent), "요금제", plan == null ? null : plan.getCode(),
                "할인", contractType == null ? null : contractType == ContractType.GONGSI ? "공시지원금" : "선택약정",
                "할부 프로그램", SubscriptionType.fixesInstallmentMonths(programme) ? programme : null,
                "단말기", intent.getStringExtra("modelCode"));
    }

    /** The carrier pair of a compare screen's extras ("SKT", "Hello(KT)"), or null. */
    static String carriers(Intent intent) {
        Carrier carrier = (Carrier) intent.getSerializableExtra("carrier");
        Carrier subCarrier = (Carrier) intent.getSerializableExtra("subCarrier");
        return carrier == null ? null : subCarrier == null ? carrier.getCode() : carrier.getCode() + "(" + subCarrier.getCode() + ")";
    }

    /** Shows a compare screen: its title and a row for each label whose value was handed (the pairs label, value). */
    static void show(Activity screen, String title, Object... rows) {
        screen.setContentView(R.layout.activity_compare);
        ((TextView) screen.findViewById(R.id.compare_title)).setText(title);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.length; i += 2) {
            if (rows[i + 1] != null && !String.valueOf(rows[i + 1]).isEmpty()) {
                text.append(text.length() == 0 ? "" : "\n").append(rows[i]).append("  ").append(rows[i + 1]);
            }
        }
        ((TextView) screen.findViewById(R.id.compare_rows)).setText(text);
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
