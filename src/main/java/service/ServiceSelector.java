package service;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import telecom.Carrier;

/** The services (부가서비스) of the consultation, all checked; the ones left checked go to the listener. */
public class ServiceSelector extends DialogFragment {
    public interface OnSelected {
        void onSelected(Object[] services);
    }

    public static class Builder {
        public Builder(Carrier carrier, Carrier subCarrier, Object listType) {
        }

        public DialogFragment build() {
            return new ServiceSelector();
        }
    }

    private final List<Object> services = new ArrayList<>();
    private OnSelected listener;

    public void setOnSelected(OnSelected listener, List<?> current) {
        this.listener = listener;
        services.clear();
        if (current != null) {
            services.addAll(current);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[services.size()];
        boolean[] checked = new boolean[services.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(services.get(i));
            checked[i] = true;
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("부가서비스")
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("확인", (d, w) -> {
                    List<Object> kept = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            kept.add(services.get(i));
                        }
                    }
                    if (listener != null) {
                        listener.onSelected(kept.toArray());
                    }
                })
                .setNegativeButton("취소", null)
                .create();
    }
}
