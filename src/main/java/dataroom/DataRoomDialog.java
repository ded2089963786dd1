/*
 * Lists the shop's documents from library/LIST in a dialog and opens a row's url in the browser
 * when it is tapped. The factory passes the title and the carrier pair through arguments, which
 * onCreateDialog reads back. tk_idx is sent only when a carrier is given. The list sits in a frame
 * above a text view that shows the loading notice, the server's failure message or a note that
 * nothing is registered. That text disappears once rows are added.
 */
package dataroom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import common.StringUtil;
import telecom.Carrier;

/**
 * Data room (자료실): the shop's documents for the carrier pair (library/LIST by tk_idx), or for every carrier when
 * none is given; a row opens its document's address in the browser.
 */
public class DataRoomDialog extends DialogFragment {
    public static final Factory FACTORY = new Factory();

    public static class Factory {
        public DataRoomDialog create(String title, Carrier carrier, Carrier subCarrier, boolean phone, boolean showAll) {
            DataRoomDialog dialog = new DataRoomDialog();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putSerializable("carrier", carrier);
            args.putSerializable("subCarrier", subCarrier);
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Carrier carrier = (Carrier) requireArguments().getSerializable("carrier");
        List<String> urls = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ListView list = new ListView(requireContext());
        TextView empty = new TextView(requireContext());
        // 24dp converted to pixels, for example 72px at density 3.0.
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        empty.setPadding(padding, padding, padding, padding);
        empty.setText("자료를 불러오는 중입니다.");
        FrameLayout box = new FrameLayout(requireContext());
        box.addView(list);
        box.addView(empty);
        // While the adapter is empty, the ListView hides itself and shows this text instead, so
        // one TextView covers every state.
        list.setEmptyView(empty);
        list.setAdapter(adapter);
        // urls.get(position) depends on urls and the adapter growing together in onResult.
        list.setOnItemClickListener((parent, row, position, id) -> startActivity(StringUtil.getBrowserIntent(urls.get(position))));
        BaseLoader loader = new BaseLoader(requireContext(), "library/LIST") {
            @Override
            public void onResult(int code, DetailState state) {
                if (!"Y".equals(state.getResult())) {
                    // On failure the loading text is replaced by the server's message, and no rows
                    // are added.
                    empty.setText(state.getMessage());
                    return;
                }
                // A null list is treated like an empty one.
                for (Object row : state.getList() == null ? new ArrayList<>() : state.getList()) {
                    urls.add(((JSONObject) row).optString("url"));
                    adapter.add(((JSONObject) row).optString("title"));
                }
                // With rows present the empty view is already hidden, so this text shows only when
                // the answer had no rows.
                empty.setText("등록된 자료가 없습니다.");
            }
        };
        // Without a carrier no tk_idx is sent, and the subCarrier argument is read only when a
        // carrier exists.
        if (carrier != null) {
            loader.addParam("tk_idx", Carrier.getTkIdx(carrier, (Carrier) requireArguments().getSerializable("subCarrier")));
        }
        loader.execute(false, false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setView(box)
                .setPositiveButton("확인", null)
                .create();
    }
}
