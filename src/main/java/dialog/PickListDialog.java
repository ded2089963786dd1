package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import common.RecreatedDialogs;

/**
 * A titled list of rows, the current one checked; a tap closes it and hands the row's position to onPicked.
 * Rows the server offers are asked for once the dialog is created and added below the fixed ones when they come.
 */
public abstract class PickListDialog extends DialogFragment {
    /** Makes a row of the list from a row of the server's answer. */
    public interface RowMapper {
        Object map(JSONObject row);
    }

    protected String title;
    protected final List<Object> rows = new ArrayList<>();
    protected int checked = -1;
    private String request;
    private final Map<String, String> params = new LinkedHashMap<>();
    private RowMapper mapper;
    private ArrayAdapter<String> adapter;

    protected abstract void onPicked(int position);

    /** The text of a row (its toString, or the label of a ProductCode-like enum). */
    protected String label(Object row) {
        return String.valueOf(row);
    }

    /** Asks the server for rows (request name and parameter name/value pairs) when the dialog is created. */
    protected void loadRows(String request, RowMapper mapper, String... keyValues) {
        this.request = request;
        this.mapper = mapper;
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
        if (request == null) {
            return;
        }
        BaseLoader loader = new BaseLoader(requireContext(), request) {
            @Override
            public void onResult(int code, DetailState state) {
                if ("Y".equals(state.getResult()) && state.getList() != null) {
                    for (Object row : state.getList()) {
                        rows.add(mapper.map((JSONObject) row));
                    }
                    if (adapter != null) {
                        adapter.clear();
                        adapter.addAll(labels());
                    }
                }
            }
        };
        for (Map.Entry<String, String> param : params.entrySet()) {
            loader.addParam(param.getKey(), param.getValue());
        }
        loader.execute(false, false);
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (Object row : rows) {
            labels.add(label(row));
        }
        return labels;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.select_dialog_singlechoice, labels());
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setSingleChoiceItems(adapter, checked, (d, which) -> {
                    d.dismiss();
                    onPicked(which);
                })
                .setNegativeButton("닫기", null)
                .create();
    }
}
