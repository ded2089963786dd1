package app.core.monkeysphone;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.dialog.TelecomPickerDialog;
import model.AddonItem;
import selector.CarrierSelector;
import telecom.Carrier;

/**
 * The seller block of the detail screen: the consultant's name and phone, the values saved under
 * their keys, and the carrier tab that opens the carrier picker and shows the chosen pair.
 */
public class SellerInfo {
    /** The tab showing the carrier pair; its tag is the carrier. */
    public final View carrierTab;

    private final AppCompatActivity host;
    private final boolean selectable;
    private final Map<String, String> values = new LinkedHashMap<>();
    private String name = "";
    private String phone = "";
    private Runnable onReset;
    private CarrierSelector.OnSelectListener onSelect;

    public SellerInfo(AppCompatActivity host, View carrierTab, boolean selectable) {
        this.host = host;
        this.carrierTab = carrierTab;
        this.selectable = selectable;
    }

    /**
     * A tap on the carrier tab opens the carrier picker when the tab may be changed; the block's
     * reset button (초기화) starts a new consultation.
     */
    public void initialize() {
        if (carrierTab != null && selectable) {
            carrierTab.setOnClickListener(view -> openPicker());
        }
        View resetButton = host.findViewById(R.id.seller_reset);
        if (resetButton != null) {
            resetButton.setOnClickListener(view -> reset());
        }
    }

    /**
     * The carrier picker: a major carrier is taken as it is; a budget carrier then asks for the
     * major network it runs on, which becomes its sub-carrier. The screen has no lines to choose
     * among, so the picker gets none.
     */
    private void openPicker() {
        TelecomPickerDialog dialog = picker("통신사를 선택해주세요.", new Carrier[] {Carrier.SKT, Carrier.KT, Carrier.LG, Carrier.UMobi, Carrier.Hello, Carrier.MMobile, Carrier.Telink});
        dialog.setSelectionListener((carrier, subCarrier, position, sohoType) -> {
            if (!Carrier.hasSubTelecom(carrier)) {
                select(dialog, carrier, null);
                return;
            }
            TelecomPickerDialog network = picker(carrier.getCode() + "의 통신망을 선택해주세요.", new Carrier[] {Carrier.SKT, Carrier.KT, Carrier.LG});
            network.setSelectionListener((major, none, line, soho) -> select(network, carrier, major));
            network.show(host.getSupportFragmentManager(), TelecomPickerDialog.class.getName() + ".network");
        });
        dialog.show(host.getSupportFragmentManager(), TelecomPickerDialog.class.getName());
    }

    private static TelecomPickerDialog picker(String message, Carrier[] carriers) {
        TelecomPickerDialog.Builder builder = new TelecomPickerDialog.Builder();
        builder.setMessage(message);
        builder.setTelecomList(carriers);
        builder.setSelectTelecom(true);
        builder.setItems(new AddonItem[0]);
        return builder.build();
    }

    private void select(TelecomPickerDialog popup, Carrier carrier, Carrier subCarrier) {
        if (onSelect != null) {
            onSelect.onSelected(popup, carrier, subCarrier);
        }
    }

    public void setOnSelectListener(CarrierSelector.OnSelectListener listener) {
        onSelect = listener;
    }

    /** Told when the seller block is cleared for a new consultation. */
    public void setOnResetListener(Runnable listener) {
        onReset = listener;
    }

    public void reset() {
        values.clear();
        if (onReset != null) {
            onReset.run();
        }
    }

    /** Shows the carrier pair on the tab ("Hello(KT)") and keeps the carrier as its tag. */
    public void setCarriers(Carrier carrier, Carrier subCarrier) {
        if (carrierTab == null) {
            return;
        }
        carrierTab.setTag(carrier);
        if (carrierTab instanceof TextView) {
            String text = carrier == null ? "" : carrier.getCode();
            ((TextView) carrierTab).setText(subCarrier == null || !Carrier.hasSubTelecom(carrier) ? text : text + "(" + subCarrier.getCode() + ")");
        }
    }

    public void setSeller(String name, String phone) {
        this.name = name == null ? "" : name;
        this.phone = phone == null ? "" : phone;
    }

    /**
     * A value of the seller block: the consultant's phone under the signed-in member's name ("mName"), the
     * pair the screen saves (bSellerPhone) and gives back through {@link #setSeller}.
     */
    public void put(String key, String value) {
        values.put(key, value);
        setSeller(key, value);
    }

    public String getPhone() {
        return phone;
    }

    /** What the print form shows of the seller: name, phone and the saved values. */
    public Map<String, String> getInfo() {
        Map<String, String> info = new LinkedHashMap<>(values);
        info.put("name", name);
        info.put("phone", phone);
        return info;
    }
}
