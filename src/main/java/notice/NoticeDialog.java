package notice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/** The mobile notices (유의사항), one per line. */
public class NoticeDialog extends DialogFragment {
    public static NoticeDialog newInstance(ArrayList<String> notices) {
        NoticeDialog dialog = new NoticeDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("notices", notices);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<String> notices = requireArguments().getStringArrayList("notices");
        StringBuilder text = new StringBuilder();
        for (String notice : notices == null ? new ArrayList<String>() : notices) {
            text.append("• ").append(notice).append('\n');
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("유의사항")
                .setMessage(text.length() == 0 ? "등록된 유의사항이 없습니다." : text.toString().trim())
                .setPositiveButton("확인", null)
                .create();
    }
}
