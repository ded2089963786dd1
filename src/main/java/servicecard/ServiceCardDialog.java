/*
 * Shows the partner service cards in a multiple-choice list and hands the checked ones to the
 * listener on 확인. The builder carries the ids already chosen into the dialog. A PlanLoadTask fills
 * cards and the adapter together as rows arrive, checking each card whose code is among those ids,
 * so list position i is always cards.get(i).
 */
package servicecard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.telecom.plan.DetailState;
import benefit.BenefitInfo;
import card.PrintTag;
import plan.PlanLoadTask;
import telecom.Carrier;
import common.RecreatedDialogs;

/**
 * The partner service cards (BENEFIT_LIST) with the ones already chosen checked; the checked
 * cards go to the listener.
 */
public class ServiceCardDialog extends DialogFragment {
    public interface OnSelectListener {
        void onSelected(ArrayList<BenefitInfo> cards);
    }

    public static class ServiceCardOptions {
        public static class ServiceCardBuilder {
            private String productId;
            /**
             * Starts empty, so the contains checks find nothing when setSelectedIds is never
             * called.
             */
            private List<?> selectedIds = new ArrayList<>();

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setSelectedIds(List<?> ids) {
                this.selectedIds = ids;
            }

            /**
             * The dialog gets the builder's list itself, so the checks use whatever that list
             * holds when the rows arrive.
             */
            public ServiceCardDialog build(Carrier carrier, Carrier subCarrier, PrintTag.CardType type) {
                ServiceCardDialog dialog = new ServiceCardDialog();
                dialog.selectedIds = selectedIds;
                return dialog;
            }
        }
    }

    private List<?> selectedIds = new ArrayList<>();
    private final List<BenefitInfo> cards = new ArrayList<>();
    private OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // selectedIds comes only from the builder, not from the saved state, so a recreated
        // instance would have an empty list.
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("서비스 카드")
                .setAdapter(adapter, null)
                .setPositiveButton("확인", (d, w) -> confirm(((AlertDialog) d).getListView()))
                .setNegativeButton("취소", null)
                .create();
        dialog.getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The task starts each time onCreateDialog runs; a result other than Y adds no rows and
        // leaves the list empty.
        new PlanLoadTask(requireContext()) {
            @Override
            public void onResult(int code, DetailState state) {
                for (Object row : "Y".equals(state.getResult()) ? state.getList() : new ArrayList<>()) {
                    // Each row has to be a BenefitInfo, or this cast throws.
                    BenefitInfo card = (BenefitInfo) row;
                    cards.add(card);
                    adapter.add(card.getCardName());
                    // cards.size() - 1 is the new row's position, so it is checked as it appears;
                    // e.g. the third card, whose code is in selectedIds, is checked at position 2.
                    // contains uses equals, so the ids must match the type getCardCode returns.
                    dialog.getListView().setItemChecked(cards.size() - 1, selectedIds.contains(card.getCardCode()));
                }
            }
        }.execute(false, false);
        return dialog;
    }

    private void confirm(ListView list) {
        ArrayList<BenefitInfo> chosen = new ArrayList<>();
        // Walks cards by position, so chosen keeps list order; with none checked the listener gets
        // an empty list.
        for (int i = 0; i < cards.size(); i++) {
            if (list.isItemChecked(i)) {
                chosen.add(cards.get(i));
            }
        }
        if (listener != null) {
            listener.onSelected(chosen);
        }
    }
}
