/*
 * The Builder packs every text and the DialogArgs array into arguments and sets cancelability on
 * the new instance. onCreateView builds the layout in code, skipping empty texts, and creates one
 * EditText per DialogArgs in array order, kept in inputs. The positive button collects the field
 * texts in that order, hidden fields included, and passes them with the dialog to the listener.
 * The listener is held only in a field and is set through any of three setters that do the same
 * thing.
 */
package app.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.core.monkeysphone.R;
import app.util.DialogResultListener;
import common.StringUtil;
import model.DialogArgs;
import common.RecreatedDialogs;

/**
 * An input dialog: a title, an optional description and message, one field per DialogArgs, an
 * optional note and two buttons. The positive button hands the entered values to the listener,
 * which closes the dialog when it is done; the negative button closes it.
 */
public class SimpleDialogFragment extends BaseDialogFragment {

    private DialogResultListener listener;
    /**
     * Index i holds the field made for args[i]. The list is cleared in onCreateView so a rebuilt
     * view does not append to stale fields.
     */
    private final List<EditText> inputs = new ArrayList<>();

    public static class Builder {
        private final String title;
        private final DialogArgs[] args;
        private String description, message, note;
        private String positiveText = "확인", negativeText = "취소";
        private boolean cancelable = true;

        public Builder(String title, DialogArgs... args) {
            this.title = title;
            this.args = args;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        /** Whether a tap outside or back closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        public SimpleDialogFragment build() {
            Bundle bundle = new Bundle();
            bundle.putString("_P_TITLE", title);
            bundle.putString("_P_DESCRIPTION", description);
            bundle.putString("_P_MESSAGE", message);
            bundle.putString("_P_NOTE", note);
            bundle.putString("_P_POSITIVE", positiveText);
            bundle.putString("_P_NEGATIVE", negativeText);
            // The array is read back with a cast in onCreateView; each DialogArgs must be
            // Serializable whenever the bundle is actually serialized.
            bundle.putSerializable("_P_ARGS", args);
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.setArguments(bundle);
            // Cancelability is set on the dialog instance rather than stored in arguments.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }

    /** The contact form's name for {@link #setListener}. */
    public void setResultListener(DialogResultListener listener) {
        setListener(listener);
    }

    /** The detail screen's name for {@link #setListener}. */
    public void setOnConfirmListener(DialogResultListener listener) {
        setListener(listener);
    }

    public void setListener(DialogResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = requireArguments();
        // This converts 16 dp to pixels for the current density; for example, density 2.0 gives 32
        // px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundResource(R.drawable.dialog_background);
        addText(root, bundle.getString("_P_TITLE"), 18f);
        addText(root, bundle.getString("_P_DESCRIPTION"), 14f);
        addText(root, bundle.getString("_P_MESSAGE"), 14f);
        inputs.clear();
        // A Builder given no args stores an empty array, which gives a dialog with no fields.
        for (DialogArgs args : (DialogArgs[]) bundle.getSerializable("_P_ARGS")) {
            EditText input = new EditText(getContext());
            input.setInputType(args.getInputType());
            input.setHint(args.getHint());
            // A hidden field stays in inputs, so its text, usually empty, still takes its index in
            // the positive result.
            input.setVisibility(args.isVisible() ? View.VISIBLE : View.GONE);
            inputs.add(input);
            root.addView(input);
            if (args.isAutoFocus()) {
                input.requestFocus();
            }
        }
        addText(root, bundle.getString("_P_NOTE"), 12f);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        Button negative = new Button(getContext());
        negative.setText(bundle.getString("_P_NEGATIVE"));
        // The negative button closes the dialog without calling the listener.
        negative.setOnClickListener(v -> dismiss());
        Button positive = new Button(getContext());
        positive.setText(bundle.getString("_P_POSITIVE"));
        positive.setOnClickListener(v -> onPositive());
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(buttons);
        return root;
    }

    private void onPositive() {
        // For example, two args where only the first is filled give values ["a", ""].
        String[] values = new String[inputs.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = inputs.get(i).getText().toString();
        }
        // Without a listener, the dialog just closes and the values are dropped; with one, closing
        // is up to the listener.
        if (listener != null) {
            listener.onResult(this, values);
        } else {
            dismiss();
        }
    }

    private void addText(LinearLayout root, String text, float sizeSp) {
        // Texts that StringUtil.isEmpty rejects add no view, so an unset description, message or
        // note leaves no blank row.
        if (StringUtil.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.BLACK);
        root.addView(view);
    }

    @Override
    protected int getDialogWidth() {
        // The width is 80% of the screen; for example, 1080 px gives 864.
        return (int) (StringUtil.getScreenWidth(getDialog().getWindow().getWindowManager()) * 0.8f);
    }
}
