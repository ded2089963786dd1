package dataroom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import telecom.Carrier;

/** Data room (자료실) of the chosen carriers: the shop's documents; none are served here. */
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
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setMessage("등록된 자료가 없습니다.")
                .setPositiveButton("확인", null)
                .create();
    }
}
