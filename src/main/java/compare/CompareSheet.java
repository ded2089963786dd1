/*
 * Lists the carrier's phones from the PHONE_MODEL request in a single-choice dialog and hands the
 * chosen phone to one of two listeners that the caller sets. Of the companion's parameters, the
 * sheet keeps the carrier pair, the standard plan's code and name, and the screen's model code.
 * onCreateDialog builds the dialog first and fills its adapter when the loader answers, checking
 * the row whose model code matches the screen's device. 불러오기 passes the picked phone on, and 스펙 비교
 * passes an intent that names both devices and the plan code. With no pick or no listener, either
 * button only closes the dialog.
 */
package compare;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import common.StringUtil;
import common.ToastUtils;
import entity.ValueParser;
import model.ContractType;
import model.OrderItem;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareSpec;
import telecom.Carrier;

/**
 * The carrier's phones (PHONE_MODEL), compared under the member's standard plan (the code and name
 * the screen's LOAD gives): a row picks a phone, which 불러오기 loads into the screen and 스펙 비교
 * compares with the screen's device (an intent for the spec comparison screen).
 */
public class CompareSheet extends DialogFragment {
    public static final class Companion {
        public static CompareSheet newInstance(boolean phone, Carrier carrier, Carrier subCarrier, boolean membership,
                String compareCode, String compareName, String sort, String query, Object subsidyFilter,
                boolean cable, String modelCode, Object productType) {
            CompareSheet sheet = new CompareSheet();
            sheet.carrier = carrier;
            sheet.subCarrier = subCarrier;
            sheet.compareCode = compareCode;
            sheet.compareName = compareName;
            sheet.modelCode = modelCode;
            return sheet;
        }
    }

    private Carrier carrier, subCarrier;
    private String compareCode, compareName, modelCode;
    private Consumer<Intent> compareSpecListener;
    private OnDetailSelectedListener detailSelectedListener;
    private final List<OrderItem> phones = new ArrayList<>();
    /**
     * The phone the user checked, or the screen's own device once the load has checked its row;
     * while it is null both action buttons do nothing.
     */
    private OrderItem picked;

    public void setOnCompareSpecListener(Consumer<Intent> listener) {
        this.compareSpecListener = listener;
    }

    public void setOnDetailSelectedListener(OnDetailSelectedListener listener) {
        this.detailSelectedListener = listener;
    }

    /** A phone of the PHONE_MODEL answer as the screen loads it (prices and capacity come as text). */
    static OrderItem toOrderItem(JSONObject row) {
        // Missing keys come back from optString as "". openYn and usedYn count only an exact "Y",
        // while esimYn below ignores case.
        OrderItem item = new OrderItem(row.optString("idx"), row.optString("name"), row.optString("code"),
                row.optString("subCode"), row.optString("image"), ValueParser.parse(row.optString("price")),
                row.optString("maker"), ValueParser.parse(row.optString("supportPrice")),
                ValueParser.parse(row.optString("capacity")), "Y".equals(row.optString("openYn")),
                row.optString("color"), row.optString("spec"), row.optString("memo"), row.optString("category"),
                "Y".equals(row.optString("usedYn")));
        item.setEsim("Y".equalsIgnoreCase(row.optString("esimYn")));
        return item;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayAdapter<String> rows = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice);
        // Checked item -1 starts with no row selected. The click handler indexes phones, which
        // matches the adapter's rows because onResult adds to both in the same order.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(StringUtil.isEmpty(compareName) ? "단말기 비교" : "단말기 비교 (기준 요금제 " + compareName + ")")
                .setSingleChoiceItems(rows, -1, (d, which) -> picked = phones.get(which))
                .setPositiveButton("불러오기", (d, w) -> {
                    if (picked != null && detailSelectedListener != null) {
                        // The option list is a new empty list and the discount flag is false, so
                        // the phone goes to the screen bare and under GONGSI.
                        detailSelectedListener.onDetailSelected(picked, new ArrayList<>(), false, ContractType.GONGSI);
                    }
                })
                .setNeutralButton("스펙 비교", (d, w) -> {
                    if (picked != null && compareSpecListener != null) {
                        // modelCode is the screen's device, compareCode is the picked phone, and
                        // planCode is the standard plan's code that the companion was given.
                        compareSpecListener.accept(new Intent(requireContext(), ActCompareSpec.class)
                                .putExtra("modelCode", modelCode).putExtra("compareCode", picked.getModelCode())
                                .putExtra("planCode", compareCode));
                    }
                })
                .setNegativeButton("닫기", null)
                .create();
        BaseLoader loader = new BaseLoader(requireContext(), "PHONE_MODEL") {
            @Override
            public void onResult(int code, DetailState state) {
                // A failed answer or an empty list leaves nothing to pick, so the sheet closes
                // itself. dismissAllowingStateLoss still works if the fragment's state has already
                // been saved.
                if (!"Y".equals(state.getResult()) || state.getList() == null || state.getList().isEmpty()) {
                    ToastUtils.show(getAppContext(), "비교할 단말기가 없습니다.");
                    dismissAllowingStateLoss();
                    return;
                }
                for (Object row : state.getList()) {
                    OrderItem phone = toOrderItem((JSONObject) row);
                    phones.add(phone);
                    rows.add(phone.getModelName() + "  " + StringUtil.formatNumber(phone.getPrice()) + "원 (지원금 "
                            + StringUtil.formatNumber(phone.getSupportPrice()) + "원)");
                    // the screen's own device starts picked
                    if (phone.getModelCode().equals(modelCode) && dialog.getListView() != null) {
                        picked = phone;
                        // phones.size() - 1 is the index of the row just added. For example, if
                        // the third phone matches, position 2 is checked.
                        dialog.getListView().setItemChecked(phones.size() - 1, true);
                    }
                }
            }
        };
        // The request is narrowed to the carrier pair through the tk_idx that Carrier.getTkIdx
        // derives from both carriers.
        loader.addParam("tk_idx", Carrier.getTkIdx(carrier, subCarrier));
        loader.execute(false, true);
        // The dialog is returned before the answer arrives, and its list stays empty until
        // onResult fills the adapter.
        return dialog;
    }
}
