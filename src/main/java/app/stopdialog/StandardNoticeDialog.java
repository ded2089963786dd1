package app.stopdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The shop's standard notice of a consultation, dated with the consultation's base date. */
public class StandardNoticeDialog extends DialogFragment {
    public static final Factory factory = new Factory();

    public static class Factory {
        public StandardNoticeDialog create(DialogType type, String shopName, Calendar date) {
            StandardNoticeDialog dialog = new StandardNoticeDialog();
            Bundle args = new Bundle();
            args.putSerializable("type", type);
            args.putString("shopName", shopName);
            args.putLong("date", (date == null ? Calendar.getInstance() : date).getTimeInMillis());
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String date = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(args.getLong("date"));
        return new AlertDialog.Builder(requireContext())
                .setTitle("안내")
                .setMessage(args.getString("shopName", "") + "\n" + date + " 기준 상담 내용입니다.")
                .setPositiveButton("확인", null)
                .create();
    }
}
