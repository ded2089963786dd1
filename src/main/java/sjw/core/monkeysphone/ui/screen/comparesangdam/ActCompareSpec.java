package sjw.core.monkeysphone.ui.screen.comparesangdam;

import android.app.Activity;
import android.os.Bundle;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;
import app.telecom.plan.DetailState;
import model.DeviceSpec;
import spec.SpecLoader;

/** Compares device specs (스펙 비교): the carriers, and the spec sheets of the screen's phone and the phone compared with it, side by side. */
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
        // the detail screen hands the device's spec sheet when it has one loaded; the rest is loaded as the screen loads its own
        Object handed = getIntent().getSerializableExtra("spec");
        DeviceSpec[] specs = {handed instanceof DeviceSpec ? (DeviceSpec) handed : new DeviceSpec(), new DeviceSpec()};
        String[] codes = {getIntent().getStringExtra("modelCode"), getIntent().getStringExtra("compareCode")};
        show(specs);
        for (int i = handed instanceof DeviceSpec ? 1 : 0; i < 2; i++) {
            if (codes[i] == null || codes[i].isEmpty()) {
                continue;
            }
            int side = i;
            SpecLoader loader = new SpecLoader(this, SpecLoader.Type.SPEC_VIEW) {
                @Override
                public void onResult(int code, DetailState state) {
                    if ("Y".equals(state.getResult()) && !state.getList().isEmpty()) {
                        specs[side] = (DeviceSpec) state.getList().get(0);
                        show(specs);
                    }
                }
            };
            loader.addParam("md_code", codes[i]);
            loader.execute(false, true);
        }
    }

    /** The two phones' spec sheets side by side: the screen's phone | the phone it is compared with. */
    private void show(DeviceSpec[] specs) {
        ActCompareYogum.show(this, "스펙 비교", "통신사", ActCompareYogum.carriers(getIntent()),
                "단말기", pair(getIntent().getStringExtra("modelCode"), getIntent().getStringExtra("compareCode")),
                "모델", pair(specs[0].getCode(), specs[1].getCode()), "OS", pair(specs[0].getOs(), specs[1].getOs()),
                "디스플레이", pair(specs[0].getDisplay(), specs[1].getDisplay()), "프로세서", pair(specs[0].getCpu(), specs[1].getCpu()),
                "저장공간", pair(specs[0].getStorage(), specs[1].getStorage()),
                "카메라", pair(specs[0].getRearCamera(), specs[1].getRearCamera()),
                "배터리", pair(specs[0].getBattery(), specs[1].getBattery()),
                "무게", pair(specs[0].getWeight(true), specs[1].getWeight(true)), "크기", pair(specs[0].getSize(), specs[1].getSize()));
    }

    private static String pair(String left, String right) {
        return (left == null || left.isEmpty()) && (right == null || right.isEmpty()) ? null
                : (left == null || left.isEmpty() ? "-" : left) + "  |  " + (right == null || right.isEmpty() ? "-" : right);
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
