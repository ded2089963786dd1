/*
 * Lists "선택안함" followed by the product names that a CARE_PLUS request returns for the device's
 * model code, and passes the tapped row to the listener as a SelectionListener item. newInstance
 * keeps the model code and platform and builds the title. The request is issued while the dialog
 * is being created, and product rows are appended as the result arrives.
 */
package insurance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import telecom.Carrier;
import common.RecreatedDialogs;

/**
 * The M-Care / insurance products for the device (CARE_PLUS by model code); "선택안함" hands on
 * an empty item, a product an item with its name.
 */
public class InsuranceOptionDialog extends DialogFragment {
    public interface OnSelectedListener {
        void onSelected(SelectionListener item);
    }

    public static InsuranceOptionDialog newInstance(Carrier carrier, Carrier subCarrier, Platform platform, String kind,
            boolean membership, String planGroup, String modelNumber, String manufacturer, String modelCode,
            Object joinType, String contract) {
        InsuranceOptionDialog dialog = new InsuranceOptionDialog();
        dialog.modelCode = modelCode;
        dialog.platform = platform;
        // Example: kind "SKT" gives "SKT 보험/케어 상품", and a null or empty kind gives "보험/케어 상품".
        dialog.title = (kind == null || kind.isEmpty() ? "" : kind + " ") + "보험/케어 상품";
        return dialog;
    }

    private String modelCode, title;
    private Platform platform;
    /**
     * Mirrors the adapter's rows so a tapped position can index the name; position 0 is always
     * "선택안함".
     */
    private final List<String> names = new ArrayList<>();
    private OnSelectedListener listener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        names.add("선택안함");
        // The adapter gets a copy, so adding to names and to the adapter separately does not put a
        // row in twice.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>(names));
        BaseLoader loader = new BaseLoader(requireContext(), "CARE_PLUS") {
            @Override
            public void onResult(int code, DetailState state) {
                // Any result other than "Y" is treated as an empty list. Rows are appended to both
                // lists in the same order, which keeps positions aligned.
                for (Object row : "Y".equals(state.getResult()) ? state.getList() : new ArrayList<>()) {
                    names.add(((JSONObject) row).optString("name"));
                    adapter.add(((JSONObject) row).optString("name"));
                }
            }
        };
        loader.addParam("device_code", modelCode);
        loader.execute(false, false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setAdapter(adapter, (d, which) -> {
                    SelectionListener item = new SelectionListener();
                    // Row 0 yields an item with no name and a null platform. Product rows carry
                    // only the name and platform; idx and price stay unset.
                    if (which > 0) {
                        item.setName(names.get(which));
                        item.setPlatform(platform);
                    }
                    // With no listener, a tap just closes the dialog, as an AlertDialog list does
                    // on item click.
                    if (listener != null) {
                        listener.onSelected(item);
                    }
                })
                .setNegativeButton("닫기", null)
                .create();
    }
}
