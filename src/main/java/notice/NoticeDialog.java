/*
 * Shows a list of notice strings as one bulleted alert message. newInstance stores the list in the
 * arguments under "notices", and onCreateDialog reads it back, renders each entry from HTML, trims
 * its trailing whitespace and joins the entries one bullet per line. A list with no entries shows
 * a fixed message instead.
 */
package notice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import common.StringUtil;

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
        SpannableStringBuilder text = new SpannableStringBuilder();
        // A missing list is treated as empty, so the loop is skipped and the fallback message is
        // shown.
        for (String notice : notices == null ? new ArrayList<String>() : notices) {
            // each notice is HTML (its line breaks already turned into newlines), shown as the
            // home screen's server notice shows its HTML
            CharSequence shown = StringUtil.fromHtml(notice.replace("\n", "<br>"));
            // Trailing whitespace is cut, so an entry whose HTML ends in a break adds no blank
            // line between bullets.
            int end = shown.length();
            while (end > 0 && Character.isWhitespace(shown.charAt(end - 1))) {
                end--;
            }
            // Only the first entry has no leading newline, so the message never starts with an
            // empty line.
            text.append(text.length() == 0 ? "• " : "\n• ").append(shown.subSequence(0, end));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("유의사항")
                .setMessage(text.length() == 0 ? "등록된 유의사항이 없습니다." : text)
                .setPositiveButton("확인", null)
                .create();
    }
}
