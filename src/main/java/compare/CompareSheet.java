package compare;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.function.Consumer;

import model.ContractType;
import model.OrderItem;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareSpec;
import telecom.Carrier;

/**
 * The device to compare with (the last compared model): compare the specs side by side (an intent
 * for the spec comparison screen), or load that device into the screen.
 */
public class CompareSheet extends DialogFragment {
    public static final class Companion {
        public static CompareSheet newInstance(boolean phone, Carrier carrier, Carrier subCarrier, boolean membership,
                String compareCode, String compareName, String sort, String query, Object subsidyFilter,
                boolean cable, String modelCode, Object productType) {
            CompareSheet sheet = new CompareSheet();
            sheet.compareCode = compareCode;
            sheet.compareName = compareName;
            sheet.modelCode = modelCode;
            return sheet;
        }
    }

    private String compareCode, compareName, modelCode;
    private Consumer<Intent> compareSpecListener;
    private OnDetailSelectedListener detailSelectedListener;

    public void setOnCompareSpecListener(Consumer<Intent> listener) {
        this.compareSpecListener = listener;
    }

    public void setOnDetailSelectedListener(OnDetailSelectedListener listener) {
        this.detailSelectedListener = listener;
    }

    /** The compared device as the screen loads it: its code and name. */
    OrderItem comparedItem() {
        return new OrderItem("", compareName, compareCode, "", "", 0, "", 0, 0, null, "", "", "", "", false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean none = compareCode == null || compareCode.isEmpty();
        return new AlertDialog.Builder(requireContext())
                .setTitle("단말기 비교")
                .setMessage(none ? "비교할 단말기가 없습니다." : compareName)
                .setPositiveButton(none ? "닫기" : "스펙 비교", none ? null : (d, w) -> {
                    if (compareSpecListener != null) {
                        compareSpecListener.accept(new Intent(requireContext(), ActCompareSpec.class)
                                .putExtra("modelCode", modelCode).putExtra("compareCode", compareCode));
                    }
                })
                .setNegativeButton(none ? null : "불러오기", none ? null : (d, w) -> {
                    if (detailSelectedListener != null) {
                        detailSelectedListener.onDetailSelected(comparedItem(), new ArrayList<>(), false, ContractType.GONGSI);
                    }
                })
                .create();
    }
}
