package sjw.core.monkeysphone.ui.screen.comparesangdam;

import android.app.Activity;
import android.os.Bundle;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;

/** Compares device specs (스펙 비교): shows the carriers, devices and spec sheet it is handed. */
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
        // the detail screen hands the device's spec sheet when it has one loaded, the support-price screen none
        Object handed = getIntent().getSerializableExtra("spec");
        model.DeviceSpec spec = handed instanceof model.DeviceSpec ? (model.DeviceSpec) handed : new model.DeviceSpec();
        ActCompareYogum.show(this, "스펙 비교", "통신사", ActCompareYogum.carriers(getIntent()),
                "단말기", getIntent().getStringExtra("modelCode"), "비교 단말기", getIntent().getStringExtra("compareCode"),
                "모델", spec.getCode(), "OS", spec.getOs(), "디스플레이", spec.getDisplay(), "프로세서", spec.getCpu(),
                "저장공간", spec.getStorage(), "카메라", spec.getRearCamera(), "배터리", spec.getBattery(),
                "무게", spec.getWeight(true), "크기", spec.getSize());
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
