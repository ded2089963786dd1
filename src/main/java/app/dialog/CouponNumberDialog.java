/*
 * Shows a dialog in which the user enters one or more coupon numbers in a growing list of rows,
 * and returns them through a DialogResultListener. Builder packs the carrier, title, hint and
 * preset numbers into fragment arguments. onCreate unpacks them and fixes the row limit, and
 * onViewCreated builds one row per preset number, with at least one row. Plus and minus buttons
 * add or remove rows and keep the plus button only on the last row while rows stay below the
 * limit. OK passes the non-empty entries as a String array, detail passes null, and cancel only
 * closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.monkeysphone.R;
import app.util.DialogResultListener;
import common.StringUtil;
import common.ToastUtils;

import telecom.Carrier;

import java.util.ArrayList;

public class CouponNumberDialog extends BaseDialogFragment {
    private static String titleKey = "_P_TITLE";
    private static String hintKey = "_P_HINT";
    LinearLayout numberContainer;
    private Carrier telecom;
    String title;
    String hint;
    /**
     * Raw list of preset numbers. onCreate fills it from the "data" argument or with an empty
     * list, and onViewCreated seeds one row per entry.
     */
    ArrayList numbers;
    private DialogResultListener listener;
    /**
     * Set in onCreate: SKT allows one row, other carriers allow five.
     */
    private int maxCount = 5;

    public static class Builder {
        String hint;
        String title;
        private Carrier telecom;
        ArrayList numbers;

        /**
         * numbers may be null; onCreate substitutes an empty list.
         */
        public Builder(Carrier telecom, String title, ArrayList numbers) {
            this.telecom = telecom;
            this.title = title;
            this.numbers = numbers;
        }

        /**
         * Keys must match the ones onCreate reads. Title and hint go through the static key
         * accessors, while carrier and numbers use literal keys.
         */
        public CouponNumberDialog build() {

            Bundle args = new Bundle();
            args.putSerializable("telecom", telecom);
            args.putString(CouponNumberDialog.getTitleKey(), title);
            args.putString(CouponNumberDialog.getHintKey(), hint);
            args.putStringArrayList("data", numbers);

            CouponNumberDialog dialog = new CouponNumberDialog();
            dialog.setArguments(args);

            return dialog;
        }

        /**
         * Optional. A null or empty hint leaves the hint line hidden in onViewCreated.
         */
        public void setHint2(String hint) {
            this.hint = hint;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        title = args.getString(titleKey);
        hint = args.getString(hintKey);
        telecom = (Carrier) StringUtil.getSerializable(args, "telecom", Carrier.class);
        if (args.getStringArrayList("data") != null) {
            numbers = args.getStringArrayList("data");
        } else {
            numbers = new ArrayList();
        }
        if (telecom == Carrier.SKT)
            maxCount = 1;
        else
            maxCount = 5;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_coupon_number, container, false);
    }

    /**
     * Builds one input row. count is the row's zero-based position, and the plus button is hidden
     * when the row is the last one allowed. With a five-row limit, count 4 gets no plus, so a
     * fifth row cannot add a sixth. For SKT the limit is one, so count 0 already has no plus.
     */
    public View createNumberRow(int count) {
        View v = View.inflate(getContext(), R.layout.list_item_coupon, null);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.minus_btn) {
                    // The last remaining row is never removed, only cleared, so the container
                    // always holds at least one row.
                    if (numberContainer.getChildCount() == 1) {
                        ((EditText) ((ViewGroup) view.getParent()).findViewById(R.id.coupon_input_et)).setText("");
                    } else {
                        numberContainer.removeView((View) view.getParent());
                        // After a removal the container is below the limit, so the new last row
                        // gets its plus button back.
                        numberContainer.getChildAt(numberContainer.getChildCount() - 1).findViewById(R.id.plus_btn).setVisibility(View.VISIBLE);
                    }
                } else {
                    // The current child count becomes the new row's position. The tapped plus is
                    // hidden so that only the newest row can add another.
                    View v = createNumberRow(numberContainer.getChildCount());
                    numberContainer.addView(v);
                    view.setVisibility(View.GONE);
                }
            }
        };

        v.findViewById(R.id.minus_btn).setOnClickListener(listener);
        v.findViewById(R.id.plus_btn).setOnClickListener(listener);
        v.findViewById(R.id.plus_btn).setVisibility(count == (maxCount - 1) ? View.GONE : View.VISIBLE);
        String hint = "할인권 발급 번호를 입력해주세요.";
        if (telecom == Carrier.SKT) {
            hint = "쿠폰 발급 번호를 입력해주세요.";
        }
        ((EditText) v.findViewById(R.id.coupon_input_et)).setHint(hint);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.coupon_number_height)
        );
        params.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.margin_small);
        v.setLayoutParams(params);
        return v;
    }

    public void setListener(DialogResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // This call replaces the mode set just above, so the window ends up with adjust-pan and
        // the keyboard hidden.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        );
        // Back presses and outside touches do not close the dialog; only its buttons do.
        getDialog().setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        numberContainer = getView().findViewById(R.id.number_container);
        TextView titleTv = getView().findViewById(R.id.title_tv);
        TextView hintTv = getView().findViewById(R.id.hint_tv);

        titleTv.setText(title);
        hintTv.setText(hint);
        // TextView stores null text as empty, so a missing hint also hides the line.
        hintTv.setVisibility(hintTv.getText().length() == 0 ? View.GONE : View.VISIBLE);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before any branch runs, including the empty-input return that
                // leaves the dialog open.
                hideKeyboardAndDismiss(CouponNumberDialog.this);
                if (view.getId() == R.id.ok_btn || view.getId() == R.id.detail_btn) {
                    String[] numbers = null;
                    if (view.getId() == R.id.ok_btn) {
                        ArrayList list = new ArrayList();
                        EditText[] inputs = collectInputs(CouponNumberDialog.this);
                        for (int i = 0; i < inputs.length; i++) {
                            EditText et = inputs[i];
                            if (StringUtil.isEmpty(et.getText().toString()))
                                continue;
                            list.add(et.getText().toString());
                        }
                        // If every row is blank, the toast shows and the dialog stays open. Blank
                        // rows among filled ones are dropped, so rows "", "A1", "" send ["A1"].
                        if (list.isEmpty()) {
                            ToastUtils.show(getContext(), "쿠폰번호를 등록해주세요");
                            return;
                        }
                        numbers = (String[]) list.toArray(new String[list.size()]);
                    }
                    // The detail button reaches here with numbers still null, so the listener must
                    // accept a null array.
                    if (getListener(CouponNumberDialog.this) != null)
                        getListener(CouponNumberDialog.this).onResult(CouponNumberDialog.this, numbers);
                }
                dismiss();
            }
        };
        getView().findViewById(R.id.ok_btn).setOnClickListener(clickListener);
        getView().findViewById(R.id.detail_btn).setOnClickListener(clickListener);
        getView().findViewById(R.id.cancel_btn).setOnClickListener(clickListener);

        // At least one row is created even with no presets. With presets ["A","B"] and a five-row
        // limit, two rows are filled and only the second shows a plus.
        int min = Math.max(1, numbers.size());
        for (int i = 0; i < min; i++) {
            RelativeLayout numberLayout = (RelativeLayout) createNumberRow(i);
            if (i < numbers.size()) {
                ((EditText) numberLayout.findViewById(R.id.coupon_input_et)).setText((CharSequence) numbers.get(i));
            }
            numberContainer.addView(numberLayout);
            numberLayout.findViewById(R.id.plus_btn).setVisibility((i == min - 1) && (i != maxCount - 1) ? View.VISIBLE : View.GONE);
        }

        numberContainer.getChildAt(numberContainer.getChildCount() - 1).findViewById(R.id.coupon_input_et).requestFocus();
    }

    /**
     * Only hides the keyboard; closing is left to the caller.
     */
    static void hideKeyboardAndDismiss(CouponNumberDialog dialog) {
        dialog.hideKeyboard();
    }

    static String getTitleKey() {
        return titleKey;
    }

    static String getHintKey() {
        return hintKey;
    }

    private EditText[] collectNumberInputs() {
        ArrayList<EditText> list = new ArrayList<>();
        for (int i = 0; i < numberContainer.getChildCount(); i++) {
            list.add((EditText) numberContainer.getChildAt(i).findViewById(R.id.coupon_input_et));
        }
        return list.toArray(new EditText[list.size()]);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the base dialog, so the base no-title request is not made here. The override
        // hides the keyboard whenever this dialog is dismissed.
        return new Dialog(getContext(), getTheme()) {
            @Override
            public void dismiss() {
                hideKeyboardAndDismiss(CouponNumberDialog.this);
                super.dismiss();
            }
        };
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token identifies the dialog window to the input method manager.
        View v = getDialog().getWindow().getDecorView();
        if (v == null)
            v = new View(getContext());
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected int getDialogWidth() {
        // Integer division runs before the multiply. A 1080-pixel screen gives 1080 / 3 = 360,
        // then 720. A 1000-pixel screen gives 333, then 666.
        return (StringUtil.getScreenWidth(getDialog().getWindow().getWindowManager())) / 3 * 2;
    }

    @Override
    protected int getDialogHeight() {
        return super.getDialogHeight();
    }

    static DialogResultListener getListener(CouponNumberDialog dialog) {
        return dialog.listener;
    }

    static EditText[] collectInputs(CouponNumberDialog dialog) {
        return dialog.collectNumberInputs();
    }
}
