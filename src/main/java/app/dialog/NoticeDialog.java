/*
 * Builder stores the title and message in the argument bundle under _P_TITLE and _P_MESSAGE.
 * onCreateView reads them back into a vertical layout built in code. The single confirm button
 * only dismisses the dialog, and no result is reported to anyone.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.monkeysphone.R;
import common.StringUtil;

/** A titled notice with one confirm button. */
public class NoticeDialog extends BaseDialogFragment {

    public static class Builder {
        private final String title;
        private final String message;

        public Builder(String title, String message) {
            this.title = title;
            this.message = message;
        }

        public NoticeDialog build() {
            Bundle args = new Bundle();
            args.putString("_P_TITLE", title);
            args.putString("_P_MESSAGE", message);
            NoticeDialog dialog = new NoticeDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.dialog_background);
        root.setPadding(40, 40, 40, 40);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        // requireArguments throws if the dialog was created without arguments; a missing key just
        // leaves the text empty.
        title.setText(requireArguments().getString("_P_TITLE"));
        root.addView(title);
        TextView message = new TextView(getContext());
        message.setPadding(0, 30, 0, 30);
        message.setText(requireArguments().getString("_P_MESSAGE"));
        root.addView(message);
        TextView confirm = new TextView(getContext());
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 24, 0, 24);
        confirm.setBackgroundResource(R.color.dialog_button);
        confirm.setTextColor(0xFFFFFFFF);
        confirm.setText("확인");
        confirm.setOnClickListener(v -> dismiss());
        root.addView(confirm);
        return root;
    }

    @Override
    protected int getDialogWidth() {
        // The width is 80% of the screen; for example, 1080 px gives 864. getDialog and its window
        // must be non-null, so this is only valid while the dialog exists.
        return (int) (StringUtil.getScreenWidth(getDialog().getWindow().getWindowManager()) * 0.8f);
    }
}
