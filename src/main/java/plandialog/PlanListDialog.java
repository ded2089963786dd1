package plandialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import app.telecom.plan.DetailState;
import common.ToastUtils;
import data.CableResult;
import model.AddonKind;
import telecom.Carrier;

/**
 * The plans of a carrier pair, loaded from the server (YOGUM_LIST); a tap hands the plan to the
 * listener as a {@link CableResult} (plan index, name, network band) and closes the list.
 */
public class PlanListDialog extends DialogFragment {
    static final String ARG_CARRIER = "carrier";
    static final String ARG_SUB_CARRIER = "subCarrier";
    static final String ARG_LIST_TYPE = "listType";
    static final String ARG_CANCELABLE = "cancelable";
    static final String ARG_TITLE = "title";

    public interface OnItemSelectedListener {
        void onSelected(Object item);
    }

    private OnItemSelectedListener listener;
    private final List<CableResult> plans = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setOnPlanSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(requireArguments().getString(ARG_TITLE, ""));
        setCancelable(requireArguments().getBoolean(ARG_CANCELABLE, true));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSelected(plans.get(position));
            }
            dismiss();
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
                if (!"Y".equals(state.getResult()) || state.getList() == null) {
                    ToastUtils.show(getAppContext(), state.getMessage());
                    return;
                }
                for (Object row : state.getList()) {
                    JSONObject plan = (JSONObject) row;
                    String name = plan.optString("name");
                    AddonKind kind = AddonKind.valueOf(plan.optString("kind", name.contains("5G") ? "PHONE5G" : "PHONE4G"));
                    plans.add(new CableResult(plan.optString("p_idx"), name, kind));
                    adapter.add(name);
                }
            }
        };
        request.addParam("tk_idx", Carrier.getTkIdx((Carrier) args.getSerializable(ARG_CARRIER), (Carrier) args.getSerializable(ARG_SUB_CARRIER)));
        request.execute(true, true);
    }
}
