/*
 * Shows a multiple-choice list that starts with the caller's current services, all checked, and
 * grows with the services the listType request returns for the carrier's tk_idx. setOnSelected has
 * to run before the dialog is created, since it fills services, and position i in the list is
 * services.get(i): the loader appends to services and the adapter in step. On 확인 the checked
 * positions are mapped back to services and passed to the listener as an array.
 */
package service;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import model.ServiceItem;
import telecom.Carrier;
import common.RecreatedDialogs;

/**
 * The services (부가서비스) the server offers for the carrier (the list type's request, e.g. LIST_SERVICE with
 * tk_idx), the consultation's own ones checked; the ones left checked go to the listener.
 */
public class ServiceSelector extends DialogFragment {
    public interface OnSelected {
        void onSelected(Object[] services);
    }

    public static class Builder {
        private final ServiceSelector selector = new ServiceSelector();

        public Builder(Carrier carrier, Carrier subCarrier, Object listType) {
            // The pair's tk index is later sent as tk_idx, and listType's text becomes the request
            // name given to BaseLoader.
            selector.tkIdx = Carrier.getTkIndex(carrier, subCarrier);
            selector.listType = String.valueOf(listType);
        }

        public DialogFragment build() {
            return selector;
        }
    }

    private final List<Object> services = new ArrayList<>();
    private String tkIdx, listType;
    private OnSelected listener;

    /**
     * Clears before adding, so a second call replaces the current services rather than appending;
     * a null list leaves none.
     */
    public void setOnSelected(OnSelected listener, List<?> current) {
        this.listener = listener;
        services.clear();
        if (current != null) {
            services.addAll(current);
        }
    }

    private static String label(Object service) {
        return service instanceof ServiceItem ? ((ServiceItem) service).getName() : String.valueOf(service);
    }

    /**
     * Only ServiceItem entries are compared by code, so a plain entry never counts as listed.
     */
    private boolean isListed(String code) {
        for (Object service : services) {
            if (service instanceof ServiceItem && code.equals(((ServiceItem) service).getCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> names = new ArrayList<>();
        for (Object service : services) {
            names.add(label(service));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice, names);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("부가서비스")
                .setAdapter(adapter, null)
                .setPositiveButton("확인", (d, w) -> confirm(((AlertDialog) d).getListView()))
                .setNegativeButton("취소", null)
                .create();
        dialog.getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Taken before loading, so only the caller's entries, the first rows, are checked; loaded
        // rows start unchecked.
        int current = services.size();
        // checked once shown: showing sets the list's adapter, which clears the checks
        dialog.setOnShowListener(d -> {
            for (int i = 0; i < current; i++) {
                dialog.getListView().setItemChecked(i, true);
            }
        });
        BaseLoader loader = new BaseLoader(requireContext(), listType) {
            @Override
            public void onResult(int code, DetailState state) {
                // A result other than Y adds nothing, leaving only the current services.
                for (Object row : "Y".equals(state.getResult()) ? state.getList() : new ArrayList<>()) {
                    JSONObject json = (JSONObject) row;
                    // A row whose code is already listed is skipped, including codes added earlier
                    // in this same answer; e.g. a current item A and server rows A, B, B add one
                    // B.
                    if (!isListed(json.optString("code"))) {
                        // Missing fields become empty text or 0 through optString and optInt.
                        services.add(new ServiceItem(json.optString("code"), json.optString("name"), json.optInt("price"),
                                json.optString("description"), null, json.optInt("order")));
                        // Added right after services.add, keeping adapter positions equal to
                        // service positions, which confirm relies on.
                        adapter.add(json.optString("name"));
                    }
                }
            }
        };
        loader.addParam("tk_idx", tkIdx);
        loader.execute(false, false);
        return dialog;
    }

    private void confirm(ListView list) {
        List<Object> kept = new ArrayList<>();
        // Walks services by position, so kept holds the checked ones in list order, and none
        // checked gives an empty array.
        for (int i = 0; i < services.size(); i++) {
            if (list.isItemChecked(i)) {
                kept.add(services.get(i));
            }
        }
        if (listener != null) {
            listener.onSelected(kept.toArray());
        }
    }
}
