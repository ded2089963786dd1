package listdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import model.OptionItem;

/** A list of rows at the bottom of the screen; a tap hands the row to the listener and closes the list. */
public class ListSelectDialog extends DialogFragment {
    private final List<OptionItem> items = new ArrayList<>();
    private AdapterView.OnItemClickListener listener;
    private ArrayAdapter<OptionItem> adapter;

    public static class Builder {
        private final List<OptionItem> items;

        public Builder(List<OptionItem> items) {
            this.items = items;
        }

        public ListSelectDialog build() {
            ListSelectDialog dialog = new ListSelectDialog();
            dialog.items.addAll(items);
            return dialog;
        }
    }

    /** The contact form's name for {@link #setOnItemSelectedListener}. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        setOnItemSelectedListener(listener);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<OptionItem> items) {
        this.items.clear();
        this.items.addAll(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        list.setBackgroundColor(0xFFFFFFFF);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, items);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemClick(parent, view, position, id);
            }
            dismiss();
        });
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
