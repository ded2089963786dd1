/*
 * newInstance copies an AddonItem's name, voice, SMS, data and info strings, plus two carriers,
 * into the arguments. onCreateView reads them back, shortens the title, binds the text views and
 * wires the select and close areas. If no name is present, it shows a toast and dismisses. The
 * print dialog is built lazily on the first tap and reused. findPromoView returns the card layout,
 * whose size setFullScreen sets.
 */
package app.dialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.monkeysphone.R;

import app.text.EllipsisHelper;

import common.StringUtil;
import common.ToastUtils;

import model.AddonItem;

import telecom.Carrier;

/**
 * Card dialog for one plan: name, voice, SMS, data and HTML info. setFullScreen switches it between
 * on-screen and capture layout. The select area opens a carrier print dialog.
 */
public class PlanCardFragment extends ScreenCaptureFragment {
    /**
     * Each key is used both by newInstance to write a value and by onCreateView to read it back.
     */
    private static String KEY_NAME = "yName";
    private static String KEY_VOICE = "yVoice";
    private static String KEY_SMS = "ySms";
    private static String KEY_DATA = "yData";
    private static String KEY_INFO = "yInfo";
    private static String KEY_TELECOM = "yTelecom";
    private static String KEY_SUB_TELECOM = "ySubTelecom";

    String title;
    String voice;
    String sms;
    String data;
    String info;
    Carrier telecomOption;
    Carrier subTelecomOption;

    FrameLayout selectArea;
    View closeButton;
    ConstraintLayout cardLayout;
    TextView infoText;
    /**
     * Null until the first tap on the select area. It is kept afterwards, so later taps reuse the
     * same dialog and carriers.
     */
    private PrintFragment selectDialog;

    /**
     * item must be non-null. Null strings are stored as-is, and a null name makes the card dismiss
     * itself.
     */
    public static PlanCardFragment newInstance(AddonItem item, Carrier telecom, Carrier subTelecom) {
        PlanCardFragment dialog = new PlanCardFragment();
        Bundle args = new Bundle();
        args.putString(KEY_NAME, item.getName());
        args.putString(KEY_VOICE, item.getVoice());
        args.putString(KEY_SMS, item.getSms());
        args.putString(KEY_DATA, item.getData());
        args.putString(KEY_INFO, item.getInfo());
        args.putSerializable(KEY_TELECOM, telecom);
        args.putSerializable(KEY_SUB_TELECOM, subTelecom);
        dialog.setArguments(args);

        return dialog;
    }

    private void openSelectDialog(View v) {
        if (selectDialog == null) {
            PrintBaseFragment.FragmentBuilder builder = new PrintFragment.Companion.PrintFragmentBuilder(true);
            builder.setCarrier(telecomOption);
            builder.setSubCarrier(subTelecomOption);

            selectDialog = (PrintFragment)builder.build();
        }

        // Set again on every open, not only when the dialog is first built.
        selectDialog.setRateDetail(this);
        selectDialog.show(getChildFragmentManager(), PrintFragment.class.getSimpleName());
    }

    private void closeCard(View v) {
        dismiss();
    }

    @Override
    public void setFullScreen(boolean expanded) {
        // INVISIBLE keeps the close button's space in the layout, while GONE removes the select
        // area entirely.
        closeButton.setVisibility(expanded? View.INVISIBLE: View.VISIBLE);
        selectArea.setVisibility(expanded? View.GONE: View.VISIBLE);

        if (expanded) {
            if (EllipsisHelper.isEllipsized(infoText)) {
                EllipsisHelper.collapse(infoText);
            }
        } else {
            // Coming back to the on-screen layout restores the full HTML text and clickable links.
            infoText.setText(StringUtil.fromHtml(info));
            infoText.setMovementMethod(LinkMovementMethod.getInstance());
            infoText.setLinksClickable(true);
        }

        // The expanded height is 1.418 times the width. For example, a width of 1000 gives 1418.
        // Otherwise the height comes from getDialogHeight.
        if (expanded) {
            cardLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    this.getDialogWidth(),
                    (int)( getDialogWidth() * 1.418 )
            ));
        } else {
            cardLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    this.getDialogWidth(),
                    getDialogHeight()
            ));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.plan_card_fragment, container);

        // On this path, no fields or views are bound, so setFullScreen must not run for such an
        // instance.
        if (getArguments() == null || getArguments().getString(KEY_NAME) == null) {
            ToastUtils.show(getContext(), "요금제 정보를 찾을 수 없습니다");
            dismiss();
            return view;
        }

        title = getArguments().getString(KEY_NAME);
        // keep the plan name only up to its type suffix
        if (title.contains("맞춤형") || title.contains("선택형")) {
            // Cuts after the first 맞춤형/선택형 keyword in the name. Example:
            // "5G 맞춤형 A" becomes "5G 맞춤형".
            int typeIndex = title.indexOf("맞춤형");
            int selectIndex = title.indexOf("선택형");
            // Uses the earlier of the two keywords. "LTE 선택형 맞춤형" has 선택형 at 4 and 맞춤형 at 8, so
            // the index becomes 4.
            if (typeIndex < 0 || (selectIndex >= 0 && selectIndex < typeIndex)) typeIndex = selectIndex;
            // Both keywords have three characters, so the length of 맞춤형 fits either. Index 4 gives
            // substring(0, 7), which is "LTE 선택형".
            title = title.substring(0, typeIndex + "맞춤형".length());
        }
        voice = getArguments().getString(KEY_VOICE);
        sms = getArguments().getString(KEY_SMS);
        data = getArguments().getString(KEY_DATA);
        info = getArguments().getString(KEY_INFO);
        // Each carrier can be null if newInstance received null.
        telecomOption = (Carrier) StringUtil.getSerializable(getArguments(), KEY_TELECOM, Carrier.class);
        subTelecomOption = (Carrier)StringUtil.getSerializable(getArguments(), KEY_SUB_TELECOM, Carrier.class);

        selectArea = view.findViewById(R.id.pcf_select_area);
        closeButton = view.findViewById(R.id.pcf_close);
        cardLayout = view.findViewById(R.id.pcf_contents);

        selectArea.setOnClickListener(this::openSelectDialog);
        closeButton.setOnClickListener(this::closeCard);

        ((TextView)view.findViewById(R.id.pcf_header)).setText(title);
        ((TextView)view.findViewById(R.id.pcf_voice)).setText(voice);
        ((TextView)view.findViewById(R.id.pcf_sms)).setText(sms);
        ((TextView)view.findViewById(R.id.pcf_data)).setText(data);

        infoText = view.findViewById(R.id.pcf_info);
        infoText.setText(StringUtil.fromHtml(info));
        infoText.setMovementMethod(LinkMovementMethod.getInstance());
        infoText.setLinksClickable(true);

        return view;
    }

    @Override
    protected int getDialogHeight() {
        // Uses the larger of dlg_margin and twice the system bar height. For example, 40 and 24
        // give 48, so a 2000 px screen gives 1952.
        int margin = Math.max(getContext().getResources().getDimensionPixelSize(R.dimen.dlg_margin), StringUtil.getSystemBarHeight(getContext()) * 2);

        return StringUtil.getScreenHeight(getDialog().getWindow().getWindowManager()) - margin;
    }

    @Override
    protected int getDialogWidth() {
        // Uses the same margin rule as the height, applied to the screen width.
        int margin = Math.max(getContext().getResources().getDimensionPixelSize(R.dimen.dlg_margin), StringUtil.getSystemBarHeight(getContext()) * 2);

        return StringUtil.getScreenWidth(getDialog().getWindow().getWindowManager()) - margin;
    }

    @Override
    public View findPromoView() {
        return cardLayout;
    }
}
