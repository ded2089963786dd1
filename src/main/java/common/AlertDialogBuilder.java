/*
 * Lays out the dialog in code as a column of four text views, a check box and a right-aligned
 * button row; everything except the positive button stays hidden until content or a listener is
 * given. Setters return the dialog so calls can chain. Every button press stores the "don't show
 * again" choice, dismisses the dialog, then calls its listener. Message spans only work once the
 * message is set, and the width only takes effect if it is set before the first show.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's message dialog: an optional header, a message, a sub message and a note, a
 * "don't show again" box and one or two buttons. Without a listener a button only closes it.
 */
public class AlertDialogBuilder extends Dialog {

    private final TextView headerText;
    private final TextView messageText;
    private final TextView subMessageText;
    private final TextView noteText;
    private final CheckBox doNotShowAgainCheck;
    private final Button negativeButton;
    private final Button positiveButton;
    private String doNotShowAgainKey;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    public AlertDialogBuilder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp of padding, converted to pixels for this screen's density.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        // These sizes are in sp; setMessageSize later overrides the message's size in pixels.
        headerText = addText(root, 18f);
        messageText = addText(root, 16f);
        subMessageText = addText(root, 14f);
        noteText = addText(root, 12f);
        doNotShowAgainCheck = new CheckBox(context);
        doNotShowAgainCheck.setText("다시 보지 않기");
        doNotShowAgainCheck.setVisibility(View.GONE);
        root.addView(doNotShowAgainCheck);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        negativeButton = new Button(context);
        negativeButton.setText("취소");
        negativeButton.setVisibility(View.GONE);
        positiveButton = new Button(context);
        positiveButton.setText("확인");
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(buttons);
        setContentView(root);
        // Gives the visible positive button its default action, so it closes the dialog even when
        // no listener is ever set.
        setPositiveListener(null);
    }

    private static TextView addText(LinearLayout root, float sizeSp) {
        TextView view = new TextView(root.getContext());
        view.setTextColor(Color.BLACK);
        view.setTextSize(sizeSp);
        view.setVisibility(View.GONE);
        root.addView(view);
        return view;
    }

    private static void setText(TextView view, CharSequence text) {
        // Wrapping the text in a SpannableString with a spannable buffer is what lets span add
        // colour and size later. Null or empty text hides the view instead of leaving a blank gap.
        view.setText(text == null ? "" : new SpannableString(text), TextView.BufferType.SPANNABLE);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so a width set afterwards is not applied; the default
        // WRAP_CONTENT leaves the window's own layout alone.
        if (width != ViewGroup.LayoutParams.WRAP_CONTENT && getWindow() != null) {
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public AlertDialogBuilder setHeader(CharSequence header) {
        setText(headerText, header);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        setText(messageText, message);
        return this;
    }

    public AlertDialogBuilder setSubMessage(CharSequence message) {
        setText(subMessageText, message);
        return this;
    }

    public AlertDialogBuilder setNote(CharSequence note) {
        setText(noteText, note);
        return this;
    }

    public AlertDialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Text size of the whole message, in pixels. */
    public AlertDialogBuilder setMessageSize(int px) {
        // Unlike the sp sizes set at construction, this uses raw pixels, so the same number
        // renders smaller on denser screens.
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        return this;
    }

    /** Colours the message from start to end. */
    public void setMessageColor(int start, int end, int color) {
        // For the message "총 10,000원", setMessageColor(2, 8, color) colours just "10,000"; start
        // is inclusive and end exclusive.
        span(new ForegroundColorSpan(color), start, end);
    }

    /** Sizes the message from start to end, in pixels. */
    public void setMessageTextSize(int start, int end, int px) {
        span(new AbsoluteSizeSpan(px), start, end);
    }

    private void span(Object span, int start, int end) {
        CharSequence text = messageText.getText();
        // Ranges that are out of bounds, empty or reversed are ignored silently. Setting the
        // message again replaces the text and drops earlier spans.
        if (text instanceof Spannable && start >= 0 && start < end && end <= text.length()) {
            ((Spannable) text).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        return setPositiveListener(listener);
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        return setNegativeListener(listener);
    }

    public AlertDialogBuilder setPositiveListener(View.OnClickListener listener) {
        // Each call replaces the previous handler. The choice is saved and the dialog dismissed
        // before the listener runs, so the listener sees the dialog already closed.
        positiveButton.setOnClickListener(v -> {
            saveDoNotShowAgain();
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    /** The detail screen's and overlay's names for {@link #setPositiveListener}. */
    public AlertDialogBuilder setOnConfirmListener(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    public AlertDialogBuilder setConfirmListener(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    public AlertDialogBuilder setPositive(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public AlertDialogBuilder setNegative(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    /** Called when the dialog is closed by back or a tap outside. */
    public AlertDialogBuilder setOnCancel(DialogInterface.OnCancelListener listener) {
        setOnCancelListener(listener);
        return this;
    }

    /** Shows the negative button; it closes the dialog, then calls listener. */
    public AlertDialogBuilder setNegativeListener(View.OnClickListener listener) {
        // Making the button visible here means any negative setter, even one given a null
        // listener, adds a cancel button.
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(v -> {
            saveDoNotShowAgain();
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    /** Shows header and message with a confirm button (buttons 2 adds cancel); confirm calls listener. */
    public void show(int buttons, String header, String message, View.OnClickListener listener) {
        setHeader(header);
        setMessage(message);
        setPositiveListener(listener);
        // A value of 1 or less adds no cancel button, but it does not hide one shown by an earlier
        // call.
        if (buttons > 1) {
            setNegativeListener(null);
        }
        show();
    }

    /** Shows the "don't show again" box; when ticked, closing stores "N" under prefKey. */
    public AlertDialogBuilder setDoNotShowAgain(boolean show, String prefKey) {
        doNotShowAgainCheck.setVisibility(show ? View.VISIBLE : View.GONE);
        // Hiding the box also clears the key, so nothing is stored even if the box was ticked
        // before.
        doNotShowAgainKey = show ? prefKey : null;
        return this;
    }

    private void saveDoNotShowAgain() {
        // Runs only from the two buttons; closing with back or a tap outside stores nothing.
        if (doNotShowAgainKey != null && doNotShowAgainCheck.isChecked()) {
            DeviceIdHelper.putString(getContext(), doNotShowAgainKey, "N");
        }
    }
}
