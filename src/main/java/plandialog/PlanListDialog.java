/*
 * Shows a carrier pair's plans in a list, filled once the YOGUM_LIST request answers, and
 * optionally a compare row above them. The carrier pair and flags come from the arguments that
 * ListDialogs.Builder writes under the keys below. The result callback, pick listener and intent
 * listener must be set before the view is created: the compare header is only added if the intent
 * listener is already present then. On a tap, the picked plan goes first to the result callback
 * and then to the listener, and the dialog closes unless one of them called setRejected(true)
 * during that tap.
 */
package plandialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import api.ApiRequest;
import app.telecom.plan.DetailState;
import common.ToastUtils;
import data.YogumListType;
import listener.LoadCallbacks;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareYogum;
import data.CableResult;
import model.AddonKind;
import telecom.Carrier;
import common.RecreatedDialogs;

/**
 * The plans of a carrier pair, loaded from the server (YOGUM_LIST); a tap hands the plan to the
 * listener as a {@link CableResult} (plan index, name, network band) and closes the list.
 */
public class PlanListDialog extends DialogFragment {
    /**
     * These keys are shared with ListDialogs.Builder, which writes the Bundle that onCreateDialog
     * and onViewCreated read.
     */
    static final String ARG_CARRIER = "carrier";
    static final String ARG_SUB_CARRIER = "subCarrier";
    static final String ARG_LIST_TYPE = "listType";
    static final String ARG_CANCELABLE = "cancelable";
    static final String ARG_TITLE = "title";

    public interface OnItemSelectedListener {
        void onSelected(Object item);
    }

    /** The detail screen's builder: the carrier pair and list, the current plan, landing mode and plan filter. */
    public static class Builder extends ListDialogs.Builder {
        private String planCode;
        private boolean landing;
        private Object planFilter;

        public Builder(Carrier carrier, Carrier subCarrier, YogumListType listType) {
            super(carrier, subCarrier, listType);
        }

        public Builder setPlanCode(String planCode) {
            this.planCode = planCode;
            return this;
        }

        public Builder setLanding(boolean landing) {
            this.landing = landing;
            return this;
        }

        public Builder setPlanFilter(Object planFilter) {
            this.planFilter = planFilter;
            return this;
        }
    }

    private OnItemSelectedListener listener;
    private LoadCallbacks.ResultCallback resultCallback;
    private Consumer<Intent> intentListener;
    /**
     * Cleared before each pick, so a rejection only holds for the tap in which a callback set it.
     */
    private boolean rejected;

    /** Told of each picked plan; it may reject the pick ({@link #setRejected}), which keeps the list open. */
    public void setResultCallback(LoadCallbacks.ResultCallback callback) {
        this.resultCallback = callback;
    }

    /** Gets the plan comparison screen's intent when the compare row is tapped. */
    public void setOnIntentListener(Consumer<Intent> listener) {
        this.intentListener = listener;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public void close() {
        dismiss();
    }
    /**
     * Kept index for index with the adapter's rows, since both are appended together in onResult;
     * a tap position minus the header count indexes into it.
     */
    private final List<CableResult> plans = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setOnPlanSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(requireArguments().getString(ARG_TITLE, ""));
        // A Bundle without the cancelable key gives true, so the dialog can be cancelled unless
        // the builder turned it off.
        setCancelable(requireArguments().getBoolean(ARG_CANCELABLE, true));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        // The header exists only when the intent listener was set before this call, which is also
        // what makes the header branch of the click handler safe to call it.
        if (intentListener != null) {
            TextView compare = new TextView(requireContext());
            compare.setText("요금제 비교");
            compare.setPadding(32, 32, 32, 32);
            list.addHeaderView(compare);
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Positions below the header count can only be the compare row, which hands the
            // comparison screen's intent to the listener and leaves the dialog open.
            if (position < list.getHeaderViewsCount()) {
                intentListener.accept(new Intent(requireContext(), ActCompareYogum.class));
                return;
            }
            // With the compare header present, tapped position 3 maps to plans index 2; without
            // it, to index 3.
            CableResult plan = plans.get(position - list.getHeaderViewsCount());
            rejected = false;
            if (resultCallback != null) {
                // The result callback runs before the listener, and either may call
                // setRejected(true) to keep the list open.
                resultCallback.onResult(plan);
            }
            if (listener != null) {
                listener.onSelected(plan);
            }
            if (!rejected) {
                dismiss();
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        ApiRequest request = new ApiRequest(requireContext(), ApiRequest.Type.YOGUM_LIST, true) {
            @Override
            public void onResult(int code, DetailState state) {
                // A result other than "Y" or a missing list shows the server's message and leaves
                // the list empty.
                if (!"Y".equals(state.getResult()) || state.getList() == null) {
                    ToastUtils.show(getAppContext(), state.getMessage());
                    return;
                }
                // Each row is added to both plans and the adapter in server order, which keeps the
                // two lists aligned for the click handler.
                for (Object row : state.getList()) {
                    CableResult plan = toPlan((JSONObject) row);
                    plans.add(plan);
                    adapter.add(plan.getLabel());
                }
            }
        };
        // The server is asked for the plans of the tk_idx that Carrier derives from the carrier
        // and sub-carrier arguments.
        request.addParam("tk_idx", Carrier.getTkIdx((Carrier) args.getSerializable(ARG_CARRIER), (Carrier) args.getSerializable(ARG_SUB_CARRIER)));
        request.execute(true, true);
    }

    /** A plan of the YOGUM_LIST answer as the screen picks it (its p_idx, name, kind and whether it is combined). */
    public static CableResult toPlan(JSONObject plan) {
        String name = plan.optString("name");
        // With no kind field, a name such as "5G 스탠다드" gives PHONE5G and any name without "5G"
        // gives PHONE4G; a kind string that is not an AddonKind constant makes valueOf throw
        // IllegalArgumentException.
        AddonKind kind = AddonKind.valueOf(plan.optString("kind", name.contains("5G") ? "PHONE5G" : "PHONE4G"));
        // Combined is true only for an exact "Y"; any other value, or a missing field, gives
        // false.
        return new CableResult(plan.optString("p_idx"), name, kind, "Y".equals(plan.optString("combined")));
    }
}
